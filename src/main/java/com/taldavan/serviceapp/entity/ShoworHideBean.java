package com.taldavan.serviceapp.entity;

/**
 * EventBus message of the self-check (zipai) list: message is the row position, message_number the action
 * (0 show submit, 1 nothing, 3 arrow tapped, 4 row tapped), is_open the row's state before the tap, id its group.
 */
public class ShoworHideBean {
    public final String message;
    public final int message_number;
    public final boolean is_open;
    public final String id;

    public ShoworHideBean(String message, int message_number) {
        this(message, message_number, false, "");
    }

    public ShoworHideBean(String message, int message_number, boolean is_open, String id) {
        this.message = message;
        this.message_number = message_number;
        this.is_open = is_open;
        this.id = id;
    }

    public String getMessage() {
        return message;
    }
}
