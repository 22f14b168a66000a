package com.taldavan.serviceapp.entity;

/**
 * EventBus message about inquest tasks: 1300 a task was finished, the task lists reload.
 */
public class PracticaBean {
    public final String message;
    public final int message_number;

    public PracticaBean(String message, int message_number) {
        this.message = message;
        this.message_number = message_number;
    }
}
