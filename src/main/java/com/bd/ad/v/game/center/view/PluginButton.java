package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * DownloadButton placed in layouts for plugin-mode games; it is told apart by its type, and its
 * open-state label is set like the download text.
 */
public class PluginButton extends DownloadButton {

    public PluginButton(Context context) {
        super(context);
    }

    public PluginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
