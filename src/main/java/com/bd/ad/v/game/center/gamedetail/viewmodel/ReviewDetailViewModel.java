/*
 * Serves the review detail screen through LiveData fields that the screen observes. Each load
 * method builds a ReviewApi or API request with VHttpUtils, registers the subscription through
 * addDispose, switches threads with SchedulerTransforms, and posts the outcome to one of those
 * fields. loadReviewWithReply and loadReplies both record gameId from the loaded review, and
 * getGameId exposes it. Sending a reply disables sending, then on success fetches the new reply by
 * id through fetchReply, which updateReply also uses to recheck an existing reply. Replies arrive
 * in pages of PAGE_SIZE, and hasMore is set from whether a downward page came back full.
 */
package com.bd.ad.v.game.center.gamedetail.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.ReviewApi;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailResponseModel;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewDetailModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.login.LoginManager;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the review detail screen: the review, its replies page by page (later pages appended,
 * earlier pages prepended), the game it is about, and sending a reply.
 */
public class ReviewDetailViewModel extends BaseAPIViewModel {

    /**
     * Replies per request. A page holding at least this many replies is taken to mean more may
     * follow, so a page of exactly 20 still sets hasMore to true, and the next request may then
     * come back empty.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Pages that go below the shown replies; previousReplies carries pages meant to go above them.
     */
    private final MutableLiveData<List<ReviewReplyModel.ReplyBean>> moreReplies = new MutableLiveData<>();
    private final MutableLiveData<List<ReviewReplyModel.ReplyBean>> previousReplies = new MutableLiveData<>();
    /**
     * True when the last downward page was full, or after a later page failed, so the screen can
     * try loading that page again.
     */
    private final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    /**
     * Set only by loadReviewWithReply, and holds the review together with the page of replies
     * around the target reply.
     */
    private final MutableLiveData<ReviewDetailModel> reviewDetail = new MutableLiveData<>();
    private final MutableLiveData<ReviewReplyModel.ReplyBean> sentReply = new MutableLiveData<>();
    /**
     * Raised when the response has no data, or when a first page has no review; the screen gets
     * this instead of a network error.
     */
    private final MutableLiveData<Boolean> reviewDeleted = new MutableLiveData<>();
    private final MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> replyDeleted = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
    /**
     * The review from a first downward page, with the response's name copied onto it when that
     * name is present.
     */
    private final MutableLiveData<GameReviewModel.ReviewBean> reviewBean = new MutableLiveData<>();
    private final MutableLiveData<GameSummaryBean> gameSummary = new MutableLiveData<>();
    private final MutableLiveData<Boolean> needLogin = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sendEnabled = new MutableLiveData<>();
    /**
     * Game of the last loaded review. It stays 0 until loadReviewWithReply or a first downward
     * page of loadReplies succeeds.
     */
    private long gameId;

    public ReviewDetailViewModel(API api) {
        super(api);
    }

