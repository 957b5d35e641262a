// Stand-in for the share SDK's UI config: makes the default progress view.
package com.bytedance.ug.sdk.share.impl.d;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.c.e;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /** A progress dialog for an activity context; null for any other context. */
    public e f(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        return new e() {
            @Override
            public void a() {
                dialog.show();
            }

            @Override
            public void b() {
                dialog.dismiss();
            }

            @Override
            public boolean c() {
                return dialog.isShowing();
            }
        };
    }
}
