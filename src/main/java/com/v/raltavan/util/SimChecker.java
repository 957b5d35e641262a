/*
 * Declares a single check of whether the SIM is ready, given a context and a telephony manager.
 */
package com.v.raltavan.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public interface SimChecker {
    boolean isSimReady(Context context, TelephonyManager mgr);
}
