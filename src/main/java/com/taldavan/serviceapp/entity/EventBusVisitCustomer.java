package com.taldavan.serviceapp.entity;

/**
 * EventBus message about a viewing task's customers: 3 the sample summary has been saved.
 */
public class EventBusVisitCustomer {
    public final String message;
    public final int message_number;

    public EventBusVisitCustomer(String message, int message_number) {
        this.message = message;
        this.message_number = message_number;
    }
}
