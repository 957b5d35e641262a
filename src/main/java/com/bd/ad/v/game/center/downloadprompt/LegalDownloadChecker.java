/*
 * Runs the compliance gate before a game download or launch and reports the outcome through a
 * LegalCheckListener. checkBeforeDownload picks a usable context and calls startDownloadCheck with
 * the real-name step on. startDownloadCheck asks GameInterceptor to intercept, using a scene that
 * depends on whether the game needs the legal check. On release, it either shows a legal dialog,
 * which later calls the listener, or calls onPass directly. handleForbiddenGame is a separate
 * entry that only shows the forbidden dialog.
 */
package com.bd.ad.v.game.center.downloadprompt;

import android.app.Activity;
import android.content.Context;

import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.game.interceptor.GameInterceptor;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/***
 * 下载合规检测
 */
public class LegalDownloadChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void checkBeforeDownload(Context context, GameDownloadModel model, LegalCheckListener listener) {
        if (PatchProxy.proxy(new Object[]{context, model, listener}, null, changeQuickRedirect, true, 25321).isSupported) {
            return;
        }
        // A finishing activity cannot host the dialogs, so the listener is denied at once and no
        // check runs.
        boolean falseActivity = false;
        if (context instanceof Activity) {
            falseActivity = ((Activity) context).isFinishing();
            if (falseActivity) {
                if (listener != null) {
                    listener.onDenied();
                }
                return;
            }
        }
        // For a non-activity context, the loop scans the activity stack from the last entry down
        // to index 1 and uses the first activity that is not finishing. If none qualifies, the
        // original context is kept.
        if (!(context instanceof Activity) && ActivityStack.getActivities() != null && ActivityStack.getActivities().length > 1) {
            for (int i = ActivityStack.getActivities().length - 1; i > 0; i--) {
                if (!ActivityStack.getActivities()[i].isFinishing()) {
                    context = ActivityStack.getActivities()[i];
                    break;
                }
            }
        }
        startDownloadCheck(context, model, listener, true);
    }

    public static void startDownloadCheck(Context context, GameDownloadModel model, LegalCheckListener listener,
                                           boolean checkRealName) {
        if (PatchProxy.proxy(new Object[]{context, model, listener, new Byte(checkRealName ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 25323).isSupported) {
            return;
        }
        // 拦截场景标记值
        int scene = checkRealName ? 17 : 1;
        // If the legal check applies, release leads to showLegalDialog through
        // retryAfterInterceptor. Otherwise release goes straight to onPass, and no dialog is
        // shown.
        if (needsLegalCheck(model)) {
            GameInterceptor.intercept(context, model, scene, () -> retryAfterInterceptor(context, model, listener));
        } else {
            scene = checkRealName ? 31 : 15;
            GameInterceptor.intercept(context, model, scene, () -> notifyPass(listener));
        }
    }

    /**
     * 拦截器放行后显示合规弹窗
     */
    private static void retryAfterInterceptor(Context context, GameDownloadModel model, LegalCheckListener listener) {
        if (PatchProxy.proxy(new Object[]{context, model, listener}, null, changeQuickRedirect, true, 25322).isSupported) {
            return;
        }
        // The dialog always receives scene 15 here, whatever scene the interceptor was given.
        // LegalInfoDialog passes it to its own intercept when download is tapped.
        showLegalDialog(context, model, listener, 15);
    }

    private static void notifyPass(LegalCheckListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 25325).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onPass();
        }
    }

    private static void showLegalDialog(Context context,
                                        GameDownloadModel model,
                                        LegalCheckListener listener,
                                        int scene) {
        if (PatchProxy.proxy(new Object[]{context, model, listener, scene}, null, changeQuickRedirect, true,
                25326).isSupported) {
            return;
        }
        // Reached only after needsLegalCheck returned true, so the game info and legal bean are
        // non-null. A forbidden game gets the single-button dialog, which can only deny. Any other
        // game gets the info dialog, which can pass or deny. Both dialogs receive the listener.
        if (model.getGameInfo().getGameDetailLegalBean().isForbidden()) {
            LegalForbiddenDialog dialog = new LegalForbiddenDialog(context);
            dialog.setCallback(listener);
            dialog.setGameInfo(model.getGameInfo());
            dialog.showDialog();
        } else {
            LegalInfoDialog dialog = new LegalInfoDialog(context, model, scene);
            dialog.setCallback(listener);
            dialog.setGameInfo(model.getGameInfo());
            dialog.showDialog();
        }
        GameTaskManager.getInstance().dispatchModelUpdate(model);
    }

    /***
     * 已不支持的游戏，仅显示弹窗
     */
    public static boolean handleForbiddenGame(GameDownloadModel model, Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, context}, null, changeQuickRedirect, true
                , 25324);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Returns true only when the legal check applies and the game is forbidden, after showing
        // the forbidden dialog with no callback. Otherwise nothing is shown and the method returns
        // false.
        if (needsLegalCheck(model) && model.getGameInfo().getGameDetailLegalBean().isForbidden()) {
            LegalForbiddenDialog dialog = new LegalForbiddenDialog(context);
            dialog.setGameInfo(model.getGameInfo());
            dialog.showDialog();
            GameTaskManager.getInstance().dispatchModelUpdate(model);
            return true;
        }
        return false;
    }

    private static boolean needsLegalCheck(GameDownloadModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 25327);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (model == null) return false;
        if (model.getGameInfo() == null) return false;
        if (model.getGameInfo().getGameDetailLegalBean() == null) return false;
        // A null model, game info or legal bean gives false. Otherwise the result is true only
        // when the bean asks for download legal info and the status is 0, 6 or 33. For example,
        // status 6 with shouldShowDownloadLegal true gives true, while status 1 gives false.
        return model.getGameInfo().getGameDetailLegalBean().shouldShowDownloadLegal()
                & (model.getStatus() == 0 || model.getStatus() == 6
                || model.getStatus() == 33);
    }

}
