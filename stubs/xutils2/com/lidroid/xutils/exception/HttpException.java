// Stand-in for xUtils 2 (com.lidroid.xutils.exception.HttpException): a failed request, with the
// HTTP status code when the server answered.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    private int exceptionCode;

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
