package com.bd.ad.v.game.center.usersystem;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.usersystem.model.NotReceivedInfo;

/**
 * A bubble over the "mine" tab telling of rewards waiting to be collected.
 */
public class UserSystemBubble {
    private final ViewGroup container;
    private final View anchor;
    private TextView bubble;
    private String text;

    public UserSystemBubble(View container, View anchor) {
        this.container = container instanceof ViewGroup ? (ViewGroup) container : null;
        this.anchor = anchor;
    }

    /** Takes the uncollected rewards; shows the bubble when there is any. */
    public void update(NotReceivedInfo info, long integral) {
        text = describe(info);
        if (text == null) {
            hide();
        } else {
            show();
        }
    }

    private static String describe(NotReceivedInfo info) {
        if (info == null) {
            return null;
        }
        if (info.getIntegral() > 0) {
            return info.getIntegral() + "积分待领取";
        }
        if (info.getAd_coupon() > 0) {
            return info.getAd_coupon() + "张免广告券待领取";
        }
        if (info.getCoin() > 0) {
            return info.getCoin() + "金币待领取";
        }
        if (info.getMagic_coin() > 0) {
            return info.getMagic_coin() + "魔法币待领取";
        }
        return null;
    }

    /** Shows the last reward text, if any, over the tab. */
    public void show() {
        if (container == null || text == null) {
            return;
        }
        if (bubble == null) {
            bubble = new TextView(container.getContext());
            container.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
        }
        bubble.setText(text);
        bubble.setVisibility(View.VISIBLE);
        resume();
    }

    /** Puts the bubble over the tab again, which may have moved. */
    public void resume() {
        if (bubble == null || anchor == null || bubble.getVisibility() != View.VISIBLE) {
            return;
        }
        bubble.post(() -> {
            if (bubble != null) {
                bubble.setTranslationX(anchor.getX() + (anchor.getWidth() - bubble.getWidth()) / 2f);
            }
        });
    }

    private void hide() {
        if (bubble != null) {
            bubble.setVisibility(View.GONE);
        }
    }

    public boolean isBubbleShown() {
        return bubble != null && bubble.getVisibility() == View.VISIBLE;
    }

    public void release() {
        if (bubble != null && container != null) {
            container.removeView(bubble);
        }
        bubble = null;
        text = null;
    }
}
