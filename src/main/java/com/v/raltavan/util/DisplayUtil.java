/*
 * Caches screen metrics in static fields and offers display helpers: dp to px conversion, real
 * screen width, visibility changes and fade animations. The static block fills the cache from the
 * application context when the class loads, and the -1 sentinels mark values not yet read, so the
 * metrics are read only once. Each later initMetrics call with a non-null context swaps the cached
 * width and height to match that context's orientation, which is how getScreenWidth follows
 * rotation without reading the metrics again.
 */
package com.v.raltavan.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

public class DisplayUtil {

    public static int fallbackValue = -1;

    private static float density = -1f;
    private static int densityDpi = -1;
    private static float scaledDensity = -1f;
    private static int screenWidth = -1;
    private static int screenHeight = -1;

    private static int defaultFlag = 13;
    private static WindowManager windowManager;

    static {
        initMetrics(GlobalApplicationHolder.getContext());
    }

    /**
     * Any field still at its -1 sentinel means the cache must be filled.
     */
    private static boolean isMetricsMissing() {
        return density < 0 || densityDpi < 0 || scaledDensity < 0f || screenWidth < 0 || screenHeight < 0;
    }

    /**
     * Reads density fresh on each call, not from the cache; a null context falls back to the
     * application context.
     */
    private static float getDensity(Context context) {
        if (context == null) {
            context = GlobalApplicationHolder.getContext();
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.density;
    }

    public static void initMetrics(Context context) {
        Context metricsContext = context;
        if (metricsContext == null) {
            metricsContext = GlobalApplicationHolder.getContext();
        }

        // Refreshed from the application context on every call, whatever context is passed.
        windowManager = (WindowManager) GlobalApplicationHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (metricsContext != null) {
            // Fills the cache only while some value is missing, so later calls keep the first
            // readings.
            if (isMetricsMissing()) {
                DisplayMetrics displayMetrics = metricsContext.getResources().getDisplayMetrics();
                density = getDensity(metricsContext);
                densityDpi = displayMetrics.densityDpi;
                scaledDensity = displayMetrics.scaledDensity;
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            }

            // The orientation swap uses the passed context only; a null argument skips it even
            // though the metrics came from the fallback. Example: a cached 1080 x 1920 with a
            // landscape context becomes width 1920 and height 1080.
            if (context != null && context.getResources() != null
                    && context.getResources().getConfiguration() != null) {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // 如果是竖屏的话 保证宽度小于高度
                    if (screenWidth > screenHeight) {
                        int temp = screenWidth;
                        screenWidth = screenHeight;
                        screenHeight = temp;
                    }
                } else {
                    // 如果是横屏的话，保证宽度大于高度
                    if (screenWidth < screenHeight) {
                        int temp = screenWidth;
                        screenWidth = screenHeight;
                        screenHeight = temp;
                    }
                }
            }
        }
    }

    /**
     * Returns the cached width after the orientation check, not a fresh reading.
     */
    public static int getScreenWidth(Context context) {
        initMetrics(context);
        return screenWidth;
    }

    /**
     * @param view       待设置visibility状态的view
     * @param visibility 可选参数为View.GONE、View.VISIBLE、View.INVISIBLE
     */
    public static void setViewVisibility(View view, int visibility) {
        // Ignores null views, unchanged values and any value other than VISIBLE, GONE or
        // INVISIBLE.
        if (view != null && view.getVisibility() != visibility && isValidVisibility(visibility)) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Fades from opaque to transparent over 800 ms, then sets GONE and restores alpha to 1 at
     * once, so a later plain setVisibility(VISIBLE) does not show a transparent view.
     */
    public static void fadeOut(final View view) {
        if (view == null)
            return;
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setViewVisibility(view, View.GONE);
                ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
                anim.setDuration(0).start();
            }
        });
        anim.setDuration(800);
        anim.start();
    }

    /**
     * Makes the view VISIBLE first so the 300 ms fade from transparent to opaque can be seen.
     */
    public static void fadeIn(final View view) {
        if (view == null)
            return;
        setViewVisibility(view, View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationEnd(animation);
                setViewVisibility(view, View.VISIBLE);
            }
        });
        anim.setDuration(300);
        anim.start();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    /**
     * Reads the full display size on API 17 and up, including areas used by system bars; older
     * versions fall back to the app display metrics.
     */
    public static int getRealScreenWidth(Context context){
        if(context == null) {
            context = GlobalApplicationHolder.getContext();
        }
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            display.getRealMetrics(localDisplayMetrics);
        }else{
            display.getMetrics(localDisplayMetrics);
        }
        return localDisplayMetrics.widthPixels;
    }

    private static boolean isValidVisibility(int visibility) {
        return visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE;
    }
}
