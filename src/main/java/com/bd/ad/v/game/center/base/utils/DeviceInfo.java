/*
 * Maps the SIM operator code from the telephony service to one of four carrier constants, and from
 * there to a short name, using the app-wide context for the name. It also passes through the app's
 * version code and reads the advertising id held by the app log manager.
 */
package com.bd.ad.v.game.center.base.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.event.AppLogManager;

/**
 * The phone's carrier, the app's version code and the advertising id.
 */
public class DeviceInfo {
    public static final int CARRIER_UNKNOWN = 0;
    public static final int CARRIER_MOBILE = 1;
    public static final int CARRIER_UNICOM = 2;
    public static final int CARRIER_TELECOM = 3;

    private static String operator(Context context) {
        if (context == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null context or a missing telephony service yields null, which getCarrierType treats
        // like an empty code.
        return tm == null ? null : tm.getSimOperator();
    }

    /** The SIM's carrier by its MCC-MNC: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other. */
    public static int getCarrierType(Context context) {
        String op = operator(context);
        // Covers both null and an empty operator string, as when the operator is unknown.
        if (TextUtils.isEmpty(op)) {
            return CARRIER_UNKNOWN;
        }
        // Codes must match exactly; for example, "46001" gives 2, while any code not listed gives
        // 0.
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return CARRIER_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return CARRIER_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return CARRIER_TELECOM;
            default:
                return CARRIER_UNKNOWN;
        }
    }

    /** The carrier's name: "mobile", "unicom", "telecom" or "unknown". */
    public static String getCarrierName() {
        // With no app-wide context, operator returns null and the name is "unknown".
        switch (getCarrierType(GlobalApplicationHolder.getContext())) {
            case CARRIER_MOBILE:
                return "mobile";
            case CARRIER_UNICOM:
                return "unicom";
            case CARRIER_TELECOM:
                return "telecom";
            default:
                return "unknown";
        }
    }

    public static String getCarrier() {
        return getCarrierName();
    }

    public static int getAppVersionCode(Context context) {
        return AppUtil.getAppVersionCode(context);
    }

    /** The advertising id the app log has, or null. */
    public static String fetchOaid() {
        String oaid = AppLogManager.getInstance().getOaid();
        // An empty id becomes null, so callers need to check only for null.
        return TextUtils.isEmpty(oaid) ? null : oaid;
    }
}
