/*
 * Implements the older floating ball: the first attach builds one FloatingBallView from a
 * FloatConfig and opens it as the main menu, and later calls reuse it. The config wires in screen
 * sizing, landscape checks, an activity filter, position adaptation and a menu-close hook, most of
 * them reading FloatViewManager's shared landscape flag and side lengths. An orientation listener
 * on FloatViewManager forwards rotations to the config's orientation callback. detach only
 * dismisses the presenter, and update and release do nothing here.
 */
package com.bd.ad.mira.virtual.floating;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;

import com.bd.ad.mira.virtual.adskip.AdSkipDispatcher;
import com.bd.ad.mira.virtual.floating.v2.FloatingBallView;
import com.bd.ad.mira.virtual.floating.v2.FloatingCallbackRegistry;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.floating.FloatConfig;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;
import com.bd.ad.v.game.center.common.floating.LandscapeChecker;
import com.bd.ad.v.game.center.common.floating.ScreenHelper;
import com.bd.ad.v.game.center.common.floating.menu.FloatingMenuOpener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.mira.R;
import com.vellenor.runtime.PhantomRuntime;

import kotlin.Pair;
import kotlin.Unit;

public class LegacyFloatingControl implements FloatingControl {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * Created once under the lock in createMenu and never cleared, so it survives detach and is
     * what getMenu and onMenuClose act on.
     */
    private FloatingBallView menu;

