/*
 * Hosts the ranking screen as a two-page pager, with page 0 the hot list and page 1 the new-games
 * list, and a tab view for each above it. onCreateView binds the layout and calls
 * dispatchPosition, which builds the pager and wires the tab clicks and page-change callbacks.
 * Both paths end in selectHotTab or selectNewTab, which keep the tab selection and currentTab in
 * step with the page. currentTab decides which child receives onScrollToTop, while
 * getPageShowScene reads the pager's current item directly.
 */
package com.bd.ad.v.game.center.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.BaseMainFragment;
import com.bd.ad.v.game.center.common.dialog.AppSceneManager;
import com.bd.ad.v.game.center.databinding.VFragmentRankingMainBinding;
import com.bd.ad.v.game.center.privacy.TabPageListener;
import com.bd.ad.v.game.center.ranking.adapter.RankingPagerAdapter;
import com.bd.ad.v.game.center.tabstats.TabTracker;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class RankingMainFragment extends BaseMainFragment implements TabPageListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared and refilled on every dispatchPosition, so it holds exactly the hot and new
     * fragments, in that order, matching pages 0 and 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    VFragmentRankingMainBinding binding;
    private RankingHotFragment hotFragment;
    private RankingNewFragment newFragment;
    /**
     * 0 for the hot page and 1 for the new page. It is written by the two select methods and by
     * onPageSelected.
     */
    private int currentTab = 0;
    /**
     * True from the start of a user drag until the pager is idle again, so it stays true through
     * the settling that follows a swipe.
     */
    private boolean dragging = false;

    @Override
    public int getLayoutId() {
        return R.layout.v_fragment_ranking_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28035);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View contentView = inflater.inflate(getLayoutId(), container, false);
        // binding must be set before dispatchPosition, which reaches the pager and both tabs
        // through it.
        binding = DataBindingUtil.bind(contentView);
        dispatchPosition();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 28031).isSupported) {
            return;
        }
        // After the base setup, the title is pushed below the status bar. The params are set back
        // so the changed margin takes effect.
        super.onViewCreated(view, savedInstanceState);
        ((LinearLayout.LayoutParams) binding.titleLayout.getLayoutParams()).topMargin = getStatusBarHeight();
        binding.titleLayout.setLayoutParams(binding.titleLayout.getLayoutParams());
    }

    @Override
    public void onPositionSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28027).isSupported) {
            return;
        }
        // Maps the caller's positions 1 and 2 to pages 0 and 1. Any other value leaves the pager
        // where it is.
        if (position == 1) {
            binding.viewPager.setCurrentItem(0);
        } else if (position == 2) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void dispatchPosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28025).isSupported) {
            return;
        }
        // The child fragments are created once and reused when the view is rebuilt. Only the list
        // and the adapter are made fresh.
        if (hotFragment == null) {
            hotFragment = RankingHotFragment.newInstance();
        }
        if (newFragment == null) {
            newFragment = RankingNewFragment.newInstance();
        }
        fragments.clear();
        fragments.add(hotFragment);
        fragments.add(newFragment);
        // A new adapter is built over the child fragment manager each time. The hot tab is then
        // marked selected so the tabs match page 0.
        binding.viewPager.setAdapter(new RankingPagerAdapter(getChildFragmentManager(), fragments));
        selectHotTab();
        binding.hotTab.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28020).isSupported) {
                    return;
                }
                // A tab click records the choice, moves the pager, lets the child handle the
                // reselect and updates the tab state. Switching pages also fires onPageSelected,
                // which ends in the same selection. Since dragging is false then, the click is not
                // also logged as a slide.
                TabTracker.GameTabController.selectGameTab(0);
                binding.viewPager.setCurrentItem(0);
                hotFragment.onReselect();
                selectHotTab();
            }
        });
        binding.newTab.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28021).isSupported) {
                    return;
                }
                TabTracker.GameTabController.selectGameTab(1);
                binding.viewPager.setCurrentItem(1);
                newFragment.onReselect();
                selectNewTab();
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 28023).isSupported) {
                    return;
                }
                // Cross-fades the two tabs while the pager moves between page 0 and page 1. At an
                // offset of 0.25 the hot tab gets alpha 0.75 and the new tab 0.25.
                if (position == 0) {
                    binding.hotTab.setAlpha(1.0f - positionOffset);
                    binding.newTab.setAlpha(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28024).isSupported) {
                    return;
                }
                currentTab = position;
                // Only page changes reached by a swipe are logged as slides. Tab clicks are logged
                // through selectGameTab instead.
                if (dragging) {
                    TabTracker.GameTabController.slideGameTab(position);
                }
                if (position == 0) {
                    selectHotTab();
                } else {
                    selectNewTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 28022).isSupported) {
                    return;
                }
                // State 0 is idle and state 1 is dragging. The settling state 2 leaves the flag
                // unchanged, so the page selected at the end of a swipe still counts as dragged.
                switch (state) {
                    case 0:
                        dragging = false;
                        break;
                    case 1:
                        dragging = true;
                        break;
                }
            }
        });
    }

    private void selectHotTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28034).isSupported) {
            return;
        }
        binding.newTab.setSelected(false);
        binding.hotTab.setSelected(true);
        currentTab = 0;
    }

    private void selectNewTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28032).isSupported) {
            return;
        }
        binding.newTab.setSelected(true);
        binding.hotTab.setSelected(false);
        currentTab = 1;
    }

    @Override
    public void onScrollToTop(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28028).isSupported) {
            return;
        }
        super.onScrollToTop(isShow);
        // Forwards to the child for the last selected page. Any other value forwards nothing.
        switch (currentTab) {
            case 0:
                hotFragment.onScrollToTop(isShow);
                break;
            case 1:
                newFragment.onScrollToTop(isShow);
                break;
        }
    }

    @Override
    public void onPageResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28030).isSupported) {
            return;
        }
        super.onPageResume();
        AppSceneManager.instance.switchScene(4, this);
    }

    @Override
    public String getPageShowScene() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28033);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Before the view exists the hot scene is reported. A page index other than 0 or 1 yields
        // an empty string.
        if (binding == null || binding.viewPager == null) {
            return GameShowScene.HOT_GAME.getValue();
        }
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                return GameShowScene.HOT_GAME.getValue();
            case 1:
                return GameShowScene.NEW_GAME.getValue();
            default:
                return "";
        }
    }
}
