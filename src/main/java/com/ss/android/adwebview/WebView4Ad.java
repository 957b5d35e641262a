package com.ss.android.adwebview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;

import com.ss.android.adlpwebview.web.AdLpWebView;

/**
 * A landing-page web view inside WebViewContainer4Ad; it tells the container when the jump-check
 * tips should change.
 */
public class WebView4Ad extends AdLpWebView {

    /** Shows the tips: 1001 visiting (msg is the tip), 1002 visited, 1003 waiting, 1004 done waiting. */
    public interface IInterceptUIContainer {
        void handleUiChange(int what, String msg);
    }

    private IInterceptUIContainer mInterceptUIContainer;

    public WebView4Ad(Context context) {
        super(context);
    }

    public WebView4Ad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptUIContainer(IInterceptUIContainer container) {
        mInterceptUIContainer = container;
    }

    /** Passes a tips change to the container, if there is one. */
    public void notifyInterceptUi(int what, String msg) {
        if (mInterceptUIContainer != null) {
            mInterceptUIContainer.handleUiChange(what, msg);
        }
    }

    /** Matches the background shown before the page draws to the day or night theme. */
    public void refreshTheme() {
        int night = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        setBackgroundColor(night == Configuration.UI_MODE_NIGHT_YES ? Color.BLACK : Color.WHITE);
    }
}
