/*
 * Decides once, when the class is first loaded, which database optimization experiment this user
 * falls in, and exposes the outcome as static flags, a level and a table suffix. The layer result
 * picks either the all-user experiment or the multi-game experiment, so at most one of
 * allUserAbResult and multiGameAbResult ends up nonzero. The multi-game branch reads a game count
 * and a saved state through SpUtils. setGameCount therefore only matters the next time the class
 * is loaded, because the static block has already run. Once a multi-game result is saved, the user
 * keeps entering that branch even if the count later falls below 35.
 */
package com.bd.ad.v.game.center.download.init;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.download.init.settings.IDownloadDbAllUserLocalAb;
import com.bd.ad.v.game.center.download.init.settings.IDownloadDbLayerSettings;
import com.bd.ad.v.game.center.download.init.settings.IDownloadDbMultiGameUserLocalAb;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.f;

/**
 * 数据库访问优化实验常量
 */
public class DownloadDbOptimizeConstant {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read during class initialization: a value of 0 puts the user in the all-user layer, and any
     * other value puts the user in the multi-game layer.
     */
    private static final int layerResult = f.a(IDownloadDbLayerSettings.class).getResult();
    private static final boolean IS_HIT_ALL_USER_LAYER; //是否命中所有用户分层的实验
    private static int allUserAbResult = 0;//所有用户的实验结果
    private static int multiGameAbResult = 0;//多游戏用户的实验结果
    /**
     * True for any nonzero result of the active layer, which is a broader test than the one in
     * isOptEnabled.
     */
    public static boolean optEnable = false;//是否开启实验优化

    static {
        IS_HIT_ALL_USER_LAYER = layerResult == 0;
        if (IS_HIT_ALL_USER_LAYER) { //所有用户实验
            allUserAbResult = f.a(IDownloadDbAllUserLocalAb.class).getResult();
            multiGameAbResult = 0;
            optEnable = allUserAbResult != 0;
        } else { //多游戏用户实验
            allUserAbResult = 0;
            int gameCount = getGameCount();
            boolean hasEnterAb = hasEnterAb();
            boolean shouldEnterAb = shouldEnterAb();
            VLog.d("VGame_DownloadDBOptimizeConstant", "多游戏子实验: gameCount=" + gameCount + ",hasEnterAB=" + hasEnterAb + ",shouldEnterAB=" + shouldEnterAb);
            // A user who entered before stays in the experiment even when the count is now lower;
            // e.g. a count of 10 with a saved state still fetches a result.
            if (hasEnterAb || shouldEnterAb) {
                //达标或已进入过实验，走实验取结果，同时持久化下实验结果
                multiGameAbResult = f.a(IDownloadDbMultiGameUserLocalAb.class).getResult();
                //保存实验结果，保证游戏数回落后，多游戏用户还可进入实验走优化流程
                saveAbState(multiGameAbResult);
            } else {
                multiGameAbResult = 0;//多游戏用户，未达标，不进入实验
            }
            optEnable = multiGameAbResult != 0;
        }
        VLog.d("VGame_DownloadDBOptimizeConstant", "实验分层： IS_HIT_ALL_USER_LAYER=" + IS_HIT_ALL_USER_LAYER + ",allUserAbResult=" + allUserAbResult + ",multiGameAbResult=" + multiGameAbResult + ",optEnable=" + optEnable);
    }

    private static int getGameCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 16807);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Defaults to 0 when nothing is stored, which keeps a fresh install out of the multi-game
        // experiment unless a state was saved.
        return SpUtils.getInt("db_opt_game_count", 0);
    }

    public static void setGameCount(int gameCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(gameCount)}, null, patchRedirect, true, 16810).isSupported) {
            return;
        }
        SpUtils.putInt("db_opt_game_count", gameCount);
    }

    /**
     * 是否已经进入过实验
     */
    private static boolean hasEnterAb() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 16808);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Any saved string counts, including "0", so a user once assigned result 0 still takes the
        // experiment path on the next load.
        return !TextUtils.isEmpty(SpUtils.getString("db_opt_ab_state", ""));
    }

    private static void saveAbState(int result) {
        if (PatchProxy.proxy(new Object[]{new Integer(result)}, null, patchRedirect, true, 16805).isSupported) {
            return;
        }
        // Stored as a decimal string; hasEnterAb only checks that it is non-empty, and the result
        // itself is fetched again on each load.
        SpUtils.putString("db_opt_ab_state", result + "");
    }

    // 游戏数达到35个才进入实验
    private static boolean shouldEnterAb() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 16809);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The test is inclusive, so a count of exactly 35 qualifies.
        return getGameCount() >= 35;
    }

    /**
     * 获取优化等级
     */
    public static int getDbOptimizeLevel() {
        // Result 3 of the active layer maps to level 2; every other value, including 0 for a user
        // outside the experiment, maps to level 1.
        if (IS_HIT_ALL_USER_LAYER) {
            //所有用户实验
            if (allUserAbResult == 3) {
                return 2; //2级
            } else {
                return 1; //1级
            }
        } else {
            //多游戏用户实验
            if (multiGameAbResult == 3) {
                return 2; //2级
            } else {
                return 1; //1级
            }
        }
    }

    public static boolean isOptEnabled() {
        if (IS_HIT_ALL_USER_LAYER) {
            return allUserAbResult == 2 || allUserAbResult == 3;
        } else {
            return multiGameAbResult == 2 || multiGameAbResult == 3;
        }
    }

    /**
     * 获取当前实验对应的表名后缀
     */
    public static String getTableSuffix() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 16806);
        if (result.isSupported) {
            return (String) result.result;
        }
        // E.g. an all-user result of 3 gives "_all_v3", while a multi-game user who never
        // qualified gets "_multi_v0".
        if (IS_HIT_ALL_USER_LAYER) {
            return "_all_v" + allUserAbResult;
        } else {
            return "_multi_v" + multiGameAbResult;
        }
    }
}
