/*
 * Fills the info tab of a game detail screen from the GameDetailBean held by the activity-scoped
 * GameDetailViewModel: screenshots, gift sections, notices, the dispute row, tags and rankings,
 * awards, extra info links, hot reviews, review tags and related games. Views are bound in
 * onViewCreated through LiveData observers. bindGameDetail also requests hot reviews, and their
 * arrival builds the review list and its shared ReviewActionHandler. Scroll callbacks from the
 * host and from the inner scroll view drive show and exposure events. EventBus subscribers,
 * registered in onCreateView and unregistered in onDestroyView, patch reviews and gift codes in
 * place. The gallery return path shares pendingGalleryIntent between onReturnFromGallery and the
 * exit shared element callback.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addiction.ActionGate;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.event.ShowEventHelper;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.classify.GameTagDetailActivity;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.base.ViewPagerFragment;
import com.bd.ad.v.game.center.common.base.overscroll.OverScrollHelper;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.bd.ad.v.game.center.databinding.VFragmentGameInfoBinding;
import com.bd.ad.v.game.center.event.game.GameGiftEvent;
import com.bd.ad.v.game.center.event.game.GameShareResultEvent;
import com.bd.ad.v.game.center.event.game.ReviewBeanModifyEvent;
import com.bd.ad.v.game.center.event.game.ReviewBeanStickEvent;
import com.bd.ad.v.game.center.event.game.SelectTabEvent;
import com.bd.ad.v.game.center.func.share.bdshare.CustomShareChanelType;
import com.bd.ad.v.game.center.func.share.bdshare.ShareClickEvent;
import com.bd.ad.v.game.center.gamedetail.adpter.GameActivityAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameDetailAwardAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameDetailReviewNlpTagAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameDetailTagAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameNoticeAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameOtherInfoAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameRedeemCodeAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameRedeemCodeMilePostAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameReviewAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.RecommendGamesAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.ScreenshotAdapter;
import com.bd.ad.v.game.center.gamedetail.logic.RedeemEventTracker;
import com.bd.ad.v.game.center.gamedetail.logic.GameReviewNlpTagController;
import com.bd.ad.v.game.center.gamedetail.logic.ReviewActionHandler;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagBean;
import com.bd.ad.v.game.center.gamedetail.model.GameHotReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.GameOtherInfo;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean;
import com.bd.ad.v.game.center.gamedetail.model.ReserveMileStoneBean;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailOperatorViewModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameReviewViewModel;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.home.utils.ItemExposureHelper;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.image.ImageGalleryActivity;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ReportsBean;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.view.ScrollMonitorNestedScrollView;
import com.bd.ad.v.game.center.view.decoration.DefaultItemDecoration;
import com.bd.ad.v.game.center.view.decoration.DefaultItemDecorationGameGift;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏详情页 - 游戏信息 Tab
 * <p>
 * 支持精彩截图、热门评论、相关游戏卡片展示
 */
public class GameInfoFragment extends ViewPagerFragment {

    /**
     * Inflated in onCreateView and never reset to null here, so the binding == null checks in the
     * public methods only cover calls that arrive before the view has been created.
     */
    private VFragmentGameInfoBinding binding;
    private GameDetailViewModel detailViewModel;
    private GameReviewViewModel reviewViewModel;
    private GameDetailOperatorViewModel operatorViewModel;
    private GameReviewAdapter reviewAdapter;
    private ReportsBean reports;
    /**
     * Adapter positions of related games already reported as shown. A position is reported once
     * while the related games title stays on screen. The record is emptied when the title leaves,
     * so the next appearance reports again.
     */
    private final SparseBooleanArray impressionPositions = new SparseBooleanArray();
    private final RecommendGamesAdapter recommendAdapter = new RecommendGamesAdapter();
    private final ScreenshotAdapter screenshotAdapter = new ScreenshotAdapter();
    /**
     * Dispatched over reviewRecycler in refreshReviewExposure and read back in onScrollStopped,
     * where it supplies the reviews to report as shown.
     */
    private final ViewVisibleUtil screenshotVisibleUtil = new ViewVisibleUtil(false);
    /**
     * Calls onOtherInfoVisible with the visible extra info positions after each dispatchShow. It
     * is attached to otherInfoRecycler in onViewCreated and detached with null in onDestroyView.
     */
    private final ShowEventHelper showEventHelper = new ShowEventHelper();
    private final GameOtherInfoAdapter otherInfoAdapter = new GameOtherInfoAdapter();

    /**
     * Puts reports in the argument bundle under "reports". onCreate reads it back only when
     * updateReports has not already set the field.
     */
    public static GameInfoFragment newInstance(ReportsBean reports) {
        GameInfoFragment fragment = new GameInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("reports", reports);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Can run before or after the review list exists. It always keeps the value, and pushes it
     * into the adapter and handler only if they are already built; showReviews applies the stored
     * value when it creates them later. A null argument clears the field but leaves values already
     * pushed in place.
     */
    public void updateReports(ReportsBean reports) {
        this.reports = reports;
        if (reports != null && reviewAdapter != null) {
            reviewAdapter.setStatParams(reports.getReports());
        }
        if (reports != null && detailLogic != null) {
            detailLogic.setExtraParams(reports.getReports());
        }
    }

    private GameDetailBean gameDetail;
    /**
     * Created on the first showReviews call and kept for the fragment's life. The review adapter,
     * the review click listener and onActivityResult all reach it through this field.
     */
    private ReviewActionHandler detailLogic;
    private GameReviewNlpTagController reviewTagLogic;
    private GameDetailReviewNlpTagAdapter nlpTagAdapter;

    /**
     * Follows the same pattern as updateReports: the bean is stored for later and forwarded at
     * once only to parts that already exist. bindGameDetail ends by calling it, so every detail
     * update also refreshes the handler and the adapter.
     */
    public void updateGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
        if (gameDetail != null && reviewAdapter != null) {
            reviewAdapter.setGameDetail(gameDetail);
        }
        if (gameDetail != null && detailLogic != null) {
            detailLogic.setGameSummary(gameDetail);
        }
    }

    // Screenshot return animation helpers
    private Intent pendingGalleryIntent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value set through updateReports before onCreate takes precedence over the copy in the
        // arguments.
        if (reports == null && getArguments() != null) {
            reports = getArguments().getParcelable("reports");
        }

        screenshotAdapter.setOnScreenshotClickListener((v, pos) -> onScreenshotClick(v, pos));

