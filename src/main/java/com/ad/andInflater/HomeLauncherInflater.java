/*
 * Builds the home screen view tree in code, creating each widget directly rather than reading a
 * layout file. A GrayConstraintLayout root stacks several layers: a status-bar view, a 48dp title
 * bar, a scrolling area (a coordinator holding an app bar and a refresh layout around a list), a
 * centred progress bar, a stub for a network-error layout and a hidden popup. Each child view goes
 * through the same steps: create it, set its attributes, build layout params for its future
 * parent, call ViewHelper.finishInflate, then add it to that parent unless it already has one.
 * Children are finished and added before their own container is, so every container is complete
 * when it joins the tree.
 */
package com.ad.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bd.ad.v.game.center.base.ui.VTitleStatusBarView;
import com.bd.ad.v.game.center.gray.GrayConstraintLayout;
import com.bd.ad.v.game.center.home.views.VRefreshFooter;
import com.bd.ad.v.game.center.home.views.VRefreshHeaderV1;
import com.bd.ad.v.game.center.search.view.SearchEntranceView;
import com.bd.ad.v.game.center.view.CoordinatorLayoutListener;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerViewListener;
import com.bd.ad.v.game.center.view.SmartRefreshLayoutListener;
import com.by.inflate_lib.ViewInflater;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Has no fields, so nothing carries over between calls and each call to inflate builds and returns
 * a fresh tree.
 */
public class HomeLauncherInflater implements ViewInflater {

    /**
     * The context creates and styles every view, and the container is handed to
     * ViewHelper.getLayoutParam for the root's params. The root is returned whether or not it gets
     * attached; it is added to the container only when the container is non-null and attachToRoot
     * is true.
     */
    @Override
    public View inflate(Context context, ViewGroup container, boolean attachToRoot) {

        // Fetched once and reused for every dp conversion and dimension lookup below.
        // applyDimension with COMPLEX_UNIT_DIP multiplies by display density, and the int cast
        // truncates: 48dp at density 2.75 gives 132px, while 11dp at 2.75 gives 30.25, which
        // becomes 30px.
        final Resources resources = context.getResources();
        GrayConstraintLayout root = new GrayConstraintLayout(context);
        root.setId(com.mira.R.id.root_view);
        // Computed against the caller's container up front, but applied to the root only at the
        // end, after every child is in place and finishInflate(root) has run.
        ViewGroup.LayoutParams rootLayoutParams = ViewHelper.getLayoutParam(
                container,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Spans the root's width at its top. The title bar hangs off this view's bottom edge by
        // id, so this id and the title bar's topToBottom constraint must stay the same value.
        VTitleStatusBarView status_bar_view = new VTitleStatusBarView(context);
        status_bar_view.setId(com.beltaren.havefun.R.id.status_bar_view);
        status_bar_view.setBackgroundColor(Color.parseColor("#FFFFE464"));
        // The cast assumes ViewHelper returns MarginLayoutParams or a subclass for this parent;
        // any other type throws ClassCastException here.
        ViewGroup.MarginLayoutParams status_bar_view_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                root,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        // The constraint is written only when the params really are ConstraintLayout params; for
        // any other type it is skipped and the view is left to the parent's default placement.
        if (ConstraintLayout.LayoutParams.class.isInstance(status_bar_view_layoutParams)) {
            ((ConstraintLayout.LayoutParams) status_bar_view_layoutParams).topToTop = ConstraintSet.PARENT_ID;
        }
        // finishInflate runs after a view's attributes and its own children are set, and before
        // the view gets a parent; the same order is kept for every view down to the root.
        ViewHelper.finishInflate(status_bar_view);
        // addView throws IllegalStateException when the child already has a parent, so the view is
        // added only if it is still unattached after finishInflate.
        if (status_bar_view.getParent() == null) {
            root.addView(status_bar_view, status_bar_view_layoutParams);
        }

        // Fixed at 48dp tall and placed under the status bar. It holds a logo, a search entry, a
        // newcomer animation, a message icon and a badge, all placed by constraints on the bar or
        // on each other.
        ConstraintLayout home_layout_title = new ConstraintLayout(context);
        home_layout_title.setId(com.beltaren.havefun.R.id.home_layout_title);
        home_layout_title.setBackgroundResource(com.beltaren.havefun.R.drawable.shape_home_launcher_top_1);
        ViewGroup.MarginLayoutParams home_layout_title_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                root,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, resources.getDisplayMetrics())
        );
        if (ConstraintLayout.LayoutParams.class.isInstance(home_layout_title_layoutParams)) {
            ((ConstraintLayout.LayoutParams) home_layout_title_layoutParams).topToBottom = com.beltaren.havefun.R.id.status_bar_view;
        }

