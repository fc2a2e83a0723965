package com.dravetix.compass.adapter;

/**
 * A background choice: a name, its image and whether it needs VIP, like a compass style.
 */
public class ChangeBGMBean extends ChangeCompassBean {

    public ChangeBGMBean(String name, int imgRes, boolean shouldVip) {
        super(name, imgRes, shouldVip);
    }
}
