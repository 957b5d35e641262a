/*
 * Runs the detail screen of a video post: the constructor attaches the activity, binds the emoji
 * toolbar, wires the list, refresh views and top buttons from a video container binding, and
 * registers a headset plug receiver. bindDetail picks between a white top bar with the video
 * hidden and a transparent bar with a new CommunityDetailVideoLogic playing the post. Back keys,
 * pausing and release are forwarded to that controller only when it was created. onScrollChanged
 * pins a floating comment-list title by setting its top margin to the current bottom of the header
 * area. release unregisters the receiver the constructor registered.
 */
package com.bd.ad.v.game.center.community.detail.logic.post;

import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.detail.adapter.CommunityDetailAdapter;
import com.bd.ad.v.game.center.community.detail.logic.CommunityDetailVideoLogic;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.receiver.HeadsetPlugReceiver;
import com.bd.ad.v.game.center.community.detail.views.CommunityDetailReviewListTitleLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityFloorDetailLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityReviewItemLayout;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailVideoContainerBinding;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

/**
 * 视频帖子
 */
public class VideoPostLogic extends AbsPostLogic {
    /**
     * Static handle passed to PatchProxy.proxy in most methods; a supported result makes the
     * method return at once with it.
     */
    public static ChangeQuickRedirect quickRedirect;
    private final LayoutCommunityDetailVideoContainerBinding binding;
    /**
     * Registered by hideTitle and unregistered by showTitle despite their names; the receiver is
     * built with this logic as its argument.
     */
    private HeadsetPlugReceiver headsetReceiver;
    /**
     * Created only when bindDetail gets isProfileFollowed true; it stays null otherwise, so each
     * forwarding method checks it first.
     */
    private CommunityDetailVideoLogic videoController;

    /**
     * The view setup runs before the receiver registration; attach gets true where
     * ArticlePostLogic passes false.
     */
    public VideoPostLogic(LayoutCommunityDetailVideoContainerBinding binding,
                          CommunityDetailActivity activity,
                          FaceToolBar faceToolBar) {
        this.binding = binding;
        attach(activity, true);
        bindFaceToolBar(faceToolBar);

        // 初始化视图
        showEmptyView();

        // 注册耳机插拔监听
        hideTitle();
    }

