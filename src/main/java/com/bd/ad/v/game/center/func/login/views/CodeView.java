/*
 * Draws one code box: a fixed square container holding a centered TextView, with a thin cursor
 * view to its right. applyStyle builds these children from a Style, and it must run before
 * showCursor or restoreCursor, because both read the style before any null check. The cursor
 * blinks through a repeating ValueAnimator whose listener recolors the cursor view.
 * setCursorFlicker starts or cancels that animator, and showCursor, hideCursor, setText and
 * resetContent switch the cursor's visibility and the text. When MemoryOpt is enabled, an
 * attach-state listener drops the animator's listener on detach and rebuilds the animator on
 * attach.
 */
package com.bd.ad.v.game.center.func.login.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bd.ad.game.center.common.statistic.MemoryOpt;
import com.bd.ad.v.game.center.func.login.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CodeView extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;

    private RelativeLayout container;
    private TextView codeText;
    private View cursorView;
    private Style style;
    private ValueAnimator cursorAnimator;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built before any style exists, and its listener reads cursorView and style, so it must
        // not be started until applyStyle has set both.
        initAnimator();
        // Without MemoryOpt no attach listener is added, and one animator serves the view for its
        // whole life.
        if (MemoryOpt.enable()) {
            addOnAttachStateChangeListener(
                    new OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20787).isSupported) {
                                return;
                            }
                            // A fresh animator is needed because detach removed the old one's
                            // update listener. One still blinking from before the attach is
                            // cancelled and its blink goes on in the fresh one; a cursor stopped
                            // by detach does not restart until setCursorFlicker is called again.
                            boolean running = cursorAnimator != null && cursorAnimator.isStarted();
                            if (cursorAnimator != null) {
                                cursorAnimator.cancel();
                            }
                            initAnimator();
                            if (running) {
                                cursorAnimator.start();
                            }
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20788).isSupported) {
                                return;
                            }
                            if (cursorAnimator != null) {
                                cursorAnimator.removeAllUpdateListeners();
                                cursorAnimator.cancel();
                            }
                        }
                    });
        }
    }

    private void initAnimator() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20797).isSupported) {
            return;
        }
        // Runs from 1 to 0 in 600 ms and repeats forever in REVERSE, so getAnimatedFraction climbs
        // from 0 to 1 and then falls back again.
        cursorAnimator = ValueAnimator.ofFloat(1f, 0f);
        cursorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cursorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        cursorAnimator.setDuration(600);
        cursorAnimator.setInterpolator(new LinearInterpolator());
        cursorAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(
                            ValueAnimator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 20789).isSupported) {
                            return;
                        }
                        // Tracing one cycle: the fraction is below 0.5 for the first 300 ms, so
                        // the cursor is hidden; it is drawn from 0.5 up to 1 and back down to 0.5,
                        // which spans 600 ms; it is then hidden again below 0.5.
                        if (animation.getAnimatedFraction() < 0.5) {
                            cursorView.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            cursorView.setBackgroundColor(style.cursorColor);
                        }
                    }
                });
    }

    public void applyStyle(Style style) {
        if (PatchProxy.proxy(new Object[]{style}, this, patchRedirect, false, 20793).isSupported) {
            return;
        }
        if (style == null) {
            return;
        }
        // Clearing first lets a repeated call rebuild the children instead of stacking a second
        // box.
        removeAllViews();
        this.style = style;

        container = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams containerLP =
                new RelativeLayout.LayoutParams(dpToPx(54f), dpToPx(54f));
        container.setLayoutParams(containerLP);
        container.setBackgroundResource(R.drawable.lg_code_view_gray);
        addView(container);

        codeText = new TextView(getContext());
        RelativeLayout.LayoutParams textLP =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, so the text is centered horizontally and spans the box
        // height, with its gravity centered.
        textLP.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        codeText.setTextColor(style.textColor);
        // TextView treats this value as sp, 17 by default.
        codeText.setTextSize(style.textSize);
        codeText.setGravity(Gravity.CENTER);
        codeText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        // This id is the anchor for the cursor's RIGHT_OF rule below.
        codeText.setId(R.id.lg_cv_text_id);
        codeText.setInputType(style.inputType);
        container.addView(codeText, textLP);

        cursorView = new View(getContext());
        RelativeLayout.LayoutParams cursorLP =
                new RelativeLayout.LayoutParams(dpToPx(2f), dpToPx(24f));
        cursorLP.addRule(RelativeLayout.RIGHT_OF, R.id.lg_cv_text_id);
        // CENTER_VERTICAL is a yes/no rule, so any non-zero value, such as this id, simply turns
        // it on; the cursor itself is 2 by 24 dp.
        cursorLP.addRule(RelativeLayout.CENTER_VERTICAL, R.id.lg_cv_text_id);
        cursorView.setBackgroundColor(style.cursorColor);
        container.addView(cursorView, cursorLP);

        // Leaves a freshly styled box empty, with the cursor gone and not blinking.
        resetContent();
    }

    /**
     * Clears the text and shows the cursor, which blinks only if the style enables flicker; with
     * cursorVisible false, the cursor's visibility is left as it was.
     */
    public void showCursor() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20791).isSupported) {
            return;
        }
        if (style.cursorVisible && cursorView != null) {
            cursorView.setVisibility(VISIBLE);
            setCursorFlicker(style.cursorFlicker);
        }
        if (codeText != null) {
            codeText.setText("");
        }
        if (container != null) {
            container.setBackgroundResource(R.drawable.lg_code_view_gray);
        }
    }

    /**
     * Hides and stops the cursor but keeps the current text.
     */
    public void hideCursor() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20792).isSupported) {
            return;
        }
        if (container != null) {
            container.setBackgroundResource(R.drawable.lg_code_view_gray);
        }
        if (cursorView != null) {
            cursorView.setVisibility(GONE);
            setCursorFlicker(false);
        }
    }

    /**
     * Works like showCursor but keeps the current text.
     */
    public void restoreCursor() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20794).isSupported) {
            return;
        }
        if (style.cursorVisible && cursorView != null) {
            cursorView.setVisibility(VISIBLE);
            setCursorFlicker(style.cursorFlicker);
        }
    }

    public String getText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20798);
        // Returns an empty string until applyStyle has created the text view.
        return proxy.isSupported ? (String) proxy.result : codeText != null ? codeText.getText().toString() : "";
    }

    /**
     * Showing text hides and stops the cursor, so a filled box has no cursor until showCursor or
     * restoreCursor is called.
     */
    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 20799).isSupported) {
            return;
        }
        if (codeText != null) {
            codeText.setText(text);
        }
        if (container != null) {
            container.setBackgroundResource(R.drawable.lg_code_view_gray);
        }
        if (cursorView != null) {
            cursorView.setVisibility(GONE);
            setCursorFlicker(false);
        }
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20790).isSupported) {
            return;
        }
        resetContent();
    }

    public void resetContent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20796).isSupported) {
            return;
        }
        if (codeText != null) {
            codeText.setText("");
        }
        if (container != null) {
            container.setBackgroundResource(R.drawable.lg_code_view_gray);
        }
        if (cursorView != null) {
            cursorView.setVisibility(GONE);
            setCursorFlicker(false);
        }
    }

    private int dpToPx(float dp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(dp)}, this, patchRedirect, false, 20800);
        // Rounds to the nearest pixel: at density 2.75, 54dp gives 148.5 + 0.5 = 149 px and 2dp
        // gives 5.5 + 0.5 = 6 px.
        return proxy.isSupported ? (Integer) proxy.result : (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setCursorFlicker(boolean flicker) {
        if (PatchProxy.proxy(new Object[]{new Byte(flicker ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 20801).isSupported) {
            return;
        }
        // Acts on whichever animator is current, so after a reattach the rebuilt one is the one
        // used; cancel leaves the cursor in whatever color it was last given.
        if (flicker) {
            cursorAnimator.start();
        } else {
            cursorAnimator.cancel();
        }
    }

    /**
     * Chainable settings: each setter returns this. Colors, text size and input type are copied
     * into the views by applyStyle, so later changes to them need another applyStyle;
     * cursorVisible and cursorFlicker are read live by showCursor and restoreCursor.
     */
    public static class Style {
        private boolean cursorVisible = true;
        /**
         * Defaults to false, so the cursor does not blink unless setCursorFlickerEnabled(true) is
         * called.
         */
        private boolean cursorFlicker;
        private int cursorColor = Color.rgb(0x33, 0x77, 0xFF);
        private int textSize = 17;
        /**
         * Alpha is 0 by default, so text stays invisible until setTextColor supplies an opaque
         * color.
         */
        private int textColor = Color.argb(0, 0, 0, 0);
        private int backgroundColor = Color.rgb(237, 237, 240);
        private int accentColor = Color.rgb(0x33, 0x77, 0xFF);
        private int errorColor = Color.rgb(0xFF, 0x5B, 0x4C);
        /**
         * Numeric input with the password variation.
         */
        private int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;

        public Style setCursorVisible(boolean visible) {
            this.cursorVisible = visible;
            return this;
        }

        public Style setCursorFlickerEnabled(boolean enabled) {
            this.cursorFlicker = enabled;
            return this;
        }

        public Style setCursorColor(int color) {
            this.cursorColor = color;
            return this;
        }

        public Style setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public Style setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Style setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Style setAccentColor(int color) {
            this.accentColor = color;
            return this;
        }

        public Style setInputType(int type) {
            this.inputType = type;
            return this;
        }

        public Style setErrorColor(int errorColor) {
            this.errorColor = errorColor;
            return this;
        }
    }
}
