/*
 * Converts dp to pixels and handles small view tasks: showing and hiding groups of views, margins
 * and text settings, game stat labels, click throttling, on-screen checks and larger touch areas.
 * Every one-argument dp method ends in dp2px, which uses the system display density, while the
 * Context overloads go through TypedValue with that context's metrics. Every show and hide variant
 * ends in setVisibility. The only shared state is lastClickTime, which isFastClick reads and
 * writes under the class lock.
 */
package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.model.StatBean;

/**
 * Dp/px conversion and small view helpers (visibility, margins, touch area).
 */
public class DensityUtils {
    /**
     * Clicks closer together than this many milliseconds count as fast in isFastClick.
     */
    private static final long FAST_CLICK_INTERVAL = 500L;
    /**
     * Time of the latest isFastClick call in elapsedRealtime milliseconds, shared by every caller
     * in the process; it starts at 0.
     */
    private static long lastClickTime;

    /**
     * Comes from Resources.getSystem(), so it is the device's display density, not one adjusted by
     * an app or activity configuration.
     */
    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, 10 dp is 26.25 and gives 26; at density 3 it
     * gives 30.
     */
    public static int dp2px(float dp) {
        return Math.round(dp * density());
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(toPx(context, dp));
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxWithoutContext(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    /**
     * Returns the unrounded value, so callers that need fractions keep them; the context must not
     * be null.
     */
    public static float toPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(toPx(context, dp));
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * A null array and null entries are both skipped, so callers may pass views that may not
     * exist.
     */
    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void setGone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void showAll(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void showView(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void showViews(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void visible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void hideAll(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void hideViews(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    /**
     * Only views whose layout params carry margins change, using the system density;
     * setLayoutParams is called again so the new margin takes part in the next layout pass.
     */
    public static void setMarginTopDp(View view, int dp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = dp2px(dp);
            view.setLayoutParams(params);
        }
    }

    /**
     * The size is in dp, so the user's font scale does not enlarge it as it would with sp.
     */
    public static void setTextSizeDp(TextView view, int dp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    /**
     * Parses the color string; an empty or bad one gives the default.
     */
    public static void setTextColor(TextView view, String color, int defaultColor) {
        int value = defaultColor;
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything else, which falls back to defaultColor.
            try {
                value = Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                value = defaultColor;
            }
        }
        view.setTextColor(value);
    }

    /**
     * Shows the game's score, or its download count when it has no score; hides the view
     * when there is neither.
     */
    public static void setStatText(TextView view, StatBean stat) {
        // Hidden when there is no bean, or when the score is empty and downloads are zero or less;
        // a score of "4.5" wins over any download count, and with no score 1200 downloads show as
        // "1200".
        if (stat == null || (TextUtils.isEmpty(stat.getScore()) && stat.getDownloads() <= 0)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(TextUtils.isEmpty(stat.getScore()) ? String.valueOf(stat.getDownloads()) : stat.getScore());
    }

    /**
     * Shows the game's score or download count in view: a TextView, or a layout whose first
     * TextView child takes the text. The view is hidden when there is neither.
     */
    public static void bindGameStat(View view, StatBean stat) {
        // Visibility is set on the outer view, so a layout with a stat becomes visible even when
        // it holds no TextView, and then no text is set.
        boolean hasStat = stat != null && (!TextUtils.isEmpty(stat.getScore()) || stat.getDownloads() > 0);
        view.setVisibility(hasStat ? View.VISIBLE : View.GONE);
        TextView text = view instanceof TextView ? (TextView) view : firstTextView(view);
        if (hasStat && text != null) {
            setStatText(text, stat);
        }
    }

    /**
     * Depth-first in child order: the first branch holding a TextView wins, so a nested label can
     * be picked before a later direct child; subclasses such as Button or EditText also count, and
     * null means none was found.
     */
    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when a second click comes within 500 ms of the last one.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        // The time is stored even for a fast click, so clicks arriving every 400 ms keep returning
        // true.
        lastClickTime = now;
        return fast;
    }

    /**
     * True when the target shows at least partly inside the container's visible area.
     */
    public static boolean isVisibleOnScreen(View container, View target) {
        if (container == null || target == null || !target.isShown()) {
            return false;
        }
        Rect bounds = new Rect();
        container.getHitRect(bounds);
        // getLocalVisibleRect overwrites bounds with the target's visible part in its own
        // coordinates and returns true when any of it is visible.
        return target.getLocalVisibleRect(bounds);
    }

    public static void expandTouchArea(View view) {
        // 10 dp on each side at system density, for example 30 px at density 3.
        expandTouchArea(view, dp2px(10));
    }

    /**
     * Grows the view's touch area by the given pixels on every side, through its parent.
     */
    public static void expandTouchArea(View view, int extra) {
        // A view without a View parent cannot get a delegate, so nothing happens.
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        View parent = (View) view.getParent();
        // Posted to the parent so the hit rect is read after the pending layout pass, when the
        // view has its bounds.
        parent.post(() -> {
            Rect rect = new Rect();
            // getHitRect gives bounds in the parent's coordinates, as TouchDelegate expects: a
            // 40x40 view at (100,100) with extra 30 becomes (70,70)-(170,170).
            view.getHitRect(rect);
            rect.left -= extra;
            rect.top -= extra;
            rect.right += extra;
            rect.bottom += extra;
            // A parent holds one TouchDelegate, so this replaces any set before for another child
            // of the same parent.
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    /**
     * Makes the touch area at least this size, centred on the view.
     */
    public static void setTouchAreaSize(View view, int size) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        View parent = (View) view.getParent();
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            // Half the shortfall per side, never negative: a 24 px view with size 48 gains 12 per
            // side; a 25 px view gains 11, giving 47, as the division rounds down; a larger view
            // keeps its bounds.
            int extraX = Math.max(0, (size - rect.width()) / 2);
            int extraY = Math.max(0, (size - rect.height()) / 2);
            rect.inset(-extraX, -extraY);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
