package com.bd.ad.pvp.exception;

/**
 * Thrown when the plugin engine can no longer answer about a package.
 */
public class DeadMiraException extends Exception {

    public DeadMiraException() {
        super();
    }

    public DeadMiraException(String message) {
        super(message);
    }
}
