package com.dravetix.compass.net;

/**
 * The account server's answer: code 200 is success, any other code carries a message to show.
 */
public class ApiResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean success() {
        return code == 200;
    }
}
