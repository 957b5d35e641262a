/*
 * Fetches this device's reserved games after a guest login, and autoFocusReservedGame uses the
 * result to queue a dialog for the first reserved game whose business status is 1 and that
 * GameModelManager does not hold. fetchReservedGames is the shared path: once the login succeeds
 * it requests the list, reports to the callback, and then hands the list to GameCacheManager and
 * DownloadCenterHelper. That list is empty when the response is empty or the request fails. Only a
 * response, not a request failure, is also passed to AutoFocusGameCircleHelper.handleReservedList.
 * Each call starts a new login and request.
 */
package com.bd.ad.v.game.center.mine.helper;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.dialog.AppDialogManager;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.dialog.ReserveGameOnlineDialogFragment;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.helper.DownloadCenterHelper;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.callback.LoginCallback;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.game.cache.GameCacheManager;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ReservedListBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的——预约游戏上线提醒：在已预约的游戏中找出第一个已上线且未下载过的游戏，弹窗提示
 */
public class DownloadReservedHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the first match in list order, or null when nothing matches; dataList must not be
     * null or the loop throws, and the callback path only calls this with a non-empty list.
     */
    private GameSummaryBean findFirstOnlineGame(List<GameSummaryBean> dataList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 26463);
        if (proxy.isSupported) return (GameSummaryBean) proxy.result;
        for (GameSummaryBean gsb :
                dataList) {
            // A game qualifies only when getBusinessStatus() is 1 and GameModelManager has no game
            // with its id, so reserved games that already have a download record are skipped.
            if (gsb.getBusinessStatus() == 1 && !GameModelManager.getInstance().hasGame(gsb.getId())) {
                return gsb;
            }
        }
        return null;
    }

    private void showOnlineDialog(GameSummaryBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 26462).isSupported) {
            return;
        }

        // The dialog is enqueued on AppDialogManager.instance instead of being shown here.
        AppDialogManager.instance.enqueue(ReserveGameOnlineDialogFragment.newInstance(bean));
    }

    public void autoFocusReservedGame() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26461).isSupported) {
            return;
        }

        // Only a non-empty list reaches onSuccess, and onSuccess shows at most one dialog.
        fetchReservedGames(new ReservedListCallback() {
            @Override
            public void onSuccess(List<GameSummaryBean> dataList) {
                if (PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 26456).isSupported) {
                    return;
                }

                GameSummaryBean targetGame = findFirstOnlineGame(dataList);
                VLog.d("DownloadReservedHelper", "onReservedDataSuccess: " + targetGame);
                if (targetGame != null) {
                    showOnlineDialog(targetGame);
                }
            }

            @Override
            public void onFailure() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26457).isSupported) {
                    return;
                }

                VLog.d("DownloadReversedHelper", "getReversedOnlineList onError:");
            }
        });
    }


    public void fetchReservedGames(ReservedListCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 26460).isSupported) {
            return;
        }

        LoginManager.getInstance().guestLogin(new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 26455).isSupported) {
                    return;
                }

                // gameList stays empty unless the response has data, so the caches below receive
                // an empty list after both an empty response and a request failure.
                List<GameSummaryBean> gameList = new ArrayList<>();
                VHttpUtils.create(API.class).getReserveList(VAppUtil.getDeviceUtil().getDeviceId()).compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<ReservedListBean>() {
                    @Override
                    public void onSuccess(ReservedListBean reservedListBean) {
                        onReservedList(reservedListBean);
                    }

                    public void onReservedList(ReservedListBean reservedListBean) {
                        if (PatchProxy.proxy(new Object[]{reservedListBean}, this, changeQuickRedirect, false, 26454).isSupported) {
                            return;
                        }

                        // A null bean, null data or an empty list counts as failure.
                        if (reservedListBean == null || reservedListBean.data == null || reservedListBean.data.isEmpty()) {
                            callback.onFailure();
                        } else {
                            gameList.addAll(reservedListBean.data);
                            // The caller gets the response list itself, while gameList holds its
                            // own copy of the same entries for the caches.
                            callback.onSuccess(reservedListBean.data);
                        }
                        GameCacheManager.instance.cacheReserved(gameList);
                        DownloadCenterHelper.instance.refreshList(gameList);
                        // Runs on every response, empty ones included; handleReservedList checks
                        // its once-only flag itself before using the bean.
                        AutoFocusGameCircleHelper.getInstance().handleReservedList(reservedListBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 26453).isSupported) {
                            return;
                        }

                        VLog.d("DownloadReservedHelper", "onFail: " + code + ",msg:" + msg);
                        // A request failure reports failure and passes the empty list to the
                        // caches, but does not call handleReservedList, so its once-only flag
                        // stays unset.
                        callback.onFailure();
                        GameCacheManager.instance.cacheReserved(gameList);
                        DownloadCenterHelper.instance.refreshList(gameList);
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * After a completed request one of these two methods is called; if the guest login fails,
     * neither is called.
     */
    public interface ReservedListCallback {
        void onFailure();

        void onSuccess(List<GameSummaryBean> dataList);
    }
}
