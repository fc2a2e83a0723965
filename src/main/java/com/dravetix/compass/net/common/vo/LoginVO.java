/*
 * Login reply from the server, holding the user name, the token and the feature list.
 */
package com.dravetix.compass.net.common.vo;

import java.util.List;

public class LoginVO {
    private String userName;
    private String token;
    private List<UserFeatureVO> userFeatures;

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    /**
     * This is the only setter, so the feature list can be replaced while the name and token stay
     * as received.
     */
    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
