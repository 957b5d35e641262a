/*
 * Builds a horizontal bar in code, with no layout file: a message that takes the remaining width
 * and two text buttons. The confirm button writes basic mode off through PrivacyConstant before it
 * calls onConfirm. The cancel button only calls onCancel and changes no setting. Because the
 * listener is set after construction, a confirm click before setListener still leaves basic mode
 * but reports to nobody.
 */
package com.bd.ad.v.game.center.privacy;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Bar telling the user that recommendations are not personalized, with turn-on and close actions. */
public class BasicModePopupView extends LinearLayout {

    /** Answers of the popup. */
    public interface BasicModeListener {
        void onConfirm();

        void onCancel();
    }

    private BasicModeListener listener;

    public BasicModePopupView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        // 12 dp converted to pixels; at density 2.0 this is 24 px, and the cast drops any
        // fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setText("当前为基础模式，推荐内容未个性化");
        // Width 0 with weight 1 gives the message all the width the two buttons leave.
        addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView confirm = new TextView(context);
        confirm.setTextColor(Color.WHITE);
        confirm.setPadding(padding, 0, padding, 0);
        confirm.setText("开启");
        confirm.setOnClickListener(v -> {
            // Turning personalization on leaves basic mode.
            PrivacyConstant.getInstance().setBasicMode(false);
            if (listener != null) {
                listener.onConfirm();
            }
        });
        addView(confirm);

        TextView cancel = new TextView(context);
        cancel.setTextColor(Color.WHITE);
        cancel.setText("关闭");
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        addView(cancel);
    }

    public void setListener(BasicModeListener listener) {
        this.listener = listener;
    }
}
