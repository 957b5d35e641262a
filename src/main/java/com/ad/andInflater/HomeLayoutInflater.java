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
     * Builds the whole tree in code and returns the FrameLayout root. The root is added to
     * viewGroup only when viewGroup is non-null and attachToRoot is true.
     */
    @Override
    public View inflate(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources resources = context.getResources();
        FrameLayout view0;
        view0 = new FrameLayout(context);
        view0.setId(com.beltaren.havefun.R.id.fl_main);
        // Params are requested for viewGroup so their type suits the parent that will hold the
        // root.
        ViewGroup.LayoutParams layoutParam0 = (ViewGroup.LayoutParams) ViewHelper.getLayoutParam(viewGroup,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view1;
        view1 = new FrameLayout(context);
        view1.setId(com.beltaren.havefun.R.id.fragment_containerLayout);
        Class layoutParam1Class = ViewGroup.MarginLayoutParams.class;
        FrameLayout.LayoutParams layoutParam1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 56dp bottom margin matches the tab bar height, so fragment content ends where the
        // tab bar begins. At density 3.0 that is 168px; applyDimension returns a float, and the
        // cast truncates it.
        if (layoutParam1Class.isInstance(layoutParam1)) ((ViewGroup.MarginLayoutParams) layoutParam1).bottomMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 56.0f, resources.getDisplayMetrics());
        ViewHelper.finishInflate(view1);
        // addView throws if the child already has a parent, so a view is attached here only while
        // it has none; every add in this method follows the same rule.
        if (view1.getParent() == null) view0.addView(view1, layoutParam1);
        View view2;
        view2 = new View(context);
        view2.setBackgroundResource(com.beltaren.havefun.R.drawable.shape_bg_shadow_half_transparent);
        Class layoutParam2Class = LinearLayout.LayoutParams.class;
        FrameLayout.LayoutParams layoutParam2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) android.util.TypedValue
                .applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 5.0f, resources.getDisplayMetrics()));
        // Only the gravity branch matching the params' class takes effect. These params are
        // FrameLayout.LayoutParams, so only the FrameLayout branch applies.
        if (layoutParam2Class.isInstance(layoutParam2)) ((LinearLayout.LayoutParams) (Object) layoutParam2).gravity = Gravity.BOTTOM;
        if (FrameLayout.LayoutParams.class.isInstance(layoutParam2)) ((FrameLayout.LayoutParams) layoutParam2).gravity = Gravity.BOTTOM;
        if (androidx.drawerlayout.widget.DrawerLayout.LayoutParams.class.isInstance(layoutParam2)) ((DrawerLayout.LayoutParams) (Object) layoutParam2)
                .gravity = Gravity.BOTTOM;
        // The shadow is 5dp tall and lifted by the same 56dp, so it sits directly above the tab
        // bar. At density 3.0 it covers 15px, from 168px to 183px above the bottom edge.
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParam2)) ((ViewGroup.MarginLayoutParams) layoutParam2).bottomMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 56.0f, resources.getDisplayMetrics());
        ViewHelper.finishInflate(view2);
        if (view2.getParent() == null) view0.addView(view2, layoutParam2);
        GrayLinearLayout view3;
        view3 = new GrayLinearLayout(context);
        view3.setId(com.beltaren.havefun.R.id.tab_layout);
        ((GrayLinearLayout) view3).setOrientation(LinearLayout.HORIZONTAL);
        ((GrayLinearLayout) view3).setPadding(((GrayLinearLayout) view3).getPaddingLeft(), (int) resources.getDimension(com.mira.R.dimen.v_dimen_4_dp), ((GrayLinearLayout) view3).getPaddingRight(), ((GrayLinearLayout) view3).getPaddingBottom());
        Class layoutParam3Class = LinearLayout.LayoutParams.class;
        FrameLayout.LayoutParams layoutParam3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) android.util.TypedValue
                .applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 56.0f, resources.getDisplayMetrics()));
        if (layoutParam3Class.isInstance(layoutParam3)) ((LinearLayout.LayoutParams) (Object) layoutParam3).gravity = Gravity.BOTTOM;
        if (FrameLayout.LayoutParams.class.isInstance(layoutParam3)) ((FrameLayout.LayoutParams) layoutParam3).gravity = Gravity.BOTTOM;
        if (androidx.drawerlayout.widget.DrawerLayout.LayoutParams.class.isInstance(layoutParam3)) ((DrawerLayout.LayoutParams) (Object) layoutParam3)
                .gravity = Gravity.BOTTOM;
        ((GrayLinearLayout) view3).setGravity(Gravity.CENTER);
        HomeTabView view4;
        view4 = new HomeTabView(context);
        view4.setId(com.beltaren.havefun.R.id.main_tab);
        ((HomeTabView) view4).setTag("tag_home");
        Class layoutParam4Class = LinearLayout.LayoutParams.class;
        // Width 0 with weight 1 splits the bar equally among the five tabs. On a 1080px-wide bar
        // each tab gets 216px. A 0dp value converts to 0px at any density.
        ViewGroup.MarginLayoutParams layoutParam4 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view3,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (layoutParam4Class.isInstance(layoutParam4)) ((LinearLayout.LayoutParams) layoutParam4).weight = 1;
        // Attributes are applied before prepareView, so the view is prepared with its icon and
        // name already set.
        HomeTabViewTranslator viewTranslator0 = new HomeTabViewTranslator();
        viewTranslator0.applyAttribute("app:tab_icon", new ResourceValue("1711802797", "drawable"), view4, layoutParam4);
        viewTranslator0.applyAttribute("app:tab_name", new ResourceValue("1712392011", "string"), view4, layoutParam4);
        viewTranslator0.prepareView(view4, layoutParam4);
        ViewHelper.finishInflate(view4);
        if (view4.getParent() == null) ((GrayLinearLayout) view3).addView(view4, layoutParam4);
        HomeTabView view5;
        view5 = new HomeTabView(context);
        view5.setId(com.beltaren.havefun.R.id.classify_tab);
        ((HomeTabView) view5).setTag("tag_classify");
        Class layoutParam5Class = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams layoutParam5 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view3,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (layoutParam5Class.isInstance(layoutParam5)) ((LinearLayout.LayoutParams) layoutParam5).weight = 1;
        HomeTabViewTranslator viewTranslator1 = new HomeTabViewTranslator();
        viewTranslator1.applyAttribute("app:tab_icon", new ResourceValue("1711802793", "drawable"), view5, layoutParam5);
        viewTranslator1.applyAttribute("app:tab_name", new ResourceValue("1712392010", "string"), view5, layoutParam5);
        viewTranslator1.prepareView(view5, layoutParam5);
        ViewHelper.finishInflate(view5);
        if (view5.getParent() == null) ((GrayLinearLayout) view3).addView(view5, layoutParam5);
        HomeTabView view6;
        view6 = new HomeTabView(context);
        view6.setId(com.beltaren.havefun.R.id.video_tab);
        ((HomeTabView) view6).setTag("tag_video");
        Class layoutParam6Class = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams layoutParam6 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view3,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (layoutParam6Class.isInstance(layoutParam6)) ((LinearLayout.LayoutParams) layoutParam6).weight = 1;
        HomeTabViewTranslator viewTranslator2 = new HomeTabViewTranslator();
        viewTranslator2.applyAttribute("app:tab_icon", new ResourceValue("1711802809", "drawable"), view6, layoutParam6);
        viewTranslator2.applyAttribute("app:tab_name", new ResourceValue("1712392020", "string"), view6, layoutParam6);
        // The video tab gets two overlay children, each 24dp square, hidden with GONE and 6dp from
        // the top. Its prepareView and finishInflate run only after both children are added.
        NiceImageView view7;
        view7 = new NiceImageView(context);
        view7.setId(com.beltaren.havefun.R.id.game_icon_tag);
        view7.setBackgroundResource(com.beltaren.havefun.R.drawable.v_tab_ranking_selector);
        // GONE takes no space in the tab, so the tab looks like the others until shown.
        view7.setVisibility(android.view.View.GONE);
        Class layoutParam7Class = ViewGroup.MarginLayoutParams.class;
        // These params come from the video tab itself. The constraint settings below take effect
        // only if those params are ConstraintLayout.LayoutParams.
        ViewGroup.MarginLayoutParams layoutParam7 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view6,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics()),
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics()));
        if (layoutParam7Class.isInstance(layoutParam7)) ((ViewGroup.MarginLayoutParams) layoutParam7).topMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics());
        NiceImageViewTranslator viewTranslator3 = new NiceImageViewTranslator();
        // Alpha 0x1A is 26 of 255, about 10% opacity for the border.
        viewTranslator3.applyAttribute("app:border_color", new StringValue("#1A2B2318"), view7, layoutParam7);
        viewTranslator3.applyAttribute("app:border_width", new DimenValue("0.5", "dp"), view7, layoutParam7);
        viewTranslator3.applyAttribute("app:corner_radius", new DimenValue("6", "dp"), view7, layoutParam7);
        // Start and end both tied to the parent center the icon horizontally; top-to-top with the
        // 6dp margin holds it near the top.
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParam7))
            ((ConstraintLayout.LayoutParams) layoutParam7).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParam7))
            ((ConstraintLayout.LayoutParams) layoutParam7).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParam7))
            ((ConstraintLayout.LayoutParams) layoutParam7).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewTranslator3.prepareView(view7, layoutParam7);
        ViewHelper.finishInflate(view7);
        // Children are attached before their parent is finished and attached, so the tree is built
        // from the leaves upward.
        if (view7.getParent() == null) ((HomeTabView) view6).addView(view7, layoutParam7);
        View view8;
        view8 = new LauncherFlashView(context);
        view8.setId(com.beltaren.havefun.R.id.game_icon_view_flash);
        view8.setVisibility(android.view.View.GONE);
        Class layoutParam8Class = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams layoutParam8 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view6,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics()),
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics()));
        if (layoutParam8Class.isInstance(layoutParam8)) ((ViewGroup.MarginLayoutParams) layoutParam8).topMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics());
        // Same placement as the icon above, so the flash view overlays it exactly.
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParam8))
            ((ConstraintLayout.LayoutParams) layoutParam8).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParam8))
            ((ConstraintLayout.LayoutParams) layoutParam8).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParam8))
            ((ConstraintLayout.LayoutParams) layoutParam8).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        ViewHelper.finishInflate(view8);
        if (view8.getParent() == null) ((HomeTabView) view6).addView(view8, layoutParam8);
        viewTranslator2.prepareView(view6, layoutParam6);
        ViewHelper.finishInflate(view6);
        if (view6.getParent() == null) ((GrayLinearLayout) view3).addView(view6, layoutParam6);
        HomeTabView view9;
        view9 = new HomeTabView(context);
        view9.setId(com.beltaren.havefun.R.id.ranking_tab);
        ((HomeTabView) view9).setTag("tag_ranking");
        Class layoutParam9Class = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams layoutParam9 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view3,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (layoutParam9Class.isInstance(layoutParam9)) ((LinearLayout.LayoutParams) layoutParam9).weight = 1;
        HomeTabViewTranslator viewTranslator4 = new HomeTabViewTranslator();
        viewTranslator4.applyAttribute("app:tab_icon", new ResourceValue("1711802804", "drawable"), view9, layoutParam9);
        viewTranslator4.applyAttribute("app:tab_name", new ResourceValue("1712392015", "string"), view9, layoutParam9);
        viewTranslator4.prepareView(view9, layoutParam9);
        ViewHelper.finishInflate(view9);
        if (view9.getParent() == null) ((GrayLinearLayout) view3).addView(view9, layoutParam9);
        HomeTabView view10;
        view10 = new HomeTabView(context);
        view10.setId(com.beltaren.havefun.R.id.mine_tab);
        ((HomeTabView) view10).setTag("tag_mine");
        Class layoutParam10Class = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams layoutParam10 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view3,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (layoutParam10Class.isInstance(layoutParam10)) ((LinearLayout.LayoutParams) layoutParam10).weight = 1;
        HomeTabViewTranslator viewTranslator5 = new HomeTabViewTranslator();
        viewTranslator5.applyAttribute("app:tab_icon", new ResourceValue("1711802800", "drawable"), view10, layoutParam10);
        viewTranslator5.applyAttribute("app:tab_name", new ResourceValue("1712392014", "string"), view10, layoutParam10);
        viewTranslator5.prepareView(view10, layoutParam10);
        ViewHelper.finishInflate(view10);
        if (view10.getParent() == null) ((GrayLinearLayout) view3).addView(view10, layoutParam10);
        ViewHelper.finishInflate(view3);
        // The tab bar is added after the shadow, so it is drawn above it; the mask is added after
        // both.
        if (view3.getParent() == null) view0.addView(view3, layoutParam3);
        View view11;
        view11 = new View(context);
        view11.setId(com.beltaren.havefun.R.id.view_bottom_tab_mask);
        // 0x80 alpha is 128 of 255, about 50% black.
        view11.setBackgroundColor(Color.parseColor("#80000000"));
        // Clickable and focusable let the mask consume touches while visible, so taps do not reach
        // the tabs beneath. It is added last, so it is drawn above the tab bar and the shadow.
        view11.setClickable(true);
        view11.setFocusable(true);
        view11.setVisibility(View.GONE);
        Class layoutParam11Class = LinearLayout.LayoutParams.class;
        // At 57dp the mask is 1dp taller than the 56dp tab bar, so it also covers the lowest 1dp
        // of the shadow.
        FrameLayout.LayoutParams layoutParam11 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) android.util.TypedValue
                .applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 57.0f, resources.getDisplayMetrics()));
        if (layoutParam11Class.isInstance(layoutParam11)) ((LinearLayout.LayoutParams) (Object) layoutParam11).gravity = Gravity.BOTTOM;
        if (FrameLayout.LayoutParams.class.isInstance(layoutParam11)) ((FrameLayout.LayoutParams) layoutParam11).gravity = Gravity.BOTTOM;
        if (androidx.drawerlayout.widget.DrawerLayout.LayoutParams.class.isInstance(layoutParam11)) ((DrawerLayout.LayoutParams) (Object) layoutParam11)
                .gravity = Gravity.BOTTOM;
        ViewHelper.finishInflate(view11);
        if (view11.getParent() == null) view0.addView(view11, layoutParam11);
        ViewHelper.finishInflate(view0);
        // The params are set before the optional addView, so the root keeps the parent-typed
        // params created at the start.
        view0.setLayoutParams(layoutParam0);
        if (viewGroup != null && attachToRoot) viewGroup.addView(view0);
        return view0;
    }
}
