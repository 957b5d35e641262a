/*
 * Shows a native toast with text supplied by the page, optionally with an icon. No reply is sent
 * to the page on any path.
 */
package com.ss.android.adlpwebview.jsb.func;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.ad.utils.ToastUtils;
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.R;

import org.json.JSONObject;

public class JsbFrontendFuncToast extends JsbFrontendFunc {

    private static final String TAG = "JSBV1Toast";
    /**
     * The one icon_type value that picks the done icon. Any other non-empty value gets the close
     * icon.
     */
    private static final String TOAST_ICON_TYPE_SUCCESS = "icon_success";

    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView sourceWebView, JSONObject params, FrontendFuncExecuteResult results) {
        Context context = sourceWebView.getContext();
        if (params != null && context != null) {
            String text = null;
            try {
                text = params.optString("text");
                String iconType = params.optString("icon_type");
                // Empty or missing text shows nothing and returns early.
                if (TextUtils.isEmpty(text))
                    return;

                // For example, "icon_success" shows the done icon, "warn" shows the close icon,
                // and an empty icon_type shows a plain text toast.
                if (!TextUtils.isEmpty(iconType)) {
                    Drawable iconDrawable;
                    if (TOAST_ICON_TYPE_SUCCESS.equals(iconType)) {
                        iconDrawable = context.getResources().getDrawable(R.drawable.adlp_doneicon_popup_textpage);
                    } else{
                        iconDrawable = context.getResources().getDrawable(R.drawable.adlp_close_popup_textpage);
                    }
                    ToastUtils.showToast(context, text, iconDrawable);
                } else {
                    ToastUtils.showToast(context, text);
                }
            }catch (Exception e){
                // Failures while loading the drawable or showing the toast are only logged.
                AdWebViewBaseGlobalInfo.getLogger().w(TAG,e.getMessage(), e);
            }

        }
    }
}
