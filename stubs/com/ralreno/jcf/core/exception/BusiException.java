package com.ralreno.jcf.core.exception;

/**
 * Stand-in for the service framework's business exception: unchecked, and its message carries the
 * error code and the text.
 */
public class BusiException extends RuntimeException {

    public BusiException(String errorCode, String message) {
        super(errorCode + ":" + message);
    }
}
