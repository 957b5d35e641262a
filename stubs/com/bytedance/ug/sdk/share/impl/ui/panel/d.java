// Stand-in for the share SDK's base panel dialog: keeps its activity and whether it may be closed.
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.app.Activity;
import android.app.Dialog;

public abstract class d extends Dialog {
    protected Activity mContext;
    private boolean closable = true;

    public d(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.mContext = activity;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        closable = flag;
    }

    /** Whether a tap outside the panel may close it. */
    public boolean f() {
        return closable;
    }
}
