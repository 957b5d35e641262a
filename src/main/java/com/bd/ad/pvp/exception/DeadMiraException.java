package com.bd.ad.pvp.exception;

/**
 * Thrown when the plugin engine can no longer answer about a package. Unchecked: callers catch it
 * around engine calls that do not declare it.
 */
public class DeadMiraException extends RuntimeException {

    public DeadMiraException() {
        super();
    }

    public DeadMiraException(String message) {
        super(message);
    }
}
