/*
 * Binds one game card of the detail feed: video area, auto-scrolling review bullets, header with
 * name, label and score, attribute and gift rows, an activity entry, and download, comment and
 * community controls. The owner fills a card with bindGameData, then drives it through the
 * PageLifecycleCallback methods. onPageEvent starts bullets, video, marquee and the download and
 * redeem listeners; onPageVisibilityChanged pauses them and drops the download listener;
 * onPageLeave releases the video. Share results return through a ViewModel shared by every card in
 * the activity and are filtered by game id. Each method first calls PatchProxy.proxy and returns
 * when it reports isSupported.
 */
package com.bd.ad.v.game.center.gamedetail2.holder;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.event.ShowEventHelper;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadStateAdapter;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.utils.ContextUtils;
import com.bd.ad.v.game.center.utils.ApkSizeUtils;
import com.bd.ad.v.game.center.base.utils.DeviceUtils;
import com.bd.ad.v.game.center.base.utils.ScreenUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.base.BaseDialogFragment;
import com.bd.ad.v.game.center.utils.LoadingDialogFragment;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.common.util.ClickUtil;
import com.bd.ad.v.game.center.common.util.ViewExtensionKt;
import com.bd.ad.v.game.center.community.home.CommunityHomeActivity;
import com.bd.ad.v.game.center.databinding.ItemGamedetail2CardViewBinding;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.widget.impl.AddonManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.GameGiftEvent;
import com.bd.ad.v.game.center.event.game.GameShareEvent;
import com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity;
import com.bd.ad.v.game.center.gamedetail.GameShareHelper;
import com.bd.ad.v.game.center.gamedetail.helper.GameAttributeHelper;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBulletScreen;
import com.bd.ad.v.game.center.gamedetail.model.ReserveMileStoneBean;
import com.bd.ad.v.game.center.gamedetail2.BulletScreenSettings;
import com.bd.ad.v.game.center.gamedetail2.DownloadCallback;
import com.bd.ad.v.game.center.gamedetail.dialog.AttributeDescDialogFragment;
import com.bd.ad.v.game.center.gamedetail2.GameDetail2DialogFragment;
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2;
import com.bd.ad.v.game.center.gamedetail2.GameDetailViewModel2;
import com.bd.ad.v.game.center.gamedetail2.PageLifecycleCallback;
import com.bd.ad.v.game.center.gamedetail2.SpeedSmoothScroller;
import com.bd.ad.v.game.center.gamedetail2.report.DownloadClickListener;
import com.bd.ad.v.game.center.gamedetail2.adapter.GameAttributeV2Adapter;
import com.bd.ad.v.game.center.gamedetail2.adapter.GameCardBulletScreenAdapter;
import com.bd.ad.v.game.center.gamedetail2.adapter.GameDetailBeanWrapper;
import com.bd.ad.v.game.center.gamedetail2.controller.GameDetailActionController;
import com.bd.ad.v.game.center.gamedetail2.controller.GameDetailVideoLogic;
import com.bd.ad.v.game.center.gamedetail2.helper.FragmentTabReporter;
import com.bd.ad.v.game.center.gamedetail2.helper.TitleWidthHelper;
import com.bd.ad.v.game.center.gamedetail2.redeem.RedeemEventManager;
import com.bd.ad.v.game.center.gamedetail2.redeem.RedeemListener;
import com.bd.ad.v.game.center.gamedetail2.redeem.SimpleRedeemAdapter;
import com.bd.ad.v.game.center.home.model.bean.ShortLinkSharedBean;
import com.bd.ad.v.game.center.home.v2.dislike.DislikeDialogFragment;
import com.bd.ad.v.game.center.home.v2.model.DislikeItem;
import com.bd.ad.v.game.center.mission.event.MissionEventManager;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.search.LineItemDecoration;
import com.bd.ad.v.game.center.share.gamedetail.ShareHelper;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * 游戏详情页 Card ViewHolder
 * 每个ViewHolder对应一个游戏卡片，包含视频播放器和游戏详情
 */
public class GameDetail2CardViewHolder extends BaseViewHolder implements PageLifecycleCallback {
    /**
     * Passed to every PatchProxy.proxy call in this class and its inner classes; a method skips
     * its own body only when that call reports isSupported.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Stays null when the holder is built from a bare View. onPageVisibilityChanged checks for
     * that before touching views, but every other method assumes the binding constructor was used.
     */
    private ItemGamedetail2CardViewBinding binding;
    private GameCardBulletScreenAdapter bulletScreenAdapter;
    private GameDetailBean gameDetail;

    private DownloadCallback dataCallback;
    /**
     * Kept as one Runnable instance so removeCallbacks cancels exactly the step that postDelayed
     * queued; a new method reference on each post would not match.
     */
    private final Runnable scrollRunnable = this::autoScrollStep;
    /**
     * True while the bullet list should keep stepping. updateBulletIcon(true) sets it when bullets
     * are enabled and clears it when they are disabled; onPageVisibilityChanged also clears it.
     * autoScrollStep and the scroll listener both check it before another step runs or is queued.
     */
    private boolean autoScrolling = false;
    /**
     * One scroller is reused for every auto-scroll step; its target position is set again before
     * each startSmoothScroll.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    //弹幕视频处理
    private GameDetailVideoLogic bulletScreenPresenter;
    /**
     * Drives the download button: bound in bindDownloadButton and asked to handle auto-download in
     * onPageEvent.
     */
    private GameDetailActionController statPresenter;
    /**
     * Card index in the feed, stored by bindGameData. It is reported in click and share-related
     * events and passed to the dialogs and the video logic.
     */
    private int position;

    /**
     * Obtained from the activity's ViewModelProvider, so every card in the same activity shares
     * one instance, including its share-result LiveData and cached share info.
     */
    private GameDetailViewModel2 viewModel;
    private DownloadClickListener dataHolder = new DownloadClickListener();
    private GameDetailBeanWrapper beanWrapper;

    public AppCompatActivity activity;

