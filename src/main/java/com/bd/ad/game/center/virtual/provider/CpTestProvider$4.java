package com.bd.ad.game.center.virtual.provider;

import android.util.Log;

import com.bd.ad.v.game.center.assist.AssistGameRegistry;
import com.bd.ad.v.game.center.assist.CpTestReporter;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.PathUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Handles the game-info request for a test launch. The game is opened only when openAd is true,
 * and then whether the request succeeded or failed.
 */
public class CpTestProvider$4 extends BaseObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CpTestProvider this$0;

    final String val$extraInfo;
    final String val$fileName;
    final boolean val$forceOpen;
    final int val$delay;
    final boolean val$openAd;
    final String val$packageName;
    final String val$sourcePath;
    final boolean val$showMmyAd;

    CpTestProvider$4(CpTestProvider provider, String packageName, boolean showMmyAd, boolean openAd, String fileName, boolean forceOpen, String sourcePath, String extraInfo, int delay) {
        this.this$0 = provider;
        this.val$packageName = packageName;
        this.val$showMmyAd = showMmyAd;
        this.val$openAd = openAd;
        this.val$fileName = fileName;
        this.val$forceOpen = forceOpen;
        this.val$sourcePath = sourcePath;
        this.val$extraInfo = extraInfo;
        this.val$delay = delay;
    }

    @Override  // com.bd.ad.v.game.center.base.http.BaseObserver
    public void onSuccess(Object result) {
        // The result is cast directly. Any type other than GameInfoBean throws ClassCastException.
        this.onGameInfoLoaded(((GameInfoBean)result));
    }

    public void onGameInfoLoaded(GameInfoBean gameInfoBean) {
        if(PatchProxy.proxy(new Object[]{gameInfoBean}, this, changeQuickRedirect, false, 34208).isSupported) {
            return;
        }

        // With no game in the response, the package is mapped to game id 0 and showMmyAd is stored
        // under id 0. The game still opens with a null model, but the request is reported as
        // "fail" with 400.
        if(gameInfoBean.getData() == null || ((GameInfoBean.ListBean)gameInfoBean.getData()).getList() == null || ((GameInfoBean.ListBean)gameInfoBean.getData()).getList().size() <= 0) {
            VLog.e("CpTestProvider", "成功,但是返回游戏信息列表为空,请服务端协助排查");
            AssistGameRegistry.getInstance().putGameId(this.val$packageName, 0L);
            AssistGameRegistry.getInstance().putShowMmyAd(0L, this.val$showMmyAd);
            if(this.val$openAd) {
                CpTestProvider.openTestGame(this.this$0, this.val$packageName, this.val$fileName, this.val$forceOpen, PathUtils.formatPath(this.val$sourcePath), this.val$extraInfo, this.val$delay, true, null);
                ToastUtils2.show("广告配置拉取失败!");
                CpTestReporter.reportRequestResult(this.val$fileName, this.val$packageName, true, "fail", 400, "请求成功,但是返回游戏信息列表为空,请服务端协助排查");
            }
            return;
        }

        // Only the first game in the list is used. If it is null or has no package name, nothing
        // is opened and nothing is reported.
        GameSummaryBean game = ((GameInfoBean.ListBean)gameInfoBean.getData()).getList().get(0);
        if(game != null && game.getPackageName() != null) {
            // Forces ad support on for this test path, whatever the server returned.
            if(!game.isShowMmyAd()) {
                VLog.e("CpTestProvider", "成功：games接口返回不支持广告，客户端强制强制设置为true，仅测试用");
                game.setShowMmyAd(true);
            }
            GameDownloadModel model = game.toDownloadModel();
            VLog.d("CpTestProvider", "正在尝试插入内存缓存");
            // The model is cached before the registry is updated, so anything keyed by game id can
            // already find it.
            GameModelManager.getInstance().putModel(model);
            VLog.d("CpTestProvider", "新插入的游戏：" + GameModelManager.getInstance().getApiBeanById(model.getGameId()));
            AssistGameRegistry.getInstance().putGameId(this.val$packageName, game.getId());
            // Stores the showMmyAd flag the caller requested, not the value on the returned game.
            AssistGameRegistry.getInstance().putShowMmyAd(game.getId(), this.val$showMmyAd);
            if(this.val$openAd) {
                CpTestProvider.openTestGame(this.this$0, this.val$packageName, this.val$fileName, this.val$forceOpen, PathUtils.formatPath(this.val$sourcePath), this.val$extraInfo, this.val$delay, true, model);
                VLog.d("CpTestProvider", "成功：打开游戏测试广告");
                CpTestReporter.reportRequestResult(this.val$fileName, this.val$packageName, true, "success", 0, "request success");
            }
        }
    }

    @Override  // com.bd.ad.v.game.center.base.http.BaseObserver
    public void onFail(int code, String msg) {
        if(PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 34207).isSupported) {
            return;
        }

        // When openAd is false, a failure is not logged or reported.
        if(this.val$openAd) {
            Log.e("CpTestProvider", " requestLocalGameInfo onFail code:" + code + ",msg:" + msg);
            CpTestProvider.openTestGame(this.this$0, this.val$packageName, this.val$fileName, this.val$forceOpen, PathUtils.formatPath(this.val$sourcePath), this.val$extraInfo, this.val$delay, true, null);
            ToastUtils2.show("广告配置请求失败，请检查网络");
            CpTestReporter.reportRequestResult(this.val$fileName, this.val$packageName, true, "fail", 400, "网络请求失败：code = " + code + ", msg = " + msg);
        }
    }
}
