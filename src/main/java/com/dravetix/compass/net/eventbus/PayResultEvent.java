/*
 * Holds a single success flag; setSuccess returns this, so creation and setting chain in one
 * expression.
 */
package com.dravetix.compass.net.eventbus;

public class PayResultEvent {
    private boolean success;

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }
}
