package com.taldavan.serviceapp.entity;

/**
 * EventBus message: a page of the entrusted-object detail (0 information, 1 inquest, 2 key, 3 auction) has been saved or reloaded.
 */
public class EntrustedObjectBean {
    public final String message;
    public final int message_number;

    public EntrustedObjectBean(String message, int message_number) {
        this.message = message;
        this.message_number = message_number;
    }
}
