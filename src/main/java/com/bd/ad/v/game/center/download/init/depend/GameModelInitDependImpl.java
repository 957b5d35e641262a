/*
 * Provides the initialization dependencies for game download models: an IO executor obtained from
 * VThreadExecutor, and a comparator that orders models by top priority and then by last launch
 * time. Both orderings are descending, so the highest priority and the most recently launched
 * games come first.
 */
package com.bd.ad.v.game.center.download.init.depend;

import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.download.init.GameModelInitDepend;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;

public class GameModelInitDependImpl implements GameModelInitDepend {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public ExecutorService getExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16829);
        if (result.isSupported) {
            return (ExecutorService) result.result;
        }
        // A new request is made on each call, tagged with the caller name.
        return VThreadExecutor.obtainIOExecutor("GameModelInitDependImpl.getExecutor");
    }

    @Override
    public Comparator<GameDownloadModel> getComparator() {
        return GameModelInitDependImpl::compareByPriority;
    }

    private static int compareByPriority(GameDownloadModel m1, GameDownloadModel m2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{m1, m2}, null, patchRedirect, true, 16830);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        DownloadedGameInfo gameInfo1 = m1.getGameInfo();
        DownloadedGameInfo gameInfo2 = m2.getGameInfo();
        int top1 = gameInfo1.getTopPriority();
        int top2 = gameInfo2.getTopPriority();
        long timeStamp1 = m1.getGameInfo().getLastLaunchTime();
        long timeStamp2 = m2.getGameInfo().getLastLaunchTime();
        // A negative result puts m1 first; e.g. equal priorities with launch times 200 and 100
        // return -1, so the newer launch sorts ahead.
        if (top1 == top2) {//置顶优先级相同，则最后启动时间大的排在前面
            if (timeStamp1 > timeStamp2) {
                return -1;
            } else if (timeStamp1 == timeStamp2) {
                return 0;
            } else {
                return 1;
            }
        } else {//置顶优先级大的排在前面
            // Unequal priorities decide the order on their own; e.g. top1 of 5 against top2 of 1
            // returns -1 whatever the launch times.
            if (top1 > top2) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
