/*
 * Predicate that decides whether a given Intent meets a caller-defined condition.
 */
package com.bytedance.alliance.callback;

import android.content.Intent;

public interface IntentMatcher {
    boolean matches(Intent intent);
}
