/*
 * Draws the top anti-addiction banner: a message, a certify button and a close button, all
 * inflated from view_top_addiction_tip_msg. The controller calls setLeftMin or showCertifyState to
 * fill the texts, and each of these also records type. The click listeners read type to decide
 * which provider event, if any, to send. Closing through the button or removeFromParent detaches
 * the view and sets removedByUser, which the controller checks before showing the tip again.
 */
package com.bd.ad.mira.virtual.addiction;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.mira.virtual.monitor.EventMonitor;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.mira.R;

/**
 * Serves as the root that the layout is inflated into; every constructor runs initViews before
 * bindListeners because the listeners are set on the child views that initViews finds.
 */
public class TopAddictionTipView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    private TextView certifyView;
    private TextView messageView;
    private ImageView closeButton;
    private ConstraintLayout rootLayout;
    //2:实名逻辑，3:防沉迷逻辑
    private int type = -1;
    /**
     * Package-visible so TopAddictionController can read and clear it; only removeFromParent sets
     * it.
     */
    protected boolean removedByUser = false;

    public TopAddictionTipView(Context context) {
        super(context);
        initViews(context);
        bindListeners();
    }

    public TopAddictionTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        bindListeners();
    }

    public TopAddictionTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1473).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 1471).isSupported) {
            return;
        }
        // Inflates with this view as the parent, so the findViewById calls below search the
        // inflated children.
        inflate(context, R.layout.view_top_addiction_tip_msg, this);
        messageView = findViewById(R.id.view_addiction_top_msg_tv);
        certifyView = findViewById(R.id.view_addiction_top_certify_tv);
        closeButton = findViewById(R.id.view_addiction_top_close_btn);
        rootLayout = findViewById(R.id.view_addiction_top_cl_root);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1468).isSupported) {
            return;
        }
        // Close always detaches the tip and marks it as user-removed; a close click is reported
        // only in certify mode (type 2).
        closeButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1466).isSupported) {
                    return;
                }
                VLog.i("AntiAddiction|TopAddictionTipView", "on click ----> remove");
                removeFromParent();
                if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "close");
                    ProviderCaller.call(getContext(), "ANTI_ADDICTION", "real_certificate_notice_toast_click", bundle);
                }
            }
        });
        // The button is visible in both modes but acts only in certify mode; in time-limit mode
        // its text is emptied and a click is only logged.
        certifyView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1467).isSupported) {
                    return;
                }
                VLog.i("AntiAddiction|TopAddictionTipView", "on click ----> btn mType:" + type);
                if (type == 2) {
                    EventMonitor.getInstance().onCertifyClick();
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "real_certificate");
                    ProviderCaller.call(getContext(), "ANTI_ADDICTION", "real_certificate_notice_toast_click", bundle);
                }
            }
        });
    }

//需要根据横竖屏设置不同的小屏沉迷宽度
    public void setIsLandscape(boolean isLandscape) {
        // In landscape the inner root is limited to 344 dp wide; in portrait it fills its parent.
        // Only the inner root's width changes, and the outer view keeps the controller's
        // full-width params.
        if (PatchProxy.proxy(new Object[]{new Byte(isLandscape ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1472).isSupported) {
            return;
        }
        if  (rootLayout == null) {
            return;
        }
        // The existing params object is changed in place, then set again so the new width takes
        // effect on the next layout.
        MarginLayoutParams rootConstraintLayoutParam = (MarginLayoutParams) rootLayout.getLayoutParams();
        if (isLandscape) {
            rootConstraintLayoutParam.width = DisplayUtils.dpToPx(344f);
        } else {
            rootConstraintLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        rootLayout.setLayoutParams(rootConstraintLayoutParam);
    }

    /**
     * Also used by the controller's hide(), so a programmatic hide is treated the same as a user
     * close.
     */
    public void removeFromParent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1469).isSupported) {
            return;
        }
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
        // Set even when there was no parent, so calling this on a detached tip still blocks later
        // show calls.
        this.removedByUser = true;
    }

    public void showCertifyState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1474).isSupported) {
            return;
        }
        if (certifyView != null) {
            certifyView.setVisibility(View.VISIBLE);
            certifyView.setText(R.string.v_certify);
        }

        if (messageView != null) {
            messageView.setText(R.string.v_addiction_certify_msg);
        }
        // The click listeners read this to enable the certify behavior.
        type = 2;
    }

    public void setLeftMin(long minute) {
        if (PatchProxy.proxy(new Object[]{new Long(minute)}, this, patchRedirect, false, 1470).isSupported) {
            return;
        }
        // The minute count is turned into a string and placed into the v_addiction_time_limit_msg
        // resource, so 15 appears as "15" in the message.
        String message = getResources().getString(R.string.v_addiction_time_limit_msg, String.valueOf(minute));
        if (messageView != null) {
            messageView.setText(message);
        }
        if (certifyView != null) {
            certifyView.setText("");
            certifyView.setVisibility(View.VISIBLE);
        }
        type = 3;
    }
}