    @Override
    public void attach(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1618);
        if (proxy.isSupported) {
            return;
        }
        // Repeated attaches build nothing new, since createMenu skips all setup once the menu
        // exists.
        createMenu(activity);
    }

    @Override
    public void update(Activity activity) {

    }

    @Override
    public void detach(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1620);
        if (proxy.isSupported) {
            return;
        }
        if (menu != null) {
            // The view stays in menu, so a later attach does not rebuild it.
            menu.dismissPresenter();
        }
    }

    @Override
    public void release() {

    }

    private void createMenu(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1617);
        if (proxy.isSupported) {
            return;
        }
        // Locking on this keeps two concurrent attaches from building two balls and registering
        // two orientation listeners.
        synchronized (this) {
            if (menu == null) {
                FloatConfig config = new FloatConfig();

                config.setLayoutInflater(LayoutInflater.from(PhantomRuntime.getInstance().getContext()));
                config.setFloatLayoutId(R.layout.v_game_float_v2);
                config.setDragDownLayoutId(R.layout.v_game_float_drag_down_v2);
                config.setTimeLayoutId(R.layout.v_game_float_time);
                if (DisplayUtils.getStatusBarHeight(PhantomRuntime.getInstance().getContext()) == 0) {
                    DisplayUtils.dp2px(32F);
                }
                // The navigation bar height becomes the bottom of the first margin Rect; the
                // second Rect is all zero.
                int  mDrawWarning = DisplayUtils.getNavigationBarHeight(activity);
                VLog.d("VirtualFloatingViewControl", "navBarHeight=" + mDrawWarning);
                Pair<Rect, Rect> marginLimit = new Pair<>(new Rect(0,0,0,mDrawWarning), new Rect(0, 0, 0, 0));
                config.setMarginLimit(marginLimit);
                // Initial Y starts from FloatViewManager.getMarginTop, called with the landscape
                // flag and 40 dp. It is then capped at the short side minus 50 dp: on a 1080 px
                // short side at density 3 the cap is 1080 - 150 = 930, so a returned 1000 becomes
                // 930.
                int y = FloatViewManager.getInstance().getMarginTop(FloatViewManager.getInstance().landscape, DisplayUtils.dp2px(40f));
                if (y > FloatViewManager.getInstance().getShortSide() - DisplayUtils.dp2px(50F)){
                    y = FloatViewManager.getInstance().getShortSide() - DisplayUtils.dp2px(50F);
                }
                config.setInitialX(0);
                config.setInitialY(y);
                config.setScreenHelper(new ScreenHelper() {
                    // The sentinel (-1, -1) means the size has not been fetched yet. The size is
                    // read once from DisplayUtils and kept, and orientation is handled by taking
                    // the max or min of the two values rather than reading the size again.
                    private Point cachedSize = new Point(-1, -1);

                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public int getScreenHeight(Activity activity, boolean isLandscape) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, new Byte(isLandscape ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 1612);
                        if (proxy.isSupported) {
                            return (int) proxy.result;
                        }
                        // Landscape sizes come from the cached real screen size; otherwise a
                        // FloatViewManager side length is returned.
                        if (isLandscape) {
                            return getRealHeight();
                        } else {
                            return FloatViewManager.getInstance().getShortSide();
                        }
                    }

                    @Override
                    public int getScreenWidth(Activity activity, boolean isLandscape) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, new Byte(isLandscape ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 1611);
                        if (proxy.isSupported) {
                            return (int) proxy.result;
                        }
                        if (isLandscape) {
                            return getRealWidth();
                        } else {
                            return FloatViewManager.getInstance().getLongSide();
                        }
                    }

                    @Override
                    public int dp2px(Context context, float dp) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(dp)}, this, changeRedirect, false, 1608);
                        if (proxy.isSupported) {
                            return (int) proxy.result;
                        }
                        return DisplayUtils.dp2px(dp);
                    }

                    public int getRealWidth() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeRedirect, false, 1609);
                        if (proxy.isSupported) {
                            return (int) proxy.result;
                        }
                        if (cachedSize.x == -1 && cachedSize.y == -1) {
                            cachedSize = DisplayUtils.getScreenSize(PhantomRuntime.getInstance().getContext());
                        }

                        // With a cached 1080 x 2400 size, landscape gives width 2400 and height
                        // 1080, while portrait gives width 1080 and height 2400.
                        if (FloatViewManager.getInstance().landscape) {
                            return Math.max(cachedSize.x, cachedSize.y);
                        }

                        return Math.min(cachedSize.x, cachedSize.y);
                    }

                    public int getRealHeight() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeRedirect, false, 1610);
                        if (proxy.isSupported) {
                            return (int) proxy.result;
                        }
                        if (cachedSize.x == -1 && cachedSize.y == -1) {
                            cachedSize = DisplayUtils.getScreenSize(PhantomRuntime.getInstance().getContext());
                        }
                        if (FloatViewManager.getInstance().landscape) {
                            return Math.min(cachedSize.x, cachedSize.y);
                        }

                        return Math.max(cachedSize.x, cachedSize.y);
                    }
                });

                config.setFloatFilter((it) -> {
                    return this.isFilteredActivity(it);
                });

                config.setContext(PhantomRuntime.getInstance().getContext());

                config.setLandscapeChecker(new LandscapeChecker() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public boolean isLandscape(Activity activity) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1615);
                        if (proxy.isSupported) {
                            return (boolean) proxy.result;
                        }
                        // The activity is ignored: landscape state is whatever FloatViewManager
                        // currently holds, matching what the screen helper uses.
                        return FloatViewManager.getInstance().landscape;
                    }
                });

                // The listener captures config and is added only when the menu is first built, so
                // each rotation is forwarded once.
                FloatViewManager.getInstance().addOrientationListener(isLandscape -> {
                    syncFloatState(config, isLandscape);
                });

                config.setCallbackRegistry(new FloatingCallbackRegistry());
                config.setPositionAdapter((x, y1, left) -> {
                    return computeBallPosition(x, y1, left);
                });
                config.setOnMenuClose(() -> {
                    return onMenuClose();
                });

                menu = new FloatingBallView(config);
                FloatingMenuOpener.open("main_menu", menu, activity);
            }

        }
    }

    private static void syncFloatState(FloatConfig config, boolean newIsLandscape) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{config, new Byte(newIsLandscape ? (byte) 1 : (byte) 0)}, null, changeRedirect, true, 1623);
        if (proxy.isSupported) {
            return;
        }
        // A rotation that arrives while the config has no orientation callback is dropped, not
        // queued.
        if (config.getOrientationCallback() != null) {
            config.getOrientationCallback().onOrientationChanged(newIsLandscape);
        }
    }

    private static Pair computeBallPosition(int width, int y, boolean isLeft) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(y), new Byte(isLeft ? (byte) 1 : (byte) 0)}, null, changeRedirect, true, 1625);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        // Only y is adapted: adaptSize receives true for a right-side ball and false for a left
        // one, while the first value is returned unchanged.
        y = FloatViewManager.getInstance().adaptSize(!isLeft, y);
        return new Pair(width, y);
    }

    private Unit onMenuClose() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeRedirect, false, 1622);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        if (menu != null) {
            menu.onMenuClosed();
        }
        // Returns Unit.INSTANCE because the config takes a Kotlin function returning Unit.
        return Unit.INSTANCE;
    }

    private boolean isFilteredActivity(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1619);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // An activity is filtered when AdSkipDispatcher finds a non-empty ad label for it or its
        // window alpha is below 1, e.g. 0.5. Each filtered activity is logged.
        boolean result = !AdSkipDispatcher.getAdLabel(activity).isEmpty() || activity.getWindow().getAttributes().alpha < 1;
        if (result) {
            VLog.d("VirtualFloatingViewControl", "isFilterActivity:" + activity.getClass().getName());
        }
        return result;
    }

    /**
     * Null until the first attach; FloatingViewControl returns this for the legacy path.
     */
    public FloatingBallView getMenu() {
        return menu;
    }
}
