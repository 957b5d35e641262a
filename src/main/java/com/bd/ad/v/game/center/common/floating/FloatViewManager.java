/*
 * Singleton for floating-window layout state: the current orientation, the screen sides and
 * persistent flags kept in the "FloatViewData" preferences. Those flags cover the edge side, the
 * top-margin ratio, the guide tip and a tip counter. init sets landscape before measuring, and
 * updateScreenSize uses landscape to decide how the sides are assigned. doubleCheckOrientation
 * checks an activity's requested orientation again after one second and informs
 * OrientationListeners if it changed. Launch tips are tracked per key in a separate preferences
 * file.
 */
package com.bd.ad.v.game.center.common.floating;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.floating.listener.OrientationListener;
import com.bd.ad.v.game.center.common.util.ViewUtil;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FloatViewManager {

    private static volatile FloatViewManager instance;
    private Handler handler = new Handler(Looper.getMainLooper());
    private List<OrientationListener> listeners = new CopyOnWriteArrayList<>();
    public boolean landscape;
    public boolean checkOrientation; //是否要校验屏幕方向
    public String launchKey; //启动页tip是否已展示的key
    private int shortSide, longSide;
    /**
     * Loaded from is_show_tip_key when the manager is built; markTipDismissed uses it to skip a
     * write once the value is 3. shouldShowTip reads the preference directly and does not update
     * this field.
     */
    private int tipState;
    /**
     * Held weakly, so the manager does not keep the view alive.
     */
    private WeakReference<View> viewRef;

    public static FloatViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatViewManager.class) {
                if (instance == null) {
                    instance = new FloatViewManager();
                }
            }
        }
        return instance;
    }

    private FloatViewManager() {
        tipState = KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.get(),
                "FloatViewData", Context.MODE_PRIVATE).getInt("is_show_tip_key", 1);
    }

    public void init(boolean isLandscape, boolean checkOrientation, String launchKey) {
        this.landscape = isLandscape;
        this.checkOrientation = checkOrientation;
        this.launchKey = launchKey;
        updateScreenSize(ViewUtil.getScreenWidth(GlobalApplicationHolder.get()),
                ViewUtil.getScreenHeight(GlobalApplicationHolder.get()));
    }

    /**
     * 关联视图，等视图layout后，获取最准确的屏幕尺寸
     */
    public void attachView(View view) {
        // Sizes are taken from the root view so they cover the whole window rather than a child
        // view.
        if (view.getRootView() != null) {
            view = view.getRootView(); //传递rootview
        }
        viewRef = new WeakReference<>(view);
        // A view that has not been laid out yet (zero size) leaves the previous sides in place.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            updateScreenSize(view.getWidth(), view.getHeight());
        }

    }

    public void updateScreenSize(int w, int h) {
        // Swaps the values so that w is the larger. Landscape then stores the smaller value as
        // shortSide and the larger as longSide; otherwise the assignment is reversed.
        if (h > w) {
            int a = w;
            w = h;
            h = a;
        }
        if (landscape) {
            this.shortSide = h;
            this.longSide = w;
        } else {
            this.shortSide = w;
            this.longSide = h;
        }
    }

    public int getShortSide() {
        // Each read measures the attached view again, so the value follows the latest layout.
        if (viewRef != null && viewRef.get() != null) {
            attachView(viewRef.get());
        }
        return shortSide;
    }

    public int getLongSide() {
        if (viewRef != null && viewRef.get() != null) {
            attachView(viewRef.get());
        }
        return longSide;
    }

    /**
     * 浮窗尺寸适配
     */
    public int adaptSize(boolean isLandscape, int src) {
        // The sides are put in order again so that w is the smaller one, whatever landscape was.
        // With sides 1080 and 2340 and src 100, landscape gives 100*2340/1080 = 216 and portrait
        // gives 100*1080/2340 = 46, using integer division. The division needs a non-zero side, so
        // if both are 0 it throws ArithmeticException.
        int w = shortSide, h = longSide;
        if (shortSide > longSide) {
            w = longSide;
            h = shortSide;
        }
        if (isLandscape) { //横屏
            return src * h / w;
        }
        //竖屏
        return src * w / h;
    }

    public int getMarginTop(boolean isLandscape, int height) {
        float rate = KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.get(),
                "FloatViewData", Context.MODE_PRIVATE).getFloat("margin_top_rate_key", 0.2f);
        // A stored ratio outside 0..1 falls back to the 0.2 default.
        if (rate < 0 || rate > 1) {
            rate = 0.2f;
        }
        int screenHeight = ViewUtil.getScreenHeight(GlobalApplicationHolder.get());
        int screenWidth = ViewUtil.getScreenWidth(GlobalApplicationHolder.get());
        // Landscape uses the smaller screen dimension and portrait the larger. For example,
        // portrait 2340, height 200 and rate 0.2 give (2340-200)*0.2 = 428.
        int callDirectionMaxDiff = isLandscape ? Math.min(screenHeight, screenWidth) : Math.max(screenHeight, screenWidth);
        int deltaY = (int) ((callDirectionMaxDiff - height) * rate);
        return deltaY;
    }

    /**
     * 保存浮窗位置比例
     */
    public void saveMarginRate(int marginTop, int height) {
        // The ratio is always taken against the short side, whatever the orientation. For example,
        // shortSide 1080, height 200 and marginTop 176 give a ratio of 176/880 = 0.2.
        int screenSize = getShortSide();
        float rate = 0.2f;
        if (screenSize > 0) {
            rate =  marginTop * 1.0f / (screenSize - height);
        }
        KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.get(),
                "FloatViewData", Context.MODE_PRIVATE).edit().putFloat("margin_top_rate_key", rate).apply();
    }

    /**
     * 浮窗是否贴左边
     */
    public boolean isAttachLeft() {
        return KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.get(),
                "FloatViewData", Context.MODE_PRIVATE).getBoolean("attach_left_key", true);
    }

    /**
     * 是否需要展示浮窗引导提示
     */
    public boolean isShowGuideTips() {
        return KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.get(),
                "FloatViewData", Context.MODE_PRIVATE).getBoolean("is_show_float_guide_tips", true);
    }

    public void dismissGuideTips() {
        KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.get(),
                "FloatViewData", Context.MODE_PRIVATE).edit().putBoolean("is_show_float_guide_tips", false).apply();
    }

    /**
     * 设置浮窗是否贴左边
     * @param isLeft true-在左侧贴边
     */
    public void setAttachLeft(boolean isLeft) {
        KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.get(),
                "FloatViewData", Context.MODE_PRIVATE).edit().putBoolean("attach_left_key", isLeft).apply();
    }

    /** Records that the ball settled on the right edge. */
    public void onAttachRight() {
        setAttachLeft(false);
    }

    public void markTipDismissed() {
        // Jumps straight to the final state 3, so shouldShowTip returns false from then on.
        if (tipState != 3) {
            tipState = 3;
            KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.get(),
                    "FloatViewData", Context.MODE_PRIVATE).edit().putInt("is_show_tip_key", 3).apply();
        }
    }

    public boolean shouldShowTip(){
        SharedPreferences preferences = KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.get(),
                "FloatViewData", Context.MODE_PRIVATE);
        int showFlag = preferences.getInt("is_show_tip_key", 1);
        // Counter steps: 1 becomes 2 and returns false, 2 becomes 3 and returns true, and 3 or any
        // other value returns false. So the tip shows only on the second call.
        if (showFlag == 1) {
            preferences.edit().putInt("is_show_tip_key", 2).apply();
            return false;
        }
        if (showFlag == 2) {
            preferences.edit().putInt("is_show_tip_key", 3).apply();
            return true;
        }
        return false;
    }

    /**
     * 是否要展示启动页的tip，相同key只展示一次
     */
    public boolean shouldShowLaunchTip() {
        SharedPreferences preferences = KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.get(),
                "DATA_Launch_name", Context.MODE_PRIVATE);
        // launchKey comes from init. Each key returns true once, then false after its flag has
        // been cleared.
        boolean shouldShow = preferences.getBoolean(launchKey, true);
        if (shouldShow) {
            preferences.edit().putBoolean(launchKey, false).apply();
            return true;
        }
        return false;
    }

    /**
     * 1s后再次确认屏幕方向
     */
    public void doubleCheckOrientation(Activity activity) {
        // Cancels any earlier pending check, since this handler posts nothing else, so only the
        // latest activity is checked.
        handler.removeCallbacksAndMessages(null);
        if (activity != null && checkOrientation) {
            VLog.d("FloatViewData", "doubleCheckOrientation " + activity.getClass().getName()
                    + "，isLandscape=" + landscape);
            // A weak reference lets the activity be collected during the delay; if it has been
            // collected, the check does nothing.
            WeakReference activityRef = new WeakReference<>(activity);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //1000ms 后二次检查屏幕方向
                    if (activityRef.get() == null) {
                        return;
                    }
                    Activity currentActivity = (Activity) activityRef.get();
                    // Only the requested orientation is compared, not the actual screen size.
                    boolean isLandscape = ScreenOrientation2.isLandscape(currentActivity.getRequestedOrientation());
                    if (landscape != isLandscape) {
                        landscape = isLandscape;
                        VLog.d("FloatViewData", "doubleCheckOrientation，屏幕方向有变化 " + currentActivity.getClass().getName()
                                + "，isLandscape=" + landscape);
                        for (OrientationListener next : listeners) {
                            next.onOrientation(landscape);
                        }
                    } else {
                        VLog.d("FloatViewData", "doubleCheckOrientation，屏幕方向一致 " + currentActivity.getClass().getName()
                                + "，isLandscape=" + landscape);
                    }
                }
            }, 1000);
        }
    }

    public void addOrientationListener(OrientationListener listener) {
        // Duplicate listeners are ignored, so each listener is informed once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOrientationListener(OrientationListener listener) {
        listeners.remove(listener);
    }
}