    // 初始化列表、标题栏按钮及刷新
    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11788).isSupported) {
            return;
        }
        // onScrollChanged returns early while recyclerView or titleLayout is null, so both are set
        // here before the scroll listeners are installed.
        recyclerView = binding.reviewList;
        titleLayout = binding.reviewListTitleLayout;
        refreshLayout = binding.refreshLayout;
        refreshHeader = binding.refreshHeader;

        // Both buttons share onClick, which dispatches on view id.
        binding.backButton.setOnClickListener(this);
        binding.moreFunImage.setOnClickListener(this);
        initRefresh();
        initScrollListeners();


    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11790).isSupported) {
            return;
        }
        int id = v.getId();
        // With no attached activity the back tap does nothing.
        if (id == R.id.u_back) {
            if (activity != null) {
                activity.finish();
            }
        } else if (id == R.id.more_fun_iv) {
            // 更多功能
            openImageChooser(v, binding.moreFunImage, binding.getRoot());
        }
    }

    @Override
    public void bindDetail(CommunityDetail data, boolean isProfileFollowed, String stackFrom) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(isProfileFollowed ? (byte) 1 : (byte) 0), stackFrom}, this, quickRedirect, false, 11792).isSupported) {
            return;
        }
        super.bindDetail(data, isProfileFollowed, stackFrom);

        // A false flag hides the video area and gives the top bar a white background with dark
        // icons; a true flag shows the video under a transparent bar with white icons.
        if (!isProfileFollowed) {
            binding.videoContainer.setVisibility(View.GONE);

            // 最小高度与标题栏一致
            binding.collapsingLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11787).isSupported) {
                        return;
                    }
                    VideoPostLogic.this.binding.collapsingLayout.setMinimumHeight(VideoPostLogic.this.binding.videoTopLayout.getHeight());
                }
            });


            // 换成白色背景
            binding.videoTopLayout.setBackgroundColor(ContextCompat.getColor(activity,
                    R.color.white));
            // 黑色返回按钮
            binding.backButton.setImageResource(R.drawable.v_icon_title_back_black);
            // 右侧按钮换成深黑色
            binding.moreFunImage.setImageResource(R.drawable.ic_community_detail_more_fun);
        } else {
            binding.videoContainer.setVisibility(View.VISIBLE);
            // 换成透明色
            binding.videoTopLayout.setBackgroundColor(ContextCompat.getColor(activity,
                    R.color.transparent));
            // 白色返回按钮
            binding.backButton.setImageResource(R.drawable.v_icon_title_back_white);
            // 右侧按钮换成白色
            binding.moreFunImage.setImageResource(R.drawable.icon_menu_white);

            // 视频逻辑控制
            videoController = new CommunityDetailVideoLogic(activity, binding);
            // 绑定数据
            videoController.bindDetail(postDetail);
        }
    }


    @Override
    public void updateFloorList(List<CommunityReviewFloor> reviewFloors, String stackFrom, CommunityReviewFloor pagingCursor) {
        if (PatchProxy.proxy(new Object[]{reviewFloors, stackFrom, pagingCursor}, this, quickRedirect, false, 11798).isSupported) {
            return;
        }
        super.updateFloorList(reviewFloors, stackFrom, pagingCursor);
        // 直达评论时折叠头部
        if ("direct_to_review_value".equals(stackFrom) &&
                dividerHidden
        ) {
            binding.appBarLayout.setExpanded(false);
        }
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11799).isSupported) {
            return;
        }
        // 注销耳机插拔监听
        showTitle();
        // The headset receiver is unregistered before the base release, and the video controller
        // is released afterwards when one exists.
        super.release();
        if (videoController != null) {
            videoController.releaseVideo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, quickRedirect, false, 11797);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // 处理视频逻辑
        if (videoController != null) {
            return !videoController.handleBackPressed(keyCode);
        }
        return false;
    }

    @Override
    public CommunityDetailAdapter createAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11794);
        if (proxyResult.isSupported) {
            return (CommunityDetailAdapter) proxyResult.result;
        }

        // An existing adapter is reused; otherwise a new one is built for postDetail with true.
        if (adapter != null) {
            return adapter;
        }

        return new CommunityDetailAdapter(postDetail, true);
    }

    @Override
    public CommunityFloorDetailLayout createFloorDetailLayout() {
        return binding.floorDetailLayout;
    }

    @Override
    public LayoutCommunityDetailVideoContainerBinding getVideoContainerBinding() {
        return binding;
    }

    @Override
    public void onScrollChanged(int distanceY) {
        if (PatchProxy.proxy(new Object[]{new Integer(distanceY)}, this, quickRedirect, false, 11795).isSupported) {
            return;
        }

        // Without a list or a floating title there is nothing to update.
        if (recyclerView == null) {
            return;
        }

        // 当前可见条目数
        int visibleItemCount = recyclerView.getChildCount();
        // 讨论区标题
        CommunityDetailReviewListTitleLayout titleOfThisList = this.titleLayout;
        if (titleOfThisList == null) {
            return;
        }

        if (visibleItemCount >= 1) {
            View firstItemView = recyclerView.getChildAt(0);

            // A review item at the top means the comments have reached the header, so the title is
            // pinned below the offset from addFooter.
            if (firstItemView instanceof CommunityReviewItemLayout) {
                placeTitle(titleOfThisList, addFooter());
                return;
            }
            if (firstItemView instanceof CommunityDetailReviewListTitleLayout) {
                // 头部是否已折叠
                int miniHeight = binding.collapsingLayout.getMinimumHeight();
                // With the list title first, the floating title hides while the app bar's bottom
                // is still below the collapsing layout's minimum height; e.g. bottom 400 against
                // minimum 160 hides it, bottom 160 pins it.
                if (binding.appBarLayout.getBottom() > miniHeight) {
                    titleOfThisList.setVisibility(View.GONE);
                } else {
                    placeTitle(titleOfThisList, addFooter());
                }
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int firstVisItem = layoutManager.findFirstVisibleItemPosition();
            // Positions 0 and 1 have both scrolled out, so the title stays pinned.
            if (firstVisItem >= 2) {
                placeTitle(titleOfThisList, addFooter());
                return;
            }
        }
        // 当前第二个可见元素
        View secondVisItemView = recyclerView.getChildAt(1);
        // Reached with no children or when no check above returned; with fewer than two children
        // nothing changes.
        if (secondVisItemView == null) {
            return;
        }
        int blackViewHeight = addFooter();
        // The title pins once the in-list title's screen y is at or above the header offset, e.g.
        // y 150 against 160 pins it and y 200 hides it; any other second child pins it.
        if (secondVisItemView instanceof CommunityDetailReviewListTitleLayout) {
            secondVisItemView.getLocationOnScreen(scrollLocation);
            int oyX1 = scrollLocation[1];

            // 判断评论标题是否滚到顶部区域下沿之上
            if (oyX1 <= blackViewHeight) {
                placeTitle(titleOfThisList, blackViewHeight);
            } else {
                // 隐藏悬浮的评论标题
                titleOfThisList.setVisibility(View.GONE);
            }
        } else {
            placeTitle(titleOfThisList, blackViewHeight);
        }


    }

    /**
     * Gives the offset the floating title is pinned under: the app bar's bottom edge (top plus
     * height) when dividerHidden is set, else the top bar height; e.g. top -240 with height 400
     * gives 160.
     */
    private int addFooter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11791);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        if (dividerHidden) {
            return binding.appBarLayout.getTop() + binding.appBarLayout.getHeight();
        }

        return binding.videoTopLayout.getHeight();
    }

    private void placeTitle(CommunityDetailReviewListTitleLayout title, int addHeight) {
        if (PatchProxy.proxy(new Object[]{title, new Integer(addHeight)}, this, quickRedirect, false, 11789).isSupported) {
            return;
        }
        // The layout params must be MarginLayoutParams; the margin is changed in place, and
        // requestLayout applies it.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        layoutParams.topMargin = addHeight;

        title.setVisibility(View.VISIBLE);
        title.requestLayout();
    }

    /**
     * 暂停视频
     */
    public void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11796).isSupported) {
            return;
        }
        // Does nothing when no video controller was created.
        if (videoController != null) {
            videoController.pauseVideo();
        }
    }

    // 注册耳机插拔监听
    private void hideTitle() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11800).isSupported) {
            return;
        }
        // With no activity nothing is registered and headsetReceiver stays null, which showTitle
        // checks before unregistering.
        if (activity == null) {
            return;
        }

        headsetReceiver = new HeadsetPlugReceiver(this);
        IntentFilter headsetFilter = new IntentFilter();
        // 是否插上耳机
        headsetFilter.addAction("android.intent.action.HEADSET_PLUG");
        activity.registerReceiver(headsetReceiver, headsetFilter);
    }

    // 注销耳机插拔监听
    private void showTitle() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11793).isSupported) {
            return;
        }
        // Unregistering is skipped when the receiver was never created or no activity is attached.
        if (headsetReceiver != null && activity != null) {
            activity.unregisterReceiver(headsetReceiver);
        }
    }
}