        // A 24dp-tall image whose top and bottom constraints to the parent centre it vertically in
        // the 48dp bar. The search entry and the message icon match their own top and bottom to
        // this view, so moving it moves them too.
        AppCompatImageView home_tv_app_name = new AppCompatImageView(context);
        home_tv_app_name.setId(com.beltaren.havefun.R.id.home_tv_app_name);
        home_tv_app_name.setImageResource(com.beltaren.havefun.R.drawable.v_danjuan_text);
        ConstraintLayout.LayoutParams home_tv_app_name_layoutParams = new ConstraintLayout.LayoutParams(
                (int) resources.getDimension(com.mira.R.dimen.v_dimen_64_dp),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics())
        );
        // setMarginStart exists only from API 17 (JELLY_BEAN_MR1), so on older devices the start
        // margin is skipped and the logo sits against the left edge.
        if (ViewGroup.MarginLayoutParams.class.isInstance(home_tv_app_name_layoutParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((ViewGroup.MarginLayoutParams) home_tv_app_name_layoutParams).setMarginStart((int) resources.getDimension(com.mira.R.dimen.v_dimen_16_dp));
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(home_tv_app_name_layoutParams)) {
            home_tv_app_name_layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(home_tv_app_name_layoutParams)) {
            home_tv_app_name_layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(home_tv_app_name_layoutParams)) {
            home_tv_app_name_layoutParams.topToTop = ConstraintSet.PARENT_ID;
        }
        ViewHelper.finishInflate(home_tv_app_name);
        if (home_tv_app_name.getParent() == null) {
            home_layout_title.addView(home_tv_app_name, home_tv_app_name_layoutParams);
        }

        SearchEntranceView search_entrance_home = new SearchEntranceView(context);
        search_entrance_home.setId(com.beltaren.havefun.R.id.search_entrance_home);
        // A width of 0 inside a ConstraintLayout means match constraints, so the search entry
        // stretches across whatever room is left between the logo's end and the newcomer entry's
        // start. Its height is a fixed 32dp.
        ConstraintLayout.LayoutParams search_entrance_home_layoutParams = new ConstraintLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, resources.getDisplayMetrics())
        );
        if (ViewGroup.MarginLayoutParams.class.isInstance(search_entrance_home_layoutParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((ViewGroup.MarginLayoutParams) search_entrance_home_layoutParams).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
        }
        // goneRightMargin applies only while the widget on the right is GONE. The newcomer entry
        // starts GONE, and a gone widget collapses to a point at its own anchor, the message
        // icon's start, so in left-to-right layouts the search entry then stops 16dp short of the
        // icon.
        if (ConstraintLayout.LayoutParams.class.isInstance(search_entrance_home_layoutParams)) {
            search_entrance_home_layoutParams.goneRightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(search_entrance_home_layoutParams)) {
            search_entrance_home_layoutParams.bottomToBottom = com.beltaren.havefun.R.id.home_tv_app_name;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(search_entrance_home_layoutParams)) {
            // This id belongs to a view that is added later. ConstraintLayout resolves ids at
            // layout time, so the forward reference works as long as that view is in the same bar
            // by then.
            search_entrance_home_layoutParams.endToStart = com.beltaren.havefun.R.id.home_newcomer_entry;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(search_entrance_home_layoutParams)) {
            search_entrance_home_layoutParams.startToEnd = com.beltaren.havefun.R.id.home_tv_app_name;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(search_entrance_home_layoutParams)) {
            search_entrance_home_layoutParams.topToTop = com.beltaren.havefun.R.id.home_tv_app_name;
        }
        ViewHelper.finishInflate(search_entrance_home);
        if (search_entrance_home.getParent() == null) {
            home_layout_title.addView(search_entrance_home, search_entrance_home_layoutParams);
        }

        // A 48dp square that fills the bar's full height and sits just before the message icon. It
        // starts GONE; once it is made visible, the search entry shrinks to end at its start.
        LottieAnimationView home_newcomer_entry = new LottieAnimationView(context);
        home_newcomer_entry.setId(com.beltaren.havefun.R.id.home_newcomer_entry);
        home_newcomer_entry.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams home_newcomer_entry_layoutParams = new ConstraintLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, resources.getDisplayMetrics())
        );
        if (ConstraintLayout.LayoutParams.class.isInstance(home_newcomer_entry_layoutParams)) {
            home_newcomer_entry_layoutParams.topToTop = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(home_newcomer_entry_layoutParams)) {
            home_newcomer_entry_layoutParams.endToStart = com.beltaren.havefun.R.id.iv_home_msg;
        }
        ViewHelper.finishInflate(home_newcomer_entry);
        if (home_newcomer_entry.getParent() == null) {
            home_layout_title.addView(home_newcomer_entry, home_newcomer_entry_layoutParams);
        }

        // A 24dp square pinned to the bar's right edge with a 16dp right margin. Matching its top
        // and bottom to the logo centres it on the logo's vertical midline.
        AppCompatImageView iv_home_msg = new AppCompatImageView(context);
        iv_home_msg.setId(com.beltaren.havefun.R.id.iv_home_msg);
        iv_home_msg.setImageResource(com.beltaren.havefun.R.drawable.icon_home_msg);
        ConstraintLayout.LayoutParams iv_home_msg_layoutParams = new ConstraintLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics())
        );
        if (RelativeLayout.LayoutParams.class.isInstance(iv_home_msg_layoutParams)) {
            ((RelativeLayout.LayoutParams) (Object) iv_home_msg_layoutParams).addRule(RelativeLayout.CENTER_VERTICAL, -1);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(iv_home_msg_layoutParams)) {
            ((ViewGroup.MarginLayoutParams) iv_home_msg_layoutParams).rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(iv_home_msg_layoutParams)) {
            iv_home_msg_layoutParams.bottomToBottom = com.beltaren.havefun.R.id.home_tv_app_name;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(iv_home_msg_layoutParams)) {
            iv_home_msg_layoutParams.rightToRight = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(iv_home_msg_layoutParams)) {
            iv_home_msg_layoutParams.topToTop = com.beltaren.havefun.R.id.home_tv_app_name;
        }
        ViewHelper.finishInflate(iv_home_msg);
        if (iv_home_msg.getParent() == null) {
            home_layout_title.addView(iv_home_msg, iv_home_msg_layoutParams);
        }

        // The badge's width wraps its text inside 4dp side padding, and its height is fixed at
        // 14dp. Its text is white, 10 units, and centred; because the size is given in dip rather
        // than sp, it ignores the user's font-scale setting.
        AppCompatTextView home_msg_red_dot = new AppCompatTextView(context);
        home_msg_red_dot.setId(com.beltaren.havefun.R.id.home_msg_red_dot);
        home_msg_red_dot.setBackgroundResource(com.beltaren.havefun.R.drawable.view_count_badge_bg);
        if (TextView.class.isInstance(home_msg_red_dot)) {
            home_msg_red_dot.setIncludeFontPadding(false);
        }
        // Each setPadding call replaces one side and re-reads the other three from the view, so
        // the two calls stack. Afterwards left and right are 4dp, while top and bottom keep
        // whatever they were before.
        home_msg_red_dot.setPadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics()),
                home_msg_red_dot.getPaddingTop(),
                home_msg_red_dot.getPaddingRight(),
                home_msg_red_dot.getPaddingBottom()
        );
        home_msg_red_dot.setPadding(
                home_msg_red_dot.getPaddingLeft(),
                home_msg_red_dot.getPaddingTop(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics()),
                home_msg_red_dot.getPaddingBottom()
        );
        home_msg_red_dot.setTextColor(resources.getColorStateList(android.R.color.white));
        home_msg_red_dot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        ConstraintLayout.LayoutParams home_msg_red_dot_layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, resources.getDisplayMetrics())
        );
        home_msg_red_dot.setGravity(Gravity.CENTER);
        // Circular positioning puts the badge's centre 11dp from the icon's centre at 45°, with
        // angles measured clockwise from straight up. The offset is 11·sin45 ≈ 7.8dp right and
        // 7.8dp up. Since the icon's centre is 12dp from each edge, the badge centre lands about
        // 4.2dp in from the icon's top and right edges.
        if (ConstraintLayout.LayoutParams.class.isInstance(home_msg_red_dot_layoutParams)) {
            home_msg_red_dot_layoutParams.circleConstraint = com.beltaren.havefun.R.id.iv_home_msg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(home_msg_red_dot_layoutParams)) {
            home_msg_red_dot_layoutParams.circleAngle = 45f;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(home_msg_red_dot_layoutParams)) {
            home_msg_red_dot_layoutParams.circleRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, resources.getDisplayMetrics());
        }
        ViewHelper.finishInflate(home_msg_red_dot);
        if (home_msg_red_dot.getParent() == null) {
            home_layout_title.addView(home_msg_red_dot, home_msg_red_dot_layoutParams);
        }

        // The title bar is finished only after all five children are inside it, then added to the
        // root with the 48dp params built earlier.
        ViewHelper.finishInflate(home_layout_title);
        if (home_layout_title.getParent() == null) {
            root.addView(home_layout_title, home_layout_title_layoutParams);
        }

        // Has no id. A height of 0 with topToBottom on the title bar and bottomToBottom on the
        // parent makes it fill from under the title bar to the root's bottom. For example, in an
        // 800dp root with a 24dp status bar it gets 800 − 24 − 48 = 728dp.
        CoordinatorLayoutListener coordinatorLayout = new CoordinatorLayoutListener(context);
        ViewGroup.MarginLayoutParams coordinatorLayout_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                root,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics())
        );
        if (ConstraintLayout.LayoutParams.class.isInstance(coordinatorLayout_layoutParams)) {
            ((ConstraintLayout.LayoutParams) coordinatorLayout_layoutParams).bottomToBottom = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(coordinatorLayout_layoutParams)) {
            ((ConstraintLayout.LayoutParams) coordinatorLayout_layoutParams).topToBottom = com.beltaren.havefun.R.id.home_layout_title;
        }

        // Transparent and sitting above the refresh layout in the coordinator. Its only child is
        // an empty FrameLayout with wrap-content height, so it takes up little or no height until
        // views are put into that container.
        AppBarLayout appbar = new AppBarLayout(context);
        appbar.setId(com.beltaren.havefun.R.id.appbar);
        appbar.setBackgroundColor(resources.getColor(com.mira.R.color.transparent));
        ViewGroup.MarginLayoutParams appbar_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                coordinatorLayout,
                AppBarLayout.LayoutParams.MATCH_PARENT,
                AppBarLayout.LayoutParams.WRAP_CONTENT
        );

        FrameLayout launcher_container = new FrameLayout(context);
        launcher_container.setId(com.beltaren.havefun.R.id.launcher_container);
        AppBarLayout.LayoutParams launcher_container_layoutParams = new AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT,
                AppBarLayout.LayoutParams.WRAP_CONTENT
        );
        ViewHelper.finishInflate(launcher_container);
        if (launcher_container.getParent() == null) {
            appbar.addView(launcher_container, launcher_container_layoutParams);
        }

        ViewHelper.finishInflate(appbar);
        if (appbar.getParent() == null) {
            coordinatorLayout.addView(appbar, appbar_layoutParams);
        }

        // Fills the coordinator. Its top padding comes from a dimension resource, which
        // getDimension reads in pixels and the cast truncates. Its children go in as header, list,
        // then footer, and that order sets their child indexes.
        SmartRefreshLayoutListener refresh_layout = new SmartRefreshLayoutListener(context);
        refresh_layout.setId(com.beltaren.havefun.R.id.refresh_layout);
        refresh_layout.setPadding(
                refresh_layout.getPaddingLeft(),
                (int) resources.getDimension(com.mira.R.dimen.v_dimen_4_dp),
                refresh_layout.getPaddingRight(),
                refresh_layout.getPaddingBottom()
        );
        refresh_layout.setTag("close egg");
        ViewGroup.MarginLayoutParams refresh_layout_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                coordinatorLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // The header is 44dp tall and is added as the first child of the refresh layout.
        VRefreshHeaderV1 refreshHeader = new VRefreshHeaderV1(context);
        refreshHeader.setId(com.beltaren.havefun.R.id.refreshHeader);
        ViewGroup.MarginLayoutParams refreshHeader_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                refresh_layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, resources.getDisplayMetrics())
        );
        ViewHelper.finishInflate(refreshHeader);
        if (refreshHeader.getParent() == null) {
            refresh_layout.addView(refreshHeader, refreshHeader_layoutParams);
        }

        // Uses an id from a different R class than most views here, so lookups must use that same
        // class. OVER_SCROLL_NEVER removes the edge effect when the list is pulled past either
        // end.
        ScrollMonitorRecyclerViewListener recycler_view = new ScrollMonitorRecyclerViewListener(context);
        recycler_view.setId(com.mira.R.id.recycler_view);
        recycler_view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Although the constants come from ConstraintLayout, MATCH_PARENT is -1 in every
        // LayoutParams class, so the list fills the refresh layout whatever params type comes
        // back.
        ViewGroup.MarginLayoutParams recycler_view_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                refresh_layout,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        );
        ViewHelper.finishInflate(recycler_view);
        if (recycler_view.getParent() == null) {
            refresh_layout.addView(recycler_view, recycler_view_layoutParams);
        }

        // Has no id; it is 60dp tall and is added as the last child, after the list.
        VRefreshFooter refreshFooter = new VRefreshFooter(context);
        ViewGroup.MarginLayoutParams refreshFooter_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                refresh_layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, resources.getDisplayMetrics())
        );
        ViewHelper.finishInflate(refreshFooter);
        if (refreshFooter.getParent() == null) {
            refresh_layout.addView(refreshFooter, refreshFooter_layoutParams);
        }

        ViewHelper.finishInflate(refresh_layout);
        if (refresh_layout.getParent() == null) {
            coordinatorLayout.addView(refresh_layout, refresh_layout_layoutParams);
        }

        // The coordinator is finished after its app bar and refresh layout are inside it. It joins
        // the root after the title bar, so it comes later in drawing order.
        ViewHelper.finishInflate(coordinatorLayout);
        if (coordinatorLayout.getParent() == null) {
            root.addView(coordinatorLayout, coordinatorLayout_layoutParams);
        }

        // A 30dp square whose four constraints to the parent centre it in the root. It is added
        // after the coordinator, so it is drawn over the list.
        ProgressBar loading_pb = new ProgressBar(context);
        loading_pb.setId(com.bd.ad.vmatisse.R.id.loading_pb);
        // The tiled variant wraps any bitmap drawables inside the resource so they repeat across
        // the bar instead of stretching.
        loading_pb.setIndeterminateDrawableTiled(context.getResources().getDrawable(com.mira.R.drawable.v_process_bar_loading_anim));
        ViewGroup.MarginLayoutParams loading_pb_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                root,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, resources.getDisplayMetrics())
        );
        // Only branches whose class matches the runtime type of the params take effect. The rule
        // and gravity variants cover other parent types; with ConstraintLayout params, the four
        // constraints below do the centring.
        if (RelativeLayout.LayoutParams.class.isInstance(loading_pb_layoutParams)) {
            ((RelativeLayout.LayoutParams) loading_pb_layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        }
        if (LinearLayout.LayoutParams.class.isInstance(loading_pb_layoutParams)) {
            ((LinearLayout.LayoutParams) loading_pb_layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(loading_pb_layoutParams)) {
            ((FrameLayout.LayoutParams) loading_pb_layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(loading_pb_layoutParams)) {
            ((DrawerLayout.LayoutParams) loading_pb_layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(loading_pb_layoutParams)) {
            ((ConstraintLayout.LayoutParams) loading_pb_layoutParams).bottomToBottom = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(loading_pb_layoutParams)) {
            ((ConstraintLayout.LayoutParams) loading_pb_layoutParams).leftToLeft = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(loading_pb_layoutParams)) {
            ((ConstraintLayout.LayoutParams) loading_pb_layoutParams).rightToRight = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(loading_pb_layoutParams)) {
            ((ConstraintLayout.LayoutParams) loading_pb_layoutParams).topToTop = ConstraintSet.PARENT_ID;
        }
        ViewHelper.finishInflate(loading_pb);
        if (loading_pb.getParent() == null) {
            root.addView(loading_pb, loading_pb_layoutParams);
        }

        // Takes no space and draws nothing until inflate() is called. inflate() replaces the stub
        // in the root with the referenced layout and hands that layout these params, so the error
        // view fills the area under the title bar, just as the coordinator does.
        ViewStub fl_error_container = new ViewStub(context);
        fl_error_container.setId(com.beltaren.havefun.R.id.fl_error_container);
        fl_error_container.setLayoutResource(com.mira.R.layout.v_network_error_layout);
        ViewGroup.MarginLayoutParams fl_error_container_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                root,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics())
        );
        if (ConstraintLayout.LayoutParams.class.isInstance(fl_error_container_layoutParams)) {
            ((ConstraintLayout.LayoutParams) fl_error_container_layoutParams).bottomToBottom = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(fl_error_container_layoutParams)) {
            ((ConstraintLayout.LayoutParams) fl_error_container_layoutParams).topToBottom = com.beltaren.havefun.R.id.home_layout_title;
        }
        // -1 is View.NO_ID, so the inflated layout keeps the id from its own resource instead of
        // taking one from the stub.
        fl_error_container.setInflatedId(-1);
        ViewHelper.finishInflate(fl_error_container);
        if (fl_error_container.getParent() == null) {
            root.addView(fl_error_container, fl_error_container_layoutParams);
        }

        // A popup 210dp wide, hidden with GONE and pinned to the root's top-left corner. No margin
        // or offset is set here, so when shown it sits there unless it is moved.
        ConstraintLayout v_download_dialog = new ConstraintLayout(context);
        v_download_dialog.setId(com.beltaren.havefun.R.id.v_download_dialog);
        v_download_dialog.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams v_download_dialog_layoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(
                root,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210, resources.getDisplayMetrics()),
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        if (ConstraintLayout.LayoutParams.class.isInstance(v_download_dialog_layoutParams)) {
            ((ConstraintLayout.LayoutParams) v_download_dialog_layoutParams).leftToLeft = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(v_download_dialog_layoutParams)) {
            ((ConstraintLayout.LayoutParams) v_download_dialog_layoutParams).topToTop = ConstraintSet.PARENT_ID;
        }

        AppCompatImageView iv_adgame_popup_top = new AppCompatImageView(context);
        iv_adgame_popup_top.setId(com.beltaren.havefun.R.id.iv_adgame_popup_top);
        iv_adgame_popup_top.setImageResource(com.beltaren.havefun.R.drawable.v_adgame_popup_top_bg);
        // The image's size comes from a dimension resource, truncated to whole pixels. It sits
        // 24dp in from the popup's left edge, and the text below hangs from its bottom edge.
        ConstraintLayout.LayoutParams iv_adgame_popup_top_layoutParams = new ConstraintLayout.LayoutParams(
                (int) resources.getDimension(com.mira.R.dimen.v_dimen_20_dp),
                (int) resources.getDimension(com.mira.R.dimen.v_dimen_20_dp)
        );
        if (ViewGroup.MarginLayoutParams.class.isInstance(iv_adgame_popup_top_layoutParams)) {
            ((ViewGroup.MarginLayoutParams) iv_adgame_popup_top_layoutParams).leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(iv_adgame_popup_top_layoutParams)) {
            iv_adgame_popup_top_layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(iv_adgame_popup_top_layoutParams)) {
            iv_adgame_popup_top_layoutParams.topToTop = ConstraintSet.PARENT_ID;
        }
        ViewHelper.finishInflate(iv_adgame_popup_top);
        if (iv_adgame_popup_top.getParent() == null) {
            v_download_dialog.addView(iv_adgame_popup_top, iv_adgame_popup_top_layoutParams);
        }

        AppCompatTextView tv_adgame = new AppCompatTextView(context);
        tv_adgame.setId(com.beltaren.havefun.R.id.tv_adgame);
        tv_adgame.setBackgroundResource(com.beltaren.havefun.R.drawable.v_launche_popup_bottom_bg);
        // The four stacked calls leave the padding at 6dp left, 4dp top, 6dp right and 4dp bottom,
        // each call keeping the sides set by the previous ones.
        tv_adgame.setPadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, resources.getDisplayMetrics()),
                tv_adgame.getPaddingTop(),
                tv_adgame.getPaddingRight(),
                tv_adgame.getPaddingBottom()
        );
        tv_adgame.setPadding(
                tv_adgame.getPaddingLeft(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics()),
                tv_adgame.getPaddingRight(),
                tv_adgame.getPaddingBottom()
        );
        tv_adgame.setPadding(
                tv_adgame.getPaddingLeft(),
                tv_adgame.getPaddingTop(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, resources.getDisplayMetrics()),
                tv_adgame.getPaddingBottom()
        );
        tv_adgame.setPadding(
                tv_adgame.getPaddingLeft(),
                tv_adgame.getPaddingTop(),
                tv_adgame.getPaddingRight(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics())
        );
        // Kept to one line, so longer text is not wrapped. The text is a fixed literal rather than
        // a string resource, so it does not change with the device locale. The size is in dip
        // units and ignores font scale.
        tv_adgame.setSingleLine(true);
        tv_adgame.setText("下次想玩可以从这里启动哦！");
        tv_adgame.setTextColor(resources.getColorStateList(com.skps.tny.R.color.white));
        tv_adgame.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        ConstraintLayout.LayoutParams tv_adgame_layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        // With wrap-content width, constraining both the left and right sides to the parent
        // centres the text in the 210dp popup. Top-below-image plus bottom-to-parent make the
        // popup's wrap-content height cover the image and the text.
        if (ConstraintLayout.LayoutParams.class.isInstance(tv_adgame_layoutParams)) {
            tv_adgame_layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tv_adgame_layoutParams)) {
            tv_adgame_layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tv_adgame_layoutParams)) {
            tv_adgame_layoutParams.rightToRight = ConstraintSet.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tv_adgame_layoutParams)) {
            tv_adgame_layoutParams.topToBottom = com.beltaren.havefun.R.id.iv_adgame_popup_top;
        }
        ViewHelper.finishInflate(tv_adgame);
        if (tv_adgame.getParent() == null) {
            v_download_dialog.addView(tv_adgame, tv_adgame_layoutParams);
        }

        // The popup joins the root last, so it is drawn above every other layer when it is made
        // visible.
        ViewHelper.finishInflate(v_download_dialog);
        if (v_download_dialog.getParent() == null) {
            root.addView(v_download_dialog, v_download_dialog_layoutParams);
        }

        // The root is finished last, after every descendant, and only then receives the params
        // computed from the container at the start.
        ViewHelper.finishInflate(root);
        root.setLayoutParams(rootLayoutParams);

        // addView(root) without params uses the params just set on the root. With a null container
        // or attachToRoot false, the root comes back unattached, and the caller is left to add it.
        if (container != null && attachToRoot) {
            container.addView(root);
        }

        return root;
    }
}
