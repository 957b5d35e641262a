package com.ss.android.adlpwebview.hop.app;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.ss.android.adwebview.base.helper.ClickMonitor;

/**
 * Marks a click each time a finger lifts from the landing page's web view.
 */
public class AppHopClickMonitor extends ClickMonitor {

    @SuppressLint("ClickableViewAccessibility")
    public void hook(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                markClick();
            }
            return false;
        });
    }
}
