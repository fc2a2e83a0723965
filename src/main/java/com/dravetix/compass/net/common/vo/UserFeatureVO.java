package com.dravetix.compass.net.common.vo;

/**
 * One paid feature of the account, such as "VIP", valid until the given time (epoch ms).
 */
public class UserFeatureVO {
    private String feature;
    private long validUntil;

    public String getFeature() {
        return feature;
    }

    public long getValidUntil() {
        return validUntil;
    }
}
