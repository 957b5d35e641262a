/*
 * Shows a paged list of community posts for one circle, optionally narrowed to a tab and a tag,
 * above which sits an optional header row of tag chips that collapses to a single line. The
 * factory methods pack the inputs into the arguments Bundle. onCreate copies them into a
 * CommunityHomeFragmentViewModel and the list adapter. onViewCreated then wires the header, the
 * click handlers, visibility tracking and the LiveData that delivers each page into the adapter.
 * The public setters write into the arguments while viewModel is still null, and into the view
 * model afterward. EventBus subscribers patch or remove single rows when a post changes elsewhere,
 * and exposure, scroll-depth, click and like events go out through EventTracker. Every method
 * first offers its call to PatchProxy.proxy and returns the redirect's result early when it
 * reports isSupported.
 */
package com.bd.ad.v.game.center.community.home.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.common.base.BaseFragment;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.common.util.ClickUtil;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeBeanResult;
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean;
import com.bd.ad.v.game.center.community.bean.home.ResponseWrapper;
import com.bd.ad.v.game.center.community.bean.home.TabBean;
import com.bd.ad.v.game.center.community.detail.event.CommentPostedEvent;
import com.bd.ad.v.game.center.community.detail.event.CommunityThreadRefreshEvent;
import com.bd.ad.v.game.center.community.detail.event.FineChangeEvent;
import com.bd.ad.v.game.center.community.detail.event.QualityChangeEvent;
import com.bd.ad.v.game.center.community.event.ThreadAddedEvent;
import com.bd.ad.v.game.center.community.home.CommunityTagActivity;
import com.bd.ad.v.game.center.community.home.adapter.CommunityHomeListAdapter;
import com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeFragmentViewModel;
import com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel;
import com.bd.ad.v.game.center.databinding.FragmentCommunityHomeBinding;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentHeaderBinding;
import com.bd.ad.v.game.center.databinding.LayoutCommunityContentHeaderBinding;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.mine.manager.ReviewHomepageManager;
import com.bd.ad.v.game.center.model.AuthorBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.vmatisse.matisse.ImagePreview;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子列表，包括圈子下的Tab及其标签
 */
public class CommunityHomeFragment extends BaseFragment {
    /**
     * Static handle passed as the redirect argument to each PatchProxy.proxy call in this class,
     * including those inside the anonymous visibility listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One display mode shared by every instance of this fragment. The static block seeds it once
     * from settings, and onCreate observes it so that any new value redraws the whole list.
     */
    private static final MutableLiveData<Integer> listShowMode;

    /**
     * Created with the fixed key "community_home" and kept for the fragment's whole life. onCreate
     * configures it with tab, sort and span settings, and onViewCreated attaches it to the
     * RecyclerView.
     */
    private final CommunityHomeListAdapter adapter =
            new CommunityHomeListAdapter("community_home");

    private FragmentCommunityHomeBinding binding;
    private CommunityHomeFragmentViewModel viewModel;
    /**
     * Header holding the tag chips and the more/collapse toggle. It is null until onViewCreated
     * inflates it, which is why setTagList redraws chips only once it exists.
     */
    private LayoutCommunityContentHeaderBinding headerBinding;

    /**
     * True when the tag header shows every chip, false when it shows only the first row plus the
     * toggle. Starts false and is flipped only by onMoreClick.
     */
    private boolean expanded;
    /**
     * Tags drawn as chips by refreshTags. Set from the arguments in onCreate and replaced by
     * setTagList.
     */
    private List<TabBean> tagList;
    /**
     * Tracks which rows are on screen and reports them to the listener set in onViewCreated. Its
     * cache is cleared whenever a refresh replaces the whole list.
     */
    private final ViewVisibleUtil viewVisibleUtil = new ViewVisibleUtil(false);

    /**
     * Adapter position last handed to notifyVisiblePlay. It starts at -1 for none, and a repeat of
     * the same position is ignored.
     */
    private int lastPosition = -1;

    /**
     * Deepest adapter position already reported in a community_scroll event. It starts at -1, so
     * the first non-negative depth is always reported, and afterward only a deeper one.
     */
    private int maxDepth = -1;

    static {
        // Read once, when the class is loaded, and falls back to 0 when the setting is absent.
        int mode = AppSettingsStore.getDefault().getInt("CommunityListShowMode", 0);
        listShowMode = new MutableLiveData<>(mode);
    }

    /**
     * Exposed only as LiveData so callers can observe the mode but cannot post to it through this
     * method.
     */
    public static LiveData<Integer> getListShowMode() {
        return listShowMode;
    }

