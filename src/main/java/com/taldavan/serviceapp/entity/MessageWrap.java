package com.taldavan.serviceapp.entity;

/**
 * EventBus message: a count for the badge of the bottom tab at index page.
 */
public class MessageWrap {
    public final String message;
    public final int message_number;
    public final int page;

    public MessageWrap(String message, int message_number) {
        this(message, message_number, 0);
    }

    public MessageWrap(String message, int message_number, int page) {
        this.message = message;
        this.message_number = message_number;
        this.page = page;
    }
}
