// Stand-in for the common utility library's looper printer holder: b is the main looper's original printer, read by reflection.
package com.bytedance.common.utility;

import android.util.Printer;

public final class d {
    private static Printer b;

    private d() {
    }
}
