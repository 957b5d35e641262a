// Stands in for the ad download SDK's request for a confirm dialog, shown by the app's UI factory.
package com.ss.android.download.api.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DownloadAlertDialogInfo {
    public Context mContext;
    public View mView;
    public String mTitle;
    public String mMessage;
    public String mPositiveBtnText;
    public String mNegativeBtnText;
    public Drawable mIcon;
    public boolean mCancelableOnTouchOutside;
    public OnDialogStatusChangedListener mDialogStatusChangedListener;

    public interface OnDialogStatusChangedListener {
        void onPositiveBtnClick(DialogInterface dialog);

        void onNegativeBtnClick(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }
}
