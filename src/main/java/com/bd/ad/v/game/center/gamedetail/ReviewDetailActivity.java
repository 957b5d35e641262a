/*
 * Shows one game review with its paged reply list, a card for the reviewed game and a bottom bar
 * for replying and liking, and lets the user open operation menus on the review or on single
 * replies. The screen starts either with a serialized review bean or with review and reply ids,
 * and onCreate picks the matching load call on ReviewDetailViewModel. Results come back through
 * LiveData that initRecyclerView observes, and the handlers feed the adapter and the data-binding
 * layout. The fields reviewId, replyId and replyOpenId hold the current reply target: tapping a
 * reply sets them, and hiding the keyboard clears replyId and replyOpenId, so sendReply answers
 * the review unless a reply was picked. Unsent text is kept per review in shared preferences, and
 * reply-count changes are posted on EventBus.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.bd.ad.v.game.center.databinding.ActivityReviewDetailBinding;
import com.bd.ad.v.game.center.databinding.ItemGameTagReviewDetailBinding;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.ReviewBeanModifyEvent;
import com.bd.ad.v.game.center.gamedetail.adpter.ReviewDetailAdapter;
import com.bd.ad.v.game.center.gamedetail.logic.ReplyLogicHelper;
import com.bd.ad.v.game.center.gamedetail.logic.ReviewEventTracker;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean;
import com.bd.ad.v.game.center.gamedetail.model.ReviewDetailModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel.ReplyBean;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailOperatorViewModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.ReviewDetailViewModel;
import com.bd.ad.v.game.center.login.LoginManager;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.mission.event.MissionEventBus;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ReportsBean;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bd.ad.v.game.center.utils.ApkSizeUtils;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.KeyboardListener;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.utils.TouchUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ss.android.db.SharePrefHelper;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReviewDetailActivity extends BaseActivity implements PageNameProvider {

    /**
     * Redirect object for the PatchProxy.proxy guards at the top of most methods. When a guard
     * reports isSupported, the method returns at once, or returns the proxy's result, and its own
     * body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ActivityReviewDetailBinding binding;
    /**
     * Page number of the first reply page in the list, set from the review-with-reply response.
     * onRefresh counts it down to prepend earlier pages, and onReplySent inserts a new reply at
     * the top only while it is at most 1.
     */
    private int currentPage;
    private ReviewDetailViewModel reviewViewModel;
    private ReviewDetailAdapter reviewAdapter;
    private GameDownloadModel gameDownloadModel;
    /**
     * Page passed to loadReplies. It starts at 1, is pre-incremented by each load-more request and
     * is overwritten by the page returned in onReviewLoaded.
     */
    private int nextPage = 1;
    private KeyboardListener keyboardListener;
    /**
     * Screen y of the bottom edge of the reply row the user tapped, used to scroll that row clear
     * of the keyboard. A value of 0 means no row was tapped, and the scroll step is then skipped.
     */
    private int replyInputBottom;
    /**
     * Scratch buffer reused for getLocationOnScreen: index 0 holds x and index 1 holds y.
     */
    private final int[] location = new int[2];
    /**
     * Current reply target. A replyId of 0 means the next reply goes to the review itself.
     * reviewId also keys the saved draft and the reload after a reply is deleted.
     */
    private long reviewId, replyId;
    /**
     * Open id of the author being answered, sent along with sendReply and reset to an empty string
     * when the keyboard hides.
     */
    private String replyOpenId;
    /**
     * True for both start methods. When true, tapping the game card goes back instead of opening
     * the game detail page.
     */
    private boolean fromDetail;
    /**
     * Report map taken from the ReportsBean extra; it stays null when no such extra was passed.
     */
    private Map<String, String> reports;
    private ReviewBean reviewBean;
    private int scrollOffset;
    /**
     * Created on the first like tap, either on the review bar or on a reply row, and reused after
     * that.
     */
    private ReplyMenuHelper replyMenuHelper;
    private GameDetailOperatorViewModel operatorViewModel;
    private ReplyLogicHelper replyHelper;
    /**
     * Game shown with the review, read from the intent. It is null when the screen was started by
     * ids.
     */
    private GameSummaryBean gameSummary;

    /**
     * Opens the screen for a review already held in memory. The bean travels as a Serializable
     * extra and the other objects as Parcelables. FLAG_ACTIVITY_NEW_TASK is added for an
     * Application context, because starting an activity from outside an activity requires a task.
     */
    public static void startWithBean(Context context, ReviewBean bean, ReportsBean reportsBean,
                                     GameSummaryBean game, UserStat userStat) {
        if (PatchProxy.proxy(new Object[]{context, bean, reportsBean, game, userStat}, null, patchRedirect, true, 9541).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReviewDetailActivity.class);
        intent.putExtra("extra_review_bean", bean);
        intent.putExtra("extra_from_detail", true);
        intent.putExtra("reports", reportsBean);
        intent.putExtra("extra_game_detail_bean", (Parcelable) game);
        intent.putExtra("extra_user_stat", (Parcelable) userStat);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the screen by ids only; the review and its game are then fetched by the view model.
     * When both ids are positive, onCreate loads the review together with the page that holds that
     * reply.
     */
    public static void startWithIds(Context context, long reviewId, long replyId, UserStat userStat) {
        if (PatchProxy.proxy(new Object[]{context, new Long(reviewId), new Long(replyId), userStat}, null, patchRedirect, true, 9546).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReviewDetailActivity.class);
        intent.putExtra("extra_from_detail", true);
        intent.putExtra("review_id", reviewId);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("extra_user_stat", (Parcelable) userStat);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Reads the extras, builds the two view models and ReplyLogicHelper, chooses a load path and
     * then wires the UI.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 9509).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_detail);
        binding.setLifecycleOwner(this);
        // Both view models come from this activity's ViewModelStore, so they share its scope and
        // outlive configuration changes.
        reviewViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(ReviewDetailViewModel.class);
        operatorViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(GameDetailOperatorViewModel.class);
        reviewViewModel.attach(this);
        // The loading indicator is off by default and is turned on only by the two plain
        // reply-list paths below.
        reviewViewModel.setShowLoading(false);
        // replyHelper must get its reports and user stat before init, which hands it the operator
        // view model.
        replyHelper = new ReplyLogicHelper("");
        // This is null when the screen was started through startWithIds.
        reviewBean = (ReviewBean) getIntent().getSerializableExtra("extra_review_bean");
        // Absent ids default to 0, which the branch below treats as not given.
        reviewId = getIntent().getLongExtra("review_id", 0L);
        replyId = getIntent().getLongExtra("reply_id", 0L);
        fromDetail = getIntent().getBooleanExtra("extra_from_detail", false);
        ReportsBean reportsBean = getIntent().getParcelableExtra("reports");
        if (reportsBean != null) {
            reports = reportsBean.getReports();
        }
        replyHelper.setReports(reports);
        UserStat userStat = (UserStat) getIntent().getParcelableExtra("extra_user_stat");
        replyHelper.setUserStat(userStat);
        replyHelper.init(this, operatorViewModel);


        Intent intent = getIntent();
        gameSummary = intent == null ? null : (GameSummaryBean) intent.getParcelableExtra("extra_game_detail_bean");

        // Trace of the branches: reviewId 10 and replyId 25 call loadReviewWithReply(10, 25). A
        // bean alone loads page 1 of its replies. reviewId alone loads page 1 by id. With none of
        // these, the error layout shows.
        if (replyId > 0 && reviewId > 0) {
            VLog.i("ReviewDetailActivity", "初始化：reviewId=" + reviewId + ",replyId=" + replyId);
            reviewViewModel.loadReviewWithReply(reviewId, replyId);
        } else if (reviewBean != null) {
            reviewViewModel.setShowLoading(true);
            reviewViewModel.loadReplies(reviewBean.getId(), nextPage, false);
            // Keeps reviewId in step with the bean, so the draft key and the delete-reload use the
            // right review.
            reviewId = reviewBean.getId();
        } else if (reviewId > 0) {
            reviewViewModel.setShowLoading(true);
            reviewViewModel.loadReplies(reviewId, nextPage, false);
        } else {
            VLog.e("ReviewDetailActivity", "初始化信息为空");
            showNetworkError();
        }
        // Runs in every branch, including the error branch, so the observers and listeners always
        // exist.
        initRecyclerView();
        refreshOperator();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity", "onCreate", false);
    }

    /**
     * Creates the keyboard listener and the adapter, wires row callbacks, the reply bar and the
     * refresh layout, and then registers every view-model observer with this activity as the
     * lifecycle owner.
     */
    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9508).isSupported) {
            return;
        }
        // Reports keyboard show and hide together with the keyboard height to
        // onKeyboardVisibilityChanged.
        keyboardListener = new KeyboardListener(this, ((isShow, height) -> onKeyboardVisibilityChanged(isShow, height)));
        reviewAdapter = new ReviewDetailAdapter();
        reviewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, patchRedirect, false, 9501).isSupported) {
                    return;
                }
                // ensureLoggedIn returns true when it has just started a login, so the tap is
                // dropped.
                if (ensureLoggedIn()) {
                    return;
                }

                if (adapter == null) {
                    return;
                }
                Object item = adapter.getItemOrNull(position);
                if (item == null) {
                    return;
                }

                // Only entries of item type 0 are answerable replies; taps on other view types are
                // ignored.
                if (item instanceof ReplyBean && ((ReplyBean) item).getItemType() != 0) {
                    return;
                }

                ReplyBean reviewBean = (ReplyBean) item;
                // Records the row's bottom edge, so the keyboard handler can scroll the row above
                // the keyboard once it opens.
                view.getLocationOnScreen(location);
                replyInputBottom = location[1] + view.getHeight();

                binding.replyBar.etReply.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(binding.replyBar.etReply, InputMethodManager.SHOW_IMPLICIT);

                // The hint names the author. The three fields set below make the next sendReply an
                // answer to this reply.
                binding.replyBar.etReply.setHint("回复" + reviewBean.getAccount().getNickname() + "：");
                reviewId = reviewBean.getReview_id();
                replyId = reviewBean.getId();
                replyOpenId = reviewBean.getAccount().getSdk_open_id();
                VLog.i("ReviewDetailActivity", "replyId: " + replyId + ", reviewId: " + reviewId + ", openId: " + replyOpenId);
            }
        });
        reviewAdapter.setOnReplyActionListener(new ReviewDetailAdapter.OnReplyActionListener() {
            @Override
            public void onReplyClick(View view, ReplyBean reviewBean) {
                if (PatchProxy.proxy(new Object[]{view, reviewBean}, this, patchRedirect, false, 9503).isSupported) {
                    return;
                }
                if (ensureLoggedIn()) {
                    return;
                }
                view.getLocationOnScreen(location);
                replyInputBottom = location[1] + view.getHeight();

                binding.replyBar.etReply.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(binding.replyBar.etReply, InputMethodManager.SHOW_IMPLICIT);

                binding.replyBar.etReply.setHint("回复" + reviewBean.getAccount().getNickname() + "：");
                reviewId = reviewBean.getReview_id();
                replyId = reviewBean.getId();
                replyOpenId = reviewBean.getAccount().getSdk_open_id();
                VLog.i("ReviewDetailActivity", "replyId: " + replyId + ", reviewId: " + reviewId + ", openId: " + replyOpenId);
            }

            @Override
            public void onMoreClick(View view, ReplyBean reviewBean) {
                if (PatchProxy.proxy(new Object[]{view, reviewBean}, this, patchRedirect, false, 9502).isSupported) {
                    return;
                }
                if (ensureLoggedIn()) {
                    return;
                }
                if (reviewBean == null) {
                    return;
                }

                if (replyHelper != null) {
                    replyHelper.showReplyOperation(ReviewDetailActivity.this, reviewBean);
                }
            }

            @Override
            public void onLongClick(View view, ReplyBean replyBean, int positon) {
                if (PatchProxy.proxy(new Object[]{view, replyBean, new Integer(positon)}, this, patchRedirect, false, 9505).isSupported) {
                    return;
                }
                if (ensureLoggedIn()) {
                    return;
                }
                if (replyHelper != null) {
                    replyHelper.showReplyOperation(ReviewDetailActivity.this, replyBean);
                }
            }

            @Override
            public void onLikeClick(ReplyBean replyBean, ImageView iv_like, TextView tv_like_count) {
                if (PatchProxy.proxy(new Object[]{replyBean, iv_like, tv_like_count}, this, patchRedirect, false, 9504).isSupported) {
                    return;
                }
                if (replyMenuHelper == null) {
                    replyMenuHelper = new ReplyMenuHelper(ReviewDetailActivity.this, null);
                }
                replyMenuHelper.likeReply(reviewBean, replyBean, iv_like, tv_like_count, gameSummary);

            }
        });

        reviewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, patchRedirect, false, 9506);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (ensureLoggedIn()) {
                    return false;
                }
                if (adapter == null) {
                    return false;
                }
                Object item = adapter.getItemOrNull(position);
                if (item == null) {
                    return false;
                }
                if (item instanceof ReplyBean) {
                    ReplyBean reviewBean = (ReplyBean) item;
                    if (reviewBean.getItemType() != 0) {
                        return false;
                    }
                    if (replyHelper != null) {
                        replyHelper.showReplyOperation(ReviewDetailActivity.this, reviewBean);
                    }
                    return true;
                }
                return false;
            }
        });

        // The title text set here is the Chinese label for "review details".
        binding.setTitle("评价详情");
        binding.layoutTitleBar.ivBack.setOnClickListener(view -> onBackClick(view));
        binding.setReview(reviewBean);

        binding.rvReply.setAdapter(reviewAdapter);
        // Pull-to-refresh starts off, and onReviewLoaded turns it on to fetch earlier pages.
        // Load-more is not automatic and fires only from the footer.
        binding.refreshLayout.setEnableRefresh(false).setEnableAutoLoadMore(false).setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // When the screen was started by ids, the counts are bound later, once the review arrives.
        if (reviewBean != null) {
            bindReviewInfo();
        }
        binding.footerView.setMsg(R.string.v_review_load_done);
        binding.footerView.setTextSize(12);

        binding.replyBar.etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 9507).isSupported) {
                    return;
                }
                // Send is enabled only for non-blank trimmed text, so an input of "  " keeps it
                // disabled and dimmed.
                boolean btnVisible = !TextUtils.isEmpty(s.toString().trim());
                binding.replyBar.tvSend.setEnabled(btnVisible);
                binding.replyBar.tvSend.setTextColor(ContextCompat.getColor(ReviewDetailActivity.this, btnVisible ? R.color.v_hex_2b2318 : R.color.v_hex_802b2318));
                // Switches to a rounded background once the text wraps past one line.
                if (binding.replyBar.etReply.getLineCount() > 1) {
                    binding.replyBar.etReply.setBackgroundResource(R.drawable.shape_reply_edit_text_8_radius);
                } else {
                    binding.replyBar.etReply.setBackgroundResource(R.drawable.shape_reply_edit_text);
                }
            }
        });

        binding.replyBar.tvSend.setOnClickListener(view -> onSendReplyClick(view));
        binding.replyBar.ivReply.setOnClickListener(view -> onReplyIconClick(view));
        binding.replyBar.ivLike.setOnClickListener(view -> onLikeClick(view));
        binding.ivMore.setOnClickListener(view -> onMoreClick(view));
        // More replies are appended at the end, and previous pages are inserted at the start by
        // pull-to-refresh.
        reviewViewModel.getMoreReplies().observe(this, replies -> appendReplies(replies));
        reviewViewModel.getPreviousReplies().observe(this, replies -> setReplies(replies));
        reviewViewModel.getHasMore().observe(this, loading -> onLoadingStateChanged(loading));
        reviewViewModel.getReviewDetail().observe(this, reviewModel -> onReviewLoaded(reviewModel));
        reviewViewModel.getSentReply().observe(this, reply -> onReplySent(reply));
        reviewViewModel.getReviewDeleted().observe(this, show -> onReviewDeletedState(show));
        reviewViewModel.getNetworkError().observe(this, show -> onNetworkError(show));
        reviewViewModel.getReplyDeleted().observe(this, show -> onReplyDeleted(show));
        reviewViewModel.getShowEmpty().observe(this, show -> onEmptyStateChanged(show));
        reviewViewModel.getReviewBean().observe(this, newBean -> onReviewUpdated(newBean));
        reviewViewModel.getGameSummary().observe(this, game -> bindGameSummary(game));
        // Touches on the input go through onTouchReplyInput, which can consume them before the
        // EditText sees them.
        binding.replyBar.etReply.setOnTouchListener((view, event) -> onTouchReplyInput(view, event));

        reviewViewModel.getNeedLogin().observe(this, goLogin -> onLoginRequired(goLogin));
        reviewViewModel.getSendEnabled().observe(this, enabled -> onSendEnabledChanged(enabled));
    }

    /**
     * The mask is shown while the keyboard is up. The bar stays in input mode after the keyboard
     * hides as long as text remains.
     */
    private void onKeyboardVisibilityChanged(boolean isShow, int height) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), new Integer(height)}, this, patchRedirect, false, 9537).isSupported) {
            return;
        }
        VLog.d("ReviewDetailActivity", "keyboard show: " + isShow);
        binding.viewMask.setVisibility(isShow ? View.VISIBLE : View.GONE);
        setReplyInputMode(isShow || !TextUtils.isEmpty(binding.replyBar.etReply.getText().toString()));

        String inputComment = binding.replyBar.etReply.getText().toString().trim();
        // On hide, the reply target is reset so the next send answers the review, and the draft is
        // saved under "review_input_" plus reviewId.
        if (!isShow) {
            binding.replyBar.clReplyBar.setBackgroundResource(R.drawable.shape_top_shadow);
            replyId = 0;
            replyOpenId = "";
            replyInputBottom = 0;
            binding.replyBar.etReply.setHint(R.string.reply_edit_text_hint);
            // keep the unsent input of this review
            SharePrefHelper.getInstance(this).setPref("review_input_" + reviewId, inputComment);
        } else {
            // On show, the saved draft is restored only into an empty field, with the caret placed
            // at its end, and the edit-window event is reported.
            binding.replyBar.clReplyBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            String string = SharePrefHelper.getInstance(this).getPref("review_input_" + reviewId, "");
            if (TextUtils.isEmpty(inputComment)) {
                binding.replyBar.etReply.setText(string);
                binding.replyBar.etReply.setSelection(string.length());
            }
            ReviewEventTracker.report("reply_edit_window", reviewBean, null, gameSummary);
            // The keyboard was opened from the icon or the field rather than from a reply row, so
            // no scrolling is needed.
            if (replyInputBottom == 0) {
                return;
            }
            scrollOffset = 0;
            int[] filed = new int[2];
            binding.clReview.getLocationOnScreen(filed);
            // reviewBottom is the header's bottom edge measured below the title bar. The app bar
            // is then pushed up by the header height to collapse it.
            int reviewBottom = filed[1] + binding.clReview.getHeight() - binding.layoutTitleBar.clTitleBar.getHeight();
            CoordinatorLayout.LayoutParams lParams = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
            CoordinatorLayout.Behavior behavior = lParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-binding.clReview.getHeight());
            }

            if (reviewBottom > 0) {
                height += binding.replyBar.clReplyBar.getHeight();
            } else {
                reviewBottom = binding.replyBar.clReplyBar.getHeight();
            }
            // Example: a header bottom of 300, a keyboard of 800 and a bar of 120 give 800 + 120 +
            // 300 = 1220, so a row ending at 1500 scrolls by 280. With the header scrolled off,
            // reviewBottom becomes the bar height instead.
            int contentBottom = height + reviewBottom;
            // scroll the list so that the tapped reply stays above the input bar
            if (replyInputBottom > contentBottom) {
                scrollOffset = replyInputBottom - contentBottom;
                binding.rvReply.scrollBy(0, scrollOffset);
            }
        }
    }

    private void onBackClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9550).isSupported) {
            return;
        }
        onBackPressed();
    }

    /**
     * Asks for the next page only while hasMore holds true, and pre-increments nextPage, for
     * example from 1 to 2. It reads the id from reviewBean, so nothing loads while the bean is
     * null.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, patchRedirect, false, 9517).isSupported) {
            return;
        }
        Boolean loading = reviewViewModel.getHasMore() != null ? reviewViewModel.getHasMore().getValue() : Boolean.FALSE;
        if (loading != null && loading) {
            if (reviewBean != null) {
                reviewViewModel.loadReplies(reviewBean.getId(), ++nextPage, false);
            }
        }
    }

    /**
     * Walks back through pages: a currentPage of 3 requests page 2 with the prepend flag set. At
     * page 1 it stops refreshing, disables refresh, loads the game summary and binds the review
     * header.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, patchRedirect, false, 9524).isSupported) {
            return;
        }
        if (currentPage > 1) {
            reviewViewModel.loadReplies(reviewBean.getId(), --currentPage, true);
        } else {
            if (reviewBean != null) {
                reviewViewModel.loadGameSummary(reviewBean.getGame_id());
            }
            binding.setReview(reviewBean);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * Blank input is ignored. The keyboard is closed, then the trimmed text is sent to the current
     * reply target.
     */
    private void onSendReplyClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9534).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(binding.replyBar.etReply.getText().toString().trim())) {
            closeSoftInput(null);
            reviewViewModel.sendReply(reviewBean, replyId, replyOpenId, binding.replyBar.etReply.getText().toString().trim(), gameSummary);
        }
    }

    private void onReplyIconClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9513).isSupported) {
            return;
        }
        // Login and ban checks come before opening the keyboard. The reply target is left
        // unchanged.
        if (ensureLoggedIn()) {
            return;
        }
        if (checkBanned()) {
            return;
        }
        binding.replyBar.etReply.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(binding.replyBar.etReply, InputMethodManager.SHOW_IMPLICIT);
        ReviewEventTracker.report("reply_icon_click", reviewBean, null, gameSummary);
    }

    /**
     * Likes the review itself from the bottom bar, passing the report map and the game summary.
     */
    private void onLikeClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9547).isSupported) {
            return;
        }
        if (replyMenuHelper == null) {
            replyMenuHelper = new ReplyMenuHelper(this, null);
        }
        replyMenuHelper.likeReview(reviewBean, binding.replyBar.ivLike, binding.replyBar.tvLikeCount, true, reports, gameSummary);
    }

    private void onMoreClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9531).isSupported) {
            return;
        }
        if (ensureLoggedIn()) {
            return;
        }
        if (replyHelper != null) {
            replyHelper.showReviewOperation(this, reviewBean);
        }
    }

    private void appendReplies(List<ReplyBean> replyBeans) {
        if (PatchProxy.proxy(new Object[]{replyBeans}, this, patchRedirect, false, 9514).isSupported) {
            return;
        }
        reviewAdapter.addData(replyBeans);
        refreshOperator();
    }

    /**
     * Prepends a page loaded by pull-to-refresh, then ends the refresh animation.
     */
    private void setReplies(List<ReplyBean> replyBeans) {
        if (PatchProxy.proxy(new Object[]{replyBeans}, this, patchRedirect, false, 9542).isSupported) {
            return;
        }
        reviewAdapter.addData(0, replyBeans);
        binding.refreshLayout.finishRefresh();
        refreshOperator();
    }

    /**
     * True ends the current load-more. False hides the custom footer and marks no more data, so
     * load-more stops.
     */
    private void onLoadingStateChanged(Boolean loading) {
        if (PatchProxy.proxy(new Object[]{loading}, this, patchRedirect, false, 9518).isSupported) {
            return;
        }
        if (loading) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.footerView.setVisibility(View.GONE);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Handles the review-with-reply result and returns early when the response has no review. It
     * highlights replyId, adds the page, sets both page counters to the returned page and searches
     * that page for the target reply.
     */
    private void onReviewLoaded(ReviewDetailModel reviewModel) {
        if (PatchProxy.proxy(new Object[]{reviewModel}, this, patchRedirect, false, 9510).isSupported) {
            return;
        }
        this.reviewBean = reviewModel.getReview();
        if (reviewBean == null) {
            return;
        }
        refreshOperator();
        reviewBean.setName(reviewModel.getName());
        bindReviewInfo();
        reviewAdapter.setHighlightReplyId(replyId);
        reviewAdapter.addData(reviewModel.getReply());
        nextPage = reviewModel.getCurrent_page();
        currentPage = reviewModel.getCurrent_page();
        int index = reviewModel.getReply().size();
        for (int i = 0; i < index; i++) {
            if (reviewModel.getReply().get(i).getId() == replyId) {
                // For a page of 10 replies, a target at index 4 scrolls to 6 after 200 ms, and one
                // at index 8 is clamped to 9. A target near the top, or a page of at most 3
                // replies, instead binds the header and loads the game when the page is 1.
                if (i >= 2 && reviewModel.getReply().size() > 3) {
                    int finalIndex = i;
                    binding.rvReply.postDelayed(() -> scrollToReply(finalIndex, index), 200);
                } else {
                    if (reviewModel.getCurrent_page() == 1) {
                        binding.setReview(reviewModel.getReview());
                        this.reviewViewModel.loadGameSummary(reviewBean.getGame_id());
                    }
                }
                break;
            }
        }
        // Refresh is turned on so that pages before the returned one can be pulled in.
        binding.refreshLayout.setEnableRefresh(true);
        ReviewEventTracker.report("comment_show", reviewBean, null, gameSummary);
    }

    /**
     * Scrolls two rows past the reply, clamped to the last index of the loaded rows.
     */
    private void scrollToReply(int replyIndex, int replyCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(replyIndex), new Integer(replyCount)}, this, patchRedirect, false, 9545).isSupported) {
            return;
        }
        binding.rvReply.scrollToPosition(replyIndex + 2 >= replyCount ? replyCount - 1 : replyIndex + 2);
    }

    /**
     * Clears the input, its focus and the saved draft. The new reply is shown at the top only when
     * page 1 is the first page in the list. The count rises by one and a "REPLY" mission event is
     * sent with the review id.
     */
    private void onReplySent(ReplyBean reply) {
        if (PatchProxy.proxy(new Object[]{reply}, this, patchRedirect, false, 9538).isSupported) {
            return;
        }
        binding.replyBar.etReply.setText("");
        binding.replyBar.etReply.clearFocus();
        SharePrefHelper.getInstance(this).setPref("review_input_" + reviewId, "");
        if (currentPage <=1) {
            reviewAdapter.addData(0, reply);
            binding.rvReply.smoothScrollToPosition(0);
        }
        setReplyInputMode(false);
        updateReplyCount(true);
        MissionEventBus.getInstance().sendEvent("REPLY", String.valueOf(reviewBean.getId()));
    }

    /**
     * Only true shows the error layout, with the Chinese text for "the review was deleted"; false
     * leaves the screen as it is.
     */
    private void onReviewDeletedState(Boolean deleted) {
        if (PatchProxy.proxy(new Object[]{deleted}, this, patchRedirect, false, 9530).isSupported) {
            return;
        }
        if (deleted) {
            binding.layoutError.clError.setVisibility(View.VISIBLE);
            binding.layoutError.tvError.setText("啊哦~评价已被删除");
        }
    }

    /**
     * Any emitted value shows the network error layout, including false.
     */
    private void onNetworkError(Boolean show) {
        if (PatchProxy.proxy(new Object[]{show}, this, patchRedirect, false, 9519).isSupported) {
            return;
        }
        showNetworkError();
    }

    /**
     * On a deleted reply, shows a toast saying so in Chinese, rebinds the header and reloads page
     * 1 by reviewId.
     */
    private void onReplyDeleted(Boolean hasDeleted) {
        if (PatchProxy.proxy(new Object[]{hasDeleted}, this, patchRedirect, false, 9512).isSupported) {
            return;
        }
        if (hasDeleted) {
            ToastUtils2.show("啊哦~回复已被删除");
            if (reviewBean != null) {
                binding.setReview(reviewBean);
            }
            reviewViewModel.loadReplies(reviewId, 1, false);
        }
    }

    private void onEmptyStateChanged(Boolean show) {
        if (PatchProxy.proxy(new Object[]{show}, this, patchRedirect, false, 9533).isSupported) {
            return;
        }
        binding.viewEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes a review delivered by the plain reply-list paths, loads its game and rebinds the
     * counts. The header is rebound only when there is no reply target or the target reply was
     * deleted.
     */
    private void onReviewUpdated(ReviewBean newBean) {
        if (PatchProxy.proxy(new Object[]{newBean}, this, patchRedirect, false, 9526).isSupported) {
            return;
        }
        this.reviewViewModel.loadGameSummary(newBean.getGame_id());
        reviewBean = newBean;
        refreshOperator();
        bindReviewInfo();
        if (replyId == 0 || (this.reviewViewModel.getReplyDeleted().getValue() != null && this.reviewViewModel.getReplyDeleted().getValue())) {
            binding.setReview(reviewBean);
        }
        ReviewEventTracker.report("comment_show", reviewBean, null, gameSummary);
    }

    /**
     * Shows the game card and binds its stats, its download button and its tags.
     */
    private void bindGameSummary(GameSummaryBean game) {
        if (PatchProxy.proxy(new Object[]{game}, this, patchRedirect, false, 9536).isSupported) {
            return;
        }
        binding.clGame.setVisibility(View.VISIBLE);
        binding.clGame.setOnClickListener(view -> onGameItemClick(game, view));
        binding.setGame(game);

        DensityUtils.bindGameStat(binding.tvGameStat, game.getStat());

        if (TextUtils.isEmpty(game.getPackageName())) {
            gameDownloadModel = game.toDownloadModel();
        } else {
            gameDownloadModel = GameModelManager.getInstance().getGameByPackage(game.getPackageName());
            if (gameDownloadModel == null) {
                gameDownloadModel = game.toDownloadModel();
            }
        }
        binding.btnDownload.bindGameModel(gameDownloadModel);
        GameLogInfo gameLogInfo = GameLogInfo.from(
                GameShowScene.COMMENT_DETAIL,
                null, -1, -1,
                game, null);
        // Reports a show event for the card under the comment-detail scene; the same log info is
        // then attached to the download button.
        AppLogReporter.reportShow(gameLogInfo);
        binding.btnDownload.setGameLogInfo(gameLogInfo);
        // Tags are rebuilt from scratch, so repeated summaries do not stack duplicate tag views.
        binding.llTags.removeAllViews();
        if (game.getTags() != null && !game.getTags().isEmpty()) {
            for (TagsBean tag : game.getTags()) {
                ItemGameTagReviewDetailBinding tagBinding = ItemGameTagReviewDetailBinding.inflate(LayoutInflater.from(this),
                        binding.llTags, false);
                tagBinding.setTagsBean(tag);
                binding.llTags.addView(tagBinding.getRoot());
            }
        }
    }

    private void onGameItemClick(GameSummaryBean gameSummaryBean, View view) {
        if (PatchProxy.proxy(new Object[]{gameSummaryBean, view}, this, patchRedirect, false, 9539).isSupported) {
            return;
        }
        // Came from a game detail page, so going back returns there instead of opening another
        // detail page.
        if (fromDetail) {
            VLog.d("ReviewDetailActivity", "点击游戏item：onBackPressed");
            onBackPressed();
        } else {
            VLog.d("ReviewDetailActivity", "点击游戏item：GameDetailActivity.start");
            GameDetailActivity.launchById(this, gameSummaryBean.getId(),gameSummaryBean.getName(), GameShowScene.COMMENT_DETAIL);
        }
    }

    /**
     * Returns true, consuming the touch, while the empty state is shown, or on finger-up when a
     * login was started or the user is banned. Returning false lets the EditText focus normally.
     */
    private boolean onTouchReplyInput(View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, patchRedirect, false, 9544);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (reviewViewModel.getShowEmpty().getValue() != null && reviewViewModel.getShowEmpty().getValue()) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (ensureLoggedIn()) {
                return true;
            }
            if (checkBanned()) {
                return true;
            }
            // A tap made while the keyboard is closed targets the review, not a previously chosen
            // reply.
            if (!TouchUtils.isSoftInputShown(this)) {
                replyId = 0;
            }
        }
        return false;
    }

    private void onLoginRequired(Boolean goLogin) {
        if (PatchProxy.proxy(new Object[]{goLogin}, this, patchRedirect, false, 9532).isSupported) {
            return;
        }
        if (goLogin) {
            // Starts a login with no callback whenever the view model asks for one.
            LoginManager.getInstance().login((Activity) this, (LoginCallback) null);
        }
    }

    private void onSendEnabledChanged(Boolean enabled) {
        if (PatchProxy.proxy(new Object[]{enabled}, this, patchRedirect, false, 9525).isSupported) {
            return;
        }
        // A null value leaves the send button as it is.
        if (enabled == null) {
            return;
        }
        binding.replyBar.tvSend.setEnabled(enabled);
    }

    /**
     * The argument is not used. The keyboard is hidden through the decor view's window token, and
     * nothing happens before a decor view exists.
     */
    public void closeSoftInput(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9543).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (null != view) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Needs a non-null reviewBean. With 0 replies, the header shows the formatted count while the
     * bar shows the word for "reply". like_status 1 selects the first like icon.
     */
    private void bindReviewInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9548).isSupported) {
            return;
        }
        binding.tvReviewReplyCount.setText(ApkSizeUtils.formatCount(reviewBean.getReply_count()));
        binding.replyBar.tvReplyCount.setText(reviewBean.getReply_count() > 0 ? ApkSizeUtils.formatCount(reviewBean.getReply_count()) : "回复");
        if (reviewBean.getLike_status() != null) {
            binding.replyBar.ivLike.setImageResource(reviewBean.getLike_status().getLike_status() == 1 ? R.drawable.ic_give_a_like_big
                    : R.drawable.ic_give_a_like_pre_big);
        }
        BindingAdapter.setLikeCount(binding.replyBar.tvLikeCount, reviewBean.getLike_status(), reviewBean.getLike(), reviewBean.getLike_count_str());
    }

    /**
     * Swaps the bar between its idle icons and the send button, then re-anchors the input's right
     * edge to whichever of the two is visible, using a cloned ConstraintSet.
     */
    private void setReplyInputMode(boolean replyInputMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(replyInputMode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9516).isSupported) {
            return;
        }
        binding.replyBar.tvReplyCount.setVisibility(replyInputMode ? View.GONE : View.VISIBLE);
        binding.replyBar.ivLike.setVisibility(replyInputMode ? View.GONE : View.VISIBLE);
        binding.replyBar.tvLikeCount.setVisibility(replyInputMode ? View.GONE : View.VISIBLE);
        binding.replyBar.ivReply.setVisibility(replyInputMode ? View.GONE : View.VISIBLE);
        binding.replyBar.tvSend.setVisibility(replyInputMode ? View.VISIBLE : View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.replyBar.clReplyBar);
        if (replyInputMode) {
            constraintSet.connect(binding.replyBar.etReply.getId(), ConstraintSet.RIGHT, binding.replyBar.tvSend.getId(), ConstraintSet.LEFT);
        } else {
            constraintSet.connect(binding.replyBar.etReply.getId(), ConstraintSet.RIGHT, binding.replyBar.ivReply.getId(), ConstraintSet.LEFT);
        }
        constraintSet.applyTo(binding.replyBar.clReplyBar);
    }

    /**
     * False means the caller may go on. The guest-review setting skips login entirely; otherwise a
     * login is started and true is returned.
     */
    private boolean ensureLoggedIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9515);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (AppContext.getInstance().getSetting().getData().isEnableGuestReview()) {
            return false;
        }

        if (LoginManager.getInstance().isLogin()) {
            return false;
        } else {
            LoginManager.getInstance().login((Activity) this, (LoginCallback) null);
            return true;
        }
    }

    /**
     * Adds or removes one reply from the count, with a floor at 0 so that 0 minus 1 stays 0. Both
     * labels are updated and the changed bean is posted on EventBus.
     */
    private void updateReplyCount(boolean add) {
        if (PatchProxy.proxy(new Object[]{new Byte(add ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9549).isSupported) {
            return;
        }
        if (reviewBean != null) {
            int rCount = add ? reviewBean.getReply_count() + 1 : Math.max(reviewBean.getReply_count() - 1, 0);
            reviewBean.setReply_count(rCount);
            binding.replyBar.tvReplyCount.setText(ApkSizeUtils.formatCount(rCount));
            binding.tvReviewReplyCount.setText(ApkSizeUtils.formatCount(rCount));
            EventBus.getDefault().post(new ReviewBeanModifyEvent(reviewBean));
        }
    }

    /**
     * Removes the row at this adapter position and lowers the reply count.
     */
    @Override
    public void onReplyRemoved(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 9511).isSupported) {
            return;
        }
        reviewAdapter.removeAt(position);
        updateReplyCount(false);
    }

    /**
     * Posts the modify event with its flag set to true and the current bean, then closes the
     * screen.
     */
    public void closeWithModifyEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9520).isSupported) {
            return;
        }
        EventBus.getDefault().post(new ReviewBeanModifyEvent(true, reviewBean));
        finish();
    }

    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9535);
        if (result.isSupported) {
            return (String) result.result;
        }
        return GameShowScene.COMMENT_DETAIL.getValue();
    }

    /**
     * Forwards only the request and result codes to ReplyLogicHelper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 9521).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (replyHelper != null) {
            replyHelper.onActivityResult(requestCode, resultCode);
        }
    }

    /**
     * Asks the view model to refresh this reply, passing its current position in the adapter.
     */
    public void updateReply(ReplyBean replyBean) {
        if (PatchProxy.proxy(new Object[]{replyBean}, this, patchRedirect, false, 9540).isSupported) {
            return;
        }
        if (reviewViewModel == null || replyBean == null || reviewAdapter == null) {
            return;
        }
        reviewViewModel.updateReply(replyBean.getId(), reviewAdapter.getItemPosition(replyBean));
    }

    /**
     * Closes the screen only when the removed review has this screen's review id.
     */
    public void onReviewRemoved(ReviewBean reviewBean) {
        if (PatchProxy.proxy(new Object[]{reviewBean}, this, patchRedirect, false, 9527).isSupported) {
            return;
        }
        if (reviewBean != null && this.reviewBean != null && reviewBean.getId() == this.reviewBean.getId()) {
            closeWithModifyEvent();
        }
    }

    public void onReplyDeletedFromList(ReplyBean replyBean) {
        if (PatchProxy.proxy(new Object[]{replyBean}, this, patchRedirect, false, 9523).isSupported) {
            return;
        }
        if (replyBean == null) {
            return;
        }
        if (reviewAdapter == null) {
            return;
        }
        // Removes the reply by object and lowers the reply count by one.
        reviewAdapter.remove(replyBean);
        updateReplyCount(false);
    }

    /**
     * Deletes the user's own reply, then drops it from the list.
     */
    public void deleteOwnReply(ReplyBean replyBean) {
        // The callback passed here removes the reply from the list and lowers the count once the
        // view model invokes it.
        reviewViewModel.deleteOwnReply(replyBean, () -> onReplyDeletedFromList(replyBean));
    }

    /**
     * Loads the user stat only when the helper lacks one. It takes the game id from the review
     * bean first, then from the game summary, then from a positive view-model game id.
     */
    private void refreshOperator() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9528).isSupported) {
            return;
        }
        if (operatorViewModel == null) {
            return;
        }
        if (replyHelper != null && replyHelper.getUserStat() == null) {
            if (reviewBean != null) {
                operatorViewModel.loadUserStat(reviewBean.getGame_id());
            } else if (gameSummary != null) {
                operatorViewModel.loadUserStat(gameSummary.getId());
            } else if (reviewViewModel != null && reviewViewModel.getGameId() > 0) {
                operatorViewModel.loadUserStat(reviewViewModel.getGameId());
            }
        }
    }

    /**
     * Non-empty ban text is shown as a toast and blocks the action. With no user stat loaded,
     * nothing is blocked.
     */
    private boolean checkBanned() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9529);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (replyHelper != null && replyHelper.getUserStat() != null) {
            UserStat userStat = replyHelper.getUserStat();
            if (!TextUtils.isEmpty(userStat.getBanInfo())) {
                ToastUtils2.show(userStat.getBanInfo());
                return true;
            }
        }
        return false;
    }

    public GameSummaryBean getGameSummary() {
        return gameSummary;
    }

    /**
     * Shows the error layout with the Chinese text for "network error".
     */
    private void showNetworkError() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9522).isSupported) {
            return;
        }
        binding.layoutError.clError.setVisibility(View.VISIBLE);
        binding.layoutError.tvError.setText("啊哦~网络出错了");
    }

    /**
     * Wraps the lifecycle call in ActivityAgent start and end traces.
     */
    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
