/*
 * An immutable choice of compass style: a display name, an image resource id, and whether it needs
 * VIP. BaseApplication's restore reads shouldVip to fall back to the first entry, and
 * ChangeBGMBean reuses this shape for backgrounds.
 */
package com.dravetix.compass.adapter;

public class ChangeCompassBean {
    private final String name;
    private final int imgRes;
    private final boolean shouldVip;

    public ChangeCompassBean(String name, int imgRes, boolean shouldVip) {
        this.name = name;
        this.imgRes = imgRes;
        this.shouldVip = shouldVip;
    }

    public String getName() {
        return name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public boolean isShouldVip() {
        return shouldVip;
    }
}
