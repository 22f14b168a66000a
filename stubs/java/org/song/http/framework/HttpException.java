/*
 * Stand-in for QSHttp's failure (the library is not served): a prompt for the user and the
 * object that caused it (the raw reply, or the I/O error).
 */
package org.song.http.framework;

public class HttpException extends Exception {
    private final String prompt;
    private final Object exObject;

    public HttpException(String prompt, Object exObject) {
        super(prompt);
        this.prompt = prompt;
        this.exObject = exObject;
    }

    public static HttpException Custom(String prompt, Object exObject) {
        return new HttpException(prompt, exObject);
    }

    public String getPrompt() {
        return prompt;
    }

    public Object getExObject() {
        return exObject;
    }
}
