/*
 * Builds the home screen's view tree directly in code and returns its root, a FrameLayout whose
 * children are added in this order: a fragment container, a 5dp shadow strip, a 56dp horizontal
 * tab bar and a hidden 57dp mask. Later children draw over earlier ones. Each view is created and
 * given its id, tag and layout params, then passed through ViewHelper.finishInflate, and is added
 * to its parent only if it has none yet. Tab views receive their XML-style attributes through a
 * translator, where every applyAttribute call comes before prepareView. The video tab also carries
 * two hidden 24dp overlays before it joins the bar.
 */
package com.ad.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bd.ad.v.game.center.andinflater.translator.HomeTabViewTranslator;
import com.bd.ad.v.game.center.andinflater.translator.NiceImageViewTranslator;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.gray.GrayLinearLayout;
import com.bd.ad.v.game.center.home.launcher.view.LauncherFlashView;
import com.bd.ad.v.game.center.widget.HomeTabView;
import com.by.inflate_lib.ViewInflater;
import com.by.inflate_lib.attribute.value.DimenValue;
import com.by.inflate_lib.attribute.value.ResourceValue;
import com.by.inflate_lib.attribute.value.StringValue;

/**
 * Builds the home screen: a fragment container above a bottom tab bar, with a shadow and a mask over the tabs.
 */
public class HomeLayoutInflater implements ViewInflater {