    /**
     * Builds a fragment for a tab or tag view. Every input is stored in the Bundle under the same
     * keys that onCreate reads and that the setters below overwrite.
     */
    public static CommunityHomeFragment newInstance(String circleId, TabBean tabInfo,
                                                    TabBean tagInfo,
                                                    int sortType,
                                                    List<TabBean> tagList,
                                                    boolean showTagList,
                                                    boolean showTagInfo,
                                                    GameSummaryBean gameInfo,
                                                    String banInfo,
                                                    String pageSource) {
        // The two booleans are boxed as Byte 1 or 0 in the argument array. When a redirect handles
        // the call, its result is returned as the fragment and nothing below runs.
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{circleId, tabInfo, tagInfo, sortType, tagList,
                        new Byte(showTagList ? (byte) 1 : (byte) 0),
                        new Byte(showTagInfo ? (byte) 1 : (byte) 0), gameInfo, banInfo, pageSource},
                null, changeQuickRedirect, true, 12270);
        if (proxy.isSupported) return (CommunityHomeFragment) proxy.result;
        CommunityHomeFragment fragment = new CommunityHomeFragment();
        Bundle args = new Bundle();
        args.putString("circleId", circleId);
        args.putParcelable("tabInfo", tabInfo);
        args.putParcelable("tagInfo", tagInfo);
        args.putInt("sortType", sortType);
        // Bundle accepts only an ArrayList here, so the list is copied into one. A null list is
        // stored as null, and onCreate reads it back as null.
        args.putParcelableArrayList("tagList",
                tagList == null ? null : new ArrayList<>(tagList));
        // showTagList is read again in onViewCreated to decide whether the chip header is added to
        // the list. showTagInfo is read in onCreate to enable spans in the adapter.
        args.putBoolean("showTagList", showTagList);
        args.putBoolean("showTagInfo", showTagInfo);
        args.putParcelable("gameInfo", gameInfo);
        args.putString("banInfo", banInfo);
        // Stored under "page_source", the value getPageName later returns through the view model.
        args.putString("page_source", pageSource);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Minimal variant with only a circle id and the fixed source "personal_content_list". Tab,
     * tag, game info and sort fall back to the defaults that onCreate uses for missing keys, and
     * no tag header is added because showTagList reads as false.
     */
    public static CommunityHomeFragment newInstance(String circleId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{circleId},
                null, changeQuickRedirect, true, 12266);
        if (proxy.isSupported) return (CommunityHomeFragment) proxy.result;
        CommunityHomeFragment fragment = new CommunityHomeFragment();
        Bundle args = new Bundle();
        args.putString("circleId", circleId);
        args.putString("page_source", "personal_content_list");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 12259);
        if (proxy.isSupported) return (String) proxy.result;
        // Before onCreate, viewModel is null, so the base class name is returned. After onCreate,
        // the view model's page source is used unless it is null.
        String name = viewModel == null ? null : viewModel.getPageSource();
        return name == null ? super.getPageName() : name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                this, changeQuickRedirect, false, 12239).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment's own ViewModelStore and built by the shared
        // APIViewModelFactory.
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                getViewModelStore(), APIViewModelFactory.getInstance());
        viewModel = viewModelProvider.get(CommunityHomeFragmentViewModel.class);
        Bundle args = getArguments();

        String circleId = args == null ? null : args.getString("circleId");
        TabBean tabInfo =
                args == null ? null : args.getParcelable("tabInfo");
        TabBean tagInfo =
                args == null ? null : args.getParcelable("tagInfo");
        // The default sort comes from ThreadTypeUtil. getInt returns that default when the
        // arguments hold no "sortType" entry.
        int sortType = com.bd.ad.v.game.center.community.util.ThreadTypeUtil.getThreadType();
        if (args != null) {
            sortType = args.getInt("sortType", sortType);
        }
        ArrayList<TabBean> tagList =
                args == null ? null : args.getParcelableArrayList("tagList");
        // Both flags read as false when the arguments are missing or lack the key.
        boolean showTagInfo =
                args != null && args.getBoolean("showTagInfo", false);
        GameSummaryBean gameInfo =
                args == null ? null : args.getParcelable("gameInfo");

        String banInfo = args == null ? null : args.getString("banInfo");
        String pageSource = args == null ? null : args.getString("page_source");
        //初始化ViewModel
        viewModel.setCircleId(circleId);
        // Tab and sort are given to the adapter as well as to the view model. All of these are set
        // here so they are in place before onViewCreated calls loadFirstPage.
        viewModel.setTabInfo(tabInfo);
        adapter.setTab(tabInfo);
        viewModel.setTagInfo(tagInfo);
        viewModel.setSortType(sortType);
        adapter.setTimeMode(sortType);
        viewModel.setTagList(tagList);
        adapter.setSpanEnabled(showTagInfo);
        viewModel.setGameInfo(gameInfo);
        viewModel.setBanInfo(banInfo);
        viewModel.setPageSource(pageSource);
        // Also kept on the fragment because refreshTags reads this field, not the view model.
        this.tagList = tagList;

        // Registered here and unregistered in onDestroy, so the subscribers below receive events
        // for as long as the fragment exists, even while its view is being rebuilt.
        EventBus.getDefault().register(this);
        /*获取模式变化*/
        getListShowMode().observe(this, this::onListShowModeChanged);
    }

    /**
     * Redraws every row for the new mode, then sets translationY back to 0 on each direct child of
     * the refresh layout. This runs only while the fragment is at least started, by which point
     * onViewCreated has set binding.
     */
    private void onListShowModeChanged(Integer value) {
        if (PatchProxy.proxy(new Object[]{value},
                this, changeQuickRedirect, false, 12253).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
        int childCount = binding.refreshLayout.getChildCount();
        for (int j = 0; j < childCount; ++j) {
            View childAt = binding.refreshLayout.getChildAt(j);
            childAt.setTranslationY(0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, 12244);
        if (proxy.isSupported) return (View) proxy.result;
        // Inflated with attachToRoot false because the returned root is attached by the fragment's
        // container, not here.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_community_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState},
                this, changeQuickRedirect, false, 12257).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        try {
            // Only a fragment opened with a tab gets a 150 dp bottom margin on the content layout.
            // If the layout params are not ConstraintLayout ones, the cast throws, and the catch
            // below logs it so that the rest of the setup still runs.
            if (getArguments() != null && getArguments().getParcelable("tabInfo") != null) {
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, VAppUtil.DisplayUtil.dpToPx(150.0F));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //头部View
        headerBinding = LayoutCommunityContentHeaderBinding.inflate(
                LayoutInflater.from(view.getContext()), binding.recyclerView, false);
        // The header is inflated against the RecyclerView for its layout params but not attached
        // to it. The toggle listener is set first, and refreshTags builds the chips right away so
        // they exist whether or not the header is later added.
        headerBinding.tvMore.setOnClickListener(this::onMoreClick);
        refreshTags();

        //初始化列表
        adapter.addChildClickViewIds(R.id.tv_name, R.id.iv_avatar,
                R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3,
                R.id.view_comment, R.id.video_view);
        // Child clicks fire only for the view ids registered just above. Tag taps and like toggles
        // use the adapter's own listener hooks, whose handlers return Unit.
        adapter.setOnItemClickListener(this::onItemClick);
        // The lambda captures the fragment's root view so that a video tap can forward to the row
        // click listener with a view that has a context.
        adapter.setOnItemChildClickListener(
                (baseAdapter, child, position) -> onItemChildClick(view, baseAdapter, child, position));
        adapter.setItemClickListener(this::onItemTagClick);
        adapter.setItemToggleListener(this::onItemLikeToggle);

        // One callback gets each newly visible row and drives playback. The other gets the whole
        // visible set, keyed by adapter position, and drives exposure and depth reporting.
        viewVisibleUtil.setVisibilityListener(binding.recyclerView,
                new ViewVisibleUtil.VisibleItemListener() {
                    @Override
                    public void onItemVisible(View itemView, int position) {
                        if (PatchProxy.proxy(new Object[]{itemView, position}, this, changeQuickRedirect,
                                false, 12237).isSupported) {
                            return;
                        }
                        // Playback is delegated to the fragment, which skips null views and
                        // repeats of the last position.
                        notifyAdapterItemVisible(binding.recyclerView, itemView, position);
                    }

                    @Override
                    public void onVisibleItems(Map<Integer, View> visibleItems) {
                        if (PatchProxy.proxy(new Object[]{visibleItems}, this, changeQuickRedirect,
                                false, 12238).isSupported) {
                            return;
                        }
                        // 帖子曝光埋点，最后出现的item算最大深度
                        if (visibleItems == null || visibleItems.isEmpty()) return;
                        // Deepest position in this batch only. It shadows the field of the same
                        // name, which is reached below through CommunityHomeFragment.this.
                        int maxDepth = -1;
                        for (int position : visibleItems.keySet()) {
                            // getItemOrNull gives null when the position has no data item. That
                            // position then sends no content_show but still counts toward depth.
                            CommunityHomeListBean bean = adapter.getItemOrNull(position);
                            if (bean != null) {
                                CommunityHeaderBean circle = bean.getCircle();
                                AuthorBean author = bean.getAuthor();
                                TabBean tag = bean.getTagInfo();
                                // The community id comes from the post's own circle, while the tab
                                // name comes from this page's view model.
                                TabBean tab = viewModel.getTabInfo();
                                EventTracker.builder().event("content_show")
                                        .put("community_id",
                                                circle == null ? null : circle.id)
                                        .put("group_id", String.valueOf(bean.getId()))
                                        .put("group_type", bean.getReportGroupType())
                                        .put("author_id",
                                                author == null ? null : author.getSdk_open_id())
                                        .put("game_id", bean.getReportGameId())
                                        .put("game_name", bean.getReportGameName())
                                        .put("enter_method", "default")
                                        .put("tag", tag == null ? null : tag.getName())
                                        .put("tab_name",
                                                tab == null ? null : tab.getName())
                                        .defaultCategory().commonParams().pageParams().report();
                            }
                            // Example: visible positions 3, 4 and 5 give a batch depth of 5.
                            if (position > maxDepth) {
                                maxDepth = position;
                            }
                        }
                        // The depth stays -1 only if every visible position was negative, and
                        // nothing is reported then.
                        if (maxDepth < 0) {
                            return;
                        }
                        //数据埋点 上报最大深度
                        if (maxDepth > CommunityHomeFragment.this.maxDepth) {
                            // community_scroll is sent only when a batch goes deeper than any
                            // earlier one. After a report at depth 5, batches topping out at 3 or
                            // 5 send nothing, while a batch reaching 8 sends depth 8 and raises
                            // the field. Nothing resets the field, so a refresh that replaces the
                            // list does not lower it.
                            CommunityHomeFragment.this.maxDepth = maxDepth;
                            EventTracker.builder().event("community_scroll")
                                    .put("community_id",
                                            viewModel.getCircleId())
                                    .put("game_id",
                                            viewModel.getGameInfo() == null ? null : String.valueOf(viewModel.getGameInfo().getId()))
                                    .put("game_name",
                                            viewModel.getGameInfo() == null ? null : String.valueOf(viewModel.getGameInfo().getName()))
                                    .put("depth", maxDepth)
                                    .put("tag", viewModel.getTagInfo() == null ? null : viewModel.getTagInfo().getName())
                                    .put("tab_name",
                                            viewModel.getTabInfo() == null ? null : viewModel.getTabInfo().getName())
                                    .defaultCategory().commonParams().pageParams().report();
                        }
                    }
                });

        //设置适配器
        binding.recyclerView.setAdapter(adapter);
        //空布局
        View emptyView = LayoutInflater.from(hostActivity)
                .inflate(R.layout.v_layout_empty_biz_page, null);
        // Reuses the shared empty-page layout with this page's own message.
        TextView emptyView_msg = emptyView.findViewById(R.id.tv_empty_msg);
        emptyView_msg.setText("当前没有更多帖子");
        adapter.setEmptyView(emptyView);
        // Keeps the header row shown when the list is empty, next to the empty view.
        adapter.setHeaderWithEmptyEnable(true);
        //header
        Bundle args = getArguments();
        // The header joins the list only when the arguments ask for it. When they don't,
        // refreshTags still builds the chips, but they are never attached.
        boolean showTagList =
                args != null && args.getBoolean("showTagList", false);
        if (showTagList) {
            adapter.addHeaderView(headerBinding.getRoot());
        }

        //绑定数据到View
        binding.setViewModel(viewModel);
        // The same view model object is bound twice: once under its own type and once cast to
        // NetworkStateBindUiViewModel. The cast succeeds only if the view model is of that type.
        binding.setNetworkViewModel((NetworkStateBindUiViewModel) viewModel);
        //加载数据
        viewModel.getListData().observe(getViewLifecycleOwner(), this::onDataLoaded);
        // This observer and the refresh layout are both set up before loadFirstPage below, so the
        // first page's result reaches onDataLoaded.
        viewModel.bindRefreshLayout(binding.refreshLayout);

        //刷新
        viewModel.loadFirstPage();
    }

    /**
     * Flips between showing every chip and showing one row, sets the toggle label to match the new
     * state, and lets showExpandedTags lay the chips out again.
     */
    private void onMoreClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12247).isSupported) {
            return;
        }
        expanded = !expanded;
        headerBinding.tvMore.setText(expanded ? "收起" : "更多");
        showExpandedTags();
    }

    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view,
                             int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 12245)
                .isSupported) {
            return;
        }
        // Returns early when ClickUtil.canClick reports false, before anything is opened or
        // reported.
        if (!ClickUtil.canClick()) return;
        CommunityHomeListBean bean = this.adapter.getItem(position);
        // A missing row or a post without circle data opens nothing and reports nothing.
        if (bean == null) return;
        CommunityHeaderBean communityHeaderBean = bean.getCircle();
        if (communityHeaderBean == null) return;
        Bundle extras = new Bundle();
        extras.putString("circle_id", communityHeaderBean.id);
        extras.putString("thread_id", String.valueOf(bean.getId()));
        extras.putString("tab_name", viewModel.getTabInfo() == null ? null : viewModel.getTabInfo().getName());
        extras.putParcelable("circle_gameinfo", viewModel.getGameInfo());
        String groupType;
        String tag = bean.getTagInfo() == null ? null : bean.getTagInfo().getName();
        // Type 2 marks a game post. Its tag is reported as "works" and its click event uses the
        // "game" category. Every other type keeps its own tag name and the default category.
        if (bean.getType() == 2) {
            //游戏帖
            tag = "works";
            groupType = "game";
        } else {
            //非游戏帖
            groupType = "";
        }
        // The detail page gets the circle id, the post id as text, the tab name and the page's
        // game info.
        Router.open(view.getContext(), "//community/detail",
                extras);

        EventTracker.EventBuilder build = EventTracker.builder().event("content_click")
                .put("community_id", communityHeaderBean.id)
                .put("group_id", String.valueOf(bean.getId()))
                .put("group_type", bean.getReportGroupType())
                .put("author_id",
                        bean.getAuthor() == null ? null : bean.getAuthor().getSdk_open_id())
                .put("game_id", bean.getReportGameId())
                .put("game_name", bean.getReportGameName())
                .put("enter_method", "click")
                .put("tag", tag)
                .put("tab_name", viewModel.getTabInfo() == null ? null : viewModel.getTabInfo().getName());
        // An empty groupType means the default category. Only game posts set "game" explicitly.
        if (TextUtils.isEmpty(groupType)) {
            build.defaultCategory();
        } else {
            build.category(groupType);
        }
        build.commonParams().pageParams().report();
    }

    private void onItemChildClick(View rootView, BaseQuickAdapter baseQuickAdapter, View view,
                                  int position) {
        if (PatchProxy.proxy(new Object[]{rootView, baseQuickAdapter, view, position}, this, changeQuickRedirect,
                false, 12264).isSupported) {
            return;
        }
        int viewId = view.getId();
        // Each image view opens the post's full image list at its own index: iv_image_1 at 0,
        // iv_image_2 at 1 and iv_image_3 at 2. A post with a null or empty image list opens
        // nothing.
        if (viewId == R.id.iv_image_1) {
            List<ImageBean> images = adapter.getItem(position).getImages();
            if (images == null || images.isEmpty()) {
                return;
            }
            // URLs are collected in the post's own image order, so the start index lines up with
            // the tapped image.
            ArrayList<String> strings = new ArrayList<>(images.size());
            for (ImageBean image : images) {
                strings.add(image.getUrl());
            }
            ImagePreview.show(requireActivity(), strings, 0);
            return;
        }

        if (viewId == R.id.iv_image_2) {
            List<ImageBean> images = adapter.getItem(position).getImages();
            if (images == null || images.isEmpty()) {
                return;
            }
            ArrayList<String> strings = new ArrayList<>(images.size());
            for (ImageBean image : images) {
                strings.add(image.getUrl());
            }
            ImagePreview.show(requireActivity(), strings, 1);
            return;
        }

        if (viewId == R.id.iv_image_3) {
            List<ImageBean> images = adapter.getItem(position).getImages();
            if (images == null || images.isEmpty()) {
                return;
            }
            ArrayList<String> strings = new ArrayList<>(images.size());
            for (ImageBean image : images) {
                strings.add(image.getUrl());
            }
            ImagePreview.show(requireActivity(), strings, 2);
            return;
        }

        // Opens the same detail page as a row tap, but adds "direct_to_review" to the extras and
        // sends no click event.
        if (viewId == R.id.view_comment) {
            CommunityHomeListBean bean = adapter.getItem(position);
            if (bean == null) return;
            CommunityHeaderBean communityHeaderBean = bean.getCircle();
            if (communityHeaderBean == null) return;
            Bundle extras = new Bundle();
            extras.putString("circle_id", communityHeaderBean.id);
            extras.putString("thread_id", String.valueOf(bean.getId()));
            extras.putString("tab_name", viewModel.getTabInfo() == null ? null :
                    viewModel.getTabInfo().getName());
            extras.putString("direct_to_review",
                    "direct_to_review_value");
            extras.putParcelable("circle_gameinfo", viewModel.getGameInfo());
            Router.open(view.getContext(),
                    "//community/detail", extras);
            return;
        }

        if (viewId == R.id.video_view) {
            CommunityHomeListBean bean = adapter.getItem(position);
            if (bean == null) return;
            CommunityHeaderBean communityHeaderBean = bean.getCircle();
            AuthorBean author = bean.getAuthor();
            TabBean tag = bean.getTagInfo();
            TabBean tab = viewModel.getTabInfo();
            // Unlike the other events in this class, group_id is put as the raw id rather than its
            // string form.
            EventTracker.builder().event("video_click")
                    .put("community_id", communityHeaderBean == null ? null :
                            communityHeaderBean.id)
                    .put("group_id", bean.getId())
                    .put("author_id", author == null ? null : author.getSdk_open_id())
                    .put("game_id", bean.getReportGameId())
                    .put("game_name", bean.getReportGameName())
                    .put("action", "enter_detailpage")
                    .put("tag", tag == null ? null : tag.getName())
                    .put("tab_name", tab == null ? null : tab.getName())
                    .defaultCategory().commonParams().pageParams().report();

            //点击了视频，走到item的监听器
            OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
            // A video tap is then forwarded to the row click listener with the fragment's root
            // view. It therefore opens the detail page and sends content_click just as a row tap
            // would, and the root view supplies only the context.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(adapter, rootView, position);
            }
            return;
        }

        // The avatar and the name both open the author's homepage. They differ only in the method
        // passed, "click_head" versus "click_nickname", and a row or author that is null does
        // nothing.
        if (viewId == R.id.iv_avatar) {
            if (adapter.getItem(position) == null
                    || adapter.getItem(position).getAuthor() == null) {
                return;
            }
            ReviewHomepageManager.getInstance().openHomepage(view.getContext(),
                    Objects.requireNonNull(adapter.getItem(position).getAuthor()).getSdk_open_id(), "click_head", "community");
            return;
        }

        if (viewId == R.id.tv_name) {
            if (adapter.getItem(position) == null
                    || adapter.getItem(position).getAuthor() == null) {
                return;
            }
            ReviewHomepageManager.getInstance().openHomepage(view.getContext(), Objects.requireNonNull(adapter.getItem(position).getAuthor()).getSdk_open_id(), "click_nickname", "community");
        }
    }

    /**
     * Opens the tag page for the tapped post's own tag, combined with this page's circle, tab,
     * game and ban info. A null item does nothing, and null is returned as the Unit the listener
     * expects.
     */
    private Unit onItemTagClick(View view, CommunityHomeListBean item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, item}, this, changeQuickRedirect, false, 12251);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        if (item == null) return null;
        CommunityTagActivity.launch(view.getContext(),
                viewModel.getCircleId(),
                viewModel.getTabInfo(),
                item.getTagInfo(),
                viewModel.getGameInfo(),
                viewModel.getBanInfo());
        return null;
    }

    /**
     * Reports a like when state is true and an unlike when it is false. The game-post rule is the
     * same as in onItemClick, and the community id comes from the view model rather than from the
     * post.
     */
    private Unit onItemLikeToggle(View view, CommunityHomeListBean item, Boolean state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, item, state}, this, changeQuickRedirect, false,
                12240);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        // Same rule as a row tap: a type 2 post reports the tag "works" and the "game" category,
        // and any other type reports its own tag with the default category.
        String tag = item.getTagInfo() == null ? null : item.getTagInfo().getName();
        String groupType;
        if (item.getType() == 2) {
            //游戏帖
            tag = "works";
            groupType = "game";
        } else {
            //非游戏帖
            groupType = "";
        }
        EventTracker.EventBuilder build =
                EventTracker.builder()
                        .event(state ? "content_like" : "content_like_cancel")
                        .put("community_id", viewModel.getCircleId())
                        .put("group_id", String.valueOf(item.getId()))
                        .put("group_type", item.getReportGroupType())
                        .put("author_id",
                                item.getAuthor() == null ? null : item.getAuthor().getSdk_open_id())
                        .put("game_id", item.getReportGameId())
                        .put("game_name", item.getReportGameName())
                        .put("tag", tag)
                        .put("tab_name",
                                viewModel.getTabInfo() == null ? null : viewModel.getTabInfo().getName())
                        .put("click_method", "click_like");
        if (TextUtils.isEmpty(groupType)) {
            build.defaultCategory();
        } else {
            build.category(groupType);
        }
        build.commonParams().pageParams().report();
        return null;
    }

    private void onDataLoaded(ResponseWrapper<CommunityHomeBeanResult> responseWrapper) {
        //更新数据
        if (PatchProxy.proxy(new Object[]{responseWrapper},
                this, changeQuickRedirect, false, 12258).isSupported) {
            return;
        }
        // Only successful responses are applied, so a failed load leaves the current rows as they
        // were.
        if (responseWrapper.isSuccess()) {
            List<CommunityHomeListBean> data = responseWrapper.getData().getData();
            // A refresh replaces the whole list and clears the visibility cache. A next page is
            // appended instead, and a null page is skipped.
            if (responseWrapper.isRefresh()) {
                adapter.setList(data);
                viewVisibleUtil.clearVisibleCache();
            } else {
                if (data != null) {
                    adapter.addData(data);
                }
            }
            // Posted to the RecyclerView's queue so the visible rows are checked after it has laid
            // out the new data.
            binding.recyclerView.post(this::dispatchVisibleAfterLoad);
        }
    }

    /**
     * Runs after each successful load and re-sends the currently visible rows to the listener set
     * in onViewCreated.
     */
    private void dispatchVisibleAfterLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12256).isSupported) {
            return;
        }
        viewVisibleUtil.dispatchVisibleItems(binding.recyclerView);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12267).isSupported) {
            return;
        }
        super.onResume();
        viewModel.onPageResume();
        // Delayed by 50 ms so the visible rows are dispatched after the list has settled on
        // resume.
        binding.recyclerView.postDelayed(this::dispatchVisibleAfterResume,
                50);
    }

    private void dispatchVisibleAfterResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12252).isSupported) {
            return;
        }
        viewVisibleUtil.dispatchVisibleItems(binding.recyclerView);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12248).isSupported) {
            return;
        }
        super.onDestroy();
        // Detaches the mode observer and the EventBus subscription that onCreate set up.
        getListShowMode().removeObservers(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each setter follows one rule. Before onCreate, viewModel is null and the value is written
     * into the arguments, creating them if absent, so that onCreate picks it up. Afterward, the
     * value goes straight to the view model.
     */
    public void setCircleId(String circleId) {
        if (PatchProxy.proxy(new Object[]{circleId}, this, changeQuickRedirect, false, 12260).isSupported) {
            return;
        }
        if (viewModel == null) {
            Bundle args = getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putString("circleId", circleId);
            setArguments(args);
        } else {
            // Unlike the other setters, a new circle id forces an immediate refresh of the list.
            viewModel.setCircleId(circleId);
            viewModel.refresh(true);
        }
    }

    /**
     * Follows the same two-phase rule as setCircleId, and always updates the adapter's time mode.
     */
    public void setSortType(int sortType) {
        if (PatchProxy.proxy(new Object[]{sortType}, this, changeQuickRedirect, false, 12269).isSupported) {
            return;
        }
        if (viewModel == null) {
            Bundle args = getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putInt("sortType", sortType);
            setArguments(args);
        } else {
            viewModel.setSortType(sortType);
        }
        //auto refresh
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Only a fragment that is at least resumed starts the refresh layout's auto refresh
            // here.
            binding.refreshLayout.autoRefresh();
        }
        adapter.setTimeMode(sortType);
    }

    public void setTagList(List<TabBean> tagList) {
        if (PatchProxy.proxy(new Object[]{tagList}, this, changeQuickRedirect, false, 12274).isSupported) {
            return;
        }
        // The field is updated first because refreshTags reads it. The chips are redrawn only if
        // the header has already been inflated; otherwise onViewCreated draws them.
        this.tagList = tagList;
        if (viewModel == null) {
            Bundle args = getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putParcelableArrayList("tagList",
                    tagList == null ? null : new ArrayList<>(tagList));
            setArguments(args);
        } else {
            viewModel.setTagList(tagList);
        }
        if (headerBinding != null) {
            refreshTags();
        }
    }

    /**
     * Same two-phase rule as the other setters, and no refresh follows.
     */
    public void setGameInfo(GameSummaryBean gameInfo) {
        if (PatchProxy.proxy(new Object[]{gameInfo}, this, changeQuickRedirect, false, 12262).isSupported) {
            return;
        }
        if (viewModel == null) {
            Bundle args = getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putParcelable("gameInfo", gameInfo);
            setArguments(args);
        } else {
            viewModel.setGameInfo(gameInfo);
        }
    }

    /**
     * Same two-phase rule, and no refresh follows. The stored ban info is later passed to the tag
     * page.
     */
    public void setBanInfo(String banInfo) {
        if (PatchProxy.proxy(new Object[]{banInfo}, this, changeQuickRedirect, false, 12254).isSupported) {
            return;
        }
        if (viewModel == null) {
            Bundle args = getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putString("banInfo", banInfo);
            setArguments(args);
        } else {
            viewModel.setBanInfo(banInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadAdded(ThreadAddedEvent event) {
        if (PatchProxy.proxy(new Object[]{event},
                this, changeQuickRedirect, false, 12249).isSupported) {
            return;
        }
        VLog.d("CommunityHomeFragment", "onThreadAdded -> event = " + event);
        if (viewModel == null) return;
        //圈子ID相同，进行刷新
        String circleId = viewModel.getCircleId();
        // The list refreshes only when the event's getThreadId() equals this page's circle id. A
        // null circle id never matches.
        if (circleId != null && circleId.equals(event.getThreadId())) {
            viewModel.refresh(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadDeleted(CommunityThreadRefreshEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12242).isSupported) {
            return;
        }
        VLog.d("CommunityHomeFragment", "onDeleteThread -> event = " + event);
        // Removes the first row whose post id, compared as text, and circle id both match the
        // event. The method returns right after removeAt, so the loop never reads past the end
        // using its cached size.
        List<CommunityHomeListBean> list = adapter.getData();
        if (list == null) return;
        for (int j = 0, s = list.size(); j < s; ++j) {
            CommunityHomeListBean item = list.get(j);
            if (item == null) {
                continue;
            }
            CommunityHeaderBean circle = item.getCircle();
            if (circle == null) {
                continue;
            }
            if (String.valueOf(item.getId()).equals(event.threadId)) {
                if (circle.id != null && circle.id.equals(event.circleId)) {
                    adapter.removeAt(j);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadCommentNumChanged(CommentPostedEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12271).isSupported) {
            return;
        }
        VLog.d("CommunityHomeFragment", "onThreadCommentNumChanged -> event = " + event);
        List<CommunityHomeListBean> list = adapter.getData();
        if (list == null) return;
        for (int j = 0, s = list.size(); j < s; ++j) {
            CommunityHomeListBean item = list.get(j);
            if (item == null) {
                continue;
            }
            CommunityHeaderBean circle = item.getCircle();
            if (circle == null) {
                continue;
            }
            if (String.valueOf(item.getId()).equals(event.threadId)) {
                if (circle.id != null && circle.id.equals(event.circleId)) {
                    try {
                        // The new count arrives as text. A value that is not a number is logged
                        // and skipped, and the row is redrawn only when the count actually
                        // changes.
                        int value = Integer.parseInt(event.commentNum);
                        // Unlike the delete handler, this loop keeps scanning after a match, so
                        // every row with the same post and circle is updated.
                        if (item.getCommentNum() != value) {
                            item.setCommentNum(value);
                            adapter.setData(j, item);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadQualityStateChanged(QualityChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12243).isSupported) {
            return;
        }
        VLog.d("CommunityHomeFragment", "onThreadQualityStateChanged -> event = " + event);
        List<CommunityHomeListBean> list = adapter.getData();
        if (list == null) return;
        for (int j = 0, s = list.size(); j < s; ++j) {
            CommunityHomeListBean item = list.get(j);
            if (item == null) {
                continue;
            }
            CommunityHeaderBean circle = item.getCircle();
            if (circle == null) {
                continue;
            }
            if (String.valueOf(item.getId()).equals(event.threadId)) {
                if (circle.id != null && circle.id.equals(event.circleId)) {
                    // The row is redrawn only when its quality flag differs from the event's.
                    // Matching is by post id as text plus circle id, as in the other handlers.
                    if (item.isQuality() != event.quality) {
                        item.setQuality(event.quality);
                        adapter.setData(j, item);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadTopStateChanged(FineChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12272).isSupported) {
            return;
        }
        VLog.d("CommunityHomeFragment", "onThreadTopStateChanged -> event = " + event);
        List<CommunityHomeListBean> list = adapter.getData();
        if (list == null) return;
        for (int j = 0, s = list.size(); j < s; ++j) {
            CommunityHomeListBean item = list.get(j);
            if (item == null) {
                continue;
            }
            CommunityHeaderBean circle = item.getCircle();
            if (circle == null) {
                continue;
            }
            if (String.valueOf(item.getId()).equals(event.threadId)) {
                if (circle.id != null && circle.id.equals(event.circleId)) {
                    // The event's fine flag is stored as the row's top flag, and the row is
                    // redrawn only on a change.
                    if (item.isTop() != event.fine) {
                        item.setTop(event.fine);
                        adapter.setData(j, item);
                    }
                }
            }
        }
    }

    /**
     * Brings the chip views in line with tagList. The toggle is taken out first, so the child
     * count covers chips only. Chips are then inflated or removed until the counts match, each
     * chip is bound to its tag, and the toggle is appended last.
     */
    private void refreshTags() {
        if (PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 12263).isSupported) {
            return;
        }
        FlexboxLayout parent = headerBinding.flexTags;
        parent.removeView(headerBinding.tvMore);
        int childCount = parent.getChildCount();
        int size = tagList == null ? 0 : tagList.size();

        // Example: 3 chips and 5 tags inflate 2 more. 5 chips and 3 tags remove 2 from the front.
        // The chips that remain are reused and rebound below.
        if (size > childCount) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            for (int j = childCount; j < size; ++j) {
                ItemCommunityContentHeaderBinding.inflate(inflater, parent, true);
            }

        } else if (size < childCount) {
            for (int j = size; j < childCount; ++j) {
                // Always removes index 0. Because every remaining chip is rebound below, it does
                // not matter which chips are the ones that go.
                parent.removeViewAt(0);
            }
        }

        for (int j = 0; j < size; ++j) {
            TabBean tag = tagList.get(j);
            View child = parent.getChildAt(j);
            // Reset to visible because an earlier collapse may have set this chip to GONE.
            child.setVisibility(View.VISIBLE);
            TextView tvContent = child.findViewById(R.id.tv_content);
            tvContent.setText(tag == null ? null : tag.getName());
            // Each chip captures its own tag. A null tag shows no text, and tapping it does
            // nothing.
            child.setOnClickListener(view -> onTagClick(tag, view));
        }

        parent.addView(headerBinding.tvMore);

        // When collapsed, the header is made INVISIBLE, which keeps its space, until after the
        // next layout pass. showExpandedTags can then read the chips' real positions to find where
        // the first row ends.
        if (expanded) return;
        headerBinding.flexTags.setVisibility(View.INVISIBLE);
        headerBinding.flexTags.post(this::showExpandedTags);
    }

    private void onTagClick(TabBean tag, View view) {
        if (PatchProxy.proxy(new Object[]{tag, view}, this, changeQuickRedirect, false, 12250).isSupported) {
            return;
        }
        if (tag == null) return;
        CommunityTagActivity.launch(view.getContext(),
                viewModel.getCircleId(),
                viewModel.getTabInfo(),
                tag,
                viewModel.getGameInfo(),
                viewModel.getBanInfo());
    }

    /**
     * When expanded, shows every child and stops there. When collapsed, it finds the first chip on
     * the second row by its top edge, then walks back along the first row to the last chip that
     * still leaves room for the toggle. Every chip after that one is hidden, and the toggle is
     * appended.
     */
    private void showExpandedTags() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12268).isSupported) {
            return;
        }
        FlexboxLayout parent = headerBinding.flexTags;
        parent.setVisibility(View.VISIBLE);
        if (expanded) {
            //显示所有
            int innerChildCount = parent.getChildCount();
            for (int j = 0; j < innerChildCount; ++j) {
                View child = parent.getChildAt(j);
                if (child == null) break;
                child.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Taken out so the scan below sees chips only.
        parent.removeView(headerBinding.tvMore);
        int innerChildCount = parent.getChildCount();

        // realMaxRow is the number of rows kept when collapsed. row counts each new, larger top
        // edge, and lastTop holds the top of the last row kept.
        int realMaxRow = 1;
        int row = 0;
        int lastTop = -1;
        int toHide = -1;
        for (int j = 0; j < innerChildCount; ++j) {
            View child = parent.getChildAt(j);
            if (child == null) break;
            child.setVisibility(View.VISIBLE);
            int childTop = child.getTop();
            // Example: tops 0, 0, 0, 40 make the chip at index 3 start row 2, so toHide becomes 3
            // while lastTop stays 0. When every chip shares one top, toHide stays -1.
            if (childTop > lastTop) {
                ++row;
                if (row == realMaxRow + 1) {
                    toHide = j;
                    break;
                } else {
                    lastTop = childTop;
                }
            } else {
                continue;
            }
        }

        // No chip reached a second row, so nothing is hidden and the method returns here.
        if (toHide == -1) {
            return;
        }
        // The divider's width is counted as space used after a chip, or 0 when there is no
        // drawable.
        Drawable dividerDrawable = parent.getDividerDrawableHorizontal();
        int dividerWidth = dividerDrawable == null ? 0 : dividerDrawable.getIntrinsicWidth();

        // 向前找到最后一行中能放下“更多”的位置
        while (--toHide >= 0) {
            // Steps back from the chip before the first hidden one. The free space is parent width
            // minus end padding, chip right edge, the chip's right margin and the divider.
            // Example: 1000 - 20 - 900 - 10 - 0 = 70, so a 60-wide toggle fits, the loop stops and
            // that chip is kept. With less space, that chip will be hidden and the one before it
            // is tried next.
            View child = parent.getChildAt(toHide);
            FlexboxLayout.LayoutParams lp =
                    child.getLayoutParams() instanceof FlexboxLayout.LayoutParams
                            ? (FlexboxLayout.LayoutParams) child.getLayoutParams()
                            : null;
            int marginRight = lp == null ? 0 : lp.getMarginRight();
            int right = parent.getWidth() - parent.getPaddingEnd() - child.getRight() - marginRight - dividerWidth;
            // The loop also stops at a chip whose top differs from the first row's. If no chip has
            // enough room, toHide ends at -1 and every chip is hidden.
            if (right >= headerBinding.tvMore.getWidth() || child.getTop() != lastTop) {
                break;
            }
        }

        //从后向前依次隐藏
        for (int j = innerChildCount - 1; j >= toHide + 1; --j) {
            // Hides from the end down to just after the kept chip. GONE frees the hidden chips'
            // space so the toggle can sit right after the last visible chip.
            View innerChild = parent.getChildAt(j);
            if (innerChild != null) {
                innerChild.setVisibility(View.GONE);
            }
        }

        // The toggle goes back in as the last child and is made visible.
        parent.addView(headerBinding.tvMore);
        headerBinding.tvMore.setVisibility(View.VISIBLE);
    }

    /**
     * Called for each newly visible row. Null views are skipped, and so is the same position twice
     * in a row, so a row is not handed to notifyVisiblePlay again until another row has been
     * handed first.
     */
    private void notifyAdapterItemVisible(RecyclerView rv, View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{rv, itemView, position},
                this, changeQuickRedirect, false, 12273).isSupported) {
            return;
        }
        if (itemView == null) {
            return;
        }
        if (position == lastPosition) {
            VLog.d("CommunityHomeFragment", "notifyAdapterItemVisible -> equal last position return");
            return;
        }
        VLog.d("CommunityHomeFragment", "notifyAdapterItemVisible -> position:" + position);
        lastPosition = position;
        // The view holder is cast to BaseViewHolder, the type that notifyVisiblePlay takes.
        BaseViewHolder vh = (BaseViewHolder) rv.getChildViewHolder(itemView);
        adapter.notifyVisiblePlay(vh);
    }

    @Override
    public void onScrollToTop(boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 12255).isSupported) {
            return;
        }
        super.onScrollToTop(isSelect);
        // Jumps straight to position 0 without smooth scrolling. That is the tag header when
        // showTagList added it, and otherwise the first post.
        binding.recyclerView.scrollToPosition(0);
    }
}
