/*
 * An immutable tool entry holding a display name, an int type, and an image resource id.
 */
package com.dravetix.compass.adapter;

public class ToolsBean {
    private final String name;
    private final int type;
    private final int imgRes;

    public ToolsBean(String name, int type, int imgRes) {
        this.name = name;
        this.type = type;
        this.imgRes = imgRes;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getImgRes() {
        return imgRes;
    }
}
