// Stand-in for the ad SDK's clipboard helper: puts plain text on the system clipboard.
package com.ss.android.ad.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardCompat {
    private ClipboardCompat() {
    }

    public static void setText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
