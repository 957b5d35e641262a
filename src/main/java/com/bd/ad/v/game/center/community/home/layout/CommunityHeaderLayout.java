/*
 * Builds the top of a community home page: the game card with follow and action buttons, a
 * light_color gradient, the sort-order popup, and the tab strip with a ViewPager of per-tab post
 * fragments. bindHeader stores the CommunityHeaderBean and setupViewPager builds the fragments;
 * each reads what the other left in the fields, so whichever runs second supplies the game, ban
 * info and first-tab log. setCommunityId, setTabs and setDisplaySequence save a value and push it
 * into any CommunityHomeFragment already built. While attached to a window, the view listens to
 * CommunityNavigator for follow changes and to EventBus for reservation events.
 */
package com.bd.ad.v.game.center.community.home.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.utils.StatusBarUtils;
import com.bd.ad.v.game.center.common.base.BaseFragment;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.bean.home.TabBean;
import com.bd.ad.v.game.center.community.home.CommunityEventLog;
import com.bd.ad.v.game.center.community.home.adapter.CommunityHomeFragmentAdapter;
import com.bd.ad.v.game.center.community.home.popup.CommunitySortPopup;
import com.bd.ad.v.game.center.community.home.fragments.CommunityHomeFragment;
import com.bd.ad.v.game.center.community.util.ThreadTypeUtil;
import com.bd.ad.v.game.center.community.util.follow.CommunityNavigator;
import com.bd.ad.v.game.center.community.util.follow.CommunityStateListener;
import com.bd.ad.v.game.center.databinding.LayoutCommunityHeaderBinding;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.event.GameReserveEvent;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityHeaderLayout extends FrameLayout implements CommunityStateListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by every instance and never cleared in this class: bindHeader records each bound
     * community's dark_color under its id, so the map grows by one entry per distinct community.
     */
    public static Map<String, String> darkColors = new HashMap<>();

    /**
     * Computed once when the class loads, from application resources: status bar height plus title
     * height plus tab strip height. CommunityTitleBarLayout uses it as the collapsed height for
     * its fade.
     */
    public static int headerMinHeight = (int) (StatusBarUtils.getStatusBarHeight(VApplication.getInstance()) +
            (int) VApplication.getInstance().getResources().getDimension(R.dimen.community_home_title_height) +
            VApplication.getInstance().getResources().getDimension(R.dimen.community_home_tablayout_height));

    private LayoutCommunityHeaderBinding binding;

    /**
     * Created on first use in showSequencePopup and reused afterwards.
     */
    private CommunitySortPopup sequencePopup;

    private String communityId = null;
    /**
     * Set only by setupViewPager and index-aligned with tabTitles and the pager positions; it is
     * null until then, which is why the setters check it before looping.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private CommunityTabHelper tabHelper;
    private ViewPager viewPager;

    private CommunityHomeFragmentAdapter fragmentAdapter;
    private CommunityHeaderBean header;
    private List<TabBean> tabs;

    /**
     * Sort order handed to new CommunityHomeFragments; it starts from ThreadTypeUtil and changes
     * only through setDisplaySequence.
     */
    private int displaySequence = ThreadTypeUtil.getThreadType();

    public CommunityHeaderLayout(Context context) {
        this(context, null);
    }

    public CommunityHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CommunityHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated against this as parent without attaching, so the root keeps its XML layout
        // params when addView attaches it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_community_header, this, false);
        addView(binding.getRoot());
        // 设置最小高度
        setMinimumHeight(headerMinHeight);
        binding.secondImage.setOnClickListener(this::showSequencePopup);
    }

    private void showSequencePopup(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12290).isSupported)
            return;
        // Reported before the popup opens, with the current order's name and "sequence_button" as
        // the action.
        trackDisplaySetClick(getSequenceName(displaySequence), "sequence_button");
        if (sequencePopup == null) {
            // The popup's selection callback is setDisplaySequence, so choosing an order both
            // reports it and updates the fragments.
            sequencePopup = new CommunitySortPopup(this::setDisplaySequence);
        }
        sequencePopup.showAt(view, -VAppUtil.Companion.dpToPx(36.0F), -VAppUtil.Companion.dpToPx(2.0F));
    }

    /**
     * Opens only the first game of the header; the game icon and the game name both route here,
     * and a null or empty game list does nothing.
     */
    private void showFirstGame(CommunityHeaderBean header) {
        if (PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false, 12293).isSupported)
            return;

        List<GameSummaryBean> games = header.getGames();
        if (games == null || games.isEmpty()) {
            return;
        }
        // Subclassed so each open adds from_community_id with this header's id to the extra
        // params, creating the map when the caller passes null.
        GameCardSpec gameCardSpec = new GameCardSpec(GameShowScene.COMMUNITY_HOME) {
            @Override
            public Map<String, String> fillExtraParams(Map<String, String> extra) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{extra}, this, changeQuickRedirect, false, 12276);
                if (result.isSupported)
                    return (Map<String, String>) result.result;
                if (extra == null) {
                    extra = new HashMap<>();
                }
                extra.put("from_community_id", header.id);
                return extra;
            }
        };

        gameCardSpec.openGame(getContext(), games.get(0));
    }


    public void bindHeader(CommunityHeaderBean header) {
        if (PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false, 12287).isSupported)
            return;
        if (header == null)
            return;

        // Kept for setupViewPager, the event handlers and tracking, which read this field rather
        // than a parameter.
        this.header = header;

        binding.setHeaderBean(header);
        binding.includeHeader.gameIcon.setOnClickListener(v -> {
            onDownloadClick(header, v);
        });

        binding.includeHeader.gameName.setOnClickListener(v -> {
            onGameClick(header, v);
        });

        // The action button shows only for game status 1 or 4, and only then does the
        // five-elements view get the first game; otherwise it gets null.
        boolean hasValidGame = header.getGameStatus() == 1 || header.getGameStatus() == 4;
        binding.includeHeader.gameActionButton.setVisibility(hasValidGame ? View.VISIBLE : View.GONE);
        binding.fiveElementsView.setData(!hasValidGame ? null : header.getGames().get(0));
        // An unreserved status-2 game overrides that: the button is shown again with the "预约"
        // label.
        if (header.getGameStatus() == 2 && !header.isReserved()) {
            binding.includeHeader.gameActionButton.setText("预约");
            binding.includeHeader.gameActionButton.setVisibility(View.VISIBLE);
        }

        binding.includeHeader.gameActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12277).isSupported)
                    return;
                List<GameSummaryBean> games = header.getGames();
                // Acts only when the header has exactly one game; none or several leave the click
                // without effect.
                if (null == games || games.size() != 1) {
                    return;
                }
                GameSummaryBean game = games.get(0);
                GameLogInfo gameLogInfo = GameLogInfo.newInstance().fillBasicInfo(game);
                // The report map from GameLogInfo is reused when present, gains community_id, is
                // set back, and goes to GameTaskManager with the game.
                Map<String, String> reports = gameLogInfo.getReports();
                if (null == reports) {
                    reports = new HashMap<>();
                }
                reports.put("community_id", header.id);
                gameLogInfo.setReports(reports);
                GameTaskManager.getInstance().handleGameClick(getContext(), game, gameLogInfo);
            }
        });

        try {
            // Recorded before any parsing, so the map gets the raw dark_color even when a color
            // below fails to parse.
            darkColors.put(header.id, header.dark_color);
            // 给 light_color 加上 0x99 透明度，作为渐变的起始色
            String alpha = "99";
            String color = header.light_color.replace("#", "");
            String colorAlpha = header.light_color;
            // Only the hex digits are checked: "#FF8800" (6 digits) becomes "#99FF8800", and
            // "#80FF8800" (8 digits) drops its own alpha and also becomes "#99FF8800"; any other
            // length keeps light_color as is.
            if (color.length() == 6) {
                colorAlpha = "#" + alpha + color;
            } else if (color.length() == 8) {
                colorAlpha = "#" + alpha + color.substring(2);
            }
            // The gradient runs bottom to top, from the translucent copy to the opaque
            // light_color.
            binding.shapeView.getHelper()
                    .setGradientColors(new int[]{Color.parseColor(colorAlpha), Color.parseColor(header.light_color)})
                    .setGradientOrientation(GradientDrawable.Orientation.BOTTOM_TOP);

            // These share the try with the gradient, so a bad light_color also skips the divider
            // color and the dark_color text on the follow button; the exception is only printed.
            binding.dividerView.setBackgroundColor(Color.parseColor(header.light_color));
            binding.includeHeader.followButton.setTextColor(Color.parseColor(header.dark_color));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.includeHeader.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12278).isSupported)
                    return;
                // Following goes through CommunityNavigator; this view changes the button itself
                // only in onFollowStateChanged.
                CommunityNavigator.getInstance().openCommunity(header.id, false, true);
                CommunityEventLog.logFollow(header);
            }
        });

        // Only does work when setupViewPager ran first; otherwise the game and ban info reach the
        // fragments through newInstance.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof CommunityHomeFragment) {
                    ((CommunityHomeFragment) fragment).setGameInfo(header.getGame());
                    ((CommunityHomeFragment) fragment).setBanInfo(header.getAccountStat() == null ? null : header.getAccountStat().banInfo);
                }
            }
        }

        if (tabHelper != null) {
            tabHelper.setHeader(this.header);
        }
        // Mirrors the check in setupViewPager: the default tab is logged by whichever of the two
        // runs second, and again on each later call of either.
        if (this.header != null && tabTitles != null && !tabTitles.isEmpty()) {
            CommunityEventLog.logChangeTab(this.header, "default", tabTitles.get(0));
        }

        // A game show is logged only when the header has exactly one game.
        if (this.header != null && this.header.getGames() != null && this.header.getGames().size() == 1) {
            CommunityEventLog.logGameShow(this.header.getGames().get(0));
        }

    }

    private void onDownloadClick(CommunityHeaderBean header, View view) {
        if (PatchProxy.proxy(new Object[]{header, view}, this, changeQuickRedirect, false, 12288).isSupported)
            return;
        showFirstGame(header);
    }

    private void onGameClick(CommunityHeaderBean header, View view) {
        if (PatchProxy.proxy(new Object[]{header, view}, this, changeQuickRedirect, false, 12292).isSupported)
            return;
        showFirstGame(header);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12280).isSupported)
            return;
        super.onAttachedToWindow();
        // Added here and removed in onDetachedFromWindow, so a detached header gets neither follow
        // changes nor reservation events. EventBus accepts the registration because this class has
        // a @Subscribe method.
        CommunityNavigator.getInstance().addStateListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12294).isSupported)
            return;
        super.onDetachedFromWindow();
        CommunityNavigator.getInstance().removeStateListener(this);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onFollowStateChanged(String communityId, boolean focused) {
        if (PatchProxy.proxy(new Object[]{communityId, focused ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 12285).isSupported)
            return;
        // Matches with equals, so only the id of this header's community updates it.
        if (header != null && communityId.equals(header.id)) {
            // Following hides the follow button and unfollowing shows it; the bean's flag is
            // updated first because the interactive text is rebuilt from it.
            binding.includeHeader.followButton.setVisibility(focused ? View.GONE : View.VISIBLE);
            this.header.setIsFocused(focused);
            binding.includeHeader.interactiveInfo.setText(header.getInteractiveInfoString());
        }
    }

    /**
     * Saved for fragments that setupViewPager builds later and for tracking, and pushed as the
     * circle id into existing CommunityHomeFragments.
     */
    public void setCommunityId(String communityId) {
        if (PatchProxy.proxy(new Object[]{communityId}, this, changeQuickRedirect, false, 12283).isSupported)
            return;
        this.communityId = communityId;
        if (fragments != null)
            for (Fragment fragment : fragments) {
                if (fragment instanceof CommunityHomeFragment)
                    ((CommunityHomeFragment) fragment).setCircleId(this.communityId);
            }
    }

    public void setDisplaySequence(int sequence) {
        if (PatchProxy.proxy(new Object[]{sequence}, this, changeQuickRedirect, false, 12291).isSupported)
            return;
        // Reported before the field changes, so the old order goes out as the current sequence and
        // the new one as the action: switching from 1 to 3 sends "latest_post" and "hot_post".
        trackDisplaySetClick(getSequenceName(displaySequence), getSequenceName(sequence));
        this.displaySequence = sequence;
        if (fragments != null)
            for (Fragment fragment : fragments) {
                if (fragment instanceof CommunityHomeFragment)
                    ((CommunityHomeFragment) fragment).setSortType(this.displaySequence);
            }
    }

    /**
     * Stored for new fragments and pushed into existing ones; onPageSelected also logs slides only
     * while this field is non-null.
     */
    public void setTabs(List<TabBean> tabs) {
        if (PatchProxy.proxy(new Object[]{tabs}, this, changeQuickRedirect, false, 12289).isSupported)
            return;
        this.tabs = tabs;
        if (fragments != null)
            for (Fragment fragment : fragments) {
                if (fragment instanceof CommunityHomeFragment)
                    ((CommunityHomeFragment) fragment).setTagList(this.tabs);
            }
    }

    /**
     * Rebuilds titles and fragments from tabBeans on every call, using the header, community id,
     * sort order and tabs saved so far; a null tabBeans gives an empty pager.
     */
    public void setupViewPager(ViewPager viewPager, List<TabBean> tabBeans, FragmentManager fragmentManager) {
        if (PatchProxy.proxy(new Object[]{viewPager, tabBeans, fragmentManager}, this, changeQuickRedirect, false, 12286).isSupported)
            return;
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (tabBeans != null) {
            GameSummaryBean game = this.header == null ? null : this.header.getGame();
            CommunityHeaderBean.AccountStatBean accountStat = header == null ? null : header.getAccountStat();
            for (TabBean tabBean : tabBeans) {
                // Null entries are skipped in both lists, so title and fragment indexes stay
                // aligned.
                if (tabBean == null)
                    continue;
                titles.add(tabBean.getName());
                Fragment fragment;
                // Any type other than 0 gets a plain empty Fragment; only type 0 gets a
                // CommunityHomeFragment, the one kind the setters update.
                if (tabBean.getType() != 0) {
                    fragment = new Fragment();
                } else {
                    // The flag is true for a tab named "全部", compared ignoring case.
                    fragment = CommunityHomeFragment.newInstance(
                            communityId,
                            tabBean,
                            null, displaySequence, tabs,
                            "全部".equalsIgnoreCase(tabBean.getName()), true, game, accountStat == null ? null : accountStat.banInfo, GameShowScene.COMMUNITY_HOME.getValue());
                }
                fragments.add(fragment);
            }
        }
        this.tabTitles = titles;
        this.fragments = fragments;

        if (this.header != null && tabTitles != null && !tabTitles.isEmpty()) {
            CommunityEventLog.logChangeTab(this.header, "default", tabTitles.get(0));
        }

        // A new tab helper is made on every call; it gets the header here if bindHeader ran first,
        // and from bindHeader otherwise.
        tabHelper = new CommunityTabHelper(binding.indicator);
        tabHelper.bindViewPager(viewPager, titles);

        if (this.header != null) {
            tabHelper.setHeader(this.header);
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state; the lists are set again on the adapter before notifyDataSetChanged and
        // setAdapter.
        fragmentAdapter = new CommunityHomeFragmentAdapter(this.fragments, this.tabTitles, fragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentAdapter.setTitles(titles);
        fragmentAdapter.setFragments(fragments);
        fragmentAdapter.notifyDataSetChanged();
        viewPager.setAdapter(fragmentAdapter);

        // Added on every call and never removed in this class, so each setup adds one more
        // listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 12279).isSupported)
                    return;
                // A selection is logged as a slide only when tabs is set and the position has a
                // title, and not while CommunityTabHelper reports a switch in progress.
                if (tabs != null && position < tabTitles.size()) {
                    if (CommunityTabHelper.isSwitching()) return;
                    CommunityEventLog.logChangeTab(header, "slide", tabTitles.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Saved last; refreshCurrentFragment does nothing until it is set.
        CommunityHeaderLayout.this.viewPager = viewPager;
    }

    public void refreshCurrentFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12281).isSupported) {
            return;
        }
        if (viewPager != null) {
            // The pager index is used directly as the index into fragments, relying on the
            // alignment kept by setupViewPager; pages that are not a BaseFragment are left alone.
            int targetPosition = viewPager.getCurrentItem();
            Fragment fragment = fragments.get(targetPosition);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onScrollToTop(false);
            }
        }
    }

    @Subscribe
    public void onReserveStateChangedEvent(GameReserveEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12282).isSupported) {
            return;
        }
        // Events for other games are ignored only when the header has games; with no games, every
        // event updates the button. Before bindHeader has run, every event updates the button
        // too.
        if (header != null && header.getGames() != null && header.getGames().size() > 0) {
            if (header.getGames().get(0).getId() != event.getGameId()) {
                return;
            }
        }

        // Reserved hides the button; unreserved shows it with the "预约" label, as bindHeader does
        // for an unreserved status-2 game.
        if (event.isReserved()) {
            binding.includeHeader.gameActionButton.setVisibility(View.GONE);
        } else {
            binding.includeHeader.gameActionButton.setText("预约");
            binding.includeHeader.gameActionButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends community_display_set_click with the community id, the header game's id and name (null
     * before bindHeader or without a game), the sequence name and the action.
     */
    private void trackDisplaySetClick(String sequenceName, String action) {
        if (PatchProxy.proxy(new Object[]{sequenceName, action}, this, changeQuickRedirect, false, 12284).isSupported)
            return;
        GameSummaryBean game = header == null ? null : header.getGame();
        EventTracker.getInstance()
                .event("community_display_set_click")
                .param("community_id", communityId)
                .param("game_id", game == null ? null : String.valueOf(game.getId()))
                .param("game_name", game == null ? null : game.getName())
                .param("current_display_sequence", sequenceName)
                .param("action", action)
                .build()
                .report();
    }

    /**
     * Values 1 and 3 have their own names; 2 and any other value fall through to "latest_comment".
     */
    private String getSequenceName(int sequence) {
        switch (sequence) {
            case 1:
                return "latest_post";
            case 3:
                return "hot_post";
            case 2:
            default:
                return "latest_comment";
        }
    }
}
