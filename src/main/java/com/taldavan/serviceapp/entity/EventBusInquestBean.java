package com.taldavan.serviceapp.entity;

/**
 * EventBus message about an inquest task: 1 the data were saved, 1200 take a photo, 1300 the task is done.
 */
public class EventBusInquestBean {
    public final String message;
    public final int message_number;

    public EventBusInquestBean(String message, int message_number) {
        this.message = message;
        this.message_number = message_number;
    }
}
