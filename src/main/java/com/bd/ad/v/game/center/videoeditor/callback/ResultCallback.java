/*
 * Delivers a result to the caller as a map of string key-value parameters.
 */
package com.bd.ad.v.game.center.videoeditor.callback;

import java.util.Map;

public interface ResultCallback {
    void onResult(Map<String, String> params);
}
