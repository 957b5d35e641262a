package com.bd.ad.v.game.center.andinflater.translator;

import android.view.ViewGroup;

import com.bd.ad.v.game.center.view.DownloadButton;

/**
 * Applies the DownloadButton, LoadingProgressButton and ProgressButton attributes; once all are
 * set the button shows the state they describe.
 */
public class DownloadButtonTranslator implements com.by.inflate_lib.d.a_2<DownloadButton> {

    @Override
    public boolean a(String key, com.by.inflate_lib.a.a_2 value, DownloadButton view, ViewGroup.LayoutParams params) {
        if (ButtonAttrTranslator.applyDownloadButtonAttr(view.getContext(), key, value, view, params)) {
            return true;
        }
        com.by.inflate_lib.b.a_2.a(view.getContext(), getClass().getSimpleName(), key);
        return false;
    }

    @Override
    public void a(DownloadButton view, ViewGroup.LayoutParams params) {
        view.refreshState();
    }
}
