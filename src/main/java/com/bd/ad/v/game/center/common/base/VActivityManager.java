/*
 * Tracks the app's activities through an ActivityLifecycleCallbacks that init registers, keeping
 * three stacks. sStack holds every created activity, with the most recently resumed one on top.
 * mmyStack holds non-game-task activities while they are started or resumed, and mmyStackHolder
 * keeps those same activities until they are destroyed. A started-activity counter drives the
 * foreground and background notices sent to VAppLifecycleCallback listeners. Static queries read
 * the stacks for top, previous, lookup and foreground answers, finish helpers close activities
 * from sStack, and game-task membership comes from intent extras, intent flags and task affinity.
 */
package com.bd.ad.v.game.center.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.common.debug.view.floating.FloatingDebugView;
import com.bd.ad.v.game.center.common.performance.apm.ApmCollector;
import com.bd.ad.v.game.center.common.util.DebugHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @描述：(管理app的所有Activity)
 */
public class VActivityManager {
    private static final String TAG = VActivityManager.class.getSimpleName();
    /**
     * Index 0 is the bottom and size-1 (peek) is the most recently resumed activity. Entries leave
     * only through onActivityDestroyed or the finish helpers, so finishing activities can still be
     * here.
     */
    private static Stack<Activity> sStack = new Stack<>();
    /**
     * Holds non-game-task activities that are started or resumed and not yet paused or stopped.
     * Its size alone decides isForeground.
     */
    private static Stack<Activity> mmyStack = new Stack<>();

    /**
     * Holds non-game-task activities from creation until destruction, so it keeps entries while
     * the app is in the background. getMMYTopAliveActivity reads it.
     */
    private static Stack<Activity> mmyStackHolder = new Stack<>();

    //冷启动
    private static boolean sColdLaunch = true;

    //true：app 尚未退到过后台
    private static boolean sAppClodLaunch = true;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by init. When true, the floating debug view is shown on every resume and hidden on every
     * pause.
     */
    private static boolean sIsDebugFloatViewNeedShow;

    /**
     * Copy-on-write, so the notification loops can run while a listener adds or removes itself,
     * without ConcurrentModificationException.
     */
    private static List<VAppLifecycleCallback> sVAppLifecycleCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Counts activities that are started but not yet stopped. onActivityStarted increments it and
     * onActivityStopped decrements it.
     */
    private static int activityCount;

    private VActivityManager() {
    }

    /**
     * Each callback first lets PatchProxy take over. When it reports isSupported, the callback
     * returns at once and none of the bookkeeping below runs.
     */
    private static Application.ActivityLifecycleCallbacks sActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (PatchProxy.proxy(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 9918).isSupported) {
                return;
            }
            // Pushed once per instance here. onActivityResumed then moves it to the top with
            // remove and push, so it is never listed twice.
            sStack.push(activity);
            if (!isActAttachToGameTask(activity)) {
                //只要 Activity 是非游戏的 Task 的 Activity 的时候才加到这个栈中
                addToMmyStackHolder(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9919).isSupported) {
                return;
            }
            // Post-increment makes current the count before this start, so current <= 0 means
            // nothing else was started. Example: with a count of 0, the first start leaves current
            // 0 and the count 1.
            int current = activityCount++;

            if (!isActAttachToGameTask(activity)) {
                //只要 Activity 是非游戏的 Task 的 Activity 的时候才加到这个栈中
                addToMmyStack(activity);
            }

