package com.ss.android.adlpwebview.ctx.host;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * What the landing-page context asks of the screen that hosts it.
 */
public abstract class VisualHostCallback {
    public abstract boolean hasView();

    public abstract boolean isFinishing();

    public abstract void close();

    public abstract Context getContext();

    public abstract WebView getWebView();

    public abstract <T extends View> T findViewById(int id);

    /** A null factory means the host's default one. */
    public abstract <VM extends ViewModel> VM getViewModel(Class<VM> modelClass, ViewModelProvider.Factory factory);
}
