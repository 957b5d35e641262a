/*
 * Receives a final result with its message and Bundle, plus named intermediate events.
 */
package com.bd.ad.pvp.callback;

import android.os.Bundle;

public interface BundleCallback {

	void onResult(boolean success, String message, Bundle args);

	void onEvent(String event, Bundle args);
}
