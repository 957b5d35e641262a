/*
 * Builds a view tree in code, rooted at a ConstraintLayout, and returns it. A square background
 * view anchors the layout: two cards are inset over it (one holds an image, the other a small
 * spinner and a bottom horizontal bar), three hidden decorations and a hidden overlay are pinned
 * to it, and a horizontal row with a hidden dot and a single-line name sits below it. Each child
 * is created, given an id, attributes and layout params, passed to ViewHelper.finishInflate, and
 * then added to its parent; a container is finished only after its own children are added. The
 * root's params are set last, and the root is attached to the caller's parent only on request.
 */
package com.ad.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bd.ad.v.game.center.andinflater.translator.ShapeViewTranslator;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.view.shape.VShapeView;
import com.bd.ad.v.game.center.home.launcher.view.LauncherFlashView;
import com.bd.ad.v.game.center.home.launcher2.view.HorizontalProgressBar;
import com.by.inflate_lib.ViewInflater;
import com.by.inflate_lib.attr.value.DimenValue;
import com.by.inflate_lib.attr.value.StringValue;

/**
 * layout_home_launcher2_item
 */
public class HomeLauncher2ItemInflater implements ViewInflater {

    /**
     * Creates a fresh tree on every call and keeps no state between calls. The parent is used to
     * build the root's layout params even when attachToParent is false. The root is added to the
     * parent only when parent is non-null and attachToParent is true, and the root is returned in
     * both cases. The method declares the checked reflection exceptions, so callers must handle
     * them; the by-name field write on the spinner is the only step here that names a field as a
     * string.
     */
    @Override
    public View inflate(Context context, ViewGroup parent, boolean attachToParent)
            throws IllegalAccessException, NoSuchFieldException {
        // Every dp value below is converted with these display metrics. applyDimension multiplies
        // by density, so 14dp at density 3.0 gives 42px, and the int cast truncates any fraction:
        // 14dp at density 2.75 gives 38.5, stored as 38.
        final Resources res = context.getResources();
        ConstraintLayout _root = new ConstraintLayout(context);
        // Only the root gets a tag; no child view in this method has one.
        _root.setTag("layout/layout_home_launcher2_item_0");
        // These params are held until the end and set on the root only after all children are
        // built.
        ViewGroup.LayoutParams _root_LP = ViewHelper.getLayoutParam(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // inflate View: <com.bd.ad.v.game.center.common.view.shape.VShapeView>
        VShapeView com_bd_ad_v_game_center_common_view_shape_VShapeView_0 = new VShapeView(context);
        // Most of the root's children are constrained to this id: both cards, the label, the top
        // image, the left-bottom image, the name row and the overlay. Changing or removing it
        // detaches all of them from their anchor.
        com_bd_ad_v_game_center_common_view_shape_VShapeView_0.setId(com.beltaren.havefun.R.id.view_icon_bg);
        // Both sizes convert 0dp to 0, which ConstraintLayout reads as match-constraint, so the
        // size comes from the constraints below rather than from content. With start and end tied
        // to the root, the width spans the root, and the 1:1 ratio then makes the height equal to
        // it. For example, a 64dp-wide root gives a 64dp square.
        ConstraintLayout.LayoutParams com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()));
        // The translator receives each shape attribute as a name plus a typed value, together with
        // the view and its params. applyTranslation is called only after the ratio and constraints
        // have been written to the same params object.
        ShapeViewTranslator com_bd_ad_v_game_center_common_view_shape_VShapeView_0_Translator = new ShapeViewTranslator();
        // The values are wrapped in the library's typed holders instead of being resolved to ints
        // here.
        com_bd_ad_v_game_center_common_view_shape_VShapeView_0_Translator.translate("app:background_normal", new StringValue("#80FFFFFF"), com_bd_ad_v_game_center_common_view_shape_VShapeView_0, com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP);
        com_bd_ad_v_game_center_common_view_shape_VShapeView_0_Translator.translate("app:corner_radius", new DimenValue("12", "dp"), com_bd_ad_v_game_center_common_view_shape_VShapeView_0, com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP);
        // LP2 is the same object as the params above.
        ConstraintLayout.LayoutParams com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP2 = com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP;
        // Written through the alias, so the ratio lands on the same params that go to the
        // translator and to addView.
        com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP2.dimensionRatio = "1:1";
        // These params were created as ConstraintLayout.LayoutParams, so each of the three checks
        // passes. The anchors pin the square's start, end and top to the root. Its bottom is left
        // unconstrained, and the height comes from the ratio instead.
        if (ConstraintLayout.LayoutParams.class.isInstance(com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP)) {
            com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP)) {
            com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP)) {
            com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        // Runs after every attribute and constraint above has been recorded, so it sees the final
        // params.
        com_bd_ad_v_game_center_common_view_shape_VShapeView_0_Translator.applyTranslation(com_bd_ad_v_game_center_common_view_shape_VShapeView_0, com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP);
        // Called before the view is added to its parent; every view in this method follows the
        // same finish-then-add order.
        ViewHelper.finishInflate(com_bd_ad_v_game_center_common_view_shape_VShapeView_0);
        //add com_bd_ad_v_game_center_common_view_shape_VShapeView_0 to _root
        if (com_bd_ad_v_game_center_common_view_shape_VShapeView_0.getParent() == null) {
            // The params passed here become the view's own params. addView throws
            // IllegalStateException for a child that already has a parent, so the getParent check
            // skips the add in that case instead.
            _root.addView(com_bd_ad_v_game_center_common_view_shape_VShapeView_0, com_bd_ad_v_game_center_common_view_shape_VShapeView_0_LP);
        }
        // inflate View: <androidx.cardview.widget.CardView>
        CardView androidx_cardview_widget_CardView_0 = new CardView(context);
        // This card holds the icon image. Its params are built as ConstraintLayout.LayoutParams
        // but kept in a ViewGroup.LayoutParams variable, so each field below is written through an
        // isInstance check and a cast.
        androidx_cardview_widget_CardView_0.setId(com.beltaren.havefun.R.id.card_view_icon);
        // The card is 0 by 0 with all four sides tied to the background plus 1dp margins, so it is
        // the background inset by 1dp on each side. For example, a 64dp background gives a 62dp by
        // 62dp card.
        ViewGroup.LayoutParams androidx_cardview_widget_CardView_0_LP = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(androidx_cardview_widget_CardView_0_LP)) {
            ((ViewGroup.MarginLayoutParams) androidx_cardview_widget_CardView_0_LP).setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()));
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_cardview_widget_CardView_0_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_cardview_widget_CardView_0_LP).bottomToBottom = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_cardview_widget_CardView_0_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_cardview_widget_CardView_0_LP).endToEnd = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_cardview_widget_CardView_0_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_cardview_widget_CardView_0_LP).startToStart = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_cardview_widget_CardView_0_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_cardview_widget_CardView_0_LP).topToTop = com.beltaren.havefun.R.id.view_icon_bg;
        }
        // inflate View: <com.bd.ad.v.game.center.base.ui.NiceImageView>
        NiceImageView com_bd_ad_v_game_center_base_ui_NiceImageView_0 = new NiceImageView(context);
        // The image fills the card. Its params come from ViewHelper with the card as parent and
        // are cast to MarginLayoutParams, so the cast throws ClassCastException if that call
        // returns params that are not margin params.
        com_bd_ad_v_game_center_base_ui_NiceImageView_0.setId(com.beltaren.havefun.R.id.iv_icon);
        // Clears the description explicitly, so the image carries none for accessibility.
        com_bd_ad_v_game_center_base_ui_NiceImageView_0.setContentDescription(null);
        ViewGroup.MarginLayoutParams com_bd_ad_v_game_center_base_ui_NiceImageView_0_LP = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(androidx_cardview_widget_CardView_0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewHelper.finishInflate(com_bd_ad_v_game_center_base_ui_NiceImageView_0);
        //add com_bd_ad_v_game_center_base_ui_NiceImageView_0 to androidx_cardview_widget_CardView_0
        if (com_bd_ad_v_game_center_base_ui_NiceImageView_0.getParent() == null) {
            androidx_cardview_widget_CardView_0.addView(com_bd_ad_v_game_center_base_ui_NiceImageView_0, com_bd_ad_v_game_center_base_ui_NiceImageView_0_LP);
        }
        // The card is finished only after its child has been added, so it is finished with its
        // contents in place. The second card and the name row follow the same order.
        ViewHelper.finishInflate(androidx_cardview_widget_CardView_0);
        //add androidx_cardview_widget_CardView_0 to _root
        if (androidx_cardview_widget_CardView_0.getParent() == null) {
            _root.addView(androidx_cardview_widget_CardView_0, androidx_cardview_widget_CardView_0_LP);
        }
        // inflate View: <androidx.cardview.widget.CardView>
        CardView androidx_cardview_widget_CardView_1 = new CardView(context);
        // This second card has the same geometry as the icon card: a 0 by 0 size, 1dp margins and
        // four anchors to the background. It is added after the icon card, so it comes later in
        // the root's child order, and it holds the two progress bars instead of the image.
        androidx_cardview_widget_CardView_1.setId(com.beltaren.havefun.R.id.card_view);
        ViewGroup.LayoutParams androidx_cardview_widget_CardView_1_LP = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(androidx_cardview_widget_CardView_1_LP)) {
            ((ViewGroup.MarginLayoutParams) androidx_cardview_widget_CardView_1_LP).setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()));
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_cardview_widget_CardView_1_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_cardview_widget_CardView_1_LP).bottomToBottom = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_cardview_widget_CardView_1_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_cardview_widget_CardView_1_LP).endToEnd = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_cardview_widget_CardView_1_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_cardview_widget_CardView_1_LP).startToStart = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_cardview_widget_CardView_1_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_cardview_widget_CardView_1_LP).topToTop = com.beltaren.havefun.R.id.view_icon_bg;
        }
        // inflate View: <android.widget.ProgressBar>
        ProgressBar android_widget_ProgressBar_0 = new ProgressBar(context);
        // This id comes from a different R class than the other ids in this method, so code that
        // looks up the spinner must use that class's constant.
        android_widget_ProgressBar_0.setId(com.mira.R.id.pb_loading);
        // Writes the value 1 into a ProgressBar field named by a string, so the field name is not
        // checked at compile time.
        ViewHelper.setField(ProgressBar.class, "mBehavior", (Object) android_widget_ProgressBar_0, (Object) Integer.valueOf(1));
        // The drawable is fetched from the context's resources, which are the same Resources as
        // res, and passed to the tiled setter. The local variable is reused for the download bar
        // below.
        Drawable tiledDrawable = context.getResources().getDrawable(com.beltaren.havefun.R.drawable.pb_home_launcher2_loading);
        android_widget_ProgressBar_0.setIndeterminateDrawableTiled(tiledDrawable);
        // The spinner is 14dp square. As with the image, its params come from ViewHelper with the
        // card as parent, and the cast requires margin params.
        ViewGroup.MarginLayoutParams android_widget_ProgressBar_0_LP = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(androidx_cardview_widget_CardView_1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, res.getDisplayMetrics()));
        // The same centred gravity is offered for three params types, none of which is a subclass
        // of another. Only the branch matching the runtime class of the params applies; if none
        // matches, the spinner keeps the default gravity of its params.
        if (LinearLayout.LayoutParams.class.isInstance(android_widget_ProgressBar_0_LP)) {
            ((LinearLayout.LayoutParams) android_widget_ProgressBar_0_LP).gravity = Gravity.CENTER;
        }
        if (FrameLayout.LayoutParams.class.isInstance(android_widget_ProgressBar_0_LP)) {
            ((FrameLayout.LayoutParams) android_widget_ProgressBar_0_LP).gravity = Gravity.CENTER;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(android_widget_ProgressBar_0_LP)) {
            ((DrawerLayout.LayoutParams) android_widget_ProgressBar_0_LP).gravity = Gravity.CENTER;
        }
        ViewHelper.finishInflate(android_widget_ProgressBar_0);
        //add android_widget_ProgressBar_0 to androidx_cardview_widget_CardView_1
        if (android_widget_ProgressBar_0.getParent() == null) {
            androidx_cardview_widget_CardView_1.addView(android_widget_ProgressBar_0, android_widget_ProgressBar_0_LP);
        }
        // inflate View: <com.bd.ad.v.game.center.home.launcher2.view.HorizontalProgressBar>
        HorizontalProgressBar com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0 = new HorizontalProgressBar(context);
        // The download bar gets a tiled progress drawable, whereas the spinner above gets an
        // indeterminate one.
        com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0.setId(com.beltaren.havefun.R.id.pb_download);
        tiledDrawable = context.getResources().getDrawable(com.beltaren.havefun.R.drawable.pb_home_launcher2_downloading);
        com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0.setProgressDrawableTiled(tiledDrawable);
        // The bar matches the card's width and is 8dp tall, with 8dp margins on every side set
        // below. In a frame-style parent, a 62dp card leaves a 46dp-wide bar whose bottom edge
        // sits 8dp above the card's bottom.
        ViewGroup.MarginLayoutParams com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0_LP = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(androidx_cardview_widget_CardView_1, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, res.getDisplayMetrics()));
        // As with the spinner, only the branch whose type matches the params applies; it places
        // the bar at the bottom, centred horizontally.
        if (LinearLayout.LayoutParams.class.isInstance(com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0_LP)) {
            ((LinearLayout.LayoutParams) com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0_LP).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0_LP)) {
            ((FrameLayout.LayoutParams) com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0_LP).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0_LP)) {
            ((DrawerLayout.LayoutParams) com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0_LP).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // The variable is already declared as MarginLayoutParams, so this check passes and the
        // margins need no cast.
        if (ViewGroup.MarginLayoutParams.class.isInstance(com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0_LP)) {
            com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0_LP.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0);
        //add com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0 to androidx_cardview_widget_CardView_1
        if (com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0.getParent() == null) {
            androidx_cardview_widget_CardView_1.addView(com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0, com_bd_ad_v_game_center_home_launcher2_view_HorizontalProgressBar_0_LP);
        }
        ViewHelper.finishInflate(androidx_cardview_widget_CardView_1);
        //add androidx_cardview_widget_CardView_1 to _root
        if (androidx_cardview_widget_CardView_1.getParent() == null) {
            _root.addView(androidx_cardview_widget_CardView_1, androidx_cardview_widget_CardView_1_LP);
        }
        // inflate View: <androidx.appcompat.widget.AppCompatTextView>
        AppCompatTextView androidx_appcompat_widget_AppCompatTextView_0 = new AppCompatTextView(context);
        // A small label that starts GONE, so it takes no space; nothing in this method makes it
        // visible.
        androidx_appcompat_widget_AppCompatTextView_0.setId(com.beltaren.havefun.R.id.iv_recommend);
        androidx_appcompat_widget_AppCompatTextView_0.setBackgroundResource(com.beltaren.havefun.R.drawable.bg_home_launcher_recommend);
        // AppCompatTextView is a TextView, so this branch is taken and the minimum width is set
        // through the helper; the minimum height below works the same way.
        if (TextView.class.isInstance(androidx_appcompat_widget_AppCompatTextView_0)) {
            final int orgValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26.0f, res.getDisplayMetrics());
            ViewHelper.setMinWidth(androidx_appcompat_widget_AppCompatTextView_0, orgValue);
        } else {
            androidx_appcompat_widget_AppCompatTextView_0.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26.0f, res.getDisplayMetrics()));
        }
        if (TextView.class.isInstance(androidx_appcompat_widget_AppCompatTextView_0)) {
            final int orgValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, res.getDisplayMetrics());
            ViewHelper.setMinHeight(androidx_appcompat_widget_AppCompatTextView_0, orgValue);
        } else {
            androidx_appcompat_widget_AppCompatTextView_0.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, res.getDisplayMetrics()));
        }
        // The text is set as a literal rather than from a string resource, so it does not change
        // with locale.
        androidx_appcompat_widget_AppCompatTextView_0.setText("推荐");
        androidx_appcompat_widget_AppCompatTextView_0.setTextColor(res.getColorStateList(android.R.color.white));
        // Sized in dp rather than sp, so the text does not follow the user's font scale; at
        // density 2.0, 8dp is 16px.
        androidx_appcompat_widget_AppCompatTextView_0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);
        androidx_appcompat_widget_AppCompatTextView_0.setVisibility(View.GONE);
        // The label wraps its content. Only its start and top are tied to the background, with 1dp
        // margins, so it sits at the background's top-start corner, 1dp in from each edge.
        ViewGroup.LayoutParams androidx_appcompat_widget_AppCompatTextView_0_LP = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(androidx_appcompat_widget_AppCompatTextView_0_LP)) {
            ((ViewGroup.MarginLayoutParams) androidx_appcompat_widget_AppCompatTextView_0_LP).setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()));
        }
        // Centres the text inside the view, which matters when the 26dp by 16dp minimums make the
        // view larger than its text.
        androidx_appcompat_widget_AppCompatTextView_0.setGravity(Gravity.CENTER);
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_appcompat_widget_AppCompatTextView_0_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_appcompat_widget_AppCompatTextView_0_LP).startToStart = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_appcompat_widget_AppCompatTextView_0_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_appcompat_widget_AppCompatTextView_0_LP).topToTop = com.beltaren.havefun.R.id.view_icon_bg;
        }
        ViewHelper.finishInflate(androidx_appcompat_widget_AppCompatTextView_0);
        //add androidx_appcompat_widget_AppCompatTextView_0 to _root
        if (androidx_appcompat_widget_AppCompatTextView_0.getParent() == null) {
            _root.addView(androidx_appcompat_widget_AppCompatTextView_0, androidx_appcompat_widget_AppCompatTextView_0_LP);
        }
        // inflate View: <androidx.appcompat.widget.AppCompatImageView>
        AppCompatImageView androidx_appcompat_widget_AppCompatImageView_0 = new AppCompatImageView(context);
        // A hidden 18dp by 16dp image pinned to the same top-start corner as the label, with the
        // same 1dp margins, so both take the same spot.
        androidx_appcompat_widget_AppCompatImageView_0.setId(com.beltaren.havefun.R.id.iv_top);
        androidx_appcompat_widget_AppCompatImageView_0.setContentDescription(null);
        androidx_appcompat_widget_AppCompatImageView_0.setImageResource(com.beltaren.havefun.R.drawable.ic_home_launcher_top);
        androidx_appcompat_widget_AppCompatImageView_0.setVisibility(View.GONE);
        ViewGroup.LayoutParams androidx_appcompat_widget_AppCompatImageView_0_LP = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, res.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(androidx_appcompat_widget_AppCompatImageView_0_LP)) {
            ((ViewGroup.MarginLayoutParams) androidx_appcompat_widget_AppCompatImageView_0_LP).setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics()));
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_appcompat_widget_AppCompatImageView_0_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_appcompat_widget_AppCompatImageView_0_LP).startToStart = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_appcompat_widget_AppCompatImageView_0_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_appcompat_widget_AppCompatImageView_0_LP).topToTop = com.beltaren.havefun.R.id.view_icon_bg;
        }
        ViewHelper.finishInflate(androidx_appcompat_widget_AppCompatImageView_0);
        //add androidx_appcompat_widget_AppCompatImageView_0 to _root
        if (androidx_appcompat_widget_AppCompatImageView_0.getParent() == null) {
            _root.addView(androidx_appcompat_widget_AppCompatImageView_0, androidx_appcompat_widget_AppCompatImageView_0_LP);
        }
        // inflate View: <androidx.appcompat.widget.AppCompatImageView>
        AppCompatImageView androidx_appcompat_widget_AppCompatImageView_1 = new AppCompatImageView(context);
        // A hidden 36dp by 20dp image with no drawable set in this method.
        androidx_appcompat_widget_AppCompatImageView_1.setId(com.beltaren.havefun.R.id.iv_left_bottom);
        androidx_appcompat_widget_AppCompatImageView_1.setContentDescription(null);
        androidx_appcompat_widget_AppCompatImageView_1.setVisibility(View.GONE);
        // Its bottom is aligned to the background's bottom and its start to the root's start.
        // Since the background also starts at the root's start, the image lands in the
        // background's bottom-start corner, with no margin.
        ViewGroup.LayoutParams androidx_appcompat_widget_AppCompatImageView_1_LP = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, res.getDisplayMetrics()));
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_appcompat_widget_AppCompatImageView_1_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_appcompat_widget_AppCompatImageView_1_LP).bottomToBottom = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(androidx_appcompat_widget_AppCompatImageView_1_LP)) {
            ((ConstraintLayout.LayoutParams) androidx_appcompat_widget_AppCompatImageView_1_LP).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        ViewHelper.finishInflate(androidx_appcompat_widget_AppCompatImageView_1);
        //add androidx_appcompat_widget_AppCompatImageView_1 to _root
        if (androidx_appcompat_widget_AppCompatImageView_1.getParent() == null) {
            _root.addView(androidx_appcompat_widget_AppCompatImageView_1, androidx_appcompat_widget_AppCompatImageView_1_LP);
        }
        // inflate View: <LinearLayout>
        LinearLayout LinearLayout_0 = new LinearLayout(context);
        // The name row has no id, so it can only be reached through its children or its position
        // among the root's children.
        LinearLayout_0.setOrientation(LinearLayout.HORIZONTAL);
        // The width comes from a dimension resource. With start and end both tied to the icon
        // card, a resolved width of 0 would make the row match-constraint and span that card, so a
        // 62dp card would give a 62dp row.
        ViewGroup.LayoutParams LinearLayout_0_LP = new ConstraintLayout.LayoutParams((int) res.getDimension(com.mira.R.dimen.v_dimen_0_dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the top margin is set. The row's top is tied to the background's bottom and its
        // bottom to the root's bottom, so this gives a 4dp gap under the background.
        if (ViewGroup.MarginLayoutParams.class.isInstance(LinearLayout_0_LP)) {
            ((ViewGroup.MarginLayoutParams) LinearLayout_0_LP).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, res.getDisplayMetrics());
        }
        // Centres the row's children horizontally, so a short name and its dot sit in the middle
        // of the row rather than at its start.
        LinearLayout_0.setGravity(Gravity.CENTER_HORIZONTAL);
        if (ConstraintLayout.LayoutParams.class.isInstance(LinearLayout_0_LP)) {
            ((ConstraintLayout.LayoutParams) LinearLayout_0_LP).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(LinearLayout_0_LP)) {
            ((ConstraintLayout.LayoutParams) LinearLayout_0_LP).endToEnd = com.beltaren.havefun.R.id.card_view_icon;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(LinearLayout_0_LP)) {
            ((ConstraintLayout.LayoutParams) LinearLayout_0_LP).startToStart = com.beltaren.havefun.R.id.card_view_icon;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(LinearLayout_0_LP)) {
            ((ConstraintLayout.LayoutParams) LinearLayout_0_LP).topToBottom = com.beltaren.havefun.R.id.view_icon_bg;
        }
        // inflate View: <View>
        View View_0 = new View(context);
        // A 4dp dot that starts GONE and is placed before the name in the row, so when shown it
        // sits at the name's start.
        View_0.setId(com.beltaren.havefun.R.id.view_name_red_dot);
        View_0.setBackgroundResource(com.beltaren.havefun.R.drawable.red_dot_4dp);
        View_0.setVisibility(View.GONE);
        // Both sizes come from a dimension resource read with getDimension, which already returns
        // pixels; the int cast then truncates them.
        ViewGroup.LayoutParams View_0_LP = new LinearLayout.LayoutParams((int) res.getDimension(com.mira.R.dimen.v_dimen_4_dp), (int) res.getDimension(com.mira.R.dimen.v_dimen_4_dp));
        // These params are LinearLayout.LayoutParams, so only this of the three gravity branches
        // applies, centring the dot vertically against the name.
        if (LinearLayout.LayoutParams.class.isInstance(View_0_LP)) {
            ((LinearLayout.LayoutParams) View_0_LP).gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(View_0_LP)) {
            ((FrameLayout.LayoutParams) View_0_LP).gravity = Gravity.CENTER_VERTICAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(View_0_LP)) {
            ((DrawerLayout.LayoutParams) View_0_LP).gravity = Gravity.CENTER_VERTICAL;
        }
        // A 2dp end margin separates the dot from the name. Below API level 17 the call is
        // skipped, and the dot touches the name.
        if (ViewGroup.MarginLayoutParams.class.isInstance(View_0_LP)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((ViewGroup.MarginLayoutParams) View_0_LP).setMarginEnd((int) res.getDimension(com.mira.R.dimen.v_dimen_2_dp));
            }
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(View_0_LP)) {
            ((ConstraintLayout.LayoutParams) View_0_LP).bottomToBottom = com.beltaren.havefun.R.id.tv_name;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(View_0_LP)) {
            ((ConstraintLayout.LayoutParams) View_0_LP).endToStart = com.beltaren.havefun.R.id.tv_name;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(View_0_LP)) {
            ((ConstraintLayout.LayoutParams) View_0_LP).topToTop = com.beltaren.havefun.R.id.tv_name;
        }
        ViewHelper.finishInflate(View_0);
        //add View_0 to LinearLayout_0
        if (View_0.getParent() == null) {
            // Added before the name, which fixes the dot's place at the start of the row.
            LinearLayout_0.addView(View_0, View_0_LP);
        }
        // inflate View: <androidx.appcompat.widget.AppCompatTextView>
        AppCompatTextView androidx_appcompat_widget_AppCompatTextView_1 = new AppCompatTextView(context);
        // Single line with an end ellipsis, so a long name is cut short with an ellipsis instead
        // of wrapping to a second line.
        androidx_appcompat_widget_AppCompatTextView_1.setId(com.beltaren.havefun.R.id.tv_name);
        androidx_appcompat_widget_AppCompatTextView_1.setContentDescription(null);
        androidx_appcompat_widget_AppCompatTextView_1.setEllipsize(TextUtils.TruncateAt.END);
        androidx_appcompat_widget_AppCompatTextView_1.setSingleLine(true);
        // The colour is parsed from a hex string on every inflate; parseColor throws
        // IllegalArgumentException for a malformed string.
        androidx_appcompat_widget_AppCompatTextView_1.setTextColor(Color.parseColor("#2B2318"));
        // Set in dp, so this text also ignores the user's font scale.
        androidx_appcompat_widget_AppCompatTextView_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
        // Wrap-content in both directions inside the horizontal row.
        ViewGroup.LayoutParams androidx_appcompat_widget_AppCompatTextView_1_LP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        androidx_appcompat_widget_AppCompatTextView_1.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewHelper.finishInflate(androidx_appcompat_widget_AppCompatTextView_1);
        //add androidx_appcompat_widget_AppCompatTextView_1 to LinearLayout_0
        if (androidx_appcompat_widget_AppCompatTextView_1.getParent() == null) {
            LinearLayout_0.addView(androidx_appcompat_widget_AppCompatTextView_1, androidx_appcompat_widget_AppCompatTextView_1_LP);
        }
        ViewHelper.finishInflate(LinearLayout_0);
        //add LinearLayout_0 to _root
        if (LinearLayout_0.getParent() == null) {
            _root.addView(LinearLayout_0, LinearLayout_0_LP);
        }
        // inflate View: <com.bd.ad.v.game.center.home.launcher.view.LauncherFlashView>
        LauncherFlashView com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0 = new LauncherFlashView(context);
        // A hidden overlay sized and placed exactly like the background: 0 by 0 with all four
        // sides tied to it and no margins, so unlike the cards it is not inset by 1dp.
        com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0.setId(com.beltaren.havefun.R.id.view_flash);
        com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0.setVisibility(View.GONE);
        ViewGroup.LayoutParams com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0_LP = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, res.getDisplayMetrics()));
        if (ConstraintLayout.LayoutParams.class.isInstance(com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0_LP)) {
            ((ConstraintLayout.LayoutParams) com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0_LP).bottomToBottom = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0_LP)) {
            ((ConstraintLayout.LayoutParams) com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0_LP).endToEnd = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0_LP)) {
            ((ConstraintLayout.LayoutParams) com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0_LP).startToStart = com.beltaren.havefun.R.id.view_icon_bg;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0_LP)) {
            ((ConstraintLayout.LayoutParams) com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0_LP).topToTop = com.beltaren.havefun.R.id.view_icon_bg;
        }
        ViewHelper.finishInflate(com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0);
        //add com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0 to _root
        if (com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0.getParent() == null) {
            // Added last, so it is the final entry in the root's child order.
            _root.addView(com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0, com_bd_ad_v_game_center_home_launcher_view_LauncherFlashView_0_LP);
        }
        // The root is finished only after all eight of its direct children have been added. Its
        // params, built at the start from the parent, are set on it after that.
        ViewHelper.finishInflate(_root);
        //set root LayoutParams
        _root.setLayoutParams(_root_LP);
        // add root to parent
        if (parent != null && attachToParent) {
            // addView without params keeps the layout params just set on the root.
            parent.addView(_root);
        }
        // Returns the root itself whether or not it was attached, never the parent.
        return _root;
    }

}