    /**
     * Leaves binding and every presenter null; only onPageVisibilityChanged guards against that
     * state.
     */
    public GameDetail2CardViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Builds the long-lived parts once per holder: video logic, download controller, bullet
     * adapter and scroll listener, the share observer and the click handlers. Game data is applied
     * later by bindGameData, so recycling a holder only repeats that step.
     */
    public GameDetail2CardViewHolder(ItemGamedetail2CardViewBinding binding) {
        this(binding.getRoot());
        // Stores the holder on its root view so code that holds only the view can get back to the
        // holder.
        itemView.setTag(this);
        this.binding = binding;
        // The context must resolve to an AppCompatActivity, because the cast fails otherwise and
        // the activity is later used as ViewModel store, lifecycle owner and fragment manager
        // source.
        activity = (AppCompatActivity) ContextUtils.getActivity(binding.getRoot().getContext());
        // The position field is still 0 here because no bind has run yet; bindPresenters passes
        // the real index through setRvPosition before each video bind.
        bulletScreenPresenter = new GameDetailVideoLogic(
                binding.videoContainer,
                binding.videoCover,
                binding.videoPlayView,
                binding.videoLoadingView,
                position
        );
        statPresenter = new GameDetailActionController(binding.downloadButton, activity);
        smoothScroller = new SpeedSmoothScroller(binding.getRoot().getContext(), 1600);
        bulletScreenAdapter = new GameCardBulletScreenAdapter();
        bulletScreenAdapter.setOnScreenClickListener(this::openReviewDetail);
        RecyclerView rv = binding.rvBulletScreen;
        rv.addItemDecoration(new LineItemDecoration(0, ViewExtensionKt.getDp(5), 0));
        // Together with autoScrollStep this forms a loop. Each step starts a smooth scroll, and
        // when the list settles back to idle the next step is queued 1000 ms later, as long as
        // autoScrolling is set. Any drag or fling moves the state away from idle and removes the
        // pending step, so auto-scroll never competes with the user.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, quickRedirect, false, 22550).isSupported) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (autoScrolling) {
                        recyclerView.postDelayed(scrollRunnable, 1000);
                    }
                } else {
                    recyclerView.removeCallbacks(scrollRunnable);
                }
            }
        });
        rv.setAdapter(bulletScreenAdapter);

        viewModel = new ViewModelProvider(activity).get(GameDetailViewModel2.class);
        // Observed with the activity as owner, so the observer stays registered for the activity's
        // lifetime rather than this holder's, and every card receives every result.
        viewModel.getShareResult().observe(activity, this::handleShareResult);

        updateShareVisibility();

        // 绑定点击事件
        binding.ivShare.setOnClickListener(this::onShareButtonClick);
        binding.ivRefresh.setOnClickListener(this::onRefreshClick);
        binding.longPressLayout.setLongPressListener(this::showDislikeDialog);
    }

    /**
     * Opens the tapped review by its id. A null bean does nothing, and the call goes ahead only
     * when ClickUtil.isFastClick returns true.
     */
    private void openReviewDetail(View view, GameDetailBulletScreen reviewBean, int itemPosition) {
        if (PatchProxy.proxy(new Object[]{view, reviewBean, Integer.valueOf(itemPosition)}, this, quickRedirect, false, 22563).isSupported) {
            return;
        }
        if (reviewBean == null) {
            return;
        }
        if (!ClickUtil.isFastClick()) {
            return;
        }
        ReviewDetailActivity.startWithIds(view.getContext(), reviewBean.getReviewId(), 0, null);
    }


    // region 事件处理

    private void handleShareResult(Pair<Long, Boolean> it) {
        // The pair holds a game id and the task-completed flag. Every card sees each result, so
        // each one dismisses the loading dialog. openShare then drops the result unless the id
        // matches this card's game. Example: cards for games 11 and 12 both receive (12, false),
        // and only the card bound to 12 opens sharing.
        if (PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 22576).isSupported) {
            return;
        }
        if (it == null || it.getFirst() == null || it.getSecond() == null) {
            return;
        }

        LoadingDialogFragment.dismiss(activity.getSupportFragmentManager());
        ShortLinkSharedBean.ShareInfo shareInfo = viewModel.getShareInfo(it.getFirst());
        if (shareInfo != null) {
            openShare(it.getFirst(), shareInfo, null, it.getSecond());
        }
    }

    private void onShareButtonClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 22574).isSupported) {
            return;
        }
        // The toolbar button shares without a redeem event and with the task-completed flag false.
        share(null, false);
    }

    private void onRefreshClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 22558).isSupported) {
            return;
        }
        bulletScreenPresenter.refreshToolbar();
    }

    /**
     * A long press prepares the dislike dialog with this card's game, its first video id and its
     * feed position. The video id is an empty string when the game has no videos. Low-end devices
     * are skipped, and so are views that ShowEventHelper.checkShowEvent rejects with 20.
     */
    private void showDislikeDialog(View view, PointF point) {
        if (PatchProxy.proxy(new Object[]{view, point}, this, quickRedirect, false, 22591).isSupported) {
            return;
        }
        if (DeviceUtils.isLowEndDevice()) {
            return;
        }
        if (!ShowEventHelper.checkShowEvent(view, 20)) {
            return;
        }

        DislikeDialogFragment dislikeDialogFragment = DislikeDialogFragment.newInstance(activity, point, "feed_detailpage");
        if (dislikeDialogFragment != null) {
            dislikeDialogFragment.setOnDislikeListener(this::onDislikeFeedback);
            dislikeDialogFragment.setGameDetail(gameDetail);
            List<VideoBean> videos = gameDetail == null ? null : gameDetail.getVideos();
            VideoBean first = videos == null || videos.isEmpty() ? null : videos.get(0);
            dislikeDialogFragment.setVideoId(first == null ? "" : first.getVideo_id());
            dislikeDialogFragment.setPosition(position);
        }
    }


    private void onDislikeFeedback(DislikeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, quickRedirect, false, 22586).isSupported) {
            return;
        }
        // Feedback is sent only when both the game and its wrapper were bound. The toast appears
        // before submitFeedback is handed to the ViewModel.
        if (gameDetail == null || beanWrapper == null) {
            return;
        }
        ToastUtils2.show("反馈成功");
        viewModel.submitFeedback(gameDetail, beanWrapper);
    }

    // endregion

    public void bindGameData(GameDetailBean game, GameDetailBeanWrapper beanWrapper, long playGameId, DownloadCallback listener, int position, GameLogInfo gameLogInfo) {
        // Fills the card for one game. A null game is logged and ignored, leaving the previous
        // content in place. The fields are stored first because later steps read them:
        // bindAttributes, updateBulletScreen and parts of bindDownloadButton use gameDetail and
        // position rather than the arguments.
        if (PatchProxy.proxy(new Object[]{game, beanWrapper, Long.valueOf(playGameId), listener, Integer.valueOf(position), gameLogInfo}, this, quickRedirect, false, 22599).isSupported) {
            return;
        }
        VLog.d("GameDetail2CardViewHolder", "bindGameData name=" + (game == null ? null : game.getName()) + "," + this);
        if (game == null) {
            VLog.w("GameDetail2CardViewHolder", "bindGameData null,return");
            return;
        }
        this.gameDetail = game;
        this.beanWrapper = beanWrapper;
        this.dataCallback = listener;
        this.position = position;
        this.logInfo = gameLogInfo;

        binding.setGameDetail(game);
        // The lifecycle owner lets the layout's data binding observe LiveData for as long as the
        // activity lives.
        binding.setLifecycleOwner(activity);

        placeholder();
        bindPresenters(game, playGameId, listener);
        bindBulletScreens(game);

        bindHeader(game);
        bindAttributes();
        bindRedeemSection(game);
        bindActivityEntry(game);
        bindDownloadButton(game, gameLogInfo);

        binding.gameInfoView.setData(game);
    }

    private void placeholder() {
    }

    private void bindPresenters(GameDetailBean game, long playGameId,
                                DownloadCallback listener) {
        if (PatchProxy.proxy(new Object[]{game, Long.valueOf(playGameId), listener}, this, quickRedirect, false, 22560).isSupported) {
            return;
        }
        // 初始化弹幕视频逻辑并绑定视频
        bulletScreenPresenter.setRvPosition(this.position);
        // bindVideo receives the id of the game currently playing together with the callback.
        // updateBulletScreen then configures the bullet switch for this game's list.
        bulletScreenPresenter.bindVideo(game, playGameId, listener);
        updateBulletScreen();
    }

    private void updateBulletScreen() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22571).isSupported) {
            return;
        }
        // The switch is shown only when the game has bullets; with none, both the switch and the
        // whole bullet area are hidden. This first call passes false, so the icon and the area
        // refresh without starting auto-scroll, which begins from onPageEvent instead.
        List<GameDetailBulletScreen> list = gameDetail.getGameDetailBulletScreens();
        if (list != null && !list.isEmpty()) {
            VLog.d("GameDetail2CardViewHolder", "弹幕数量 >0,count=" + list.size() + "," + gameDetail.getName());

            binding.ivBulletSwitch.setVisibility(View.VISIBLE);
            //首次加载默认更新
            updateBulletIcon(false);
        } else {
            VLog.d("GameDetail2CardViewHolder", "弹幕数量 <=0," + gameDetail.getName());

            binding.ivBulletSwitch.setVisibility(View.GONE);
            // 无弹幕时隐藏弹幕区域
            binding.bulletScreenLayout.setVisibility(View.GONE);
        }
        // The listener is set even when the switch is hidden, so it is already in place if a later
        // bind shows the switch.
        binding.ivBulletSwitch.setOnClickListener(this::onBulletScreenToggle);
    }

    // 切换弹幕显隐
    private void onBulletScreenToggle(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 22565).isSupported) {
            return;
        }
        // BulletScreenSettings.enabled is a static flag shared by every card, so toggling it here
        // changes all cards. Each card reads it again through updateBulletIcon(true) when its
        // onPageEvent fires.
        BulletScreenSettings.enabled = !BulletScreenSettings.enabled;

        if (BulletScreenSettings.enabled) {
            FragmentTabReporter.reportBulletToggle(this.gameDetail, this.position, "bulletscreen_on");
        } else {
            FragmentTabReporter.reportBulletToggle(this.gameDetail, this.position, "bulletscreen_off");
        }
        updateBulletIcon(true);
    }

    // region 分享相关
    private void share(GameShareEvent event, boolean taskCompleted) {
        // Reports the invite click and adds redeem fields when a share event is given. If the
        // ViewModel already holds share info for this game, sharing opens at once. Otherwise a
        // loading dialog is shown and the info is requested, and the result comes back through
        // handleShareResult, which dismisses that dialog.
        if (PatchProxy.proxy(new Object[]{event, Byte.valueOf(taskCompleted ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 22580).isSupported) {
            return;
        }
        if (this.gameDetail == null) {
            return;
        }
        EventTracker.EventBuilder setEvent = EventTracker.create().setEvent("invite_click")
                .put("game_id", gameDetail.getId())
                .put("game_name", gameDetail.getName())
                .put("pkg_name", gameDetail.getPackageName())
                .addCommonParams()
                .addDeviceParams();
        if (event != null) {
            setEvent.put("redeem_type", event.getRedeemType())
                    .put("section_id", String.valueOf(event.getTaskID()))
                    .put("redeem_name", event.getTaskName())
                    .put("is_share_redeem", event.isShare() ? "true" : "false");
        }
        setEvent.prepare().send();
        ShortLinkSharedBean.ShareInfo shareInfo = this.viewModel.getShareInfo(this.gameDetail.getId());
        if (shareInfo == null) {
            LoadingDialogFragment.show(activity.getSupportFragmentManager());
            this.viewModel.requestShareInfo(this.gameDetail.getId(), taskCompleted);
            ShareHelper.getInstance().init(activity, this.gameDetail.getId());
        } else {
            openShare(this.gameDetail.getId(), shareInfo, event, taskCompleted);
        }
    }

    private void openShare(long gameId, ShortLinkSharedBean.ShareInfo shareInfoBean, GameShareEvent shareEvent, boolean taskCompleted) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(gameId), shareInfoBean, shareEvent, Byte.valueOf(taskCompleted ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 22561).isSupported) {
            return;
        }
        if (this.gameDetail == null) {
            return;
        }
        // Share info for a different game can reach this card, because every card observes the
        // shared result; this check drops it.
        if (this.gameDetail.getId() != gameId) {
            return;
        }
        GameShareHelper.shareGame(
                this.activity,
                shareInfoBean,
                this.gameDetail,
                "feed_detailpage",
                shareEvent,
                taskCompleted
        );
    }

    // endregion

    // region DialogFragment 显示辅助
    private boolean introDialogShowing = false;

    // 使用 BaseDialogFragment 提供的 setOnDismissListener 统一处理
    private void showDialog(BaseDialogFragment dialog, FragmentManager fm) {
        // Attaches a dismiss listener that clears introDialogShowing before the dialog is shown,
        // so the intro can open again once it closes. A null dialog or fragment manager does
        // nothing.
        if (PatchProxy.proxy(new Object[]{dialog, fm}, this, quickRedirect, false, 22566).isSupported) {
            return;
        }
        if (dialog == null || fm == null) return;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 22551).isSupported) {
                    return;
                }
                dialogInterface.dismiss();
                introDialogShowing = false;
            }
        });
        dialog.show(fm, null);
    }

    // endregion

    //logInfo
    private GameLogInfo logInfo;

    /**
     * A new listener is created and registered with RedeemEventManager on each onPageEvent. It
     * forwards redeemed gifts to onGiftRedeemed and reports the activity's hash code as its host
     * id.
     */
    private RedeemListener redeemListener;

    // region Bind 方法
    private void bindHeader(GameDetailBean game) {
        // Sets the name with the marquee stopped, the intro click, the label image and the score
        // layout. The marquee starts only later, from refreshTitle, once a page event arrives. The
        // label tag joins the image URL with the current time, so every bind gets a distinct tag.
        if (PatchProxy.proxy(new Object[]{game}, this, quickRedirect, false, 22570).isSupported) {
            return;
        }
        binding.tvGameName.setText(game.getName());
        binding.tvGameName.stopMarquee();
        binding.introLayout.setOnClickListener(v -> onIntroClick(game, v));

        if (game.getDetailLabelImages() != null && game.getDetailLabelImages().size() > 0) {
            ImageBean imageBean = game.getDetailLabelImages().get(0);
            String newTag = imageBean.getUrl() + System.currentTimeMillis();
            binding.ivLabel.setTag(newTag);
            binding.ivLabel.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(binding.ivLabel, imageBean.getUrl(), 2, new ImageLoadStateAdapter() {
                @Override
                public boolean onLoadSuccess(Object resource) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{resource}, this, quickRedirect, false, 22552);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    labelBitmap = (Bitmap) resource;
                    Object tag = binding.ivLabel.getTag();
                    String tagS = tag == null ? "null" : tag.toString();
                    // A tag mismatch means a newer bind replaced this request, either with another
                    // label or with the empty tag from the no-label branch. In that case the late
                    // bitmap is kept in the field but not shown.
                    if (!TextUtils.equals(newTag, tagS)) {
                        return true;
                    }
                    binding.ivLabel.setImageBitmap(labelBitmap);
                    return true;
                }

                @Override
                public boolean onLoadFail(Throwable error) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 22553);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    return super.onLoadFail(error);
                }
            });
        } else {
            // An empty tag makes any label load still pending from an earlier bind fail its tag
            // check, so it cannot appear on this game.
            binding.ivLabel.setTag("");
            binding.ivLabel.setVisibility(View.GONE);
        }

        if (game.getStat() != null) {
            // When the score is that text instead of a number, smaller 18dp text and a larger top
            // margin are used; numeric scores get 36dp text. A failing setLineHeight is only
            // logged, and the margins are still applied.
            if ("评分较少".equals(game.getStat().getScore())) {
                binding.tvGameScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                DensityUtils.setTextSizeDp(binding.tvGameScore, 18);
                try {
                    binding.tvGameScore.setLineHeight(DensityUtils.dpToPx(18f));
                } catch (Exception e) {
                    VLog.w("GameDetail2CardViewHolder", "tvGameScore.setLineHeight fail:" + e.getMessage());
                }
                DensityUtils.setMarginTopDp(binding.tvGameScore, 16);
                DensityUtils.setMarginTopDp(binding.starView, 9);
            } else {
                binding.tvGameScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                DensityUtils.setTextSizeDp(binding.tvGameScore, 36);
                try {
                    binding.tvGameScore.setLineHeight(DensityUtils.dpToPx(36f));
                } catch (Exception e) {
                    VLog.w("GameDetail2CardViewHolder", "tvGameScore.setLineHeight fail:" + e.getMessage());
                }
                DensityUtils.setMarginTopDp(binding.tvGameScore, 6);
                DensityUtils.setMarginTopDp(binding.starView, 0);
            }

            try {
                // The score is truncated to an int before it is used as the half-star count, so
                // "4.5" becomes 4. A non-numeric score throws, the exception is swallowed, and the
                // stars keep their previous value.
                binding.starView.setSelectHalfStarCount((int) Float.parseFloat(game.getStat().getScore()));
            } catch (Exception e) {

            }
        } else {
            VLog.w("GameDetail2CardViewHolder", "getStat == null");
        }
    }

    private Bitmap labelBitmap;

    private void onIntroClick(GameDetailBean game, View v) {
        if (PatchProxy.proxy(new Object[]{game, v}, this, quickRedirect, false, 22600).isSupported) {
            return;
        }
        // introDialogShowing blocks a second intro dialog until the dismiss listener set in
        // showDialog clears it. The dialog opens only inside GameDetailActivity2, and only when
        // that activity reports this position as ready; otherwise the click is dropped and the
        // flag stays false. The intro passes 0 as the last argument, comments pass 1 and gifts
        // pass 2.
        if (introDialogShowing) return;
        FragmentTabReporter.reportClick(game, position, "introduction");
        if (v.getContext() instanceof GameDetailActivity2) {
            FragmentManager fm = ((FragmentActivity) v.getContext()).getSupportFragmentManager();
            //确保数据已经回调且无异常
            boolean ready = ((GameDetailActivity2) v.getContext()).isReady(position);
            if (ready) {
                showDialog(GameDetail2DialogFragment.newInstance(position, game.getId(), 0), fm);
                introDialogShowing = true;
            } else {
                VLog.d("GameDetail2CardViewHolder", "游戏详情尚未Ready, 不响应本次点击 -> ");
                introDialogShowing = false;
            }
        }
    }

    /**
     * 初始化 评论弹幕相关控件
     */
    private void bindBulletScreens(GameDetailBean game) {
        if (PatchProxy.proxy(new Object[]{game}, this, quickRedirect, false, 22578).isSupported) {
            return;
        }
        // 绑定弹幕数据到适配器：
        bulletScreenAdapter.setData(game.getGameDetailBulletScreens());
        // Resetting to the top keeps a recycled holder from showing the previous game's scroll
        // offset.
        binding.rvBulletScreen.scrollToPosition(0);

        // 计算弹幕列表的预期高度
        int parentSpec = View.MeasureSpec.makeMeasureSpec(536870912, View.MeasureSpec.UNSPECIFIED);
        binding.rvBulletScreen.measure(parentSpec, parentSpec);
        final boolean shouldShowEdgeEffect = binding.rvBulletScreen.getMeasuredHeight() >= binding.rvBulletScreen.getMaxHeight();
        int corePaddingSpace = shouldShowEdgeEffect ? ViewExtensionKt.getDp(20) : 0;

        binding.bulletEdgeLayout.setEdgeHeight(shouldShowEdgeEffect ? ViewExtensionKt.getDp(20) : 0);
        // 处理边缘渐变显示与 RecyclerView 顶部间距：
        binding.rvBulletScreen.setPadding(binding.rvBulletScreen.getPaddingLeft(), corePaddingSpace, binding.rvBulletScreen.getPaddingRight(), binding.rvBulletScreen.getPaddingBottom());
    }

    private void bindAttributes() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22572).isSupported) {
            return;
        }
        // The attributes come from the download model. The row is shown only when that list is
        // non-null and the business status is 1 or 4; otherwise the list and its header are both
        // hidden. Every bind sets a new adapter and layout manager, and taps on an item or on the
        // surrounding layout open the same description dialog with the full list.
        ArrayList list = GameAttributeHelper.getAttributes(gameDetail.toDownloadModel(), true);
        if (list == null || !(gameDetail.getBusinessStatus() == 1 || gameDetail.getBusinessStatus() == 4)) {
            binding.rvAttributes.setVisibility(View.GONE);
            binding.attributeHeader.setVisibility(View.GONE);
            return;
        }
        binding.rvAttributes.setVisibility(View.VISIBLE);
        binding.attributeHeader.setVisibility(View.VISIBLE);

        GameAttributeV2Adapter adapter = new GameAttributeV2Adapter();
        binding.rvAttributes.setAdapter(adapter);
        binding.rvAttributes.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        adapter.addData(list);

        View.OnClickListener listener = v -> onAttributeClick(list, v);
        adapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (a, v, p) -> {
            if (PatchProxy.proxy(new Object[]{listener, a, v, Integer.valueOf(p)}, null, quickRedirect, true, 22588).isSupported) {
                return;
            }
            listener.onClick(v);
        });
        binding.attributeLayout.setOnClickListener(listener);

        binding.ivAttributeArrow.setVisibility(View.GONE);
        // The arrow check waits 100 ms so the RecyclerView has laid out its items, because
        // canScrollHorizontally reports false before layout.
        binding.rvAttributes.postDelayed(this::updateAttributeArrow, 100);
    }

    private void onAttributeClick(ArrayList list, View v) {
        if (PatchProxy.proxy(new Object[]{list, v}, this, quickRedirect, false, 22557).isSupported) {
            return;
        }
        FragmentTabReporter.reportClick(gameDetail, position, "special");
        AttributeDescDialogFragment
                .newInstance(list)
                .show(activity.getSupportFragmentManager(), null);
    }

    private void updateAttributeArrow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22583).isSupported) {
            return;
        }
        // The arrow is shown when the row can scroll either way, which means its items are wider
        // than the view.
        boolean hasMore = binding.rvAttributes.canScrollHorizontally(1) || binding.rvAttributes.canScrollHorizontally(-1);
        binding.ivAttributeArrow.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    /**
     * 0 means nothing to show, 1 redeem codes, 2 reserve milestone awards, and 3 only an
     * acquisition title. Set by bindRedeemList and used there to decide whether the gift row is
     * visible.
     */
    private int redeemType = 0;
    private List<String> redeemTexts = new ArrayList<>();

    private void bindRedeemSection(GameDetailBean game) {
        if (PatchProxy.proxy(new Object[]{game}, this, quickRedirect, false, 22564).isSupported) {
            return;
        }
        bindRedeemList(game);
    }

    private void bindRedeemList(GameDetailBean game) {
        if (PatchProxy.proxy(new Object[]{game}, this, quickRedirect, false, 22598).isSupported) {
            return;
        }
        // Rebuilds the gift texts on every bind. An acquisition title comes first. Redeem codes
        // then add their description, or their name when the description is empty. Milestone award
        // descriptions are used only when there are no codes, and null awards are skipped.
        // Example: acquisition "A" and two codes, the first with an empty description and name
        // "N", the second described "B", give [A, N, B] with type 1.
        redeemTexts.clear();
        redeemType = 0;
        if (game != null && game.getAcquisition() != null) {
            redeemType = 3;
            redeemTexts.add(game.getAcquisition().getTitle());
        }
        List<GameDetailBean.RedeemCode> redeemCodes = game.getRedeemCodes();
        if (redeemCodes != null && redeemCodes.size() > 0) {
            redeemType = 1;
            for (GameDetailBean.RedeemCode code : redeemCodes) {
                if (!TextUtils.isEmpty(code.getDescription())) {
                    redeemTexts.add(code.getDescription());
                } else {
                    redeemTexts.add(code.getName());
                }
            }
        } else {
            List<ReserveMileStoneBean.MileStoneList> mileStoneLists = game.getReserveMileStones() == null ? null : game.getReserveMileStones().getMileStoneList();
            if (mileStoneLists != null && mileStoneLists.size() > 0) {
                redeemType = 2;
                for (ReserveMileStoneBean.MileStoneList list : mileStoneLists) {
                    ReserveMileStoneBean.MileStoneAward award = list.getMileStoneAward();
                    if (award != null) {
                        redeemTexts.add(award.getDescription());
                    }
                }
            }
        }
        // An empty text list hides the row whatever type was set. Example: milestones whose awards
        // are all null leave type 2 with no texts, and it is reset here.
        if (redeemTexts.isEmpty()) {
            redeemType = 0;
        }
        if (redeemType == 0) {
            // 隐藏红包区
            binding.rvRedeem.setVisibility(View.GONE);
            binding.redeemHeader.setVisibility(View.GONE);
        } else {
            // 显示红包区
            binding.rvRedeem.setVisibility(View.VISIBLE);
            binding.redeemHeader.setVisibility(View.VISIBLE);
            SimpleRedeemAdapter redeemAdapter = new SimpleRedeemAdapter(redeemTexts);
            binding.rvRedeem.setAdapter(redeemAdapter);
            binding.rvRedeem.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // 左右箭头显示逻辑：
            binding.ivRedeemArrow.setVisibility(View.GONE);
            // 延迟执行，确保布局完成
            binding.rvRedeem.postDelayed(this::updateRedeemArrow, 100);
            // Item taps and taps on the row background both open the detail dialog with 2 as its
            // last argument.
            View.OnClickListener listener = v -> onGiftClick(game, v);
            redeemAdapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (a, v, p) -> {
                if (PatchProxy.proxy(new Object[]{listener, a, v, Integer.valueOf(p)}, null, quickRedirect, true, 22569).isSupported) {
                    return;
                }
                listener.onClick(v);
            });
            binding.redeemLayout.setOnClickListener(listener);
        }
    }

    private void updateRedeemArrow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22597).isSupported) {
            return;
        }
        boolean hasMore = binding.rvRedeem.canScrollHorizontally(1) || binding.rvRedeem.canScrollHorizontally(-1);
        binding.ivRedeemArrow.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    private void onGiftClick(GameDetailBean game, View v) {
        if (PatchProxy.proxy(new Object[]{game, v}, this, quickRedirect, false, 22568).isSupported) {
            return;
        }
        // Ignored while DisplayUtils reports a floating window showing.
        if (DisplayUtils.isFloatingShowing()) {
            return;
        }
        FragmentTabReporter.reportClick(game, position, "gift");
        FragmentManager fm = ((FragmentActivity) v.getContext()).getSupportFragmentManager();
        GameDetail2DialogFragment.newInstance(position, game.getId(), 2).show(fm, null);
    }

    private void bindActivityEntry(GameDetailBean game) {
        if (PatchProxy.proxy(new Object[]{game}, this, quickRedirect, false, 22590).isSupported) {
            return;
        }
        // Only the first outside activity is shown. With none, the entry is hidden and its click
        // listener cleared, so a recycled holder cannot open the previous game's URL.
        GameDetailBean.ActivityBean activity = game == null ? null : game.getFirstOutSideActivity();
        if (activity == null) {
            binding.activityEntry.setVisibility(View.GONE);
            binding.activityEntry.setOnClickListener(null);
        } else {
            binding.activityEntry.setVisibility(View.VISIBLE);
            BindingAdapter.loadImage(binding.ivActivityIcon, activity.getIcon() == null ? null : activity.getIcon().getUrl());
            binding.tvActivityText.setText(activity.getText() != null ? activity.getText().getText() : null);
            binding.activityEntry.setOnClickListener(v -> onActivityClick(activity, game, v));
        }
    }

    private void onActivityClick(GameDetailBean.ActivityBean activity, GameDetailBean game, View v) {
        if (PatchProxy.proxy(new Object[]{activity, game, v}, this, quickRedirect, false, 22581).isSupported) {
            return;
        }
        // A missing or empty URL does nothing, not even the click event. url_type is "h5_outsize"
        // when the URL contains "//base/web" and "app_inside" otherwise. feed_rank and g_position
        // both carry the card position, and Router.open then handles the URL.
        String url = activity.getUrl();
        VLog.d("GameDetail2CardViewHolder", "点击活动 -> " + "gameName = " + game.getName() + ", url = " + url);
        if (url == null || url.isEmpty()) {
            return;
        }
        EventTracker.create().setEvent("event_url_click")
                .put("source", "feed_detailpage")
                .put("game_id", game.getId())
                .put("pkg_name", game.getPackageName())
                .put("game_name", game.getName())
                .put("section_id", activity.getId())
                .put("url", url)
                .put("url_type", url.contains("//base/web") ? "h5_outsize" : "app_inside")
                .put("feed_rank", position)
                .put("g_position", position)
                .putAll(game.getReports())
                .prepare()
                .send();
        Router.open(v.getContext(), url);
    }

    // 游戏下载相关
    private DownloadStatusListener downloadListener = new DownloadStatusListener() {
        @Override
        public void onDownloadFinish(GameShortInfo viewPkg) {
            if (PatchProxy.proxy(new Object[]{viewPkg}, this, quickRedirect, false, 22549).isSupported) {
                return;
            }
            // Registered in onPageEvent and removed in onPageVisibilityChanged. A finished
            // download opens the game only while the detail activity is on top. The package must
            // also match this card's button model, plugin mode must be off, and the game must not
            // be silently installed. A 64-bit model opens only while the addon is paused.
            if (VActivityManager.isTopEqual(GameDetailActivity2.class)) {
                GameDownloadModel downloadModel = binding.downloadButton.getBindModel();
                if (downloadModel != null && viewPkg != null) {
                    if (!TextUtils.equals(viewPkg.getPackageName(), downloadModel.getGamePackageName())) {
                        return;
                    }
                    if (downloadModel.isPluginMode()) {
                        return;
                    }
                    if (downloadModel.is64Bit() && !AddonManager.getInstance().isAddonPaused()) {
                        return;
                    }
                    if (viewPkg.isSilentInstall()) {
                        return;
                    }
                    VLog.i("GameDetail2CardViewHolder", "onDownloadFinish: 【详情页打开游戏】$model");
                    GameTaskManager.getInstance().openGame(activity, downloadModel);
                } else {
                    VLog.e("GameDetail2CardViewHolder", "onDownloadFinish: 【打开游戏失败】GameDownloadModel 为 null！！！");
                }
            }
        }
    };

    private void bindDownloadButton(GameDetailBean game, GameLogInfo gameLogInfo) {
        if (PatchProxy.proxy(new Object[]{game, gameLogInfo}, this, quickRedirect, false, 22596).isSupported) {
            return;
        }
        // The labels depend on boot mode: NATIVE shows download and update labels with the
        // formatted APK size, and other modes show a start label and a plain update label. The
        // button is then disabled while its default text is reset, enabled again, and bound again
        // along with its log info. getApk() is read without a null check, so each game must carry
        // an APK bean.
        if ("NATIVE".equals(game.getBootMode())) {
            binding.downloadButton.updateDefaultText("立即下载 (" + ApkSizeUtils.formatSize(game.getApk().getSize()) + ")", false);
            binding.downloadButton.setApkNeedUpdateText("立即更新 (" + ApkSizeUtils.formatSize(game.getApk().getSize()) + ")");
        } else {
            binding.downloadButton.setDefaultPluginText("开始游戏");
            binding.downloadButton.setApkNeedUpdateText("立即更新");
        }
        BindingAdapter.bindDownloadButton(binding.downloadButton, game);

        binding.downloadButton.setEnabled(false);
        binding.downloadButton.updateDefaultText("立即下载 (" + ApkSizeUtils.formatSize(gameDetail.getApk().getSize()) + ")", false);

        if ("NATIVE".equals(gameDetail.getBootMode())) {
            binding.downloadButton.setApkNeedUpdateText("立即更新 (" + ApkSizeUtils.formatSize(gameDetail.getApk().getSize()) + ")");
        } else {
            binding.downloadButton.setApkNeedUpdateText("立即更新");
        }
        binding.downloadButton.setEnabled(true);

        screenHeight = ScreenUtils.getScreenHeight();
        BindingAdapter.bindDownloadButton(binding.downloadButton, gameDetail);
        binding.downloadButton.setGameLogInfo(gameLogInfo);
        String commentCount = gameDetail.getCommentCount();
        binding.tvCommentCount.setText(commentCount);
        // The comment count is hidden when it is empty or "0", and shown otherwise.
        if (TextUtils.isEmpty(commentCount) || TextUtils.equals(commentCount, "0")) {
            binding.tvCommentCount.setVisibility(View.GONE);
        } else {
            binding.tvCommentCount.setVisibility(View.VISIBLE);
        }
        View.OnClickListener listener = this::onCommentClick;
        binding.commentLayout.setOnClickListener(listener);
        binding.tvCommentCount.setOnClickListener(listener);

        if (gameDetail.getGameCircle() != null) {
            binding.communityLayout.setVisibility(View.VISIBLE);
            binding.communityLayout.setOnClickListener(this::onCommunityClick);
        } else {
            binding.communityLayout.setVisibility(View.GONE);
            // Without a game circle, a no-op listener replaces any earlier community handler, so a
            // recycled holder does not open another game's community.
            binding.communityLayout.setOnClickListener(GameDetail2CardViewHolder::noOpClick);
        }
        // The controller is bound last, after the button has its texts and model.
        statPresenter.bind(game, gameLogInfo, this.position);
    }

    private static void noOpClick(View v) {
        //do nothing
    }

    private void onCommentClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 22575).isSupported) {
            return;
        }
        FragmentTabReporter.reportClick(gameDetail, position, "comment");
        if (v.getContext() instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) v.getContext()).getSupportFragmentManager();
            // The comment entry opens the detail dialog with 1 as its last argument, and only from
            // a FragmentActivity context.
            GameDetail2DialogFragment.newInstance(position, gameDetail.getId(), 1).show(fm, null);
        }
    }

    private void onCommunityClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 22587).isSupported) {
            return;
        }
        FragmentTabReporter.reportClick(gameDetail, position, "community");
        //打开社区首页
        if (gameDetail.getGameCircle() != null) {
            CommunityHomeActivity.start(activity, gameDetail.getGameCircle().getId());
        }
    }

    // endregion

    private void updateBulletIcon(boolean updateScroll) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(updateScroll ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 22579).isSupported) {
            return;
        }
        // The icon follows the shared flag, and the bullet area is shown only when the flag is on
        // and the adapter has items. With updateScroll true, enabling removes any queued step
        // before queuing a new one 1000 ms later, so only one step is ever pending; disabling
        // cancels it. With false, only the views change.
        binding.ivBulletSwitch.setImageResource(BulletScreenSettings.enabled ? R.drawable.v_icon_bullet_on : R.drawable.v_icon_bullet_off);
        // 根据弹幕开关显示或隐藏弹幕区域：
        binding.bulletScreenLayout.setVisibility(BulletScreenSettings.enabled && bulletScreenAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        if (updateScroll) {
            if (BulletScreenSettings.enabled) {
                autoScrolling = true;
                binding.rvBulletScreen.removeCallbacks(scrollRunnable);
                binding.rvBulletScreen.postDelayed(scrollRunnable, 1000);
            } else {
                autoScrolling = false;
                binding.rvBulletScreen.removeCallbacks(scrollRunnable);
            }
        }
    }

    private void updateShareVisibility() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22573).isSupported) {
            return;
        }
        // This DeviceUtils is the common util, not the base one imported above; the share button
        // is hidden when it reports sharing hidden.
        if (com.bd.ad.v.game.center.common.util.DeviceUtils.isShareHidden()) {
            binding.ivShare.setVisibility(View.GONE);
        } else {
            binding.ivShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageEvent(String event) {
        // Runs when the card becomes the active page or its data reloads, and the event string
        // selects the marquee behaviour in refreshTitle. It reads the shared bullet flag again and
        // restarts auto-scroll, tells the video logic to play, registers the download listener and
        // lets the controller handle auto-download. A browse mission is recorded only for
        // "firstVideo" and "onScrollFinish". Finally a new redeem listener is registered, with the
        // activity's hash code as host id.
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 22589).isSupported) {
            return;
        }
        updateBulletIcon(true);
        if (bulletScreenPresenter != null) {
            bulletScreenPresenter.onPeriodPlay(event);
        }

        refreshTitle(event);
        GameTaskManager.getInstance().addStatusListener(downloadListener);
        statPresenter.handleAutoDownload(dataCallback);
        if (TextUtils.equals("firstVideo", event) || TextUtils.equals("onScrollFinish", event)) {
            MissionEventManager.getInstance().trackEvent("BROWSE_GAME_DETAIL", String.valueOf(gameDetail.getId()));
        }
        redeemListener = new RedeemListener() {
            @Override
            public void onGiftRedeemed(GameGiftEvent giftEvent) {
                if (PatchProxy.proxy(new Object[]{giftEvent}, this, quickRedirect, false, 22555).isSupported) {
                    return;
                }
                GameDetail2CardViewHolder.this.onGiftRedeemed(giftEvent);
            }

            @Override
            public int getHostId() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22554);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return activity.hashCode();
            }
        };
        // The host id matches what the listener's getHostId returns, the activity's hash code.
        RedeemEventManager.getInstance().setHostId(activity.hashCode());
        RedeemEventManager.getInstance().addListener(redeemListener);
    }

    private int measureMaxWidth(View title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 22559);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // TitleWidthHelper.measure fills its static widths from the title layout. A negative
        // maxWidth is treated as failed and 128dp is used instead. With the label visible,
        // maxWidth is returned; otherwise defaultWidth is returned.
        TitleWidthHelper.measure(title);
        if (TitleWidthHelper.maxWidth < 0) {
            return DensityUtils.dpToPx(128f);
        }
        if (binding.ivLabel.getVisibility() == View.VISIBLE) {
            return TitleWidthHelper.maxWidth;
        }
        return TitleWidthHelper.defaultWidth;
    }

    private void refreshTitle(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 22556).isSupported) {
            return;
        }
        try {
            int maxWidth = measureMaxWidth(binding.titleLayout);
            binding.tvGameName.setCustomMaxWidth(maxWidth);

            // The name's drawn width plus 10px is compared with the allowed width, and a name that
            // fits gets no marquee. Example: with maxWidth 300, text 285 gives 295, which is under
            // 300, so the marquee stops; text 295 gives 305, which overflows. For overflowing
            // names, "onResume" resumes where the marquee paused. The first-load event restarts
            // only a marquee already running, and any other event restarts it with
            // startMarquee(1500).
            int textWidth = (int) binding.tvGameName.getPaint().measureText(gameDetail.getName()) + 10;
            if (textWidth < maxWidth) {
                binding.tvGameName.stopMarquee();
            } else if (isResumeEvent(event)) {
                binding.tvGameName.resumeMarquee();
            } else if (TextUtils.equals(event, "first_data_load_local_to_net")) {
                if (binding.tvGameName.isMarqueeActive()) {
                    binding.tvGameName.stopMarquee();
                    binding.tvGameName.startMarquee(1500);
                }
            } else {
                //非第一次
                binding.tvGameName.stopMarquee();
                binding.tvGameName.startMarquee(1500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isResumeEvent(String event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 22593);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return TextUtils.equals("onResume", event);
    }

    private void updateMarquee(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 22562).isSupported) {
            return;
        }
        try {
            // "onPause" pauses the marquee so a later "onResume" in refreshTitle can resume it;
            // any other event stops it.
            if (TextUtils.equals(event, "onPause")) {
                binding.tvGameName.pauseMarquee();
            } else {
                binding.tvGameName.stopMarquee();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageVisibilityChanged(String event, boolean visible) {
        // Returns early for a holder without a binding. It stops bullet auto-scroll, pauses the
        // video with the event and visibility, pauses or stops the marquee, and unregisters the
        // download listener, so this card stops handling finished downloads.
        if (PatchProxy.proxy(new Object[]{event, Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 22567).isSupported || binding == null || binding.videoContainer == null) {
            return;
        }

        if (autoScrolling) {
            autoScrolling = false;
            binding.rvBulletScreen.removeCallbacks(scrollRunnable);
        }
        if (bulletScreenPresenter != null) {
            bulletScreenPresenter.pauseVideo(event, visible);
        }

        updateMarquee(event);
        GameTaskManager.getInstance().removeStatusListener(downloadListener);
    }

    @Override
    public void onPageLeave(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 22592).isSupported) {
            return;
        }
        if (bulletScreenPresenter != null) {
            // Unlike a visibility change, leaving the page also releases the video, passing true
            // as the second flag.
            bulletScreenPresenter.pauseAndReleaseVideo(event, true);
        }
    }

    //领取激活码回调
    public void onGiftRedeemed(GameGiftEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 22595).isSupported) {
            return;
        }
        // Copies the code, receive status and request code from the event's code onto the bound
        // game's code with the same id. At most one entry is updated, and an event with no
        // matching id changes nothing.
        if (event == null || gameDetail.getRedeemCodes() == null) {
            return;
        }
        GameDetailBean.RedeemCode redeemCode = event.getCode();
        Iterator<GameDetailBean.RedeemCode> it = gameDetail.getRedeemCodes().iterator();
        while (it.hasNext()) {
            GameDetailBean.RedeemCode code = it.next();
            if (redeemCode.getId() != code.getId()) {
                continue;
            }
            code.setCode(redeemCode.getCode());
            code.setReceiveStatus(redeemCode.isReceiveStatus());
            code.setReqCode(redeemCode.getReqCode());
            break;
        }
    }

    public void loadFirstData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22594).isSupported) {
            return;
        }
        // Runs the page-event path with the first-load event, which in refreshTitle restarts the
        // marquee only if it is already running.
        onPageEvent("first_data_load_local_to_net");
    }

    private int screenHeight;

    // region 自动滚动辅助方法
    private void autoScrollStep() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22582).isSupported) {
            return;
        }
        // Does nothing unless auto-scroll is on, the list is idle and it can still scroll down.
        // Once the bottom is reached no scroll starts, the state never changes, and the idle
        // listener queues nothing more, so the loop ends.
        if (!autoScrolling || binding.rvBulletScreen.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || !binding.rvBulletScreen.canScrollVertically(1)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBulletScreen.getLayoutManager();
        if (layoutManager != null) {
            // The target is the item just after the last fully visible one. Example: items 0 to 3
            // fully visible give target 4. When none is fully visible, such as one tall item, the
            // last visible 5 is reduced to 4, so the target is 5 and that partly shown item
            // scrolls fully into view.
            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisiblePosition == RecyclerView.NO_POSITION) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                lastVisiblePosition--;
            }
            int nextPosition = lastVisiblePosition + 1;
            smoothScroller.setTargetPosition(nextPosition);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }
    // endregion

}
