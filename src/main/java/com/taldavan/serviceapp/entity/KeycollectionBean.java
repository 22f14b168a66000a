package com.taldavan.serviceapp.entity;

/**
 * EventBus message: a key-collection record changed (1), the key list reloads.
 */
public class KeycollectionBean {
    public final String message;
    public final int message_number;

    public KeycollectionBean(String message, int message_number) {
        this.message = message;
        this.message_number = message_number;
    }
}
