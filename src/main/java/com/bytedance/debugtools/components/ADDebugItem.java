package com.bytedance.debugtools.components;

import android.content.Context;
import android.widget.LinearLayout;

import com.bytedance.debugtools.model.DebugMsgModel;

/** A row of a debug page that shows one message once its data is set. */
public abstract class ADDebugItem extends LinearLayout {
    protected DebugMsgModel data;

    public ADDebugItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(DebugMsgModel data) {
        this.data = data;
    }

    /** Puts the data set last into the row's views. */
    public abstract void showData();
}
