/*
 * Loads one topic page from the API and exposes it to the UI through LiveData. loadTopicPage
 * raises the loading flag and clears the error flag before it makes the request. A successful
 * response goes to handlePageData, which publishes the page, appends its game cards to games and
 * clears both flags. A failure goes to onLoadFailed, which clears loading and sets the error flag.
 * The header title must be set before a response arrives, because it is copied onto each received
 * card, and most methods begin with a redirect check that skips the body when the check reports
 * the call as supported.
 */
package com.bd.ad.v.game.center.topic.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.download.widget.impl.GameSummaryCache;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.topic.model.TopicPageModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicViewModel extends BaseAPIViewModel {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds the whole last received page and is set before pageLoaded becomes true.
     */
    public MutableLiveData<TopicPageModel> pageData = new MutableLiveData<>();
    /**
     * Collects cards across every successful load, and nothing in this class clears it, so a
     * second load appends its cards after those of the first.
     */
    public List<GameCardBean> games = new ArrayList<>();
    public MutableLiveData<Boolean> pageLoaded = new MutableLiveData<>();
    /**
     * Copied onto every card of responses that arrive after it is set; if it is never set,
     * header_title is stamped as null.
     */
    private String headerTitle;

    public SpecialTopicViewModel(API api) {
        super(api);
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void loadTopicPage(long topicId) {
        if (PatchProxy.proxy(new Object[]{new Long(topicId)}, this, quickRedirect, false, 30080).isSupported) {
            return;
        }
        setLoading(true);
        setNetError(false);
        // Results reach handlePageData, whose LiveData.setValue calls are allowed only on the main
        // thread.
        api.getTopicPageData(topicId).compose(SchedulerTransforms.observableTransformer())
                .doOnSubscribe(SpecialTopicViewModel::onSubscribeStart)
                .doFinally(SpecialTopicViewModel::onLoadDone)
                .subscribe(new BaseObserver<TopicPageModel>() {
                    @Override
                    public void onSuccess(TopicPageModel topicPageModel) {
                        onPageReceived(topicPageModel);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Inside the anonymous observer, this is the observer instance, while
                        // quickRedirect resolves to the outer class's static field.
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, quickRedirect, false, 30075).isSupported) {
                            return;
                        }
                        onLoadFailed();
                    }

                    private void onPageReceived(TopicPageModel topicPageModel) {
                        if (PatchProxy.proxy(new Object[]{topicPageModel}, this, quickRedirect, false, 30076).isSupported) {
                            return;
                        }
                        handlePageData(topicPageModel);
                    }
                });
    }

    private void handlePageData(TopicPageModel topicPageModel) {
        if (PatchProxy.proxy(new Object[]{topicPageModel}, this, quickRedirect, false, 30079).isSupported) {
            return;
        }
        pageData.setValue(topicPageModel);
        // If either the data or its games list is null, no cards are cached or stamped, yet
        // pageLoaded still becomes true and both flags are cleared.
        if (topicPageModel.getData() != null && topicPageModel.getData().getGames() != null) {
            games.addAll(topicPageModel.getData().getGames());
            for (GameCardBean cardBean : topicPageModel.getData().getGames()) {
                GameSummaryCache.INSTANCE.cache(cardBean.getGame_summary());
                // The list holds the same card references, so cards already added to games also
                // receive the title.
                cardBean.header_title = headerTitle;
            }
        }
        pageLoaded.setValue(true);
        setLoading(false);
        setNetError(false);
    }

    private void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30081).isSupported) {
            return;
        }
        setLoading(false);
        setNetError(true);
    }

    private static void onSubscribeStart(Disposable d) {
    }

    private static void onLoadDone() {
    }
}
