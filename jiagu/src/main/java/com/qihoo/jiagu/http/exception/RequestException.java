/*
 * Checked exception carrying an int code beside the message and cause of a failed request.
 */
package com.qihoo.jiagu.http.exception;

public class RequestException extends Exception {
    public final int code;

    public RequestException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
