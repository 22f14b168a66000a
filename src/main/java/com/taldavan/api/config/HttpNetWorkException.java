package com.taldavan.api.config;

/**
 * A reply whose status is not 200: the status is the code, the server's message the text.
 */
public class HttpNetWorkException extends RuntimeException {
    private final int code;

    public HttpNetWorkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
