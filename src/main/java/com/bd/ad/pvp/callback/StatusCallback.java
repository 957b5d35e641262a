/*
 * Reports whether an operation succeeded, together with a message.
 */
package com.bd.ad.pvp.callback;

public interface StatusCallback {

	void callback(boolean success, String message);
}
