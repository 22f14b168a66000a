/*
 * Response envelope holding a status code, a message and a typed data payload; nothing here sets
 * the fields.
 */
package com.taldavan.base.net;

public final class HttpResult<T> {
    private int status;
    private String message;
    private T data;

    public final int getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }

    public final T getData() {
        return data;
    }
}
