/*
 * Stand-in for QSHttp's response (the library is not served): the status code and body text.
 */
package org.song.http.framework;

public class ResponseParams {
    public final int code;
    public final String body;

    public ResponseParams(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
