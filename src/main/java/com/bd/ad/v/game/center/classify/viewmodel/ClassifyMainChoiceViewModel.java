/*
 * Loads the sections of a choice page and splices ad entries into the one section flagged as an
 * ad. load or reload calls fetchChoiceList; on success it publishes the tags, keeps its own copy
 * of the section list in originalResult, and passes the response to setAdData, which either drops
 * the ad section or attaches ad and game pairs to it before games is published. refreshAds and
 * dealAdsAfterNormal later rebuild from originalResult and run setAdData again, so each needs a
 * successful fetch first. Each setAdData run sets adBean and adsRemoved, and the later steps read
 * them.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.core.log.AdLogger;
import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.core.report.AdEventReporter;
import com.bd.ad.v.game.center.ad.classify.CategoryAdCache;
import com.bd.ad.v.game.center.ad.classify.CategoryReport;
import com.bd.ad.v.game.center.ad.classify.ClassifyAdConfigManager;
import com.bd.ad.v.game.center.ad.classify.ClassifyAdProvider;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GetClassifyChoiceResult;
import com.bd.ad.v.game.center.download.widget.impl.GameSummaryCache;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public class ClassifyMainChoiceViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Set only on a successful fetch, as a new list holding the same section beans. setAdData
     * removes sections from the list it is given, never from this one, so the ad section stays
     * here for later rebuilds.
     */
    private GetClassifyChoiceResult originalResult;
    /**
     * Ad section found by the last findAdBean call; set to null when no section is flagged or when
     * the new-user path removes it.
     */
    private ClassifyChoiceGameBean adBean;
    /**
     * In-flight flag for load, kept apart from the base loading flag used by reload; both are
     * cleared on success and on failure.
     */
    private final MutableLiveData<Boolean> adLoading = new MutableLiveData<>();
    private final MutableLiveData<List<ClassifyChoiceTagBean>> tags = new MutableLiveData<>();
    private final MutableLiveData<List<ClassifyChoiceGameBean>> games = new MutableLiveData<>();
    /**
     * True when the last setAdData dropped the ad section because no real ad was available;
     * dealAdsAfterNormal only acts when it is true.
     */
    private boolean adsRemoved = false;

    public ClassifyMainChoiceViewModel(API api) {
        super(api);
    }

    public LiveData<Boolean> getAdLoading() {
        return adLoading;
    }

    public LiveData<List<ClassifyChoiceTagBean>> getTags() {
        return tags;
    }

    public LiveData<List<ClassifyChoiceGameBean>> getGames() {
        return games;
    }

    public void reload() {
        // When the redirect reports the call as supported, the rest of the body is skipped; the
        // same check opens every method below.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8725).isSupported) {
            return;
        }
        // A reload during a running fetch is ignored.
        Boolean value = isLoading().getValue();
        if (value != null && value) {
            return;
        }
        setLoading(true);
        // Tags are cleared only if present, which avoids a redundant null emission; games is
        // always cleared so observers show an empty state until the response arrives.
        if (tags.getValue() != null) {
            tags.setValue(null);
        }
        games.setValue(null);
        fetchChoiceList();
    }

    public void load() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8718).isSupported) {
            return;
        }
        // The tab refresh is tracked before the in-flight check, so it is recorded even when the
        // call is ignored.
        TabTracker.refresh();
        Boolean adValue = adLoading.getValue();
        if (adValue != null && adValue) {
            return;
        }
        adLoading.setValue(true);
        fetchChoiceList();
    }

    private void fetchChoiceList() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8721).isSupported) {
            return;
        }
        // The user is marked before the request, so shouldShowNewUserAd, checked inside setAdData,
        // sees the mark by the time the response arrives.
        ClassifyAdConfigManager.INSTANCE.markNewClassifyUser();
        api.getClassifyChoiceList()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<GetClassifyChoiceResult>>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<GetClassifyChoiceResult> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 8715).isSupported) {
                            return;
                        }
                        TabTracker.onRefreshFinished("success");
                        GetClassifyChoiceResult data = model.getData();
                        tags.setValue(data == null ? null : data.getTagWidgets());

                        // The copy is made before setAdData runs, because setAdData may remove the
                        // ad section from data's own list.
                        originalResult = new GetClassifyChoiceResult();
                        List<ClassifyChoiceGameBean> originList = new ArrayList<>();
                        if (data != null && data.getList() != null) {
                            originList.addAll(data.getList());
                        }
                        originalResult.setList(originList);
                        // The request gap is reset so a fresh page starts without the throttle
                        // that shouldSkipRequest applies in refreshAds.
                        CategoryAdCache.INSTANCE.resetRequestGap();
                        setAdData(data);

                        // Published after setAdData, so observers get the list with the ad section
                        // either removed or carrying its ad list.
                        games.setValue(data != null ? data.getList() : null);

                        setLoading(false);
                        setNetError(false);
                        adLoading.setValue(false);
                        // Caching reads data's list after setAdData, so a section removed there
                        // has its games left out of the cache.
                        if (data != null && data.getList() != null) {
                            for (ClassifyChoiceGameBean gameBean : data.getList()) {
                                GameSummaryCache.INSTANCE.cacheAll(gameBean.getList());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, quickRedirect, false, 8714).isSupported) {
                            return;
                        }
                        // Failure clears both loading flags so that load and reload can run again;
                        // tags and games keep their previous values.
                        setLoading(false);
                        setNetError(true);
                        adLoading.setValue(false);
                        TabTracker.onRefreshFinished("fail");
                    }
                });
    }

    /**
     * Returns the first section whose isAd is true and stores it in adBean as a side effect; on a
     * null or empty list, adBean is left unchanged.
     */
    private ClassifyChoiceGameBean findAdBean(GetClassifyChoiceResult result) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 8720);
        if (patchProxyResult.isSupported) {
            return (ClassifyChoiceGameBean) patchProxyResult.result;
        }
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            return null;
        }
        for (ClassifyChoiceGameBean bean : result.getList()) {
            if (bean.isAd()) {
                adBean = bean;
                return bean;
            }
        }
        adBean = null;
        return null;
    }

    public void refreshAds() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8719).isSupported) {
            return;
        }
        // originalResult is null until the first successful fetch, so there is nothing to rebuild.
        if (originalResult == null) {
            AdLogger.info("category", "ClassifyMainChoiceViewModel   refreshAdData  originalResult == null");
            return;
        }

        if (CategoryAdCache.INSTANCE.shouldSkipRequest()) {
            return;
        }

        // A new list is built for each run so that setAdData's removals never reach
        // originalResult.
        GetClassifyChoiceResult result = new GetClassifyChoiceResult();
        List<ClassifyChoiceGameBean> originList = new ArrayList<>();
        originList.addAll(originalResult.getList());
        result.setList(originList);

        setAdData(result);

        games.setValue(result.getList());
    }

    private void setAdData(GetClassifyChoiceResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 8724).isSupported) {
            return;
        }
        // The provider is released before the ad section is searched for, even on the paths that
        // return without ads.
        ClassifyAdProvider.INSTANCE.release();

        ClassifyChoiceGameBean bean = findAdBean(result);
        if (bean == null) {
            AdLogger.info("category", "ClassifyMainChoiceViewModel  setAdData  bean == null");
            return;
        }

        // The ads are read before refreshCache runs below, so this run uses the current batch and
        // the refresh serves later runs.
        List<Pair<String, AdInfoModel>> adData = ClassifyAdProvider.INSTANCE.getAds();
        // New users never see the ad section: it is removed from the result, and clearing adBean
        // makes dealAdsAfterNormal return early.
        if (ClassifyAdConfigManager.INSTANCE.shouldShowNewUserAd()) {
            CategoryReport.INSTANCE.reportControl(bean, true);
            AdLogger.info("category", "ClassifyMainChoiceViewModel  new user and remove data");
            result.getList().remove(bean);
            adBean = null;
            return;
        }
        List<GameSummaryBean> list = bean.getList();
        if (list == null) {
            list = new ArrayList<>();
        }

        ClassifyAdProvider.INSTANCE.refreshCache();

        final List<Pair<GameSummaryBean, Pair<String, AdInfoModel>>> adList = new ArrayList<>();
        int adIndex = 0;
        // An entry whose ad is null is a placeholder. It is paired by position with the section's
        // own games, and adIndex counts the paired placeholders; placeholders beyond the games are
        // skipped. Entries that carry an ad get the report extras attached.
        for (Pair<String, AdInfoModel> model : adData) {
            if (model.getSecond() == null) {
                if (adIndex < list.size()) {
                    adList.add(new Pair<>(list.get(adIndex), model));
                    ++adIndex;
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("tag", "精选");
                bundle.putString("title", bean.getTitle());
                bundle.putString("show_time", "normal");
                model.getSecond().setSource("category");
                model.getSecond().setExtraInfo(bundle);
                adList.add(new Pair<>(null, model));
            }
        }
        // adIndex equals the size only when every entry is a paired placeholder, meaning there are
        // no real ads, so the section is dropped and adsRemoved lets a later dealAdsAfterNormal
        // retry.
        if (adIndex == adList.size()) {
            AdLogger.info("category", "ClassifyMainChoiceViewModel  no ads and remove data");
            result.getList().remove(bean);
            adsRemoved = true;
            return;
        }

        adsRemoved = false;
        Bundle bundle = new Bundle();
        bundle.putString("tag", "精选");
        bundle.putString("title", bean.getTitle());
        // adList.size() minus adIndex is the number of entries carrying a real ad, because every
        // other entry is a paired placeholder.
        AdEventReporter.reportFreshShow("category", adList.size() - adIndex, bundle);
        CategoryReport.INSTANCE.reportRepeatAds(adList.size() - adIndex);
        fillAdList(adList);
        bean.setAdList(adList);
    }

    /**
     * Reads the adBean field that findAdBean set in the same setAdData run. It removes placeholder
     * entries, then pads the remaining ads with the section's leading games, as pairs with no ad,
     * up to 3 or up to 6.
     */
    private void fillAdList(final List<Pair<GameSummaryBean, Pair<String, AdInfoModel>>> adList) {
        if (PatchProxy.proxy(new Object[]{adList}, this, quickRedirect, false, 8722).isSupported) {
            return;
        }
        // If the section has no games, no placeholder was paired and nothing could pad the list,
        // so it is left as built.
        if (adList.isEmpty() || adBean == null || adBean.getList() == null || adBean.getList().isEmpty()) {
            return;
        }
        Iterator<Pair<GameSummaryBean, Pair<String, AdInfoModel>>> iterator = adList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getSecond().getSecond() == null) {
                iterator.remove();
            }
        }
        int size = adList.size();
        int remain;
        // Example: 4 ads give remain 2, so games 0 and 1 are appended; 1 ad gives remain 2; 7 or
        // more get remain -1 and are left as they are. Padding stops early when the section has
        // fewer games than remain.
        if (size == 3 || size == 6) {
            return;
        } else if (size < 3) {
            remain = 3 - size;
        } else if (size < 6) {
            remain = 6 - size;
        } else {
            remain = -1;
        }
        if (remain < 0) {
            return;
        }
        List<GameSummaryBean> list = adBean.getList();
        for (int i = 0; i < remain; ++i) {
            if (i < list.size()) {
                adList.add(new Pair<>(adBean.getList().get(i), null));
            }
        }
    }

    /**
     * Retries the ad section after an earlier setAdData dropped it for lack of ads; isFILLData
     * false marks each ad's report extras as shown late.
     */
    public void dealAdsAfterNormal(boolean isFILLData) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFILLData ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 8726).isSupported) {
            return;
        }
        if (adBean == null || originalResult == null) {
            return;
        }

        // Nothing to do if the section was kept, or if it was removed on the new-user path, which
        // also clears adBean.
        if (!adsRemoved) {
            return;
        }
        AdLogger.debug("category", "ClassifyMainChoiceViewModel  dealAdsAfterNormalData ，处理广告数据 晚于 正常数据请求的情况");
        GetClassifyChoiceResult result = new GetClassifyChoiceResult();
        List<ClassifyChoiceGameBean> originList = new ArrayList<>();
        originList.addAll(originalResult.getList());
        result.setList(originList);

        setAdData(result);
        // This overwrites the show_time value "normal" that setAdData just put into each ad's
        // extras; padding entries have no ad and are skipped.
        if (!isFILLData) {
            for (ClassifyChoiceGameBean gameBean : result.getList()) {
                if (gameBean.isAd()) {
                    for (Pair<GameSummaryBean, Pair<String, AdInfoModel>> pair : gameBean.getAdList()) {
                        if (pair.getSecond() == null || pair.getSecond().getSecond() == null) {
                            continue;
                        }
                        AdInfoModel model = pair.getSecond().getSecond();
                        if (model.getExtraInfo() != null) {
                            model.getExtraInfo().putString("show_time", "delay");
                        }
                    }
                }
            }
        }
        // Published even when setAdData dropped the section again, so observers always receive the
        // rebuilt list.
        games.setValue(result.getList());
    }

    /**
     * Sends one report per entry in the section's ad list that carries an ad; padding entries,
     * which have no ad, are skipped.
     */
    public void reportAdShow(ClassifyChoiceGameBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, quickRedirect, false, 8717).isSupported) {
            return;
        }
        if (bean == null || bean.getAdList() == null) {
            return;
        }
        for (Pair<GameSummaryBean, Pair<String, AdInfoModel>> pair : bean.getAdList()) {
            if (pair.getSecond() == null || pair.getSecond().getSecond() == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putString("tag", "精选");
            bundle.putString("title", bean.getTitle());
            bundle.putString("source", "分类tab");
            AdEventReporter.reportShowFail("feed_ad", "category", "分类tab下滑", null, bundle);
        }
    }
}