            //从没有已启动的 Activity 变为有，并且处于前台时，通知回到前台
            if (current <= 0 && isForeground()) {
                // isForeground reads mmyStack, which is filled just above only for non-game-task
                // activities. A game-task activity starting alone therefore does not by itself
                // raise onAppForeground.
                for (VAppLifecycleCallback appLifecycleCallback : sVAppLifecycleCallbacks) {
                    appLifecycleCallback.onAppForeground();
                }
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9922).isSupported) {
                return;
            }

            // Added again because onActivityPaused removed it. A pause followed by a resume, with
            // no stop between, would otherwise leave it out of mmyStack and make isForeground
            // false.
            if (!isActAttachToGameTask(activity)) {
                //只要 Activity 是非游戏的 Task 的 Activity 的时候才加到这个栈中
                addToMmyStack(activity);
            }

            // Collection is keyed by the fully qualified class name and is paired with stopCollect
            // in onActivityPaused.
            ApmCollector.startCollect(activity.getComponentName().getClassName());

            if (sIsDebugFloatViewNeedShow) {
                FloatingDebugView.getInstance().show(activity);
            }

            //将当前 Activity 对象移动到顶部
            sStack.remove(activity);
            sStack.push(activity);

            //当前 Activity 属于游戏的 Task 时，发广播关闭游戏的加载页面
            closeGameLoadingIfNeed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9923).isSupported) {
                return;
            }
            // Removed on pause as well as on stop, so a paused activity no longer counts toward
            // isForeground.
            mmyStack.remove(activity);

            ApmCollector.stopCollect(activity.getComponentName().getClassName());

            if (sIsDebugFloatViewNeedShow) {
                FloatingDebugView.getInstance().hide(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9921).isSupported) {
                return;
            }

            // mmyStack 中现在只存放了非 游戏的 Task 的 Activity
            mmyStack.remove(activity);

            // Pre-decrement, so reaching 0 means the last started activity has just stopped.
            // Unlike the foreground path, there is no isForeground check, and game-task activities
            // also count toward reaching zero.
            if (--activityCount == 0) {
                //说明应用处于后台状态，或者退出应用之后会回调
                sAppClodLaunch = false;
                DebugHelper.reset();
                for (VAppLifecycleCallback appLifecycleCallback : sVAppLifecycleCallbacks) {
                    appLifecycleCallback.onAppBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9920).isSupported) {
                return;
            }
            // Cleans all three stacks. Removing an activity that is absent does nothing, for
            // example one already taken out by a finish helper, or a game-task activity that never
            // entered the mmy stacks.
            sStack.remove(activity);
            mmyStack.remove(activity);
            mmyStackHolder.remove(activity);
        }

    };

    public static void init(Application application, boolean isDebugFloatViewNeedShow) {
        if (PatchProxy.proxy(new Object[]{application, new Byte(isDebugFloatViewNeedShow ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9947).isSupported) {
            return;
        }

        // Activities created before this registration never enter sStack or the counter, so call
        // this before the first activity is created.
        application.registerActivityLifecycleCallbacks(sActivityLifecycleCallbacks);
        sIsDebugFloatViewNeedShow = isDebugFloatViewNeedShow;
    }

    /**
     * 该栈中存放了主进程的非游戏进程的 Task 的 Activity
     */
    private static void addToMmyStack(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9940).isSupported) {
            return;
        }

        //将当前 Activity 对象移动到顶部
        mmyStack.remove(activity);
        mmyStack.push(activity);
    }

    /**
     * 该栈中存放了主进程的非游戏进程的 Task 的 Activity，主要准备用于 获取当前应用的顶部 Activity 使用
     */
    private static void addToMmyStackHolder(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9925).isSupported) {
            return;
        }

        // Remove-then-push keeps one entry per activity and places it on top.
        mmyStackHolder.remove(activity);
        mmyStackHolder.push(activity);
    }

    /**
     * 获取sColdLaunch
     */
    public static boolean getIsColdLaunch() {
        // Changed only through setIsColdLaunch; nothing else in this class writes it.
        return sColdLaunch;
    }

    /**
     * 设置sColdLaunch
     *
     * @param coldLaunch 布尔值
     */
    public static void setIsColdLaunch(boolean coldLaunch) {
        sColdLaunch = coldLaunch;
    }

    /**
     * 获取整个app是否启动状态
     */
    public static boolean isAppClodLaunch() {
        // Cleared in onActivityStopped when the started count reaches zero, and never set back to
        // true.
        return sAppClodLaunch;
    }

    /**
     * 当前是否只有1个已启动的Activity
     */
    public static boolean isActivityCountEqualOne() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9953);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        VLog.d(TAG, "isActivityCountEqualOne: " + activityCount);
        // Reads the started-activity counter, not the stack. Example: two created activities with
        // one of them stopped gives 1, so the result is true.
        return activityCount == 1;
    }

    public static void finishAllActivity() {
        if(PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9957).isSupported) {
            return;
        }
        // Stack is a Vector whose own methods lock on this same object, so holding the lock keeps
        // other stack calls out during the walk. Removing through the iterator avoids
        // ConcurrentModificationException, and the later onActivityDestroyed remove finds nothing
        // left.
        synchronized (sStack) {
            Iterator<Activity> activityIterator = sStack.iterator();
            while (activityIterator.hasNext()) {
                Activity activity = activityIterator.next();
                activity.finish();
                activityIterator.remove();
            }
        }
    }

    @SafeVarargs
    public static void finishAllActivityExclude(Class<? extends Activity>... activityClasses) {
        if (PatchProxy.proxy(new Object[]{activityClasses}, null, changeQuickRedirect, true, 9952).isSupported) {
            return;
        }

        synchronized (sStack) {
            if (sStack == null || sStack.isEmpty()) {
                return;
            }

            Iterator<Activity> activityIterator = sStack.iterator();

            while (activityIterator.hasNext()) {
                Activity activity = activityIterator.next();
                boolean containsFlag = false;
                // Matches exact class names, so a subclass of an excluded class is still finished.
                // With no classes passed, every activity is finished.
                for (Class<? extends Activity> c : activityClasses) {
                    if (activity.getClass().getName().equals(c.getName())) {
                        containsFlag = true;
                        break;
                    }
                }

                //如果不存在，则需要执行finish方法
                if (!containsFlag) {
                    activity.finish();
                    activityIterator.remove();
                }
            }
        }
    }

    @SafeVarargs
    public static void finishAllActivityInclude(Class<? extends Activity>... activityClasses) {
        if (PatchProxy.proxy(new Object[]{activityClasses}, null, changeQuickRedirect, true, 9955).isSupported) {
            return;
        }

        synchronized (sStack) {
            if (sStack == null || sStack.isEmpty()) {
                return;
            }

            Iterator<Activity> activityIterator = sStack.iterator();
            while (activityIterator.hasNext()) {
                Activity activity = activityIterator.next();
                boolean containsFlag = false;
                // Uses the same exact-name match, so subclasses of listed classes are kept. With
                // no classes passed, nothing is finished.
                for (Class<? extends Activity> c : activityClasses) {
                    if (activity.getClass().getName().equals(c.getName())) {
                        containsFlag = true;
                        break;
                    }
                }

                if (containsFlag) {
                    activity.finish();
                    activityIterator.remove();
                }
            }
        }
    }

    public static int getActivityZOrder(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9927);
        if(proxy.isSupported) {
            return (Integer) proxy.result;
        }
        if(sStack == null || sStack.isEmpty()) {
            return -1;
        }

        // search counts from the top starting at 1 and returns -1 when the activity is absent.
        int zOrder = sStack.search(activity);

        // The result is shifted so that the top is 0. Example: in a three-entry stack, the top
        // gives 1, so 0; the bottom gives 3, so 2; an absent activity stays -1.
        return zOrder > 0 ? zOrder - 1 : zOrder;
    }

    public static boolean contains(Class<? extends Activity> activityClass) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activityClass}, null, changeQuickRedirect, true, 9945);
        if(proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        synchronized (sStack) {
            for (Activity activity : sStack) {
                // Compares Class identity, so only the exact class matches, not its subclasses.
                if (activity.getClass() == activityClass) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 是否第二个Activity是目标Activity
     *
     * @param activityClass Activity的类名
     */
    public static boolean isPreviousEqual(Class<? extends Activity> activityClass) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activityClass}, null, changeQuickRedirect, true, 9946);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        int size = sStack.size();
        if (size <= 1) {
            return false;
        }
        // Index size-1 is the top, so size-2 is the entry just below it.
        return sStack.get(size - 2).getClass() == activityClass;
    }

    public static Activity getPreviousActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9937);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        int sTackSize = sStack.size();
        Activity result = null;
        // With fewer than two entries the index would be negative, so null is returned.
        if(sTackSize - 2 >= 0) {
            result = sStack.get(sTackSize - 2);
        }
        return result;
    }

    /**
     * 获取指定类名的上一个Activity
     */
    public static Activity getPreviousActivity(Class<? extends Activity> activityClass) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activityClass}, null, changeQuickRedirect, true, 9930);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        // Starts at size-2 to skip the top entry, then walks downward and returns the nearest
        // match below the top, or null.
        for (int i = sStack.size() - 2; i >= 0; i--) {
            Activity activity = sStack.get(i);
            if (activity.getClass() == activityClass) {
                return activity;
            }
        }

        return null;
    }

    public static Activity getTargetActivity(Class<? extends Activity> target) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 9932);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        // Includes the top entry and returns the match closest to the top, or null.
        for (int i = sStack.size() - 1; i >= 0; i--) {
            Activity activity = sStack.get(i);
            if (activity.getClass() == target) {
                return activity;
            }
        }

        return null;
    }

    /**
     * 是否顶部的Activity的类名与参数一致
     *
     * @param activityClasses Activity的类名
     */
    @SafeVarargs
    public static boolean isTopEqual(Class<? extends Activity>... activityClasses) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activityClasses}, null, changeQuickRedirect, true, 9938);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (sStack == null || sStack.isEmpty()) {
            return false;
        }

        // An empty varargs array gives an empty list, which the list overload answers with false.
        List<String> classNames = new ArrayList<>();

        for (Class<? extends Activity> activityClass : activityClasses) {
            classNames.add(activityClass.getName());
        }

        return isTopEqual(classNames);
    }

    public static boolean isTopEqual(List<String> activityClassNames) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activityClassNames}, null, changeQuickRedirect, true, 9948);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (activityClassNames == null || activityClassNames.isEmpty()) {
            return false;
        }

        if (sStack == null || sStack.isEmpty()) {
            return false;
        }

        // Compares fully qualified names against the top entry only. That entry may be finishing,
        // since entries leave sStack only when destroyed.
        return activityClassNames.contains(sStack.peek().getClass().getName());
    }

    /**
     * 返回当前栈顶的Activity
     */
    public static Activity getTopActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9929);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }

        if (sStack == null || sStack.isEmpty()) {
            return null;
        }

        // May return a finishing activity; getTopAliveActivity skips those.
        return sStack.peek();
    }

    /**
     * 获取 正在运行中的 顶部的 Activity
     */
    public static Activity getTopAliveActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9926);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }

        if (sStack == null || sStack.isEmpty()) {
            return null;
        }
        // finish() leaves an activity in sStack until onActivityDestroyed runs, so this walks down
        // from the top past finishing or destroyed entries.
        for (int i = sStack.size() - 1; i >= 0; i--) {
            Activity activity = sStack.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 获取 mmy 当前正在运行中的 顶部的 Activity，这个只对应当前运行的主进程
     */
    public static Activity getMMYTopAliveActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9949);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }

        if (mmyStackHolder == null || mmyStackHolder.isEmpty()) {
            return null;
        }

        // Because mmyStackHolder excludes game-task activities and keeps entries until
        // destruction, this can answer even when nothing is resumed.
        for (int i = mmyStackHolder.size() - 1; i >= 0; i--) {
            Activity activity = mmyStackHolder.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 返回所有的Activity
     */
    public static List<Activity> getAllActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9936);
        if (proxy.isSupported) {
            return (List<Activity>) proxy.result;
        }
        // Returns a new list, so callers can iterate or modify it without touching sStack.
        return new ArrayList<>(sStack);
    }


    public static int getStackSize() {
        // Returns the started-activity counter, not the size of sStack.
        return activityCount;
    }

    /**
     * 是否在前台
     */
    public static boolean isForeground() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9942);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // True while some non-game-task activity has been started or resumed and not yet paused or
        // stopped.
        return mmyStack.size() > 0;
    }

    /**
     * addForegroundPredicate fills this and isGameActivity reads it, both while holding its lock.
     */
    private static final List<ForegroundPredicate> sForegroundPredicates = new ArrayList<>();

    public static void addForegroundPredicate(ForegroundPredicate foregroundPredicate) {
        if (PatchProxy.proxy(new Object[]{foregroundPredicate}, null, changeQuickRedirect, true, 9934).isSupported) {
            return;
        }
        synchronized (sForegroundPredicates) {
            sForegroundPredicates.add(foregroundPredicate);
        }
    }

    private static boolean isGameActivity(String activityName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activityName}, null, changeQuickRedirect, true, 9935);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Returns true as soon as any predicate accepts the name. With no predicates registered,
        // the result is false.
        synchronized (sForegroundPredicates) {
            for (ForegroundPredicate foregroundPredicate : sForegroundPredicates) {
                if (foregroundPredicate.isForeground(activityName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * onAppForeground fires when the started count leaves zero while isForeground holds.
     * onAppBackground fires when the count returns to zero.
     */
    public interface VAppLifecycleCallback {
        void onAppForeground();

        void onAppBackground();
    }

    public interface ForegroundPredicate {
        boolean isForeground(String activityName);
    }

    /**
     * Set through setAddonTaskProvider. While it is null, isEqualBit64TaskId returns false.
     */
    private static AddonTaskProvider sAddonTaskProvider;

    public interface AddonTaskProvider {
        int getTaskId();
    }

    public static void setAddonTaskProvider(AddonTaskProvider addonTaskProvider) {
        sAddonTaskProvider = addonTaskProvider;
    }

    private static boolean isEqualBit64TaskId(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9951);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        if (sAddonTaskProvider == null) return false;
        // True only when the activity's task id equals the id the provider reports.
        return activity.getTaskId() == sAddonTaskProvider.getTaskId();
    }

    /**
     * A boolean extra written by markIntentFromGameCall and read by both isActAttachToGameTask and
     * isIntentFromGameCall.
     */
    public static final String FLAG_INTENT_FROM_GAME_CALL = "flag__intent_from_game_call";
    public static final String FLAG_GAME_PACKAGE_NAME = "flag__game_package_name";//被拉起游戏的包名

    public static boolean isIntentFromGameCall(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 9933);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        if (intent == null) return false;
        // Screens opened for a game put "from_game_call" themselves; markIntentFromGameCall writes
        // FLAG_INTENT_FROM_GAME_CALL. Either marks a game call.
        return intent.getBooleanExtra("from_game_call", false)
                || intent.getBooleanExtra(FLAG_INTENT_FROM_GAME_CALL, false);
    }

    /**
     * 该 activity 所在的 Task 是否是 游戏的 Task
     */
    private static boolean isActAttachToGameTask(Activity act) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{act}, null, changeQuickRedirect, true, 9941);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        Intent intent = act.getIntent();
        // Only FLAG_INTENT_FROM_GAME_CALL counts here. An intent marked only with the
        // from_game_call extra is not placed in a game task.
        if (intent == null || !intent.getBooleanExtra(FLAG_INTENT_FROM_GAME_CALL, false)) {
            return false;
        }

        // 如果本身就不包含 FLAG_ACTIVITY_NEW_TASK ，则它归属于调用方（游戏）的 Task 中
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
            return true;
        }

        //如果 Intent 包含 FLAG_ACTIVITY_NEW_TASK 标志，首先利用反射获取其 ActivityInfo 对象，然后获取它的 taskAffinity ，并和 mmy 的包名进行比较，如果包含则说明这个 Activity 归宿于 mmy 的 Task 中，否则说明 这个  Activity 归宿于游戏的 Task 中
        boolean rightTaskAffinity;
        try {
            // Any failure here, including a null taskAffinity, lands in the catch block and is
            // treated as not being in a game task.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(act);
            VLog.i(TAG, "isActAttachToGameTask: act.taskAffinity=" + activityInfo.taskAffinity);
            // This is a substring match, so an affinity containing the app's package name anywhere
            // counts as the app's own task. Example: the package name plus a suffix gives true
            // here and false overall.
            rightTaskAffinity = activityInfo.taskAffinity.contains(AppUtils.getPackageName());
        } catch (Exception ignored) {
            return false;
        }

        return !rightTaskAffinity;
    }

    public static void markIntentFromGameCall(Intent intent, String gamePackageName) {
        if (PatchProxy.proxy(new Object[]{intent, gamePackageName}, null, changeQuickRedirect, true, 9950).isSupported) {
            return;
        }

        if (intent == null) return;

        // Both extras travel with the intent to the started activity, where isActAttachToGameTask
        // reads the flag.
        intent.putExtra(FLAG_INTENT_FROM_GAME_CALL, true);
        intent.putExtra(FLAG_GAME_PACKAGE_NAME, gamePackageName);
    }

    /**
     * 栈顶 Activity 属于游戏的 Task 时，用它的游戏包名把 Intent 标记为游戏调用
     */
    public static void markIntentFromGameCall(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 9954).isSupported) {
            return;
        }

        // Uses the raw top of sStack, which may be a finishing activity.
        Activity topActivity = getTopActivity();
        if (topActivity == null) return;
        if (!isActAttachToGameTask(topActivity)) {
            return;
        }

        Intent topActivityIntent = topActivity.getIntent();
        if (topActivityIntent == null) {
            return;
        }
        // Copies the game package from the top activity's intent, so a chain of screens opened
        // from a game-task screen keeps the same package. A missing extra passes null.
        markIntentFromGameCall(intent, topActivityIntent.getStringExtra(FLAG_GAME_PACKAGE_NAME));
    }

    /**
     * 该 activity 属于游戏的 Task 时，发送广播以关掉游戏的加载页面
     */
    private static void closeGameLoadingIfNeed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9939).isSupported) {
            return;
        }

        if (isActAttachToGameTask(activity)) {
            // setPackage limits delivery to receivers inside this app. The openGame extra is set
            // to true on every send.
            Intent intent = new Intent(RE_BIND_GAME_INFO_SERVICE_ACTION);
            intent.putExtra("openGame", true);
            intent.setPackage(GlobalApplicationHolder.get().getPackageName());
            GlobalApplicationHolder.get().sendBroadcast(intent);
        }

    }

    public static final String RE_BIND_GAME_INFO_SERVICE_ACTION = "com.bd.ad.v.game.center.RE_BIND_GAME_INFO_SERVICE_ACTION";

    public static void addAppLifecycleCallback(VAppLifecycleCallback appLifecycleCallback) {
        if (PatchProxy.proxy(new Object[]{appLifecycleCallback}, null, changeQuickRedirect, true, 9928).isSupported) {
            return;
        }

        // Duplicates are not checked, so adding the same listener twice makes it run twice for
        // each event.
        sVAppLifecycleCallbacks.add(appLifecycleCallback);
    }

    public static void removeAppLifecycleCallback(VAppLifecycleCallback appLifecycleCallback) {
        if (PatchProxy.proxy(new Object[]{appLifecycleCallback}, null, changeQuickRedirect, true, 9944).isSupported) {
            return;
        }

        // Removes one occurrence only, so a listener added twice needs two calls to be removed
        // fully.
        sVAppLifecycleCallbacks.remove(appLifecycleCallback);
    }

}
