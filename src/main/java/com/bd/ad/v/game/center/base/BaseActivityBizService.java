/*
 * Decides when and how to show reminder dialogs for games, and forwards floating-view, ad-cache
 * and addon calls to shared singletons. handleShowGameDialogs checks the app and activity state,
 * then showGameDialogs takes the queued remind events from RemindDialogManager. Each event goes
 * either to a game detail screen or to showOpenGameDialog. showOpenGameDialog builds a
 * CustomDialogBean with genCustomDialogBean, then enqueues an ad guide dialog, launches a 64-bit
 * remind activity, or enqueues the standard remind dialog through startRemindGameDialog. Every
 * method first calls PatchProxy.proxy, and when the result reports isSupported it returns that
 * result instead of running its own body.
 */
package com.bd.ad.v.game.center.base;

import android.content.pm.PackageInfo;

import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider;
import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.base.BaseActivity;
import com.bd.ad.v.game.center.common.base.IBaseActivityBizService;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.common.dialog.AppDialogManager;
import com.bd.ad.v.game.center.community.home.ReturnGameBallManager;
import com.bd.ad.v.game.center.download.bean.ApiBeanConverter;
import com.bd.ad.v.game.center.download.widget.impl.AddonManager;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.dialog.AdGameDialogEvent;
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent;
import com.bd.ad.v.game.center.feedback.GameStatisticsManager;
import com.bd.ad.v.game.center.floating.logic.FloatApmOptChecker;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bd.ad.v.game.center.view.dialog.AdGameFirstGuideDialog;
import com.bd.ad.v.game.center.view.dialog.AdGameNativeFirstGuideDialog;
import com.bd.ad.v.game.center.view.dialog.RemindDialogRequest;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity;
import com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity;
import com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class BaseActivityBizService implements IBaseActivityBizService {
    public static final String TAG = "BaseActivityBizService";
    /**
     * Passed to every PatchProxy.proxy call in this class; the early-return branch in each method
     * is taken only when that call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazy cache for getFbOptimizeEnable: null means not computed yet. Because it is static, the
     * first computed value is kept for all instances for the rest of the process.
     */
    private static Boolean fbOptResult;

    @Override
    public void handleShowGameDialogs(BaseActivity baseActivity) {
        if (PatchProxy.proxy(new Object[]{baseActivity}, this, changeQuickRedirect, false, 6764).isSupported) {
            return;
        }
        VLog.d(TAG, "showGameDialogs: ");
        // All four conditions must hold: the app is in the foreground, the intent was not a game
        // call, GameLoadingActivity is not on top, and GameStatisticsManager.shouldShowDialog()
        // returns false. If any one fails, nothing is polled or shown.
        if (VActivityManager.isForeground()
                && !VActivityManager.isIntentFromGameCall(baseActivity.getIntent())
                && !VActivityManager.isTopEqual(GameLoadingActivity.class)
                && !GameStatisticsManager.getInstance().shouldShowDialog()) {
            showGameDialogs(baseActivity);
        }
    }

    @Override
    public boolean showOpenGameDialogSuper(BaseActivity activity, Object event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, event}, this, changeQuickRedirect, false, 6762);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (event instanceof RemindGameDialogEvent) {
            return showOpenGameDialog(activity, (RemindGameDialogEvent) event);
        }
        return false;
    }

    @Override
    public boolean showOpenGameDialogDeclared(BaseActivity activity, Object event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, event}, this, changeQuickRedirect, false, 6763);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Unlike showOpenGameDialogSuper, the two game detail screens handle the event themselves,
        // and their own result is returned to the caller.
        if (event instanceof RemindGameDialogEvent) {
            if ((Object) activity instanceof GameDetailActivity) {
                return ((GameDetailActivity) (Object) activity).showRemindDialog((RemindGameDialogEvent) event);
            } else if (activity instanceof GameDetailActivity2) {
                return ((GameDetailActivity2) activity).handleRemindDialog((RemindGameDialogEvent) event);
            } else {
                return showOpenGameDialog(activity, (RemindGameDialogEvent) event);
            }
        }
        return false;
    }

    @Override
    public void processNeedShowBackFloat(BaseActivity baseActivity) {
        if (PatchProxy.proxy(new Object[]{baseActivity}, this, changeQuickRedirect, false, 6765).isSupported) {
            return;
        }
        VLog.d(TAG, "processNeedShowBackFloat: ");
        // Hands the whole activity to ReturnGameBallManager; removeFloatRunnable below cancels
        // what that manager has scheduled for the same activity.
        ReturnGameBallManager.Companion.getInstance().handleIntent(baseActivity);
    }

    @Override
    public void removeFloatRunnable(BaseActivity baseActivity) {
        if (PatchProxy.proxy(new Object[]{baseActivity}, this, changeQuickRedirect, false, 6769).isSupported) {
            return;
        }
        VLog.d(TAG, "removeFloatRunnable: ");
        ReturnGameBallManager.Companion.getInstance().cancelScheduledShow(baseActivity);
    }

    @Override
    public void floatingViewManagerAttach(BaseActivity baseActivity) {
        if (PatchProxy.proxy(new Object[]{baseActivity}, this, changeQuickRedirect, false, 6773).isSupported) {
            return;
        }
        VLog.d(TAG, "floatingViewManagerAttach: ");
        // Pairs with floatingViewManagerDetach, which passes the same activity to the same
        // FloatingViewManager instance.
        FloatingViewManager.getInstance().attach(baseActivity);
    }

    @Override
    public void floatingViewManagerDetach(BaseActivity baseActivity) {
        if (PatchProxy.proxy(new Object[]{baseActivity}, this, changeQuickRedirect, false, 6766).isSupported) {
            return;
        }
        VLog.d(TAG, "floatingViewManagerDetach: ");
        FloatingViewManager.getInstance().detach(baseActivity);
    }

    @Override
    public Integer getCacheAdCount() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6774);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Boxed Integer taken straight from the HomeAdProvider singleton; getCacheMAdCount below
        // reads its second counter the same way.
        return HomeAdProvider.INSTANCE.getCacheAdCount();
    }

    @Override
    public Integer getCacheMAdCount() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6770);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return HomeAdProvider.INSTANCE.getCacheMAdCount();
    }

    @Override
    public void bit64ApkManagerAppGotoBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6771).isSupported) {
            return;
        }
        // The addon state is reset only while FpsOptimizer is disabled; when it is enabled, going
        // to the background leaves the addon state as it is.
        if (!FpsOptimizer.isEnabled()) {
            VLog.i("lihua", "bit64ApkManagerAppGotoBackground 执行了");
            AddonManager.getInstance().resetAddonState();
        }
    }

    public void showGameDialogs(BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 6767).isSupported) {
            return;
        }
        // Returning here, before pollEvents, leaves RemindDialogManager's pending events untouched
        // for a later call.
        if (!activity.canGoBack()) {
            return;
        }
        List<RemindGameDialogEvent> events = RemindDialogManager.getInstance().pollEvents();
        // A null or empty list means there is nothing to show.
        if (events == null || events.size() == 0) {
            return;
        }
        // Routes each event the same way as showOpenGameDialogDeclared, but the results are
        // ignored, so a false for one event does not stop the others.
        for (RemindGameDialogEvent event : events) {
            if ((Object) activity instanceof GameDetailActivity) {
                ((GameDetailActivity) (Object) activity).showRemindDialog(event);
            } else if (activity instanceof GameDetailActivity2) {
                ((GameDetailActivity2) activity).handleRemindDialog(event);
            } else {
                showOpenGameDialog(activity, event);
            }
        }
    }

    /**
     * Returns true once a dialog is enqueued or an activity is launched. Returns false when
     * gameShortInfo is null, the activity cannot go back, an ad event has no gameInfo, or a plugin
     * game's addon is neither installed nor connected.
     */
    public boolean showOpenGameDialog(BaseActivity activity, RemindGameDialogEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, event}, this, changeQuickRedirect, false, 6775);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        GameShortInfo gameInfo = event.gameShortInfo;
        if (gameInfo == null) {
            return false;
        }
        if (!activity.canGoBack()) {
            return false;
        }
        VLog.d("RemindDialogManager", "show remindGameDialog: " + event.gameShortInfo);

        // The runtime type of the event picks the branch: an AdGameDialogEvent takes the ad guide
        // path, and any other RemindGameDialogEvent takes the remind path.
        boolean isAdGame = event instanceof AdGameDialogEvent;
        CustomDialogActivity.CustomDialogBean customDialogBean = genCustomDialogBean(gameInfo, isAdGame);

        if (isAdGame) {
            String title = event.title;
            String openTxt = event.openBtnText;
            // The update check runs only for non-plugin games. Example: installed versionCode 10
            // and event versionCode 12 switch the title and button to update wording. An installed
            // 12, or no package found (null), keeps the event's own text.
            if (!gameInfo.isPlugin()) {
                PackageInfo packageInfo = PackageUtil.getPackageInfo(gameInfo.getPackageName());
                if (packageInfo != null && gameInfo.getVersionCode() > packageInfo.versionCode) {
                    // 游戏有新版本啦
                    title = "游戏有新版本啦";
                    openTxt = "立即更新";
                }
            }

            customDialogBean.setTitleText(title)
                    .setOpenButtonText(openTxt)
                    .setButtonType(1);
            AdGameDialogEvent adGameDialogEvent = (AdGameDialogEvent) event;
            GameSummaryBean gameInfo2 = adGameDialogEvent.gameInfo;
            // The bean has already been built and configured at this point, but nothing is
            // enqueued.
            if (gameInfo2 == null) return false;
            // True when clazz is AdGameFirstGuideDialog or one of its supertypes; any other class
            // gets the native guide dialog.
            if (adGameDialogEvent.clazz.isAssignableFrom(AdGameFirstGuideDialog.class)) {
                AppDialogManager.instance.enqueue(AdGameFirstGuideDialog.newInstance(customDialogBean, gameInfo2));
            } else {
                AppDialogManager.instance.enqueue(AdGameNativeFirstGuideDialog.newInstance(customDialogBean, gameInfo2));
            }
        } else {
            // The 64-bit remind path needs a plugin game that is not in default bit mode while the
            // addon is not paused. Installed launches directly; connected launches with reason
            // "plugin_uninstall" if the addon is visible, else "first_start"; otherwise nothing is
            // shown and false is returned.
            if (gameInfo.isPlugin() && !gameInfo.isDefaultBitMode() && !AddonManager.getInstance().isAddonPaused()) {
                if (AddonManager.getInstance().isAddonInstalled()) {
                    RemindBit64V2Activity.Launcher.launch(activity, gameInfo.getPackageName());
                } else if (AddonManager.getInstance().isAddonConnected()) {
                    String reason = "first_start";
                    if (AddonManager.getInstance().isAddonVisible()) {
                        reason = "plugin_uninstall";
                    }
                    RemindBit64V2Activity.Launcher.launchForReason(activity, gameInfo.getPackageName(), reason);
                } else {
                    return false;
                }
            } else {
                // Non-plugin games, default-bit-mode plugins, and any game while the addon is
                // paused all get the standard remind dialog.
                startRemindGameDialog(activity, customDialogBean);
            }
        }
        return true;
    }

    private void startRemindGameDialog(BaseActivity activity, CustomDialogActivity.CustomDialogBean customDialogBean) {
        if (PatchProxy.proxy(new Object[]{activity, customDialogBean}, this, changeQuickRedirect, false, 6768).isSupported) {
            return;
        }
        // Overwrites whatever title the bean carried and uses button type 0, whereas the ad path
        // sets an open-button text and type 1.
        customDialogBean
                .setTitleText("游戏加载完成")
                .setDownloadButtonText("开始游戏")
                .setButtonType(0);

        // The request is queued with AppDialogManager rather than shown here, so the dialog
        // manager decides when RemindGameDialogActivity actually opens.
        AppDialogManager.instance.enqueue(
                new RemindDialogRequest(activity,
                        RemindGameDialogActivity.class,
                        customDialogBean,
                        false,
                        "app_use"));
    }

    /**
     * Fills name, description and icon from GameShortInfo. For non-ad games that
     * ApiBeanConverter.shouldLookupModel accepts, these three are replaced by the
     * GameDownloadModel cached under the same game id. Id, download URL and package name always
     * come from GameShortInfo.
     */
    private CustomDialogActivity.CustomDialogBean genCustomDialogBean(GameShortInfo gameInfo, boolean isAdGame) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameInfo, new Byte(isAdGame ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6761);
        if (proxy.isSupported) {
            return (CustomDialogActivity.CustomDialogBean) proxy.result;
        }
        CustomDialogActivity.CustomDialogBean customDialogBean = new CustomDialogActivity.CustomDialogBean();

        String name = gameInfo.getName();
        String desc = gameInfo.getIntro();
        String iconUrl = gameInfo.getIconUrl();

        if (!isAdGame && ApiBeanConverter.shouldLookupModel(gameInfo)) {
            // The copies start as the GameShortInfo values, so when no model is found the original
            // name, description and icon are kept.
            String finalName = name;
            String finalDesc = desc;
            String finalIconUrl = iconUrl;

            GameDownloadModel gameModel = GameModelManager.getInstance().getGameById(gameInfo.getGameId());
            if (null != gameModel) {
                finalName = gameModel.getName();
                finalIconUrl = gameModel.getAppIcon();
                // The description comes from the model's nested game info (getParentIntro), not
                // from an intro on the model itself.
                finalDesc = gameModel.getGameInfo().getParentIntro();
            }

            name = finalName;
            desc = finalDesc;
            iconUrl = finalIconUrl;
        }

        customDialogBean
                .setName(name)
                .setDesc(desc)
                .setId(gameInfo.getGameId())
                .setDownloadUrl(gameInfo.getDownloadApkUrl())
                .setPic(iconUrl)
                .setPkgName(gameInfo.getPackageName());
        return customDialogBean;
    }

    @Override
    public boolean getFbOptimizeEnable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6772);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Only the first call asks FloatApmOptChecker and logs the outcome; later calls return the
        // cached Boolean, unboxed, even if the checker's answer changes.
        if (fbOptResult == null) {
            fbOptResult = FloatApmOptChecker.INSTANCE.isFloatApmOptEnabled();
            VLog.i("floatball", "弹窗优化  " + fbOptResult);
        }
        return fbOptResult;
    }
}
