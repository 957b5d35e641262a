/*
 * Decides once per process where the ranking entry appears, and rewrites intents that point at the
 * ranking tab. getInstance lazily creates one instance. Its constructor combines the talent-area
 * state, the disableRanking setting and the merge_into_classify config flag into two booleans.
 * redirectIntent reads those booleans to send a ranking intent to the classify tab or the home tab
 * instead.
 */
package com.bd.ad.v.game.center.ranking;

import android.content.Intent;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.talentarea.TalentAreaChecker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.f;

import org.json.JSONObject;

public class RankingEntryManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once when the class is initialized, so later config changes are not seen. It may be
     * null, which isMergedIntoClassify treats as not merged.
     */
    private static final JSONObject rankingConfig = f.a(ISetting.class).getRankingPositionConfig();

    private final int homePosition = 0;
    private final int classifyPosition = 1;

    private final String homeIndexName = "home";
    private final String classifyIndexName = "classify";
    private final String rankingIndexName = "ranking";

    private boolean shownInHome;
    private boolean shownInClassify;

    public static RankingEntryManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28063);
        if (proxyResult.isSupported) {
            return (RankingEntryManager) proxyResult.result;
        }
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RankingEntryManager INSTANCE = new RankingEntryManager();
    }

    /**
     * Both flags are fixed here for the life of the singleton, and shownInClassify can only be
     * true when shownInHome is too. With the talent area inactive, disableRanking false and merged
     * true, both are true. With disableRanking true, shownInHome is true and shownInClassify is
     * false. An active talent area makes both false.
     */
    private RankingEntryManager() {
        shownInHome = !TalentAreaChecker.isActive() &&
                (AppSettingsStore.getDefault().getSettings().getData().disableRanking() || isMergedIntoClassify());
        shownInClassify = !TalentAreaChecker.isActive() &&
                (!AppSettingsStore.getDefault().getSettings().getData().disableRanking() && isMergedIntoClassify());
    }

    public boolean isShownInHome() {
        return shownInHome;
    }

    public boolean isShownInClassify() {
        return shownInClassify;
    }

    /**
     * Only intents whose index_name is ranking are changed, and only while shownInHome is true.
     * The same intent object is modified in place and returned.
     */
    public Intent redirectIntent(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 28065);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        String indexName = intent.getStringExtra("index_name");
        if (rankingIndexName.equals(indexName) && shownInHome) {
            if (shownInClassify) {
                int position = intent.getIntExtra("position", homePosition);
                intent.putExtra("index", classifyPosition);
                intent.putExtra("index_name", classifyIndexName);
                // A missing or zero position leaves the extra as it is. A given position is
                // shifted by two, so 1 becomes 3.
                if (position > 0) {
                    // 手动指定了当前展示在分类页的第几个
                    intent.putExtra("position", position + 2);
                }
            } else {
                intent.putExtra("index", homePosition);
                intent.putExtra("index_name", homeIndexName);
            }
        }
        return intent;
    }

    /**
     * 是否看展示在分类
     */
    public boolean isMergedIntoClassify() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28064);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // True only when the config exists and merge_into_classify is true. Each call logs which
        // case was taken.
        if (rankingConfig != null && rankingConfig.optBoolean("merge_into_classify", false)) {
            VLog.d("RankingConfig", "榜单并入分类");
            return true;
        }
        VLog.d("RankingConfig", "榜单不并入分类");
        return false;
    }

}
