/*
 * Holds _all, the only field id that change callbacks and convertBrIdToString compare against.
 */
package com.dravetix.compass;

public class BR {
    public static final int _all = 0;
}