    /** The loading indicator stops when the screen goes away. */
    public void attach(LifecycleOwner owner) {
        // Turns loading off when the owner is destroyed, so an indicator left on by a request that
        // never completed does not outlive the screen.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                setLoading(false);
            }
        });
    }

    public void setShowLoading(boolean show) {
        setLoading(show);
    }

    /** Opens the review at the page that holds the reply. */
    public void loadReviewWithReply(long reviewId, long replyId) {
        // Sends offset 0 with PAGE_SIZE and lets the server pick the page around replyId. hasMore
        // below only says whether that page was full: 20 replies give true, 7 give false, and a
        // null list gives false.
        VHttpUtils.create(ReviewApi.class).getReviewDetailByReplyId(replyId, reviewId, 0, PAGE_SIZE)
                .doOnSubscribe(this::addDispose)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<ReviewDetailModel>() {
                    @Override
                    public void onSuccess(ReviewDetailModel model) {
                        // Loading stops before any check, so a deleted review also ends the
                        // indicator.
                        setLoading(false);
                        ReviewDetailModel data = model == null ? null : model.getData();
                        if (data == null || data.getReview() == null) {
                            reviewDeleted.setValue(true);
                            return;
                        }
                        gameId = data.getReview().getGame_id();
                        List<ReviewReplyModel.ReplyBean> replies = data.getReply();
                        hasMore.setValue(replies != null && replies.size() >= PAGE_SIZE);
                        reviewDetail.setValue(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        setLoading(false);
                        VLog.e("ReviewDetailViewModel", "loadReviewWithReply: " + code + ", " + msg);
                        networkError.setValue(true);
                    }
                });
    }

    /**
     * Loads one page of replies. previous marks a page above the shown ones. The first page also
     * refreshes the review itself.
     */
    public void loadReplies(long reviewId, int page, boolean previous) {
        // page is sent unchanged and 1 is the first page: only page 1 refreshes the review, and
        // only a failed page 1 counts as a network error.
        VHttpUtils.create(ReviewApi.class).getReviewDetail(reviewId, page, PAGE_SIZE)
                .doOnSubscribe(this::addDispose)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<ReviewReplyModel>() {
                    @Override
                    public void onSuccess(ReviewReplyModel model) {
                        setLoading(false);
                        ReviewDetailModel data = model == null ? null : model.getData();
                        // A missing review matters only on page 1. Later pages are accepted with
                        // just their reply list.
                        if (data == null || (page == 1 && data.getReview() == null)) {
                            reviewDeleted.setValue(true);
                            return;
                        }
                        // A null list becomes empty, so the size and emptiness checks below, and
                        // the observers, never get null.
                        List<ReviewReplyModel.ReplyBean> replies = data.getReply() == null
                                ? new ArrayList<>() : data.getReply();
                        // Only a downward first page resets the header state: gameId, the review
                        // with its name, and the empty placeholder. For example, a review with no
                        // replies sets showEmpty to true.
                        if (page == 1 && !previous) {
                            gameId = data.getReview().getGame_id();
                            if (data.getName() != null) {
                                data.getReview().setName(data.getName());
                            }
                            reviewBean.setValue(data.getReview());
                            showEmpty.setValue(replies.isEmpty());
                        }
                        // Upward pages leave hasMore alone, because it tracks only loading further
                        // down.
                        if (previous) {
                            previousReplies.setValue(replies);
                        } else {
                            hasMore.setValue(replies.size() >= PAGE_SIZE);
                            moreReplies.setValue(replies);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        setLoading(false);
                        VLog.e("ReviewDetailViewModel", "loadReplies: " + code + ", " + msg);
                        // A failed first page leaves nothing to show, so it becomes a network
                        // error. A later failure sets hasMore to true so that load-more stays
                        // available for another try.
                        if (page == 1) {
                            networkError.setValue(true);
                        } else {
                            hasMore.setValue(true);
                        }
                    }
                });
    }

    /**
     * Fills gameSummary for the game card. Failures are only logged, a response without data keeps
     * the previous value, and neither case touches the loading indicator.
     */
    public void loadGameSummary(long gameId) {
        VHttpUtils.create(API.class).getGameDetail(gameId, null)
                .doOnSubscribe(this::addDispose)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<GameDetailResponseModel>() {
                    @Override
                    public void onSuccess(GameDetailResponseModel model) {
                        if (model != null && model.getData() != null) {
                            gameSummary.setValue(model.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.e("ReviewDetailViewModel", "loadGameSummary: " + code + ", " + msg);
                    }
                });
    }

    /**
     * Replies to the review (replyId 0) or to one of its replies. A guest is sent to login first
     * unless guest reviewing is on. The sent reply is fetched back whole for the list.
     */
    public void sendReply(GameReviewModel.ReviewBean review, long replyId, String toOpenId, String content, GameSummaryBean game) {
        // A null review returns before any state changes, so sendEnabled and needLogin stay as
        // they were.
        if (review == null) {
            return;
        }
        // A guest must log in unless the app settings enable guest reviews. Both values are read
        // when the method is called.
        if (!AppContext.getInstance().getSetting().getData().isEnableGuestReview()
                && !LoginManager.getInstance().isLogin()) {
            needLogin.setValue(true);
            return;
        }
        // The game passed in wins over the review's own game id. For example, game 7 with a review
        // of game 9 sends 7.
        long targetGameId = game != null ? game.getId() : review.getGame_id();
        // Sending stays disabled while the request runs and is enabled again on both success and
        // failure, so the screen can block repeated sends in the meantime.
        sendEnabled.setValue(false);
        VHttpUtils.create(ReviewApi.class).replyReview(review.getId(), targetGameId, replyId, toOpenId, content)
                .doOnSubscribe(this::addDispose)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<Long>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<Long> model) {
                        sendEnabled.setValue(true);
                        // The response carries only the new reply's id. Fetching it with sent set
                        // to true delivers the full reply through sentReply; if no id comes back,
                        // nothing is posted.
                        if (model != null && model.getData() != null) {
                            fetchReply(model.getData(), true);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        sendEnabled.setValue(true);
                        VLog.e("ReviewDetailViewModel", "sendReply: " + code + ", " + msg);
                    }
                });
    }

    /** Fetches the reply again; a reply the server no longer has is reported deleted. */
    public void updateReply(long replyId, int position) {
        // position is only logged. With sent set to false, a reply that still exists is not
        // posted, so only a missing reply reaches the screen, through replyDeleted.
        VLog.d("ReviewDetailViewModel", "updateReply: " + replyId + " at " + position);
        fetchReply(replyId, false);
    }

    private void fetchReply(long replyId, boolean sent) {
        VHttpUtils.create(ReviewApi.class).getReplyDetail(replyId)
                .doOnSubscribe(this::addDispose)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<ReviewReplyModel.ReplyBean>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<ReviewReplyModel.ReplyBean> model) {
                        // A null body and null data both count as a deleted reply, for sent and
                        // rechecked replies alike. A failed request is only logged.
                        ReviewReplyModel.ReplyBean reply = model == null ? null : model.getData();
                        if (reply == null) {
                            replyDeleted.setValue(true);
                        } else if (sent) {
                            sentReply.setValue(reply);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.e("ReviewDetailViewModel", "fetchReply: " + code + ", " + msg);
                    }
                });
    }

    /** Deletes the user's own reply; onDeleted runs once the server has removed it. */
    public void deleteOwnReply(ReviewReplyModel.ReplyBean reply, Runnable onDeleted) {
        // onDeleted runs only on success. On failure the server's message is shown as a toast, and
        // onDeleted is not called.
        VHttpUtils.create(ReviewApi.class).deleteReviewReply(reply.getId())
                .doOnSubscribe(this::addDispose)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel model) {
                        onDeleted.run();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils2.show(msg);
                    }
                });
    }

    public long getGameId() {
        return gameId;
    }

    /**
     * The getters hand out the mutable LiveData objects themselves, so every caller shares the
     * same instances.
     */
    public MutableLiveData<List<ReviewReplyModel.ReplyBean>> getMoreReplies() {
        return moreReplies;
    }

    public MutableLiveData<List<ReviewReplyModel.ReplyBean>> getPreviousReplies() {
        return previousReplies;
    }

    public MutableLiveData<Boolean> getHasMore() {
        return hasMore;
    }

    public MutableLiveData<ReviewDetailModel> getReviewDetail() {
        return reviewDetail;
    }

    public MutableLiveData<ReviewReplyModel.ReplyBean> getSentReply() {
        return sentReply;
    }

    public MutableLiveData<Boolean> getReviewDeleted() {
        return reviewDeleted;
    }

    public MutableLiveData<Boolean> getNetworkError() {
        return networkError;
    }

    public MutableLiveData<Boolean> getReplyDeleted() {
        return replyDeleted;
    }

    public MutableLiveData<Boolean> getShowEmpty() {
        return showEmpty;
    }

    public MutableLiveData<GameReviewModel.ReviewBean> getReviewBean() {
        return reviewBean;
    }

    public MutableLiveData<GameSummaryBean> getGameSummary() {
        return gameSummary;
    }

    public MutableLiveData<Boolean> getNeedLogin() {
        return needLogin;
    }

    public MutableLiveData<Boolean> getSendEnabled() {
        return sendEnabled;
    }
}
