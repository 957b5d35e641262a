package com.bd.ad.mira.utils;

/**
 * Reads fields out of a game's crash text.
 */
public class CrashReportUtils {

    /**
     * The text after the label up to the end of its line, or null when the label is absent.
     * For example "VersionCode:" in "VersionCode: 12\n..." gives " 12".
     */
    public static String extractCrashField(String label, String crashText) {
        if (label == null || crashText == null) {
            return null;
        }
        int start = crashText.indexOf(label);
        if (start < 0) {
            return null;
        }
        start += label.length();
        int end = crashText.indexOf('\n', start);
        return end < 0 ? crashText.substring(start) : crashText.substring(start, end);
    }
}