    /**
     * Builds a fresh tree on every call and shares no state between calls. The returned view is
     * always the new FrameLayout, even when attachToRoot adds it to viewGroup, whereas
     * LayoutInflater returns the root in that case.
     */
    @Override
    public View inflate(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        // Resources supplies the DisplayMetrics for every dp-to-pixel conversion below.
        // applyDimension multiplies dp by density and the int cast truncates, so at density 2.75,
        // 56dp becomes 154px and 5dp becomes 13.75, then 13px.
        Resources resources = context.getResources();
        FrameLayout mainFrame;
        mainFrame = new FrameLayout(context);
        mainFrame.setId(com.beltaren.havefun.R.id.fl_main);
        // These params are built with viewGroup as the intended parent but are set on the root
        // only at the end, after finishInflate.
        ViewGroup.LayoutParams mainFrameParams = ViewHelper.getLayoutParam(viewGroup,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View fragmentContainer;
        fragmentContainer = new FrameLayout(context);
        fragmentContainer.setId(com.beltaren.havefun.R.id.fragment_containerLayout);
        Class fragmentContainerParamsClass = ViewGroup.MarginLayoutParams.class;
        FrameLayout.LayoutParams fragmentContainerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // FrameLayout.LayoutParams extends MarginLayoutParams, so this check holds and the
        // container gets a 56dp bottom margin. It therefore ends exactly where the 56dp tab bar
        // begins, so fragment content is not laid out beneath the bar.
        if (fragmentContainerParamsClass.isInstance(fragmentContainerParams)) ((ViewGroup.MarginLayoutParams) fragmentContainerParams).bottomMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 56.0f, resources.getDisplayMetrics());
        ViewHelper.finishInflate(fragmentContainer);
        // addView throws IllegalStateException for a child that already has a parent, so each add
        // in this method is guarded by a getParent check.
        if (fragmentContainer.getParent() == null) mainFrame.addView(fragmentContainer, fragmentContainerParams);
        View tabShadow;
        tabShadow = new View(context);
        tabShadow.setBackgroundResource(com.beltaren.havefun.R.drawable.shape_bg_shadow_half_transparent);
        Class tabShadowParamsClass = LinearLayout.LayoutParams.class;
        // The shadow is a 5dp strip spanning the full width of the frame.
        FrameLayout.LayoutParams tabShadowParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) android.util.TypedValue
                .applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 5.0f, resources.getDisplayMetrics()));
        if (tabShadowParamsClass.isInstance(tabShadowParams)) ((LinearLayout.LayoutParams) (Object) tabShadowParams).gravity = Gravity.BOTTOM;
        // Bottom gravity plus the 56dp bottom margin below place the shadow directly on top of the
        // tab bar. At density 3 it spans 168px to 183px up from the frame's bottom edge.
        if (FrameLayout.LayoutParams.class.isInstance(tabShadowParams)) tabShadowParams.gravity = Gravity.BOTTOM;
        if (androidx.drawerlayout.widget.DrawerLayout.LayoutParams.class.isInstance(tabShadowParams)) ((DrawerLayout.LayoutParams) (Object) tabShadowParams)
                .gravity = Gravity.BOTTOM;
        if (ViewGroup.MarginLayoutParams.class.isInstance(tabShadowParams)) ((ViewGroup.MarginLayoutParams) tabShadowParams).bottomMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 56.0f, resources.getDisplayMetrics());
        ViewHelper.finishInflate(tabShadow);
        if (tabShadow.getParent() == null) mainFrame.addView(tabShadow, tabShadowParams);
        GrayLinearLayout tabBar;
        tabBar = new GrayLinearLayout(context);
        tabBar.setId(com.beltaren.havefun.R.id.tab_layout);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        // Only the top padding changes, taken from a dimension resource; the current left, right
        // and bottom padding are read back and kept.
        tabBar.setPadding(tabBar.getPaddingLeft(), (int) resources.getDimension(com.mira.R.dimen.v_dimen_4_dp), tabBar.getPaddingRight(), tabBar.getPaddingBottom());
        Class tabBarParamsClass = LinearLayout.LayoutParams.class;
        // The bar is 56dp tall and pinned to the bottom. The container's and shadow's 56dp bottom
        // margins both match this height, so changing it means changing those two values as well.
        FrameLayout.LayoutParams tabBarParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) android.util.TypedValue
                .applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 56.0f, resources.getDisplayMetrics()));
        if (tabBarParamsClass.isInstance(tabBarParams)) ((LinearLayout.LayoutParams) (Object) tabBarParams).gravity = Gravity.BOTTOM;
        if (FrameLayout.LayoutParams.class.isInstance(tabBarParams)) tabBarParams.gravity = Gravity.BOTTOM;
        if (androidx.drawerlayout.widget.DrawerLayout.LayoutParams.class.isInstance(tabBarParams)) ((DrawerLayout.LayoutParams) (Object) tabBarParams)
                .gravity = Gravity.BOTTOM;
        // Centers the tab children inside the bar in both directions.
        tabBar.setGravity(Gravity.CENTER);
        HomeTabView mainTab;
        mainTab = new HomeTabView(context);
        mainTab.setId(com.beltaren.havefun.R.id.main_tab);
        // Each tab gets a distinct tag, so it can be found with findViewWithTag as well as by id.
        mainTab.setTag("tag_home");
        Class mainTabParamsClass = LinearLayout.LayoutParams.class;
        // Width 0 with weight 1 is the LinearLayout equal-share pattern: with five tabs all
        // weighted 1, a 360dp-wide bar gives each tab 72dp. The cast throws ClassCastException
        // unless ViewHelper returns MarginLayoutParams, and the weight is set only when they are
        // LinearLayout params.
        ViewGroup.MarginLayoutParams mainTabParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(tabBar,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (mainTabParamsClass.isInstance(mainTabParams)) ((LinearLayout.LayoutParams) mainTabParams).weight = 1;
        HomeTabViewTranslator mainTabTranslator = new HomeTabViewTranslator();
        // Icon and name are handed over as resource references tagged with their resource type,
        // the same way an XML attribute would arrive. Both are applied before prepareView.
        mainTabTranslator.applyAttribute("app:tab_icon", new ResourceValue("1711802797", "drawable"), mainTab, mainTabParams);
        mainTabTranslator.applyAttribute("app:tab_name", new ResourceValue("1712392011", "string"), mainTab, mainTabParams);
        // prepareView follows all of this tab's applyAttribute calls, and finishInflate follows
        // prepareView, before the tab is added to the bar.
        mainTabTranslator.prepareView(mainTab, mainTabParams);
        ViewHelper.finishInflate(mainTab);
        if (mainTab.getParent() == null) tabBar.addView(mainTab, mainTabParams);
        HomeTabView classifyTab;
        classifyTab = new HomeTabView(context);
        classifyTab.setId(com.beltaren.havefun.R.id.classify_tab);
        classifyTab.setTag("tag_classify");
        Class classifyTabParamsClass = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams classifyTabParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(tabBar,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (classifyTabParamsClass.isInstance(classifyTabParams)) ((LinearLayout.LayoutParams) classifyTabParams).weight = 1;
        HomeTabViewTranslator classifyTabTranslator = new HomeTabViewTranslator();
        // Same sequence as the home tab with its own icon and name resources; the add order of the
        // tabs here is their left-to-right order in the bar.
        classifyTabTranslator.applyAttribute("app:tab_icon", new ResourceValue("1711802793", "drawable"), classifyTab, classifyTabParams);
        classifyTabTranslator.applyAttribute("app:tab_name", new ResourceValue("1712392010", "string"), classifyTab, classifyTabParams);
        classifyTabTranslator.prepareView(classifyTab, classifyTabParams);
        ViewHelper.finishInflate(classifyTab);
        if (classifyTab.getParent() == null) tabBar.addView(classifyTab, classifyTabParams);
        HomeTabView videoTab;
        videoTab = new HomeTabView(context);
        videoTab.setId(com.beltaren.havefun.R.id.video_tab);
        videoTab.setTag("tag_video");
        Class videoTabParamsClass = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams videoTabParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(tabBar,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (videoTabParamsClass.isInstance(videoTabParams)) ((LinearLayout.LayoutParams) videoTabParams).weight = 1;
        HomeTabViewTranslator videoTabTranslator = new HomeTabViewTranslator();
        videoTabTranslator.applyAttribute("app:tab_icon", new ResourceValue("1711802809", "drawable"), videoTab, videoTabParams);
        videoTabTranslator.applyAttribute("app:tab_name", new ResourceValue("1712392020", "string"), videoTab, videoTabParams);
        // The icon tag and the flash view below become children of the video tab, not of the bar.
        // Both are 24dp square and start GONE, so they take no space in the tab's layout.
        NiceImageView gameIconTag;
        gameIconTag = new NiceImageView(context);
        gameIconTag.setId(com.beltaren.havefun.R.id.game_icon_tag);
        gameIconTag.setBackgroundResource(com.beltaren.havefun.R.drawable.v_tab_ranking_selector);
        gameIconTag.setVisibility(android.view.View.GONE);
        Class gameIconTagParamsClass = ViewGroup.MarginLayoutParams.class;
        // Built with videoTab as the parent; 24dp at density 3 gives 72px per side.
        ViewGroup.MarginLayoutParams gameIconTagParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoTab,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics()),
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics()));
        // The declared type is already MarginLayoutParams, so this holds for any non-null params.
        // The 6dp top margin (18px at density 3) puts the overlay 6dp below the tab's top edge.
        if (gameIconTagParamsClass.isInstance(gameIconTagParams)) gameIconTagParams.topMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics());
        NiceImageViewTranslator gameIconTagTranslator = new NiceImageViewTranslator();
        // Border color, 0.5dp border width and 6dp corner radius are passed as raw string values;
        // NiceImageViewTranslator converts them, so a wrong format would surface there, not here.
        gameIconTagTranslator.applyAttribute("app:border_color", new StringValue("#1A2B2318"), gameIconTag, gameIconTagParams);
        gameIconTagTranslator.applyAttribute("app:border_width", new DimenValue("0.5", "dp"), gameIconTag, gameIconTagParams);
        gameIconTagTranslator.applyAttribute("app:corner_radius", new DimenValue("6", "dp"), gameIconTag, gameIconTagParams);
        // These three constraints pin the overlay to the parent's top, start and end, centering it
        // horizontally. They take effect only if the params returned for videoTab are
        // ConstraintLayout params; otherwise only the size and top margin apply.
        if (ConstraintLayout.LayoutParams.class.isInstance(gameIconTagParams))
            ((ConstraintLayout.LayoutParams) gameIconTagParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(gameIconTagParams))
            ((ConstraintLayout.LayoutParams) gameIconTagParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(gameIconTagParams))
            ((ConstraintLayout.LayoutParams) gameIconTagParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // The icon tag is prepared only after its attributes and constraints are set, and is then
        // finished and added.
        gameIconTagTranslator.prepareView(gameIconTag, gameIconTagParams);
        ViewHelper.finishInflate(gameIconTag);
        if (gameIconTag.getParent() == null) videoTab.addView(gameIconTag, gameIconTagParams);
        View gameIconFlash;
        // Held as a plain View, so only View methods are called on it here. It gets the same size,
        // margin and constraints as the icon tag but no translator, so both overlays occupy the
        // same spot, and the later-added flash view draws over the tag.
        gameIconFlash = new LauncherFlashView(context);
        gameIconFlash.setId(com.beltaren.havefun.R.id.game_icon_view_flash);
        gameIconFlash.setVisibility(android.view.View.GONE);
        Class gameIconFlashParamsClass = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams gameIconFlashParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoTab,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics()),
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics()));
        if (gameIconFlashParamsClass.isInstance(gameIconFlashParams)) gameIconFlashParams.topMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics());
        if (ConstraintLayout.LayoutParams.class.isInstance(gameIconFlashParams))
            ((ConstraintLayout.LayoutParams) gameIconFlashParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(gameIconFlashParams))
            ((ConstraintLayout.LayoutParams) gameIconFlashParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(gameIconFlashParams))
            ((ConstraintLayout.LayoutParams) gameIconFlashParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        ViewHelper.finishInflate(gameIconFlash);
        if (gameIconFlash.getParent() == null) videoTab.addView(gameIconFlash, gameIconFlashParams);
        // The video tab's prepareView runs only after both overlays have been added to it, whereas
        // each other tab is prepared right after its attributes.
        videoTabTranslator.prepareView(videoTab, videoTabParams);
        ViewHelper.finishInflate(videoTab);
        if (videoTab.getParent() == null) tabBar.addView(videoTab, videoTabParams);
        HomeTabView rankingTab;
        rankingTab = new HomeTabView(context);
        rankingTab.setId(com.beltaren.havefun.R.id.ranking_tab);
        rankingTab.setTag("tag_ranking");
        Class rankingTabParamsClass = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams rankingTabParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(tabBar,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (rankingTabParamsClass.isInstance(rankingTabParams)) ((LinearLayout.LayoutParams) rankingTabParams).weight = 1;
        HomeTabViewTranslator rankingTabTranslator = new HomeTabViewTranslator();
        rankingTabTranslator.applyAttribute("app:tab_icon", new ResourceValue("1711802804", "drawable"), rankingTab, rankingTabParams);
        rankingTabTranslator.applyAttribute("app:tab_name", new ResourceValue("1712392015", "string"), rankingTab, rankingTabParams);
        rankingTabTranslator.prepareView(rankingTab, rankingTabParams);
        ViewHelper.finishInflate(rankingTab);
        if (rankingTab.getParent() == null) tabBar.addView(rankingTab, rankingTabParams);
        HomeTabView mineTab;
        mineTab = new HomeTabView(context);
        mineTab.setId(com.beltaren.havefun.R.id.mine_tab);
        mineTab.setTag("tag_mine");
        Class mineTabParamsClass = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams mineTabParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(tabBar,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (mineTabParamsClass.isInstance(mineTabParams)) ((LinearLayout.LayoutParams) mineTabParams).weight = 1;
        HomeTabViewTranslator mineTabTranslator = new HomeTabViewTranslator();
        mineTabTranslator.applyAttribute("app:tab_icon", new ResourceValue("1711802800", "drawable"), mineTab, mineTabParams);
        mineTabTranslator.applyAttribute("app:tab_name", new ResourceValue("1712392014", "string"), mineTab, mineTabParams);
        mineTabTranslator.prepareView(mineTab, mineTabParams);
        ViewHelper.finishInflate(mineTab);
        if (mineTab.getParent() == null) tabBar.addView(mineTab, mineTabParams);
        // The bar is finished and added to the frame only after all five tabs are inside it, so
        // finishInflate sees the complete bar.
        ViewHelper.finishInflate(tabBar);
        if (tabBar.getParent() == null) mainFrame.addView(tabBar, tabBarParams);
        View bottomTabMask;
        bottomTabMask = new View(context);
        bottomTabMask.setId(com.beltaren.havefun.R.id.view_bottom_tab_mask);
        // Color.parseColor reads the string as #AARRGGBB; the alpha byte 0x80 (128 of 255) keeps
        // the mask about half transparent, so the tabs stay visible through it.
        bottomTabMask.setBackgroundColor(Color.parseColor("#80000000"));
        // While visible, the mask takes touches and focus itself, so taps on it do not reach the
        // tabs underneath. While GONE it neither draws nor receives touches.
        bottomTabMask.setClickable(true);
        bottomTabMask.setFocusable(true);
        bottomTabMask.setVisibility(View.GONE);
        Class bottomTabMaskParamsClass = LinearLayout.LayoutParams.class;
        // The mask is 57dp, 1dp taller than the tab bar, and pinned to the bottom with no margin.
        // When shown it covers the whole bar plus the lowest 1dp of the shadow, which starts 56dp
        // up. Because it is added last, it draws above all its siblings.
        FrameLayout.LayoutParams bottomTabMaskParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) android.util.TypedValue
                .applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 57.0f, resources.getDisplayMetrics()));
        if (bottomTabMaskParamsClass.isInstance(bottomTabMaskParams)) ((LinearLayout.LayoutParams) (Object) bottomTabMaskParams).gravity = Gravity.BOTTOM;
        if (FrameLayout.LayoutParams.class.isInstance(bottomTabMaskParams)) bottomTabMaskParams.gravity = Gravity.BOTTOM;
        if (androidx.drawerlayout.widget.DrawerLayout.LayoutParams.class.isInstance(bottomTabMaskParams)) ((DrawerLayout.LayoutParams) (Object) bottomTabMaskParams)
                .gravity = Gravity.BOTTOM;
        ViewHelper.finishInflate(bottomTabMask);
        if (bottomTabMask.getParent() == null) mainFrame.addView(bottomTabMask, bottomTabMaskParams);
        // finishInflate on the root runs only after every child is attached, and its own params
        // are set after that.
        ViewHelper.finishInflate(mainFrame);
        mainFrame.setLayoutParams(mainFrameParams);
        // The tree is attached only when a root is given and attachToRoot is true. addView without
        // params uses those already set on mainFrame, and mainFrame is returned in both cases.
        if (viewGroup != null && attachToRoot) viewGroup.addView(mainFrame);
        return mainFrame;
    }
}
