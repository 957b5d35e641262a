/*
 * Hosts the download center: three tabs, each a BaseDownloadCenterFragment, shown in a ViewPager
 * with a MagicIndicator tab strip bound to it. onCreate builds the pager, strip and listeners
 * through setupTabs and logs a page-show event. onResume registers downloadListener with
 * GameTaskManager and onPause removes it, so the listener is attached only while the page is in
 * the foreground. A page-change listener logs which tab became visible and whether a drag or a
 * title click caused it, using the userSliding flag that scroll-state changes keep. Methods return
 * early without their own body when PatchProxy reports the call as supported.
 */
package com.bd.ad.v.game.center.downloadcenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.databinding.VActivityDownloadCenterBinding;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.badge.BadgeState;
import com.bd.ad.v.game.center.downloadcenter.view.RedDotView;
import com.bd.ad.v.game.center.message.view.MessageTabTitleView;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class DownloadCenterActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8398).isSupported) {
            return;
        }
        Intent intent = new Intent(context, DownloadCenterActivity.class);
        // An Application context has no task of its own, so Android needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it. An Activity context starts the page in its current task
        // without the flag.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * tabTitles, tabEventNames and the tabFragments list built in setupTabs are matched by index
     * (DownloadedTabFragment, UpdateTabFragment, ReserveTabFragment). getTitleView and
     * onPageSelected index these arrays directly by pager position, so adding or reordering a tab
     * means changing all three in the same order.
     */
    private final String[] tabTitles = new String[]{"已有", "更新", "预约"};
    private final String[] tabEventNames = new String[]{"download_center_install_show", "download_center_update_show", "download_center_reserve_show"};

    private List<BaseDownloadCenterFragment> tabFragments;
    private VActivityDownloadCenterBinding binding;
    private DownloadListener downloadListener;
    // true while the user drags the pager, so a page change can be told apart from a tab click
    private boolean userSliding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8399).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.v_activity_download_center);

        setupTabs();
        // Created after setupTabs and before onResume, which is the first place it is registered.
        downloadListener = new DownloadListener();

        AppLogger.builder().event("download_center_show").report();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8401).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity", "onResume", false);
            return;
        }
        super.onResume();
        // Paired with the removal in onPause, so GameTaskManager holds this listener only between
        // resume and pause.
        GameTaskManager.getInstance().addEventListener(downloadListener);
        ActivityAgent.onTrace("com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity", "onResume", false);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8402).isSupported) {
            return;
        }
        super.onPause();
        GameTaskManager.getInstance().removeEventListener(downloadListener);
    }

    private void setupTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8397).isSupported) {
            return;
        }
        // The three fragments are created once here, and getItem returns these same instances
        // instead of building new ones.
        tabFragments = new ArrayList<>();
        tabFragments.add(DownloadedTabFragment.newInstance());
        tabFragments.add(UpdateTabFragment.newInstance());
        tabFragments.add(ReserveTabFragment.newInstance());

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab's fragment reach the
        // resumed state; the other pages kept alive stay at started.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Fragment getItem(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8389);
                if (result.isSupported) {
                    return (Fragment) result.result;
                }
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8390);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return tabFragments.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8391);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Returns 0 tabs for a null list; tabFragments is already assigned above before
                // this adapter is attached.
                return tabFragments != null ? tabFragments.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 8393);
                if (result.isSupported) {
                    return (IPagerTitleView) result.result;
                }
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new MessageTabTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
                // The unselected colour is the selected colour with alpha 0x80, about half
                // opacity.
                simplePagerTitleView.setNormalColor(Color.parseColor("#802B2318"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2B2318"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTitleClick(index, v);
                    }
                });
                titleView.setInnerPagerTitleView(simplePagerTitleView);

                // Only index 1 (updates) and index 2 (reservations) can get a badge, and
                // BadgeState is read once, when this title view is built. For example, with only a
                // reserve red dot pending, the third tab gets a RedDotView and the other two get
                // none.
                boolean updatedBadgeCondition = index == 1 && BadgeState.INSTANCE.hasUpdateRedDot();
                boolean reservationBadgeCondition = index == 2 && BadgeState.INSTANCE.hasReserveRedDot();
                if (updatedBadgeCondition || reservationBadgeCondition) {
                    titleView.setBadgeView(new RedDotView(context));
                    // The badge is anchored to the title text's right edge and top, offset by -1dp
                    // horizontally and -4dp vertically. The offsets are converted to pixels for
                    // the screen density.
                    titleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -DensityUtils.dpToPx(1.0F)));
                    titleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -DensityUtils.dpToPx(4.0F)));
                }
                // With auto-cancel on, the badge is dropped once its tab is selected.
                titleView.setAutoCancelBadge(true);
                return titleView;
            }

            private void onTitleClick(int index, View v) {
                if (PatchProxy.proxy(new Object[]{new Integer(index), v}, this, changeQuickRedirect, false, 8392).isSupported) {
                    return;
                }
                // This only moves the pager. The resulting onPageSelected reports mode click,
                // because userSliding stays false when no drag has started.
                binding.viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8394);
                if (result.isSupported) {
                    return (IPagerIndicator) result.result;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FFD300"));
                indicator.setRoundRadius(DensityUtils.dpToPx(2.0F));
                indicator.setLineWidth(DensityUtils.dpToPx(20.0F));
                // MODE_EXACTLY draws the underline at the fixed 20dp lineWidth instead of
                // stretching it to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection callbacks to the
        // indicator, so the underline and selected colour follow swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // A limit equal to the tab count (3) covers the at most two other pages on either side of
        // any tab, so all three fragments stay created while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.titleBar.ivBack.setOnClickListener(v -> onCloseClick(v));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8396).isSupported) {
                    return;
                }
                // Example: dragging from tab 0 to tab 1 first fires SCROLL_STATE_DRAGGING, which
                // sets userSliding to true. onPageSelected(1) then reports
                // download_center_update_show with mode slide, and IDLE clears the flag. A title
                // click only settles the pager, so the same event reports mode click.
                String fromMode = userSliding ? "slide" : "click";
                AppLogger.builder().event(tabEventNames[position]).param("mode", fromMode).report();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 8395).isSupported) {
                    return;
                }
                // Only IDLE and DRAGGING change the flag. SETTLING leaves it untouched, so a drag
                // that settles onto a new page still counts as slide until the pager goes idle.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        userSliding = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        userSliding = true;
                        break;
                }
            }
        });

        // ViewPager does not call onPageSelected for the initial page 0, so that tab's show event
        // is logged once here with mode default.
        AppLogger.builder().event("download_center_install_show").param("mode", "default").report();
    }

    private void onCloseClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8400).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8403);
        if (result.isSupported) {
            return (String) result.result;
        }
        return GameShowScene.DOWNLOAD_CENTER.getValue();
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }
}
