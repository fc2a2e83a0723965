/*
 * Request body for the feedback call, holding the text that was entered.
 */
package com.dravetix.compass.net.common.dto;

public class FeedbackDto {
    private final String content;

    public FeedbackDto(String content) {
        this.content = content;
    }
}
