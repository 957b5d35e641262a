/*
 * Builds a game's review list page by page and exposes it through LiveData together with load and
 * status flags. loadReviews pages by reviewOffset, which a refresh resets to 0 and each non-empty
 * page advances. The first page is wrapped in header, own-review and marker items, told apart by
 * item type. checkReview remembers the chosen review and reports 1 or 2 in reviewStatus, and
 * loadReviewTags fills tagList. TagUiUtil is enabled before each review request and disabled again
 * in every branch of its callback.
 */
package com.bd.ad.v.game.center.gamedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.ReviewApi;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.gamedetail.review.ReviewRules;
import com.bd.ad.v.game.center.gamedetail.c.TagUiUtil;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagModel;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class GameReviewViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds only the items of the latest response, not an accumulated list. Each successful
     * loadReviews replaces the whole value.
     */
    MutableLiveData<List<GameReviewModel.ReviewBean>> reviewList = new MutableLiveData<>();
    MutableLiveData<Boolean> loadFailed = new MutableLiveData<>();
    MutableLiveData<Boolean> hasMoreReviews = new MutableLiveData<>();
    private final MutableLiveData<GameDetailReviewTagModel> tagList = new MutableLiveData<>();

    private final MutableLiveData<Integer> reviewStatus = new MutableLiveData<>();

    /**
     * Set by checkReview before its request, so getSelectedReview returns the item while the check
     * is pending and after it fails.
     */
    private GameReviewModel.ReviewBean selectedReview = null;

    /**
     * Count of reviews received so far, sent as the request offset. The callback also reads it: a
     * value of 0 makes the response be built as a first page.
     */
    private int reviewOffset = 0;

    public GameReviewViewModel(API api) {
        super(api);
    }

    public void loadReviews(long id, String tag, long currentReviewId, boolean isRefresh, String label) {
        if (PatchProxy.proxy(new Object[]{new Long(id), tag, new Long(currentReviewId), new Byte(isRefresh ? (byte) 1 : (byte) 0), label}, this, changeQuickRedirect, false, 22103).isSupported) {
            return;
        }
        // A refresh restarts from offset 0, so the response is rebuilt as a first page with
        // headers.
        if (isRefresh) {
            reviewOffset = 0;
        }
        TagUiUtil.INSTANCE.setEnabled(true);
        String lastReviewId = String.valueOf(currentReviewId);
        // The page size is fixed at 15, and currentReviewId is sent as its decimal string.
        VHttpUtils.create(ReviewApi.class).getGameReview(id, reviewOffset, 15, lastReviewId, tag).compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<GameReviewModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(GameReviewModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22097).isSupported) {
                    return;
                }
                // For an empty response only the tags are disabled; reviewList, loadFailed and
                // hasMoreReviews keep their old values.
                if (model == null || model.getData() == null) {
                    TagUiUtil.INSTANCE.setEnabled(false);
                    return;
                }
                loadFailed.setValue(false);
                GameReviewModel reviewModel = model.getData();
                List<GameReviewModel.ReviewBean> list = new ArrayList<>();
                // First page: section headers plus the user's own review or a placeholder
                if (reviewOffset == 0) {
                    GameReviewModel.ReviewBean mineTitle = new GameReviewModel.ReviewBean();
                    mineTitle.setName("我的评价");
                    mineTitle.setItemType(1);
                    list.add(mineTitle);
                    // The user's own review is marked as author before it is listed under the
                    // first header.
                    if (reviewModel.getMine() != null) {
                        reviewModel.getMine().setIsAuthor(true);
                        list.add(reviewModel.getMine());
                    } else {
                        GameReviewModel.ReviewBean gameReviewBean = new GameReviewModel.ReviewBean();
                        // With limits enabled and a label that ReviewRules does not allow, the
                        // placeholder gets type 6 instead of 3.
                        if (ReviewRules.isLimitEnabled() && !ReviewRules.isLabelAllowed(label)) {
                            gameReviewBean.setItemType(6);
                        } else {
                            gameReviewBean.setItemType(3);
                        }
                        list.add(gameReviewBean);
                    }
                    GameReviewModel.ReviewBean userTitle = new GameReviewModel.ReviewBean();
                    userTitle.setItemType(2);
                    userTitle.setName("玩家评价");
                    list.add(userTitle);

                    // Example: 15 reviews with has_more true give header 1, the own item, header 2
                    // and 15 reviews, 18 items, and reviewOffset becomes 15. With has_more false a
                    // type-5 item follows, making 19.
                    if (reviewModel.getReviews() != null && reviewModel.getReviews().size() > 0) {
                        list.addAll(reviewModel.getReviews());
                        reviewOffset = reviewModel.getReviews().size();
                        if (!reviewModel.isHas_more()) {
                            GameReviewModel.ReviewBean noMoreReview = new GameReviewModel.ReviewBean();
                            noMoreReview.setItemType(5);
                            list.add(noMoreReview);
                        }
                    } else {
                        // An empty first page adds a type-4 item and leaves reviewOffset at 0, so
                        // the next call is again built as a first page.
                        GameReviewModel.ReviewBean noReview = new GameReviewModel.ReviewBean();
                        noReview.setItemType(4);
                        list.add(noReview);
                    }
                } else {
                    // Example: from offset 15, 10 more reviews raise it to 25, and with has_more
                    // false the emitted list has 11 items ending in type 5. An empty later page
                    // emits an empty list and keeps the offset.
                    if (reviewModel.getReviews() != null && reviewModel.getReviews().size() > 0) {
                        list.addAll(reviewModel.getReviews());
                        reviewOffset += reviewModel.getReviews().size();
                        if (!reviewModel.isHas_more()) {
                            GameReviewModel.ReviewBean noMoreReview = new GameReviewModel.ReviewBean();
                            noMoreReview.setItemType(5);
                            list.add(noMoreReview);
                        }
                    }
                }

                reviewList.setValue(list);
                // Follows the server flag even when the emitted list is empty.
                hasMoreReviews.setValue(reviewModel.isHas_more());
                TagUiUtil.INSTANCE.setEnabled(false);
            }

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 22096).isSupported) {
                    return;
                }
                TagUiUtil.INSTANCE.setEnabled(false);
                VLog.e("okhttp", "获取评价列表：" + msg);
                // A failed first page sets loadFailed. A failed later page keeps the offset and
                // sets hasMoreReviews true, so further loading is still reported as possible.
                if (reviewOffset == 0) {
                    loadFailed.setValue(true);
                } else {
                    hasMoreReviews.setValue(true);
                }
            }
        });
    }

    public void checkReview(GameReviewModel.ReviewBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 22102).isSupported) {
            return;
        }
        // A null item is ignored without touching selectedReview or reviewStatus.
        if (item == null) return;
        selectedReview = item;
        VHttpUtils.create(ReviewApi.class).checkReviewStatus(item.getId()).compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<BaseResponseModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseResponseModel baseResponseModel) {
                if (PatchProxy.proxy(new Object[]{baseResponseModel}, this, changeQuickRedirect, false, 22099).isSupported) {
                    return;
                }
                // Any successful response sets 2, whatever its body holds; failures show the
                // message and set 1.
                reviewStatus.setValue(2);
            }

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 22098).isSupported) {
                    return;
                }
                ToastUtils2.show(msg);
                reviewStatus.setValue(1);
            }
        });
    }

    public MutableLiveData<List<GameReviewModel.ReviewBean>> getReviewList() {
        return reviewList;
    }

    public MutableLiveData<Boolean> getLoadFailed() {
        return loadFailed;
    }

    public MutableLiveData<Boolean> getHasMoreReviews() {
        return hasMoreReviews;
    }

    public MutableLiveData<Integer> getReviewStatus() {
        return reviewStatus;
    }

    public GameReviewModel.ReviewBean getSelectedReview() {
        return selectedReview;
    }

    public MutableLiveData<GameDetailReviewTagModel> getTagList() {
        return tagList;
    }

    public void loadReviewTags(long gameId) {
        if (PatchProxy.proxy(new Object[]{new Long(gameId)}, this, changeQuickRedirect, false, 22104).isSupported) {
            return;
        }
        VHttpUtils.create(ReviewApi.class).getGameReviewLabel(gameId).compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<WrapperResponseModel<GameDetailReviewTagModel>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(WrapperResponseModel<GameDetailReviewTagModel> model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22101).isSupported) {
                    return;
                }
                // model.getData() is published as is, so tagList can receive null data.
                tagList.setValue(model.getData());
            }

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 22100).isSupported) {
                    return;
                }
                // Failures are only logged, with the code, message and game id, and tagList keeps
                // its value.
                VLog.e("okhttp", "获取评价标签列表-> code:" + code + ", msg:" + msg + ", gameId:" + gameId);
            }
        });
    }
}