        // Runs when the activity maps shared elements for the return from the gallery. If the user
        // paged to another image there, the shared element is swapped for the thumbnail at the
        // returned index, keyed by that index as text, so the return animation lands on the right
        // screenshot. For example, a returned index of 3 maps the key "3" to the item tagged with
        // the fourth image URL.
        requireActivity().setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);
                if (pendingGalleryIntent != null) {
                    int returnPosition = ImageGalleryActivity.getIndexExtra(pendingGalleryIntent, -1);
                    if (returnPosition >= 0) {
                        ImageBean bean = screenshotAdapter.getImage(returnPosition);
                        String transitionName = bean == null ? null : bean.getUrl();
                        // Finds the thumbnail whose tag equals its image URL. If that item is not
                        // laid out, the default mapping is left as it was.
                        View target = binding.screenshotRecycler.findViewWithTag(transitionName);
                        if (target != null) {
                            // 共享元素改为返回位置对应的截图，key 为该位置
                            names.clear();
                            sharedElements.clear();
                            String startName = String.valueOf(returnPosition);
                            names.add(startName);
                            sharedElements.put(startName, target);
                        }
                    }
                    // Cleared whether or not a view was found, so later transitions of the
                    // activity use the default mapping.
                    pendingGalleryIntent = null;
                }
            }
        });

        otherInfoAdapter.setOnInfoClickListener((view, item, position) -> onOtherInfoClick(view, item, position));

        showEventHelper.setOnShowListener(this::onOtherInfoVisible);
    }

    /**
     * Sends a click event with the game fields once the detail has loaded. It then opens the
     * gallery at the clicked index, with every screenshot URL in adapter order, animating from the
     * clicked view.
     */
    private void onScreenshotClick(View v, int position) {
        // 跳转到图片详情展示
        GameDetailBean bean = detailViewModel.gameDetail.getValue();
        if (bean != null) {
            Bundle params = new Bundle();
            params.putString("game_id", String.valueOf(bean.getId()));
            params.putString("game_name", bean.getName());
            params.putString("pkg_name", bean.getPackageName());
            EventTracker.builder().name("detailpage_screenshot_click").putBundle(params).send();
        }
        List<ImageBean> imageBeans = screenshotAdapter.getImages();
        ArrayList<String> urls;
        // A null image list still opens the gallery, with an empty URL list.
        if (imageBeans == null) {
            urls = new ArrayList<>();
        } else {
            urls = new ArrayList<>(imageBeans.size());
            for (ImageBean imageBean : imageBeans) {
                urls.add(imageBean.getUrl());
            }
        }

        Intent intent = ImageGalleryActivity.createIntent(v.getContext(), position, urls);
        String transitionName = ViewCompat.getTransitionName(v);
        // An empty shared name is passed when the view has none, because the call needs a non-null
        // name. The cast assumes the view's context is an Activity.
        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (Activity) v.getContext(), v, (transitionName == null ? "" : transitionName))
                .toBundle();
        startActivity(intent, options);
    }

    /**
     * Items without a URL do nothing at all, so the click event below is sent only after a link
     * has actually been opened.
     */
    private void onOtherInfoClick(View v, GameOtherInfo bean, int position) {
        // 打开信息对应的链接
        String url = bean == null ? null : bean.getUrl();
        if (url != null && !url.isEmpty()) {
            Router.open(v.getContext(), url);
        } else {
            return;
        }

        GameDetailBean detailBean = detailViewModel.gameDetail.getValue();
        if (detailBean != null) {
            EventTracker.builder().name("detailpage_info_click")
                    .put("game_id", detailBean.getId())
                    .put("game_name", detailBean.getName())
                    .put("pkg_name", detailBean.getPackageName())
                    .put("title", bean.getTitle())
                    .put("content", bean.getContent())
                    .put("url", url)
                    .addCommonParams().addGameParams().addUserParams()
                    .send();
        }
    }

    /**
     * Called by showEventHelper with a sparse array whose keys are adapter positions. One show
     * event is sent for each position that still maps to an info item, and nothing is sent until
     * the game detail has loaded. It returns null because the listener is a Kotlin function
     * returning Unit.
     */
    private Unit onOtherInfoVisible(SparseArray visibleCache) {
        GameDetailBean gameDetailBean = detailViewModel.gameDetail.getValue();
        if (gameDetailBean != null) {
            for (int i = 0, count = visibleCache.size(); i < count; i++) {
                int position = visibleCache.keyAt(i);
                GameOtherInfo bean = otherInfoAdapter.getInfo(position);
                if (bean != null) {
                    EventTracker.builder().name("detailpage_info_show")
                            .put("game_id", gameDetailBean.getId())
                            .put("game_name", gameDetailBean.getName())
                            .put("pkg_name", gameDetailBean.getPackageName())
                            .put("title", bean.getTitle())
                            .put("content", bean.getContent())
                            .put("url", bean.getUrl())
                            .addCommonParams().addGameParams().addUserParams()
                            .send();
                }
            }
        }

        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = VFragmentGameInfoBinding.inflate(inflater, container, false);

        // The detail ViewModel is scoped to the activity, so this tab shares game data with its
        // host. The review and operator ViewModels are scoped to this fragment and built by
        // APIViewModelFactory.
        detailViewModel = new ViewModelProvider(requireActivity()).get(GameDetailViewModel.class);
        reviewViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(GameReviewViewModel.class);
        operatorViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(GameDetailOperatorViewModel.class);
        // Paired with the unregister in onDestroyView. Each subscriber below runs on the main
        // thread.
        EventBus.getDefault().register(this);

        binding.setViewModel(detailViewModel);
        binding.setLifecycleOwner(this);

        // The more button listener reads the gameDetail field at click time, so it can be attached
        // before any data arrives.
        setupRedeemClick();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each of the two setup methods adds its own observer on gameDetail. A single detail
        // update therefore feeds screenshots, related games and bindGameDetail.
        setupScreenshots();
        setupRelevantGames();

        detailViewModel.isSaved.observe(getViewLifecycleOwner(), this::onScrollToGamesFlag);
        detailViewModel.gameDetail.observe(getViewLifecycleOwner(), this::bindGameDetail);

        binding.hotCommentHeader.setOnClickListener(this::onCommentTabClick);
        detailViewModel.hotReview.observe(getViewLifecycleOwner(), this::onHotReviewsLoaded);

        reviewViewModel.getReviewStatus().observe(getViewLifecycleOwner(), this::onReviewAction);
        // The decoration and adapter are attached once here. bindOtherInfo only replaces the
        // layout manager and the data.
        binding.otherInfoRecycler.addItemDecoration(new ExtraInfoItemDecoration());
        binding.otherInfoRecycler.setAdapter(otherInfoAdapter);
        showEventHelper.attach(binding.otherInfoRecycler);
    }

    /**
     * Handles a one-shot request. When the flag turns true, the related games position is reported
     * and the flag is set back to false, so a repeated delivery does not report again.
     */
    private void onScrollToGamesFlag(Boolean isSaved) {
        if (isSaved) {
            scrollToGames();
            detailViewModel.isSaved.setValue(false);
        }
    }

    /**
     * Runs for every new detail value. The game name is stored before hot reviews are requested
     * because onHotReviewsLoaded writes it onto each review.
     */
    private void bindGameDetail(GameDetailBean gameDetail) {
        bindOtherInfo(detailViewModel.getOtherInfoList(gameDetail));
        gameName = gameDetail.getName();
        detailViewModel.loadGameHotReview(gameDetail.getId());
        // 绑定游戏活动
        if (gameDetail.getActivities() != null && gameDetail.getActivities().size() > 0) {
            // Activities, and the notices below, get a fresh adapter on each update. An empty or
            // null list leaves the recycler untouched.
            GameActivityAdapter gameActivityAdapter = new GameActivityAdapter(gameDetail);
            binding.activityRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.activityRecycler.setAdapter(gameActivityAdapter);
            gameActivityAdapter.setItems(gameDetail.getActivities());
        }

        // 绑定礼包信息
        InviteGiftBean inviteGiftBean = gameDetail.getAcquisition();
        List<GameDetailBean.RedeemCode> redeemCodes = gameDetail.getRedeemCodes();
        List<ReserveMileStoneBean.MileStoneList> mileStoneLists = gameDetail.getReserveMileStones() != null ? gameDetail.getReserveMileStones().getMileStoneList() : null;
        if (inviteGiftBean != null && inviteGiftBean.isInProgress()) {
            binding.giftTitle.setText("礼包");
            binding.giftLayout.setVisibility(View.VISIBLE);
            binding.redeemCodeRecycler.setVisibility(View.VISIBLE);
            binding.mileStoneRecycler.setVisibility(View.GONE);
            binding.mileStoneDescription.setVisibility(View.GONE);
            // reviewVisibleUtil is replaced by the helper of whichever gift list is built, so
            // refreshReviewExposure dispatches exposure for the current gift list.
            redeemCodeAdapter = new GameRedeemCodeAdapter(getAttachedActivity(), gameDetail);
            redeemCodeAdapter.bindViewModel(getViewModelStore(), getViewLifecycleOwner());
            reviewVisibleUtil = redeemCodeAdapter.observeVisibleItems(binding.redeemCodeRecycler);
            binding.redeemCodeRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.redeemCodeRecycler.setAdapter(redeemCodeAdapter);
            // The acquisition is non-null in this branch, so the more button shows whenever there
            // is at least one redeem code. The list content comes from setInviteGift, not from the
            // codes.
            boolean showMore = gameDetail.getAcquisition() != null && redeemCodes != null && redeemCodes.size() > 0;
            if (redeemCodes != null && redeemCodes.size() > 2) {
                showMore = true;
            }
            if (showMore) {
                binding.giftMoreButton.setVisibility(View.VISIBLE);
                RedeemEventTracker.Companion.reportMoreShow(gameDetail);
            } else {
                binding.giftMoreButton.setVisibility(View.GONE);
            }
            redeemCodeAdapter.setInviteGift(inviteGiftBean);
        } else if (redeemCodes != null && redeemCodes.size() > 0) {
            // 显示游戏礼包
            binding.giftTitle.setText(gameDetail.getRedeemCodeTitle());
            binding.giftLayout.setVisibility(View.VISIBLE);
            binding.redeemCodeRecycler.setVisibility(View.VISIBLE);
            binding.mileStoneRecycler.setVisibility(View.GONE);
            binding.mileStoneDescription.setVisibility(View.GONE);
            redeemCodeAdapter = new GameRedeemCodeAdapter(getAttachedActivity(), gameDetail);
            redeemCodeAdapter.bindViewModel(getViewModelStore(), getViewLifecycleOwner());
            reviewVisibleUtil = redeemCodeAdapter.observeVisibleItems(binding.redeemCodeRecycler);
            binding.redeemCodeRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.redeemCodeRecycler.setAdapter(redeemCodeAdapter);
            // More than two codes shows only the first two plus the more button. For example, five
            // codes give a two-row list and a button that opens all five in GameGiftListActivity.
            if (redeemCodes.size() > 2) {
                binding.giftMoreButton.setVisibility(View.VISIBLE);
                redeemCodeAdapter.setList(redeemCodes.subList(0, 2));
                RedeemEventTracker.Companion.reportMoreShow(gameDetail);
            } else {
                binding.giftMoreButton.setVisibility(View.GONE);
                redeemCodeAdapter.setList(redeemCodes);
            }
        } else if (mileStoneLists != null && mileStoneLists.size() > 0) {
            // 显示里程碑礼包内容
            binding.giftTitle.setText(gameDetail.getReserveMileStones().getTitle());
            binding.mileStoneDescription.setText(gameDetail.getReserveMileStones().getMileStoneDescription());
            binding.giftLayout.setVisibility(View.VISIBLE);
            binding.redeemCodeRecycler.setVisibility(View.GONE);
            binding.mileStoneRecycler.setVisibility(View.VISIBLE);
            binding.mileStoneDescription.setVisibility(View.VISIBLE);
            binding.giftMoreButton.setVisibility(View.GONE);
            // The milestone adapter also receives the number of milestones.
            mileStonePostAdapter = new GameRedeemCodeMilePostAdapter(getAttachedActivity(), gameDetail, mileStoneLists.size());
            mileStonePostAdapter.bindViewModel(getViewModelStore(), getViewLifecycleOwner());
            reviewVisibleUtil = mileStonePostAdapter.observeVisibleItems(binding.mileStoneRecycler);
            binding.mileStoneRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.mileStoneRecycler.setAdapter(mileStonePostAdapter);
            binding.mileStoneRecycler.addItemDecoration(new DefaultItemDecorationGameGift());
            mileStonePostAdapter.setList(mileStoneLists);
        } else {
            binding.giftLayout.setVisibility(View.GONE);
            binding.redeemCodeRecycler.setVisibility(View.GONE);
            binding.mileStoneRecycler.setVisibility(View.GONE);
            binding.mileStoneDescription.setVisibility(View.GONE);
        }

        // 绑定游戏公告
        if (gameDetail.getNoticeBeans() != null && gameDetail.getNoticeBeans().size() > 0) {
            GameNoticeAdapter gameNoticeAdapter = new GameNoticeAdapter(gameDetail);
            binding.noticeRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.noticeRecycler.setAdapter(gameNoticeAdapter);
            gameNoticeAdapter.setItems(gameDetail.getNoticeBeans());
        }

        // 绑定游戏争议
        if (gameDetail.getDisputeBean() != null && !TextUtils.isEmpty(gameDetail.getDisputeBean().getName())) {
            DensityUtils.show(binding.disputeLayout);
            binding.disputeText.setText(gameDetail.getDisputeBean().getName());
            // url为空时不显示箭头
            if (TextUtils.isEmpty(gameDetail.getDisputeBean().getUrl())) {
                DensityUtils.hideAll(new View[]{binding.disputeArrow});
            } else {
                binding.disputeLayout.setOnClickListener(v -> onDisputeClick(gameDetail, v));
            }
            EventTracker.builder().name("content_show").put("type", "dispute")
                    .put("game_id", String.valueOf(gameDetail.getId()))
                    .put("pkg_name", gameDetail.getPackageName())
                    .put("game_name", gameDetail.getName())
                    .send();
        }
        // 绑定标签和排行
        GameSummaryBean.RankingsBean rankingsBean = null;
        if (gameDetail.getRankings() != null && gameDetail.getRankings().size() > 0) {
            GameSummaryBean.RankingsBean hotRanking = null;
            GameSummaryBean.RankingsBean likeRanking = null;
            for (GameSummaryBean.RankingsBean ranking : gameDetail.getRankings()) {
                if ("热门榜".equals(ranking.getName())) {
                    hotRanking = ranking;
                } else if ("耐玩榜".equals(ranking.getName())) {
                    likeRanking = ranking;
                }

                if (hotRanking == null) {
                    rankingsBean = likeRanking;
                } else if (likeRanking == null) {
                    rankingsBean = hotRanking;
                } else {
                    if (hotRanking.getRanking() > likeRanking.getRanking()) {
                        rankingsBean = likeRanking;
                    } else {
                        rankingsBean = hotRanking;
                    }
                }
            }
        }
        // The tag list is built when there are tags or a ranking was chosen. The ranking tag, if
        // any, goes first.
        if (!(gameDetail.getTags() == null || gameDetail.getTags().isEmpty()) || rankingsBean != null) {
            GameDetailTagAdapter tagAdapter = new GameDetailTagAdapter();
            tagAdapter.setOnTagClickListener(tb -> onTagClick(tb));
            binding.tagRecycler.setVisibility(View.VISIBLE);
            binding.tagRecycler.setAdapter(tagAdapter);
            binding.tagRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.tagRecycler.addItemDecoration(new DefaultItemDecoration());
            List<TagsBean> tagList = new ArrayList<>();
            if (rankingsBean != null) {
                // 1000 is the fallback when the seq text does not parse, and it keeps the tag out.
                // Only ranks 1 to 100 produce a tag: seq "7" on a list named X gives "#7X", while
                // "0", "150" or "abc" give no tag.
                int rank = 1000;
                try {
                    rank = Integer.parseInt(rankingsBean.getSeq());
                } catch (Exception ignore) {
                }
                if (rank < 101 && rank > 0) {
                    TagsBean rankingTag = new TagsBean();
                    rankingTag.setName("#" + rank + rankingsBean.getName()); // 无法确定具体是哪个榜，rank<101 时大概率是榜单（包含了排名和名称）
                    // Type 1 marks the ranking tag. onTagClick sends type 0 tags to the tag detail
                    // page and any other type to the ranking page.
                    rankingTag.setType(1);
                    tagList.add(rankingTag);
                }
            }
            if (gameDetail != null && gameDetail.getTags() != null && gameDetail.getTags().size() > 0) {
                tagList.addAll(gameDetail.getTags());
            }
            tagAdapter.setItems(tagList);
        }
        // 绑定游戏获奖情况
        if (!(gameDetail.getAwards() == null || gameDetail.getAwards().isEmpty())) {
            GameDetailAwardAdapter awardAdapter = new GameDetailAwardAdapter();
            binding.awardRecycler.setVisibility(View.VISIBLE);
            binding.awardRecycler.setAdapter(awardAdapter);
            binding.awardRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.awardRecycler.addItemDecoration(new DefaultItemDecoration());
            awardAdapter.setItems(gameDetail.getAwards());
        }

        // Runs last, so the handler and adapter get the bean after this update's views are built.
        updateGameDetail(gameDetail);
    }

    /**
     * Only set as the row's listener when the dispute URL was non-empty at bind time. It opens
     * that URL and reports the click.
     */
    private void onDisputeClick(GameDetailBean gameDetail, View v) {
        Router.open(requireActivity(), gameDetail.getDisputeBean().getUrl());
        EventTracker.builder().name("content_click").put("type", "dispute")
                .put("game_id", String.valueOf(gameDetail.getId()))
                .put("pkg_name", gameDetail.getPackageName())
                .put("game_name", gameDetail.getName())
                .send();
    }

    /**
     * A type 0 tag opens the tag detail page with the tag's id and name. Any other type opens the
     * ranking page: position 1 when the name contains the hotRanking list name, position 2
     * otherwise. For example, "#7" followed by that name opens position 1. Returns null to satisfy
     * the Kotlin Unit listener.
     */
    private Unit onTagClick(TagsBean tagBean) {
        if (tagBean.getType() == 0) {
            GameTagDetailActivity.start(requireActivity(), new GameTagBean[]{new GameTagBean(tagBean.getId(), tagBean.getName(), 0L)});
        } else {
            Router.open(requireActivity(), tagBean.getName().contains("热门榜") ? "vgame://main/main?index_name=ranking&position=1" : "vgame://main/main?index_name=ranking&position=2");
        }

        GameDetailBean gameDetailBean = detailViewModel.gameDetail.getValue();
        if (gameDetailBean != null) {
            EventTracker.builder().name("detailpage_tag_click")
                    .put("game_id", gameDetailBean.getId())
                    .put("pkg_name", gameDetailBean.getPackageName())
                    .put("game_name", gameDetailBean.getName())
                    .put("tagid", tagBean.getId())
                    .putReports(detailViewModel.getGameLogInfo() != null ? detailViewModel.getGameLogInfo().getReports() : null)
                    .send();
        }

        return null;
    }

    /**
     * Asks the host, through EventBus, to select tab 1, passing the game id or 0 when no log info
     * is available. This fragment itself reports tab 0 from getTabIndex.
     */
    private void onCommentTabClick(View v) {
        EventBus.getDefault().post(new SelectTabEvent(1, detailViewModel.getGameLogInfo() != null ? detailViewModel.getGameLogInfo().getGameId() : 0));
        GameDetailEventLogger.logGameDetailEvent("detailpage_comment_tab", "hot_comment", gameDetail);
    }

    /**
     * A non-empty list of hot reviews rebuilds the review list and the tag grid and passes the
     * user stats to the handler. An empty or null list hides the section. The count is published
     * to gameTitle in both cases.
     */
    private void onHotReviewsLoaded(GameHotReviewModel model) {
        if (model.getReviews() != null && model.getReviews().size() > 0) {
            for (GameReviewModel.ReviewBean review : model.getReviews()) {
                review.setName(gameName);
            }
            showReviews(model.getReviews());
            bindReviewTags(model.getLabels());
            if (detailLogic != null) {
                detailLogic.setUserStat(model.getUserStat());
            }
        } else {
            hideReviewSection();
        }

        detailViewModel.gameTitle.setValue(model.getCount());
    }

    /**
     * Status codes from the review ViewModel: 1 reloads hot reviews for the current game, 2 opens
     * the editor for the review held as selected, and any other value is ignored.
     */
    private void onReviewAction(Integer type) {
        if (type == 1) {
            GameDetailBean gameDetailBean = detailViewModel.gameDetail.getValue();
            if (gameDetailBean == null) {
                return;
            }
            detailViewModel.loadGameHotReview(gameDetailBean.getId());
        } else if (type == 2) {
            onReviewMenuAction(reviewViewModel.getSelectedReview(), "edit");
        }
    }

    private GameRedeemCodeAdapter redeemCodeAdapter;
    private GameRedeemCodeMilePostAdapter mileStonePostAdapter;
    private String gameName;
    /**
     * Exposure helper of whichever gift list bindGameDetail built last. It stays null until a gift
     * section is shown.
     */
    private ViewVisibleUtil reviewVisibleUtil;

    /**
     * Opens the full gift list with the detail bean, plus the invite gift and the redeem codes
     * when present. Clicks do nothing until a detail with at least one of those two has been
     * stored.
     */
    private void setupRedeemClick() {
        binding.giftMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameDetail == null) {
                    return;
                }
                if (gameDetail.getRedeemCodes() == null && gameDetail.getAcquisition() == null) {
                    return;
                }
                RedeemEventTracker.Companion.reportMoreClick(gameDetail);
                Intent intent = new Intent(getAttachedActivity(), GameGiftListActivity.class);
                // The cast relies on GameDetailBean being Parcelable.
                intent.putExtra("detail_bean", (Parcelable) gameDetail);
                if (gameDetail.getAcquisition() != null) {
                    intent.putExtra("invite_gift_bean", gameDetail.getAcquisition());
                }
                if (gameDetail.getRedeemCodes() != null) {
                    // The codes are copied into an ArrayList because putParcelableArrayListExtra
                    // only takes that type.
                    intent.putParcelableArrayListExtra("redeem_code", new ArrayList<>(gameDetail.getRedeemCodes()));
                }
                startActivity(intent);
            }
        });
    }

    private long resumeTime;

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of the stay interval that onPause reports.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The value is a difference in milliseconds. A resume at 10000 and a pause at 13500 sends
        // 3500 as duration.
        long staySeconds = (System.currentTimeMillis() - resumeTime);
        EventTracker.EventBuilder builder = EventTracker.builder().name("tab_stay_time");
        GameSummaryBean.ContentCloudBean contentCloudBean = gameDetail == null ? null : gameDetail.getContentCloudBean();
        if (contentCloudBean != null) {
            builder.put("game_group_id", String.valueOf(contentCloudBean.getItemId()));
        }
        builder.put("duration", staySeconds)
                .put("tab_name", "game_detail").addGameParams().addCommonParams().addUserParams().send();
    }

    /**
     * Called with the gallery result; the intent is copied so the callback reads a stable value.
     * If the returned image is outside the visible thumbnails, the list is scrolled to it. The
     * activity's enter transition is then held until the next pre-draw, so the target view can be
     * laid out before onMapSharedElements looks it up by tag.
     */
    void onReturnFromGallery(Intent data) {
        pendingGalleryIntent = data == null ? new Intent() : new Intent(data);
        int returnPosition = ImageGalleryActivity.getIndexExtra(pendingGalleryIntent, -1);
        LinearLayoutManager lm = (LinearLayoutManager) binding.screenshotRecycler.getLayoutManager();
        assert lm != null;
        int first = lm.findFirstVisibleItemPosition();
        int last = lm.findLastVisibleItemPosition();
        // For example, with items 2 to 4 visible, a returned index of 6 triggers the scroll and
        // the hold, while 3 does neither.
        if (returnPosition < first || returnPosition > last) {
            // 未显示，先滚到该项并在进入前的预绘制中继续共享元素动画
            binding.screenshotRecycler.scrollToPosition(returnPosition);
            // Postponed transitions need API 21. Below that level the list is only scrolled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                requireActivity().postponeEnterTransition();
                binding.screenshotRecycler.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener is removed first, so the transition resumes only once.
                        binding.screenshotRecycler.getViewTreeObserver().removeOnPreDrawListener(this);
                        binding.screenshotRecycler.requestLayout();
                        requireActivity().startPostponedEnterTransition();
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Shows the extra info title and list only when there are items. They go in a two-column grid
     * whose layout manager refuses to scroll, so the outer scroll view moves them.
     */
    private void bindOtherInfo(List<GameOtherInfo> otherInfoList) {
        if (otherInfoList.isEmpty()) {
            DensityUtils.hideAll(new View[]{binding.otherInfoTitle, binding.otherInfoRecycler});
            return;
        }
        DensityUtils.showAll(new View[]{binding.otherInfoTitle, binding.otherInfoRecycler});
        binding.otherInfoRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.otherInfoRecycler.setHasFixedSize(true);
        otherInfoAdapter.setInfoList(otherInfoList);
    }

    /**
     * 相关游戏模块可见时，记录其位置并上报
     */
    public void scrollToGames() {
        // Reads the title's Y position on screen for debug logging only and moves no view. Its
        // effect is the scroll report sent through GameDetailEventLogger, which is skipped when
        // the related games list is not shown or no log info exists.
        if (!binding.relevantGamesRecycler.isShown()) {
            return;
        }
        int[] location = new int[2];
        binding.relevantGamesTitle.getLocationOnScreen(location);
        // view 在坐标系中的位置
        int scrollY = location[1];
        VLog.d("GameInfoFragment", "scrollToGames: distance:" + scrollY);
        if ((Object) getAttachedActivity() instanceof GameDetailActivity) {
            VLog.d("GameInfoFragment", "scrollToGames: GameDetailActivity");
        }

        GameLogInfo logInfo = detailViewModel.getGameLogInfo();
        if (logInfo == null) {
            return;
        }
        GameDetailEventLogger.logDetailPageScroll(logInfo, false);
    }

    /**
     * 页面滚动时调用此方法
     * 同步页面与相关游戏的展示/曝光
     *
     * @param view 根滚动容器
     * @return 相关游戏模块是否显示
     */
    public boolean onGamesScrolled(View view) {
        // Returns false before the view exists. Otherwise, while the related games title is
        // visible inside the given container, newly visible related games are reported; when the
        // title is off screen, the record of reported positions is cleared.
        if (binding == null) {
            return false;
        }

        boolean isAnchorShown = DensityUtils.isVisibleOnScreen(view, binding.relevantGamesTitle);
        if (isAnchorShown) {
            trackRelevantImpressions();
        } else {
            impressionPositions.clear();
        }
        return isAnchorShown;
    }


    private void trackRelevantImpressions() {
        // A new helper is created on each qualifying scroll. The impressionPositions check keeps
        // each position to one report even when the listener fires again.
        new ItemExposureHelper().trackVisibility(binding.relevantGamesRecycler, new ItemExposureHelper.ExposureListener() {
            @Override
            public void onItemVisibilityChanged(View itemView, boolean isVisible, int position) {
                if (!impressionPositions.get(position)) {
                    // The position indexes recommendAdapter.getGames(), so it must match that
                    // adapter's current data.
                    GameSummaryBean game = recommendAdapter.getGames().get(position);
                    GameLogInfo logInfo = GameLogInfo.newInstance()
                            .setGamePosition(position)
                            .fillBasicInfo(game)
                            .setCardTitle(binding.relevantGamesTitle.getText().toString())
                            .setSource(GameShowScene.DETAIL_PAGE_RELEVANT);
                    // Adds the positions of the card and the game that led to this detail page,
                    // when they are known.
                    if (detailViewModel != null && detailViewModel.getGameLogInfo() != null) {
                        logInfo.setFromCardPosition(detailViewModel.getGameLogInfo().fromCPosition)
                                .setFromGamePosition(detailViewModel.getGameLogInfo().fromGPosition);
                    }
                    GameLogReporter.reportGameShow(logInfo);
                    impressionPositions.append(position, true);
                    VLog.d("GameInfoFragment", "onItemViewVisible: visible:" + isVisible + ",position=" + position);
                }
            }

            @Override
            public void onVisibleItemsChanged(Map<Integer, View> newVisibleItems) {

            }
        });
    }

    /**
     * The list does not scroll vertically and has nested scrolling turned off, so the outer scroll
     * view moves it; impressions therefore come from onGamesScrolled.
     */
    private void setupRelevantGames() {
        binding.relevantGamesRecycler.setAdapter(recommendAdapter);
        recommendAdapter.setCardSpec(new GameCardSpec(-1, GameShowScene.DETAIL_PAGE_RELEVANT, null));
        binding.relevantGamesRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.relevantGamesRecycler.setNestedScrollingEnabled(false);
        binding.getViewModel().gameDetail.observe(getViewLifecycleOwner(), this::bindRelates);
    }

    private void bindRelates(GameDetailBean data) {
        recommendAdapter.setGames(data.getRelates());
    }

    /**
     * Horizontal list with spacing and over-scroll. Screenshots are replaced on each detail update
     * that carries them, and a null list keeps the previous images.
     */
    private void setupScreenshots() {
        binding.screenshotRecycler.setNestedScrollingEnabled(false);
        binding.screenshotRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.screenshotRecycler.addItemDecoration(new ScreenshotsItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp)));
        binding.screenshotRecycler.setAdapter(screenshotAdapter);
        OverScrollHelper.setUp(binding.screenshotRecycler, 1);
        binding.getViewModel().gameDetail.observe(getViewLifecycleOwner(), this::bindScreenshots);
    }

    private void bindScreenshots(GameDetailBean data) {
        if (data.getScreenShots() == null) {
            return;
        }
        screenshotAdapter.setImages(data.getScreenShots());
    }

    /**
     * Adds the spacing s to the left of every item and to the right of the last one, so the gaps
     * are equal. For example, three items get s before each item and s after the third.
     */
    private static class ScreenshotsItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public ScreenshotsItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.left += spacing;
            // 最后一个，加上右间距
            if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right += spacing;
            }
        }
    }

    /**
     * Hides the list, the header and the more button together.
     */
    private void hideReviewSection() {
        DensityUtils.hideAll(new View[]{binding.reviewRecycler});
        DensityUtils.hideAll(new View[]{binding.hotCommentHeader});
        DensityUtils.hideAll(new View[]{binding.moreCommentButton});
    }

    /**
     * Builds a new review adapter on every hot review load, while keeping one ReviewActionHandler
     * across loads. The stored reports and detail are applied after creation, so values that
     * arrived earlier are not lost.
     */
    private void showReviews(List<GameReviewModel.ReviewBean> reviews) {
        DensityUtils.show(binding.reviewRecycler);
        DensityUtils.show(binding.hotCommentHeader);
        DensityUtils.show(binding.moreCommentButton);

        if (detailLogic == null) {
            detailLogic = new ReviewActionHandler("game_detail");
        }

        binding.moreCommentButton.setOnClickListener(this::onMoreCommentsClick);

        binding.reviewRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        reviewAdapter = new GameReviewAdapter(reviews, requireActivity());
        reviewAdapter.setActionHandler(detailLogic);
        // Passes this view's lifecycle and the operator ViewModel to the handler; this runs on
        // every load.
        detailLogic.observeViewModel(getViewLifecycleOwner(), operatorViewModel);
        reviewAdapter.setGameDetail(gameDetail);
        reviewAdapter.setActionListener(new GameReviewAdapter.ReviewActionListener() {
            @Override
            public void onReviewClick(GameReviewModel.ReviewBean reviewBean, int position) {
                UserStat userStat = detailLogic != null ? detailLogic.getUserStat() : null;
                ReviewDetailActivity.startWithBean(requireActivity(), reviewBean, reports, gameDetail, userStat);
                GameDetailEventLogger.logReviewEvent("comment_click", reviewBean, "game_detail", gameDetail, true);
            }

            @Override
            public void onReplyAction(GameReviewModel.ReviewBean bean, String action) {
                // Edit requests go to reviewViewModel.checkReview instead of opening the editor
                // directly. Every other action goes straight to onReviewMenuAction.
                if ("edit".equals(action)) {
                    reviewViewModel.checkReview(bean);
                } else {
                    onReviewMenuAction(bean, action);
                }
            }
        });

        if (reports != null) {
            reviewAdapter.setStatParams(reports.getReports());
        }


        binding.reviewRecycler.setAdapter(reviewAdapter);

        // When the inner scroll view stops, each review currently visible is logged as shown. A
        // null or empty visible map sends nothing.
        binding.scrollView.setScrollStateListener(new ScrollMonitorNestedScrollView.ScrollStateListener() {
            @Override
            public void onScrollStopped() {
                Map<Integer, View> recyclerViewVisibleCache = screenshotVisibleUtil.getVisibleItems(binding.reviewRecycler);
                if (recyclerViewVisibleCache == null || recyclerViewVisibleCache.isEmpty()) {
                    return;
                }

                for (int position : recyclerViewVisibleCache.keySet()) {
                    GameReviewModel.ReviewBean reviewBean = reviewAdapter.getReview(position);
                    if (reviewBean != null) {
                        GameDetailEventLogger.logReviewEvent("comment_show", reviewBean, "game_detail", gameDetail, true);
                    }
                }
            }
        });
        // Every scroll change refreshes review, gift, tag and extra info exposure. The posted call
        // runs one pass after layout, so items visible without any scrolling are also counted.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onNestedScroll);
        binding.reviewRecycler.post(this::refreshReviewExposure);

        if (reports != null) {
            detailLogic.setExtraParams(reports.getReports());
        }
        if (gameDetail != null && detailLogic != null) {
            detailLogic.setGameSummary(gameDetail);
        }
    }

    /**
     * Performs the same tab switch as the header, plus a comment_more event that carries the
     * content cloud item id when present.
     */
    private void onMoreCommentsClick(View v) {
        EventBus.getDefault().post(new SelectTabEvent(1, detailViewModel.getGameLogInfo() != null ? detailViewModel.getGameLogInfo().getGameId() : 0));

        GameDetailBean detailBean = detailViewModel.gameDetail.getValue();
        if (detailBean != null) {
            EventTracker.EventBuilder eb = EventTracker.builder().name("comment_more")
                    .put("game_id", detailBean.getId())
                    .put("game_name", detailBean.getName())
                    .put("tab_name", "game_detail");

            GameSummaryBean.ContentCloudBean contentCloudBean = detailBean.getContentCloudBean();
            if (contentCloudBean != null) {
                eb.put("game_group_id", String.valueOf(contentCloudBean.getItemId()));
            }

            eb.addGameParams().addCommonParams().addUserParams().send();
        }
        GameDetailEventLogger.logGameDetailEvent("detailpage_comment_tab", "more", gameDetail);
    }

    private void onNestedScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrollChanged();
    }

    public void onScrollChanged() {
        refreshReviewExposure();
        refreshOtherInfoExposure();
    }

    /**
     * Dispatches visibility for reviews and the review tag grid. The gift helper is dispatched
     * over both gift lists, since either one may be the list it observes.
     */
    public void refreshReviewExposure() {
        if (binding == null) {
            return;
        }

        screenshotVisibleUtil.dispatchVisibleItems(binding.reviewRecycler);
        if (reviewVisibleUtil != null) {
            reviewVisibleUtil.dispatchVisibleItems(binding.redeemCodeRecycler);
            reviewVisibleUtil.dispatchVisibleItems(binding.mileStoneRecycler);
        }
        if (reviewTagLogic != null) {
            reviewTagLogic.reportExposure(binding.nlpTagRecycler, this, gameDetail);
        }
    }

    public void refreshOtherInfoExposure() {
        if (binding == null) {
            return;
        }

        showEventHelper.dispatchShow(binding.otherInfoRecycler);
    }

    /**
     * Opens the editor only when ActionGate.checkAndRun, for "publish_evaluate", invokes its
     * callback; the review receives the game name first. A missing review or detail does nothing.
     */
    private void onReviewMenuAction(GameReviewModel.ReviewBean reviewBean, String action) {
        GameDetailBean gameDetailBean = detailViewModel.gameDetail.getValue();
        if (reviewBean == null || gameDetailBean == null) {
            return;
        }
        ActionGate.checkAndRun(requireContext(), "publish_evaluate", gameDetailBean, result -> {
            reviewBean.setName(gameName);
            GameReviewActivity.start(requireContext(), action, reviewBean, gameDetailBean.getId(), reports, gameDetailBean, gameName);
            return null;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reviewBeanModify(ReviewBeanModifyEvent beanModifyEvent) {
        if (beanModifyEvent.reviewBean == null || reviewAdapter == null) {
            return;
        }
        if (beanModifyEvent.deleted) {
            reviewAdapter.removeReview(beanModifyEvent.reviewBean);
        } else {
            reviewAdapter.updateReviewStatus(beanModifyEvent.reviewBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveGameShareClick(ShareClickEvent event) {
        if (event == null) {
            return;
        }
        if (ShareChannelType.COPY_LINK != event.getChannel() && ShareChannelType.SYSTEM != event.getChannel() && CustomShareChanelType.GENERATE_PIC != event.getChannel()
                && redeemCodeAdapter != null) {
            redeemCodeAdapter.shareGame();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reviewBeanStickEvent(ReviewBeanStickEvent stickEvent) {
        if (stickEvent == null || stickEvent.getReviewBean() == null) {
            return;
        }
        if (reviewAdapter != null) {
            reviewAdapter.updateStickState(stickEvent.getReviewBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reviewGameGiftEvent(GameGiftEvent giftEvent) {
        if (giftEvent == null || redeemCodeAdapter == null || gameDetail.getRedeemCodes() == null) {
            return;
        }
        GameDetailBean.RedeemCode eventRedeemCode = giftEvent.getCode();
        for (int i = 0; i < gameDetail.getRedeemCodes().size(); i++) {
            GameDetailBean.RedeemCode originRedeemCode = gameDetail.getRedeemCodes().get(i);
            if (eventRedeemCode.getId() == originRedeemCode.getId()) {
                originRedeemCode.setCode(eventRedeemCode.getCode());
                originRedeemCode.setReceiveStatus(eventRedeemCode.isReceiveStatus());
                originRedeemCode.setReqCode(eventRedeemCode.getReqCode());
                break;
            }
        }

        redeemCodeAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveShareResult(GameShareResultEvent resultEvent) {
        if (resultEvent == null || redeemCodeAdapter == null || gameDetail == null) {
            return;
        }

        if (gameDetail.getRedeemCodes() != null && gameDetail.getRedeemCodes().size() > 0 &&
                resultEvent.getCodes() != null && resultEvent.getCodes().size() > 0) {
            List<GameDetailBean.RedeemCode> originList = gameDetail.getRedeemCodes();
            List<GameDetailBean.RedeemCode> eventCodes = resultEvent.getCodes();
            for (GameDetailBean.RedeemCode origin : originList) {
                for (GameDetailBean.RedeemCode event : eventCodes) {
                    if (event.getId() == origin.getId()) {
                        origin.setCode(event.getCode());
                        origin.setReceiveStatus(event.isReceiveStatus());
                        origin.setReqCode(event.getReqCode());
                        origin.setCan_receive(event.isCan_receive());
                        origin.setMission_type(event.getMission_type());
                        origin.setName(event.getName());
                    }
                }
            }
        }

        if (gameDetail.getAcquisition() != null && resultEvent.getInviteGift() != null) {
            List<InviteGiftBean.Item> originList = gameDetail.getAcquisition().getList();
            List<InviteGiftBean.Item> eventList = resultEvent.getInviteGift().getList();
            for (InviteGiftBean.Item origin : originList) {
                for (InviteGiftBean.Item event : eventList) {
                    if (event.getId() == origin.getId()) {
                        origin.setCode(event.getCode());
                        origin.setReceiveStatus(event.isReceiveStatus());
                        origin.setReqCode(event.getReqCode());
                        origin.setCanReceive(event.isCanReceive());
                        origin.setMissionType(event.getMissionType());
                        origin.setName(event.getName());
                        origin.setDescription(event.getDescription());
                    }
                }
            }
        }

        redeemCodeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching with null stops show callbacks against the destroyed recycler.
        showEventHelper.attach((RecyclerView) null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageVisible(boolean visible) {
        if (binding != null) {
            binding.scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Clears the cached visible items of the review, gift and tag exposure helpers. The helpers
     * themselves stay in place.
     */
    public void releaseResources() {
        screenshotVisibleUtil.clearVisibleCache();
        if (reviewVisibleUtil != null) {
            reviewVisibleUtil.clearVisibleCache();
        }
        if (reviewTagLogic != null) {
            reviewTagLogic.clearExposedTags();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (detailLogic != null) {
            detailLogic.handleOperationResult(requestCode, resultCode);
        }
    }

    /**
     * Passes the review as a one-item list, with false, to updateReviews. It does nothing before
     * the list exists.
     */
    public void addReview(GameReviewModel.ReviewBean reviewBean) {
        if (reviewAdapter != null) {
            reviewAdapter.updateReviews(Collections.singletonList(reviewBean), false);
        }
    }

    /**
     * Selects a tag by id in the controller. It is ignored until bindReviewTags has created the
     * controller.
     */
    public void applyReviewTag(String tagId) {
        if (reviewTagLogic != null) {
            reviewTagLogic.selectTagById(tagId);
        }
    }

    /**
     * Passes per-tag counts to the controller. It is ignored until the controller exists.
     */
    public void setReviewTags(List<GameDetailReviewTagBean> reviewTags) {
        if (reviewTagLogic != null) {
            reviewTagLogic.updateCommentCounts(reviewTags);
        }
    }

    /**
     * Returns false when the fragment is not attached or when the host is another type of
     * activity.
     */
    public boolean isDetailShown() {
        if (getContext() != null && getContext() instanceof GameDetailActivity) {
            return ((GameDetailActivity) getContext()).isDetailShown();
        }
        return false;
    }

    /**
     * Hides the tag grid when there are no labels. Otherwise the controller, kept across loads,
     * picks the top tags, which fill a three-column grid; the new adapter is registered with the
     * controller. A tag click lets the controller act, switches to tab 1 and logs a label click.
     */
    private void bindReviewTags(List<GameDetailReviewTagBean> labelBeans) {
        if (labelBeans == null || labelBeans.isEmpty()) {
            binding.nlpTagRecycler.setVisibility(View.GONE);
        } else {
            if (reviewTagLogic == null) {
                reviewTagLogic = new GameReviewNlpTagController();
            }

            reviewTagLogic.updateTopTags(getContext(), labelBeans);

            List<GameDetailReviewTagBean> visibleList = reviewTagLogic.getTopTags();
            binding.nlpTagRecycler.setVisibility(View.VISIBLE);
            binding.nlpTagRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            nlpTagAdapter = new GameDetailReviewNlpTagAdapter(visibleList, 1);
            binding.nlpTagRecycler.setAdapter(nlpTagAdapter);
            reviewTagLogic.setNlpTagAdapter(nlpTagAdapter);
            // 给Adapter 设置点击事件
            nlpTagAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (reviewTagLogic != null) {
                        reviewTagLogic.onTagClick(GameInfoFragment.this, getContext(), position);
                    }
                    // 切换到评论 Tab
                    EventBus.getDefault().post(new SelectTabEvent(1, detailViewModel.getGameLogInfo() != null ? detailViewModel.getGameLogInfo().getGameId() : 0));
                    GameDetailEventLogger.logGameDetailEvent("detailpage_comment_tab", "label", gameDetail);
                }
            });
        }
    }

    @Override
    public int getTabIndex() {
        return 0;
    }

    /**
     * Smooth version of the jump to the top done in onPageVisible.
     */
    public void scrollToTop() {
        if (binding == null) {
            return;
        }
        binding.scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Adds bottom spacing to every item that is not in the last grid row; layouts other than a
     * grid get no offset. The row count is the item count divided by the span count, rounded up.
     * With 5 items in 2 columns there are 3 rows, so positions 0 to 3 get the spacing and position
     * 4 does not. With 4 items, positions 2 and 3 form the last row.
     */
    private static class ExtraInfoItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                final int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); // 列数
                int childCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                VLog.d("ExtraInfoItemDecoration", "getItemOffsets: childCount=" + childCount);
                int rowCount = childCount / spanCount + (childCount % spanCount == 0 ? 0 : 1);
                VLog.d("ExtraInfoItemDecoration", "getItemOffsets: 总行数=" + rowCount);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                VLog.d("ExtraInfoItemDecoration", "getItemOffsets: childAdapterPosition=" + childAdapterPosition);
                if ((childAdapterPosition / spanCount) < (rowCount - 1)) {
                    VLog.d("ExtraInfoItemDecoration", "getItemOffsets: 为第" + (childAdapterPosition + 1) + "个item添加间距");
                    outRect.bottom += view.getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp);
                }
            }
        }
    }
}
