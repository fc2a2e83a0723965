package com.dravetix.compass.net.eventbus;

/**
 * Asks MainActivity to show the page at index (0 map, 1 compass, 2 mine).
 */
public class SwitchPageEvent {
    private final int index;

    public SwitchPageEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
