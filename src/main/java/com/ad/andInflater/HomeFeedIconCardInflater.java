package com.ad.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.andinflater.translator.ConstraintIdsTranslator;
import com.bd.ad.v.game.center.andinflater.translator.LongPressRoundedTranslator;
import com.bd.ad.v.game.center.andinflater.translator.NiceImageViewTranslator;
import com.bd.ad.v.game.center.andinflater.translator.ShapeViewTranslator;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.view.DinTextView;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.common.view.shape.VShapeView;
import com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout;
import com.bd.ad.v.game.center.home.v3.CustomGroupView;
import com.bd.ad.v.game.center.view.SubscriptTextView;
import com.by.inflate_lib.ViewInflater;
import com.by.inflate_lib.attr.value.DimenValue;
import com.by.inflate_lib.attr.value.ResourceValue;
import com.by.inflate_lib.attr.value.StringValue;
import com.beltaren.havefun.R;

/**
 * Holds no fields, so each inflate call builds a new, independent tree, and one instance can serve
 * any number of calls. Nothing is cached between calls or shared between the trees it returns.
 */
public class HomeFeedIconCardInflater implements ViewInflater {

    /**
     * Builds the whole card and returns its root. The parent argument is used in two places: to
     * produce the root's layout params at the start, and as the container the root is added to at
     * the end when attachToParent is true and parent is not null. Every dp size below is converted
     * to pixels with the density of the given context's resources, so the same call on two screens
     * gives different pixel sizes.
     */
    @Override
    public View inflate(Context context, ViewGroup parent, boolean attachToParent) {
        // Every dp conversion in the method reads this object's display metrics.
        // TypedValue.applyDimension with COMPLEX_UNIT_DIP multiplies by the density, and the (int)
        // casts throughout drop the fraction instead of rounding. For example, 6dp at density
        // 2.625 is 15.75 and is stored as 15 px.
        Resources res = context.getResources();
        // Root of the tree. Children are added to it in the order they are created below, and a
        // ViewGroup draws children in that order by default. So the background panel is drawn
        // first, and the image strip, band and arrow views are drawn after the rows.
        LongPressRoundedConstraintLayout iconCardLayout = new LongPressRoundedConstraintLayout(context);
        iconCardLayout.setId(R.id.iconCardLayout);
        // The root is the only view that gets a tag; every other view is told apart by its id
        // alone. Anything that compares against this tag needs this exact string.
        iconCardLayout.setTag("layout/item_home_feed_icon_card_0");
        // Built against the caller's parent rather than the root, because these params describe
        // how the root sits in the caller's container. The width fills that container and the
        // height wraps. This same object goes to both translator calls and to validateLayout
        // before it reaches setLayoutParams.
        ViewGroup.LayoutParams iconCardLayoutParams = ViewHelper.getLayoutParam(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LongPressRoundedTranslator iconCardLayoutTranslator = new LongPressRoundedTranslator();
        // The root's aspect ratio and corner radius go through the translator as attribute strings
        // before any child exists. The same iconCardLayoutParams object is later validated and finally set
        // on the root.
        iconCardLayoutTranslator.translate("app:aspect_ratio",
            new StringValue("0.63"),
            iconCardLayout,
            iconCardLayoutParams
        );
        iconCardLayoutTranslator.translate("app:radius",
            new DimenValue("8", "dp"),
            iconCardLayout,
            iconCardLayoutParams
        );
        // Plain View whose only content is its background drawable; no color or shape is set on it
        // in code. Its id is the anchor for the top of the first row and the bottom of the last
        // row, so when the root's constraints apply, the four rows sit inside this panel's box.
        View background = new View(context);
        background.setId(com.bd.ad.vmatisse.R.id.bg);
        background.setBackgroundResource(R.drawable.bg_home_feed_icon_card_game_list);
        // A height of 0 px means MATCH_CONSTRAINT in ConstraintLayout, so the height comes from
        // the top and bottom constraints. applyDimension of 0 dp is 0 at every density.
        ViewGroup.LayoutParams backgroundParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()));
        // setMarginStart and setMarginEnd exist only from API 17 (JELLY_BEAN_MR1). On older
        // releases these two blocks are skipped and the panel has no side margins, while the top
        // margin, which has no version gate, is applied on every release. The same version check
        // guards every start or end margin in this method.
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(backgroundParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) backgroundParams).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(backgroundParams)) {((ViewGroup.MarginLayoutParams) backgroundParams).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics());
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(backgroundParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) backgroundParams).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        // bg runs from the root's top plus its 6 dp margin down to infoLayout's top. infoLayout is
        // added further down; ConstraintLayout resolves ids at layout time, so the forward
        // reference holds as long as that id is a child of iconCardLayout.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(backgroundParams)){
            ((ConstraintLayout.LayoutParams) backgroundParams).bottomToTop = R.id.infoLayout;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(backgroundParams)){
            ((ConstraintLayout.LayoutParams) backgroundParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        // finishInflate runs while the view still has no parent. The getParent check means a view
        // that already has a parent at this point is not added again; ViewGroup.addView throws
        // IllegalStateException for a child that already has one. Every view below follows the
        // same finish-then-add order.
        ViewHelper.finishInflate(background);
        if (background.getParent() == null) {
            iconCardLayout.addView(background, backgroundParams);
        }
        // First row. As a ConstraintLayout of its own, it resolves the ids its children reference
        // (listIcon1, listGameName1, iconScoreLayout1, ivIconArrow1) among its own children. That
        // is why each row builds its own numbered set of ids instead of sharing one.
        ConstraintLayout listGame1 = new ConstraintLayout(context);
        listGame1.setId(R.id.listGame1);
        // Height 0 makes the row MATCH_CONSTRAINT, and with verticalWeight 1 on all four rows, the
        // chain's space is shared by weight. Example: a root 300dp tall gives the panel 300 − 6 −
        // 46 = 248dp. Taking away this row's 2dp top margin and the last row's 5dp bottom margin
        // leaves 241dp, about 60.25dp per row.
        ViewGroup.LayoutParams listGame1Params = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGame1Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGame1Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        // The first row is the only row with a top margin; rows two to four have none. So this 2dp
        // gap exists only between the panel's top and this row.
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGame1Params)) {((ViewGroup.MarginLayoutParams) listGame1Params).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, res.getDisplayMetrics());
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGame1Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGame1Params).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        // This row's bottom is tied to listGame2's top, and listGame2's top is tied to this row's
        // bottom, which links the two into a vertical chain. The links continue down to listGame4,
        // and this row, at the top end, is the chain's head. listGame2 does not exist yet; this
        // works for the same reason as the forward reference to infoLayout above.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame1Params)){
            ((ConstraintLayout.LayoutParams) listGame1Params).bottomToTop = R.id.listGame2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame1Params)){
            ((ConstraintLayout.LayoutParams) listGame1Params).topToTop = com.bd.ad.vmatisse.R.id.bg;
        }
        // Equal weights give equal heights. Setting one row's weight to 2 would double its share:
        // with 241dp to split over weights 2, 1, 1, 1, that row gets 96.4dp and each other row
        // 48.2dp.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame1Params)){
            ((ConstraintLayout.LayoutParams) listGame1Params).verticalWeight = 1f;
        }
        // Icon image, a fixed 40dp square; at density 2.625 that is exactly 105 px, so no
        // truncation happens. No image is set here; the view is created empty.
        NiceImageView listIcon1 = new NiceImageView(context);
        listIcon1.setId(R.id.listIcon1);
        // These params are built directly as ConstraintLayout.LayoutParams because the icon's
        // container is the row, itself a ConstraintLayout. Every constraint check on them below
        // therefore passes.
        ViewGroup.LayoutParams listIcon1Params = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listIcon1Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listIcon1Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        // A new translator is made for this icon, and all four attribute values go through it
        // before the constraints are set and before prepareView. The values keep their XML-style
        // string form, a color string, dp strings with a unit and a boolean as text, instead of
        // being converted here.
        NiceImageViewTranslator listIcon1Translator = new NiceImageViewTranslator();
        listIcon1Translator.translate("app:border_color",
            new StringValue("#192b2318"),
            listIcon1,
            listIcon1Params
        );
        listIcon1Translator.translate("app:border_width",
            new DimenValue("0.5", "dp"),
            listIcon1,
            listIcon1Params
        );
        listIcon1Translator.translate("app:corner_radius",
            new DimenValue("12", "dp"),
            listIcon1,
            listIcon1Params
        );
        listIcon1Translator.translate("app:is_circle",
            new StringValue("false"),
            listIcon1,
            listIcon1Params
        );
        // Tying both the top and the bottom to the row's edges centers the icon vertically in the
        // row. The start tie, plus the 6dp start margin, places it at the leading edge. If a row
        // is shorter than 40dp, the centered icon is positioned past both row edges by the same
        // amount.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon1Params)){
            ((ConstraintLayout.LayoutParams) listIcon1Params).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon1Params)){
            ((ConstraintLayout.LayoutParams) listIcon1Params).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon1Params)){
            ((ConstraintLayout.LayoutParams) listIcon1Params).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        // Called only after the size, the margin and all three constraints are on listIcon1Params,
        // so the translator sees the final params. It also runs before finishInflate and addView.
        listIcon1Translator.prepareView(listIcon1, listIcon1Params);
        ViewHelper.finishInflate(listIcon1);
        if (listIcon1.getParent() == null) {
            listGame1.addView(listIcon1, listIcon1Params);
        }
        // Declared as plain View, so only View methods are called on it here. Its id and its
        // translation are its only settings in this method, and no text or content is given to it.
        View subscript1 = new SubscriptTextView(context);
        subscript1.setId(R.id.fl_subscript1);
        // Translation is applied at draw time after layout, so it moves the view without changing
        // any constraint. At density 2 it is −7 px, kept as a float rather than truncated. It
        // always shifts toward the screen's left, whatever the layout direction, while the
        // startToStart constraint below follows the start side.
        subscript1.setTranslationX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -3.5f, res.getDisplayMetrics()));
        ViewGroup.LayoutParams subscript1Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(subscript1Params)){
            ((RelativeLayout.LayoutParams) subscript1Params).addRule(18, R.id.listIcon1);
        }
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(subscript1Params)){
            ((RelativeLayout.LayoutParams) subscript1Params).addRule(8, R.id.listIcon1);
        }
        // The bottom and start edges line up with the icon's bottom and start edges, so this view
        // sits over the icon's lower leading corner. It is added after the icon, so by default it
        // is drawn on top of it.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(subscript1Params)){
            ((ConstraintLayout.LayoutParams) subscript1Params).bottomToBottom = R.id.listIcon1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(subscript1Params)){
            ((ConstraintLayout.LayoutParams) subscript1Params).startToStart = R.id.listIcon1;
        }
        ViewHelper.finishInflate(subscript1);
        if (subscript1.getParent() == null) {
            listGame1.addView(subscript1, subscript1Params);
        }
        // Game name, limited to one line; text wider than the available width is cut and ends in
        // an ellipsis.
        AppCompatTextView listGameName1 = new AppCompatTextView(context);
        listGameName1.setId(R.id.listGameName1);
        listGameName1.setEllipsize(TextUtils.TruncateAt.END);
        listGameName1.setMaxLines(1);
        listGameName1.setTextColor(Color.parseColor("#2D2822"));
        // COMPLEX_UNIT_DIP sizes the text by density alone, so the system font-size setting does
        // not enlarge it. A size of 12 at density 2 is 24 px at any font scale, whereas SP units
        // would grow with the user's setting. Every text size in this method uses the same unit.
        listGameName1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        // Width 0 means the width comes from the start and end constraints: from the icon's end
        // plus this 6dp margin to the arrow's start. Example: with a 180dp root on API 17 and
        // later, the row is 168dp wide and the name starts at 6 + 40 + 6 = 52dp. With an arrow
        // drawable 12dp wide ending 8dp before the row's end, the name gets 168 − 8 − 12 − 52 =
        // 96dp.
        ViewGroup.LayoutParams listGameName1Params = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGameName1Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGameName1Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName1Params)){
            ((ConstraintLayout.LayoutParams) listGameName1Params).bottomToTop = R.id.iconScoreLayout1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName1Params)){
            ((ConstraintLayout.LayoutParams) listGameName1Params).endToStart = R.id.ivIconArrow1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName1Params)){
            ((ConstraintLayout.LayoutParams) listGameName1Params).startToEnd = R.id.listIcon1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName1Params)){
            ((ConstraintLayout.LayoutParams) listGameName1Params).topToTop = R.id.listIcon1;
        }
        // The name's bottom is tied to the rating line's top, and the rating line's top to the
        // name's bottom, so the two form a vertical chain between the icon's top and bottom. Chain
        // style is read from the chain's head, which is this view, so the value belongs here and
        // not on iconScoreLayout1.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName1Params)){
            ((ConstraintLayout.LayoutParams) listGameName1Params).verticalChainStyle = 2;
        }
        ViewHelper.finishInflate(listGameName1);
        if (listGameName1.getParent() == null) {
            listGame1.addView(listGameName1, listGameName1Params);
        }
        // Rating line. A LinearLayout lays its children out horizontally unless told otherwise, so
        // the star, the score and the fixed text sit side by side.
        LinearLayout iconScoreLayout1 = new LinearLayout(context);
        iconScoreLayout1.setId(R.id.iconScoreLayout1);
        ViewGroup.LayoutParams iconScoreLayout1Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_VERTICAL lines the 10dp star and the two texts up on a shared middle, even though
        // the texts use sizes 12 and 10.
        iconScoreLayout1.setGravity(Gravity.CENTER_VERTICAL);
        // Its bottom ends at the icon's bottom and its start lines up with the name's start. So
        // the rating begins under the start of the name, and the two-view chain ends at the icon's
        // lower edge.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout1Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout1Params).bottomToBottom = R.id.listIcon1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout1Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout1Params).startToStart = R.id.listGameName1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout1Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout1Params).topToBottom = R.id.listGameName1;
        }
        // Star icon without an id, so findViewById cannot reach it. FIT_CENTER scales its drawable
        // to fit the 10dp square while keeping the drawable's proportions.
        AppCompatImageView scoreStar1 = new AppCompatImageView(context);
        scoreStar1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        scoreStar1.setImageResource(R.drawable.ic_start_fa9a00);
        // The star's params are LinearLayout.LayoutParams because its container is the rating
        // line, not the row. The rating line's own params, by contrast, are ConstraintLayout
        // params because it sits in the row. A params type must match the container the view is
        // added to.
        ViewGroup.LayoutParams scoreStar1Params = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
        ViewHelper.finishInflate(scoreStar1);
        if (scoreStar1.getParent() == null) {
            iconScoreLayout1.addView(scoreStar1, scoreStar1Params);
        }
        // Score text with no text set here; it is filled in outside this method. The 1dp start
        // margin below separates it from the star.
        DinTextView iconGameScore1 = new DinTextView(context);
        iconGameScore1.setId(R.id.iconGameScore1);
        // Row one writes this color in upper case and the other rows in lower case.
        // Color.parseColor reads hex digits in either case, so all four rows get the same color.
        iconGameScore1.setTextColor(Color.parseColor("#FA9A00"));
        iconGameScore1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams iconGameScore1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(iconGameScore1Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) iconGameScore1Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(iconGameScore1);
        if (iconGameScore1.getParent() == null) {
            iconScoreLayout1.addView(iconGameScore1, iconGameScore1Params);
        }
        // Fixed text with the same color as the score but at size 10 instead of 12. Both this view
        // and the score view are added visible, so any choice between them is made outside this
        // method.
        AppCompatTextView iconGameScoreNormal1 = new AppCompatTextView(context);
        iconGameScoreNormal1.setId(R.id.iconGameScoreNormal1);
        // A string literal rather than a string resource, so resource qualifiers do not swap it
        // per locale. The same literal is repeated in all four rows, so changing it means editing
        // each row.
        iconGameScoreNormal1.setText("评分较少");
        iconGameScoreNormal1.setTextColor(Color.parseColor("#FA9A00"));
        iconGameScoreNormal1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        ViewGroup.LayoutParams iconGameScoreNormal1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(iconGameScoreNormal1Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) iconGameScoreNormal1Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(iconGameScoreNormal1);
        if (iconGameScoreNormal1.getParent() == null) {
            iconScoreLayout1.addView(iconGameScoreNormal1, iconGameScoreNormal1Params);
        }
        // The rating line is finished only after its three children have been added, and it is
        // then added to the row.
        ViewHelper.finishInflate(iconScoreLayout1);
        if (iconScoreLayout1.getParent() == null) {
            listGame1.addView(iconScoreLayout1, iconScoreLayout1Params);
        }
        // Arrow at the row's end. Its top and bottom are tied to the icon, so it is centered on
        // the icon's vertical middle. Its end sits 8dp in from the row's end on API 17 and later.
        AppCompatImageView ivIconArrow1 = new AppCompatImageView(context);
        ivIconArrow1.setId(R.id.ivIconArrow1);
        ivIconArrow1.setImageResource(R.drawable.ic_arrow_right_grey);
        // Wrap-content on both axes, so the arrow's size comes from its drawable; that drawable
        // width also sets where the name's ellipsis starts.
        ViewGroup.LayoutParams ivIconArrow1Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(ivIconArrow1Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) ivIconArrow1Params).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow1Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow1Params).bottomToBottom = R.id.listIcon1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow1Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow1Params).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow1Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow1Params).topToTop = R.id.listIcon1;
        }
        ViewHelper.finishInflate(ivIconArrow1);
        if (ivIconArrow1.getParent() == null) {
            listGame1.addView(ivIconArrow1, ivIconArrow1Params);
        }
        // The row is finished after all five of its children are in it, and only then added to the
        // root with the params built when the row was created.
        ViewHelper.finishInflate(listGame1);
        if (listGame1.getParent() == null) {
            iconCardLayout.addView(listGame1, listGame1Params);
        }
        // Second row. It matches the first, except it has no top margin and its top is tied to
        // listGame1's bottom instead of the panel, so it sits directly below the first row.
        ConstraintLayout listGame2 = new ConstraintLayout(context);
        listGame2.setId(R.id.listGame2);
        // The cast to MarginLayoutParams throws ClassCastException if the helper returns params
        // that are not margin params. Past this line, any non-null params pass the margin checks
        // below.
        ViewGroup.LayoutParams listGame2Params = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGame2Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGame2Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGame2Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGame2Params).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame2Params)){
            ((ConstraintLayout.LayoutParams) listGame2Params).bottomToTop = R.id.listGame3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame2Params)){
            ((ConstraintLayout.LayoutParams) listGame2Params).topToBottom = R.id.listGame1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame2Params)){
            ((ConstraintLayout.LayoutParams) listGame2Params).verticalWeight = 1f;
        }
        NiceImageView listIcon2 = new NiceImageView(context);
        listIcon2.setId(R.id.listIcon2);
        // Same 40dp icon as in row one. At density 1.5 the size is exactly 60 px and the 6dp start
        // margin 9 px, so no truncation happens at that density.
        ViewGroup.LayoutParams listIcon2Params = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listIcon2Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listIcon2Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        // Each icon gets its own translator instance; none is reused across rows.
        NiceImageViewTranslator listIcon2Translator = new NiceImageViewTranslator();
        listIcon2Translator.translate("app:border_color",
            new StringValue("#192b2318"),
            listIcon2,
            listIcon2Params
        );
        listIcon2Translator.translate("app:border_width",
            new DimenValue("0.5", "dp"),
            listIcon2,
            listIcon2Params
        );
        listIcon2Translator.translate("app:corner_radius",
            new DimenValue("12", "dp"),
            listIcon2,
            listIcon2Params
        );
        listIcon2Translator.translate("app:is_circle",
            new StringValue("false"),
            listIcon2,
            listIcon2Params
        );
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon2Params)){
            ((ConstraintLayout.LayoutParams) listIcon2Params).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon2Params)){
            ((ConstraintLayout.LayoutParams) listIcon2Params).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon2Params)){
            ((ConstraintLayout.LayoutParams) listIcon2Params).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        listIcon2Translator.prepareView(listIcon2, listIcon2Params);
        ViewHelper.finishInflate(listIcon2);
        if (listIcon2.getParent() == null) {
            listGame2.addView(listIcon2, listIcon2Params);
        }
        View subscript2 = new SubscriptTextView(context);
        subscript2.setId(R.id.fl_subscript2);
        // At density 1.5 this is −5.25 px. setTranslationX takes the float as it is, unlike the
        // (int)-cast sizes and margins.
        subscript2.setTranslationX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -3.5f, res.getDisplayMetrics()));
        ViewGroup.LayoutParams subscript2Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(subscript2Params)){
            ((RelativeLayout.LayoutParams) subscript2Params).addRule(18, R.id.listIcon2);
        }
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(subscript2Params)){
            ((RelativeLayout.LayoutParams) subscript2Params).addRule(8, R.id.listIcon2);
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(subscript2Params)){
            ((ConstraintLayout.LayoutParams) subscript2Params).bottomToBottom = R.id.listIcon2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(subscript2Params)){
            ((ConstraintLayout.LayoutParams) subscript2Params).startToStart = R.id.listIcon2;
        }
        ViewHelper.finishInflate(subscript2);
        if (subscript2.getParent() == null) {
            listGame2.addView(subscript2, subscript2Params);
        }
        AppCompatTextView listGameName2 = new AppCompatTextView(context);
        listGameName2.setId(R.id.listGameName2);
        listGameName2.setEllipsize(TextUtils.TruncateAt.END);
        listGameName2.setMaxLines(1);
        listGameName2.setTextColor(Color.parseColor("#2D2822"));
        listGameName2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        // Width example at density 1.5 with a 200dp root: the row is 188dp, or 282 px, and the
        // name starts at 52dp, or 78 px. With the arrow's 8dp margin (12 px) and an arrow 18 px
        // wide, the name spans 282 − 12 − 18 − 78 = 174 px.
        ViewGroup.LayoutParams listGameName2Params = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGameName2Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGameName2Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName2Params)){
            ((ConstraintLayout.LayoutParams) listGameName2Params).bottomToTop = R.id.iconScoreLayout2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName2Params)){
            ((ConstraintLayout.LayoutParams) listGameName2Params).endToStart = R.id.ivIconArrow2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName2Params)){
            ((ConstraintLayout.LayoutParams) listGameName2Params).startToEnd = R.id.listIcon2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName2Params)){
            ((ConstraintLayout.LayoutParams) listGameName2Params).topToTop = R.id.listIcon2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName2Params)){
            ((ConstraintLayout.LayoutParams) listGameName2Params).verticalChainStyle = 2;
        }
        ViewHelper.finishInflate(listGameName2);
        if (listGameName2.getParent() == null) {
            listGame2.addView(listGameName2, listGameName2Params);
        }
        // Same rating line as in row one, built from the same three parts with ids ending in 2.
        // Its constraints point only at this row's icon and name.
        LinearLayout iconScoreLayout2 = new LinearLayout(context);
        iconScoreLayout2.setId(R.id.iconScoreLayout2);
        ViewGroup.LayoutParams iconScoreLayout2Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconScoreLayout2.setGravity(Gravity.CENTER_VERTICAL);
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout2Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout2Params).bottomToBottom = R.id.listIcon2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout2Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout2Params).startToStart = R.id.listGameName2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout2Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout2Params).topToBottom = R.id.listGameName2;
        }
        AppCompatImageView scoreStar2 = new AppCompatImageView(context);
        scoreStar2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        scoreStar2.setImageResource(R.drawable.ic_start_fa9a00);
        ViewGroup.LayoutParams scoreStar2Params = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
        ViewHelper.finishInflate(scoreStar2);
        if (scoreStar2.getParent() == null) {
            iconScoreLayout2.addView(scoreStar2, scoreStar2Params);
        }
        DinTextView iconGameScore2 = new DinTextView(context);
        iconGameScore2.setId(R.id.iconGameScore2);
        iconGameScore2.setTextColor(Color.parseColor("#fa9a00"));
        iconGameScore2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams iconGameScore2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(iconGameScore2Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) iconGameScore2Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(iconGameScore2);
        if (iconGameScore2.getParent() == null) {
            iconScoreLayout2.addView(iconGameScore2, iconGameScore2Params);
        }
        // Same fixed text as in the other rows, with the lower-case spelling of the color.
        AppCompatTextView iconGameScoreNormal2 = new AppCompatTextView(context);
        iconGameScoreNormal2.setId(R.id.iconGameScoreNormal2);
        iconGameScoreNormal2.setText("评分较少");
        iconGameScoreNormal2.setTextColor(Color.parseColor("#fa9a00"));
        iconGameScoreNormal2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        ViewGroup.LayoutParams iconGameScoreNormal2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(iconGameScoreNormal2Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) iconGameScoreNormal2Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(iconGameScoreNormal2);
        if (iconGameScoreNormal2.getParent() == null) {
            iconScoreLayout2.addView(iconGameScoreNormal2, iconGameScoreNormal2Params);
        }
        ViewHelper.finishInflate(iconScoreLayout2);
        if (iconScoreLayout2.getParent() == null) {
            listGame2.addView(iconScoreLayout2, iconScoreLayout2Params);
        }
        // The second row's arrow; only its id and the ids its constraints point at differ from row
        // one.
        AppCompatImageView ivIconArrow2 = new AppCompatImageView(context);
        ivIconArrow2.setId(R.id.ivIconArrow2);
        ivIconArrow2.setImageResource(R.drawable.ic_arrow_right_grey);
        ViewGroup.LayoutParams ivIconArrow2Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(ivIconArrow2Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) ivIconArrow2Params).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow2Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow2Params).bottomToBottom = R.id.listIcon2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow2Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow2Params).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow2Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow2Params).topToTop = R.id.listIcon2;
        }
        ViewHelper.finishInflate(ivIconArrow2);
        if (ivIconArrow2.getParent() == null) {
            listGame2.addView(ivIconArrow2, ivIconArrow2Params);
        }
        ViewHelper.finishInflate(listGame2);
        if (listGame2.getParent() == null) {
            iconCardLayout.addView(listGame2, listGame2Params);
        }
        // Third row, a middle link of the chain: its top is tied to listGame2's bottom and its
        // bottom to listGame4's top, and it has no vertical margins.
        ConstraintLayout listGame3 = new ConstraintLayout(context);
        listGame3.setId(R.id.listGame3);
        ViewGroup.LayoutParams listGame3Params = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGame3Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGame3Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGame3Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGame3Params).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame3Params)){
            ((ConstraintLayout.LayoutParams) listGame3Params).bottomToTop = R.id.listGame4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame3Params)){
            ((ConstraintLayout.LayoutParams) listGame3Params).topToBottom = R.id.listGame2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame3Params)){
            ((ConstraintLayout.LayoutParams) listGame3Params).verticalWeight = 1f;
        }
        NiceImageView listIcon3 = new NiceImageView(context);
        listIcon3.setId(R.id.listIcon3);
        // At density 2.75 the 40dp icon is exactly 110 px, while its 6dp margin comes to 16.5 and
        // is stored as 16 px because of the (int) cast.
        ViewGroup.LayoutParams listIcon3Params = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listIcon3Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listIcon3Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        NiceImageViewTranslator listIcon3Translator = new NiceImageViewTranslator();
        listIcon3Translator.translate("app:border_color",
            new StringValue("#192b2318"),
            listIcon3,
            listIcon3Params
        );
        listIcon3Translator.translate("app:border_width",
            new DimenValue("0.5", "dp"),
            listIcon3,
            listIcon3Params
        );
        listIcon3Translator.translate("app:corner_radius",
            new DimenValue("12", "dp"),
            listIcon3,
            listIcon3Params
        );
        listIcon3Translator.translate("app:is_circle",
            new StringValue("false"),
            listIcon3,
            listIcon3Params
        );
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon3Params)){
            ((ConstraintLayout.LayoutParams) listIcon3Params).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon3Params)){
            ((ConstraintLayout.LayoutParams) listIcon3Params).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon3Params)){
            ((ConstraintLayout.LayoutParams) listIcon3Params).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        listIcon3Translator.prepareView(listIcon3, listIcon3Params);
        ViewHelper.finishInflate(listIcon3);
        if (listIcon3.getParent() == null) {
            listGame3.addView(listIcon3, listIcon3Params);
        }
        // The subscript's corner placement depends on listIcon3 being a sibling in the same row.
        // If the icon moved to another container, these constraints would no longer find it.
        View subscript3 = new SubscriptTextView(context);
        subscript3.setId(R.id.fl_subscript3);
        subscript3.setTranslationX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -3.5f, res.getDisplayMetrics()));
        ViewGroup.LayoutParams subscript3Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(subscript3Params)){
            ((RelativeLayout.LayoutParams) subscript3Params).addRule(18, R.id.listIcon3);
        }
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(subscript3Params)){
            ((RelativeLayout.LayoutParams) subscript3Params).addRule(8, R.id.listIcon3);
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(subscript3Params)){
            ((ConstraintLayout.LayoutParams) subscript3Params).bottomToBottom = R.id.listIcon3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(subscript3Params)){
            ((ConstraintLayout.LayoutParams) subscript3Params).startToStart = R.id.listIcon3;
        }
        ViewHelper.finishInflate(subscript3);
        if (subscript3.getParent() == null) {
            listGame3.addView(subscript3, subscript3Params);
        }
        // Third row's name. Like the others, it is cut to one line with an ellipsis and takes its
        // width from the space between the icon and the arrow.
        AppCompatTextView listGameName3 = new AppCompatTextView(context);
        listGameName3.setId(R.id.listGameName3);
        listGameName3.setEllipsize(TextUtils.TruncateAt.END);
        listGameName3.setMaxLines(1);
        listGameName3.setTextColor(Color.parseColor("#2D2822"));
        listGameName3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams listGameName3Params = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGameName3Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGameName3Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName3Params)){
            ((ConstraintLayout.LayoutParams) listGameName3Params).bottomToTop = R.id.iconScoreLayout3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName3Params)){
            ((ConstraintLayout.LayoutParams) listGameName3Params).endToStart = R.id.ivIconArrow3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName3Params)){
            ((ConstraintLayout.LayoutParams) listGameName3Params).startToEnd = R.id.listIcon3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName3Params)){
            ((ConstraintLayout.LayoutParams) listGameName3Params).topToTop = R.id.listIcon3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName3Params)){
            ((ConstraintLayout.LayoutParams) listGameName3Params).verticalChainStyle = 2;
        }
        ViewHelper.finishInflate(listGameName3);
        if (listGameName3.getParent() == null) {
            listGame3.addView(listGameName3, listGameName3Params);
        }
        LinearLayout iconScoreLayout3 = new LinearLayout(context);
        iconScoreLayout3.setId(R.id.iconScoreLayout3);
        ViewGroup.LayoutParams iconScoreLayout3Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconScoreLayout3.setGravity(Gravity.CENTER_VERTICAL);
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout3Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout3Params).bottomToBottom = R.id.listIcon3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout3Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout3Params).startToStart = R.id.listGameName3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout3Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout3Params).topToBottom = R.id.listGameName3;
        }
        AppCompatImageView scoreStar3 = new AppCompatImageView(context);
        scoreStar3.setScaleType(ImageView.ScaleType.FIT_CENTER);
        scoreStar3.setImageResource(R.drawable.ic_start_fa9a00);
        ViewGroup.LayoutParams scoreStar3Params = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
        ViewHelper.finishInflate(scoreStar3);
        if (scoreStar3.getParent() == null) {
            iconScoreLayout3.addView(scoreStar3, scoreStar3Params);
        }
        // Score view, left without text here like the other rows' score views.
        DinTextView iconGameScore3 = new DinTextView(context);
        iconGameScore3.setId(R.id.iconGameScore3);
        iconGameScore3.setTextColor(Color.parseColor("#fa9a00"));
        iconGameScore3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams iconGameScore3Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(iconGameScore3Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) iconGameScore3Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(iconGameScore3);
        if (iconGameScore3.getParent() == null) {
            iconScoreLayout3.addView(iconGameScore3, iconGameScore3Params);
        }
        AppCompatTextView iconGameScoreNormal3 = new AppCompatTextView(context);
        iconGameScoreNormal3.setId(R.id.iconGameScoreNormal3);
        iconGameScoreNormal3.setText("评分较少");
        iconGameScoreNormal3.setTextColor(Color.parseColor("#fa9a00"));
        iconGameScoreNormal3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        ViewGroup.LayoutParams iconGameScoreNormal3Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(iconGameScoreNormal3Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) iconGameScoreNormal3Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(iconGameScoreNormal3);
        if (iconGameScoreNormal3.getParent() == null) {
            iconScoreLayout3.addView(iconGameScoreNormal3, iconGameScoreNormal3Params);
        }
        ViewHelper.finishInflate(iconScoreLayout3);
        if (iconScoreLayout3.getParent() == null) {
            listGame3.addView(iconScoreLayout3, iconScoreLayout3Params);
        }
        AppCompatImageView ivIconArrow3 = new AppCompatImageView(context);
        ivIconArrow3.setId(R.id.ivIconArrow3);
        ivIconArrow3.setImageResource(R.drawable.ic_arrow_right_grey);
        ViewGroup.LayoutParams ivIconArrow3Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(ivIconArrow3Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) ivIconArrow3Params).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow3Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow3Params).bottomToBottom = R.id.listIcon3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow3Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow3Params).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow3Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow3Params).topToTop = R.id.listIcon3;
        }
        ViewHelper.finishInflate(ivIconArrow3);
        if (ivIconArrow3.getParent() == null) {
            listGame3.addView(ivIconArrow3, ivIconArrow3Params);
        }
        // The third row is finished and added, so only the chain's tail remains to be built.
        ViewHelper.finishInflate(listGame3);
        if (listGame3.getParent() == null) {
            iconCardLayout.addView(listGame3, listGame3Params);
        }
        // Last row and tail of the chain: its top is tied to listGame3's bottom and its bottom to
        // the panel's bottom, with a 5dp gap there.
        ConstraintLayout listGame4 = new ConstraintLayout(context);
        listGame4.setId(R.id.listGame4);
        ViewGroup.LayoutParams listGame4Params = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGame4Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGame4Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGame4Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGame4Params).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        // Unlike the start and end margins, bottomMargin is a plain field and needs no version
        // check, so this 5dp gap is applied on every release.
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGame4Params)) {((ViewGroup.MarginLayoutParams) listGame4Params).bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, res.getDisplayMetrics());
        }
        // Tying the tail to the panel closes the chain, so the four weighted rows share the space
        // between the panel's top and bottom. Without this link the chain would have no lower end
        // at the panel.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame4Params)){
            ((ConstraintLayout.LayoutParams) listGame4Params).bottomToBottom = com.bd.ad.vmatisse.R.id.bg;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame4Params)){
            ((ConstraintLayout.LayoutParams) listGame4Params).topToBottom = R.id.listGame3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGame4Params)){
            ((ConstraintLayout.LayoutParams) listGame4Params).verticalWeight = 1f;
        }
        // Fourth icon, with the same size, border and corner settings as the other three, passed
        // through its own translator.
        NiceImageView listIcon4 = new NiceImageView(context);
        listIcon4.setId(R.id.listIcon4);
        ViewGroup.LayoutParams listIcon4Params = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listIcon4Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listIcon4Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        NiceImageViewTranslator listIcon4Translator = new NiceImageViewTranslator();
        listIcon4Translator.translate("app:border_color",
            new StringValue("#192b2318"),
            listIcon4,
            listIcon4Params
        );
        listIcon4Translator.translate("app:border_width",
            new DimenValue("0.5", "dp"),
            listIcon4,
            listIcon4Params
        );
        listIcon4Translator.translate("app:corner_radius",
            new DimenValue("12", "dp"),
            listIcon4,
            listIcon4Params
        );
        listIcon4Translator.translate("app:is_circle",
            new StringValue("false"),
            listIcon4,
            listIcon4Params
        );
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon4Params)){
            ((ConstraintLayout.LayoutParams) listIcon4Params).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon4Params)){
            ((ConstraintLayout.LayoutParams) listIcon4Params).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listIcon4Params)){
            ((ConstraintLayout.LayoutParams) listIcon4Params).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        listIcon4Translator.prepareView(listIcon4, listIcon4Params);
        ViewHelper.finishInflate(listIcon4);
        if (listIcon4.getParent() == null) {
            listGame4.addView(listIcon4, listIcon4Params);
        }
        // Fourth subscript; its translation and constraints match the other rows but point at
        // listIcon4.
        View subscript4 = new SubscriptTextView(context);
        subscript4.setId(R.id.fl_subscript4);
        subscript4.setTranslationX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -3.5f, res.getDisplayMetrics()));
        ViewGroup.LayoutParams subscript4Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(subscript4Params)){
            ((RelativeLayout.LayoutParams) subscript4Params).addRule(18, R.id.listIcon4);
        }
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(subscript4Params)){
            ((RelativeLayout.LayoutParams) subscript4Params).addRule(8, R.id.listIcon4);
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(subscript4Params)){
            ((ConstraintLayout.LayoutParams) subscript4Params).bottomToBottom = R.id.listIcon4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(subscript4Params)){
            ((ConstraintLayout.LayoutParams) subscript4Params).startToStart = R.id.listIcon4;
        }
        ViewHelper.finishInflate(subscript4);
        if (subscript4.getParent() == null) {
            listGame4.addView(subscript4, subscript4Params);
        }
        AppCompatTextView listGameName4 = new AppCompatTextView(context);
        listGameName4.setId(R.id.listGameName4);
        listGameName4.setEllipsize(TextUtils.TruncateAt.END);
        listGameName4.setMaxLines(1);
        listGameName4.setTextColor(Color.parseColor("#2D2822"));
        listGameName4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        // Width 0 again, so this name also takes its width from the space between listIcon4 and
        // ivIconArrow4.
        ViewGroup.LayoutParams listGameName4Params = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(listGameName4Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) listGameName4Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName4Params)){
            ((ConstraintLayout.LayoutParams) listGameName4Params).bottomToTop = R.id.iconScoreLayout4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName4Params)){
            ((ConstraintLayout.LayoutParams) listGameName4Params).endToStart = R.id.ivIconArrow4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName4Params)){
            ((ConstraintLayout.LayoutParams) listGameName4Params).startToEnd = R.id.listIcon4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName4Params)){
            ((ConstraintLayout.LayoutParams) listGameName4Params).topToTop = R.id.listIcon4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(listGameName4Params)){
            ((ConstraintLayout.LayoutParams) listGameName4Params).verticalChainStyle = 2;
        }
        ViewHelper.finishInflate(listGameName4);
        if (listGameName4.getParent() == null) {
            listGame4.addView(listGameName4, listGameName4Params);
        }
        LinearLayout iconScoreLayout4 = new LinearLayout(context);
        iconScoreLayout4.setId(R.id.iconScoreLayout4);
        ViewGroup.LayoutParams iconScoreLayout4Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconScoreLayout4.setGravity(Gravity.CENTER_VERTICAL);
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout4Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout4Params).bottomToBottom = R.id.listIcon4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout4Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout4Params).startToStart = R.id.listGameName4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconScoreLayout4Params)){
            ((ConstraintLayout.LayoutParams) iconScoreLayout4Params).topToBottom = R.id.listGameName4;
        }
        AppCompatImageView scoreStar4 = new AppCompatImageView(context);
        scoreStar4.setScaleType(ImageView.ScaleType.FIT_CENTER);
        scoreStar4.setImageResource(R.drawable.ic_start_fa9a00);
        ViewGroup.LayoutParams scoreStar4Params = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
        ViewHelper.finishInflate(scoreStar4);
        if (scoreStar4.getParent() == null) {
            iconScoreLayout4.addView(scoreStar4, scoreStar4Params);
        }
        DinTextView iconGameScore4 = new DinTextView(context);
        iconGameScore4.setId(R.id.iconGameScore4);
        iconGameScore4.setTextColor(Color.parseColor("#fa9a00"));
        iconGameScore4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams iconGameScore4Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(iconGameScore4Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) iconGameScore4Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(iconGameScore4);
        if (iconGameScore4.getParent() == null) {
            iconScoreLayout4.addView(iconGameScore4, iconGameScore4Params);
        }
        AppCompatTextView iconGameScoreNormal4 = new AppCompatTextView(context);
        iconGameScoreNormal4.setId(R.id.iconGameScoreNormal4);
        iconGameScoreNormal4.setText("评分较少");
        iconGameScoreNormal4.setTextColor(Color.parseColor("#fa9a00"));
        iconGameScoreNormal4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        ViewGroup.LayoutParams iconGameScoreNormal4Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(iconGameScoreNormal4Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) iconGameScoreNormal4Params).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(iconGameScoreNormal4);
        if (iconGameScoreNormal4.getParent() == null) {
            iconScoreLayout4.addView(iconGameScoreNormal4, iconGameScoreNormal4Params);
        }
        ViewHelper.finishInflate(iconScoreLayout4);
        if (iconScoreLayout4.getParent() == null) {
            listGame4.addView(iconScoreLayout4, iconScoreLayout4Params);
        }
        // Fourth arrow, centered on listIcon4 and 8dp from the row's end on API 17 and later.
        AppCompatImageView ivIconArrow4 = new AppCompatImageView(context);
        ivIconArrow4.setId(R.id.ivIconArrow4);
        ivIconArrow4.setImageResource(R.drawable.ic_arrow_right_grey);
        ViewGroup.LayoutParams ivIconArrow4Params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(ivIconArrow4Params) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) ivIconArrow4Params).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow4Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow4Params).bottomToBottom = R.id.listIcon4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow4Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow4Params).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivIconArrow4Params)){
            ((ConstraintLayout.LayoutParams) ivIconArrow4Params).topToTop = R.id.listIcon4;
        }
        ViewHelper.finishInflate(ivIconArrow4);
        if (ivIconArrow4.getParent() == null) {
            listGame4.addView(ivIconArrow4, ivIconArrow4Params);
        }
        // Last row added; the root now holds the panel and the four rows, and the views of the
        // bottom band follow.
        ViewHelper.finishInflate(listGame4);
        if (listGame4.getParent() == null) {
            iconCardLayout.addView(listGame4, listGame4Params);
        }
        // Image view with no image set here. FIT_END scales an image to fit inside the view,
        // keeping its proportions, and aligns it to the right and bottom edges. Added after the
        // rows, it is drawn over them by default wherever their areas overlap.
        AppCompatImageView ivShadowText = new AppCompatImageView(context);
        ivShadowText.setId(R.id.ivShadowText);
        ivShadowText.setScaleType(ImageView.ScaleType.FIT_END);
        // Full width and 40dp tall, tied to the root's bottom and end. It covers the lowest 40dp
        // of the root, which lies inside the 46dp band that infoLayout marks.
        ViewGroup.LayoutParams ivShadowTextParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()));
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivShadowTextParams)){
            ((ConstraintLayout.LayoutParams) ivShadowTextParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivShadowTextParams)){
            ((ConstraintLayout.LayoutParams) ivShadowTextParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        ViewHelper.finishInflate(ivShadowText);
        if (ivShadowText.getParent() == null) {
            iconCardLayout.addView(ivShadowText, ivShadowTextParams);
        }
        // Empty View that marks a 46dp band at the root's bottom. It anchors the panel's bottom
        // edge and the title and description. Changing its height moves the panel's lower edge and
        // with it the height the four rows share: 10dp more here leaves 2.5dp less per row.
        View infoLayout = new View(context);
        infoLayout.setId(R.id.infoLayout);
        ViewGroup.LayoutParams infoLayoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, res.getDisplayMetrics()));
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(infoLayoutParams)){
            ((ConstraintLayout.LayoutParams) infoLayoutParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        ViewHelper.finishInflate(infoLayout);
        if (infoLayout.getParent() == null) {
            iconCardLayout.addView(infoLayout, infoLayoutParams);
        }
        // Title text in the bottom band: one line with an ellipsis, a color taken from a color
        // state list resource, and size 15 in density units.
        VMediumTextView tvTitle = new VMediumTextView(context);
        tvTitle.setId(R.id.tvTitle);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setMaxLines(1);
        tvTitle.setTextColor(res.getColorStateList(com.skps.tny.R.color.white));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        // Width 0 takes the span from infoLayout's start plus 12dp to ivArrowBg's start minus 8dp.
        // Example with a 180dp root: the arrow shape ends at 172dp and starts at 156dp, so the
        // title runs from 12dp to 148dp and is 136dp wide.
        ViewGroup.LayoutParams tvTitleParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(tvTitleParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) tvTitleParams).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(tvTitleParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) tvTitleParams).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        // tvTitle's bottom is tied to tvDesc's top and tvDesc's top to tvTitle's bottom, forming a
        // two-view chain with tvTitle as its head. The chain sits between infoLayout's top and
        // bottom, which is why the chain style is set on the title.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(tvTitleParams)){
            ((ConstraintLayout.LayoutParams) tvTitleParams).bottomToTop = R.id.tvDesc;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(tvTitleParams)){
            ((ConstraintLayout.LayoutParams) tvTitleParams).endToStart = R.id.ivArrowBg;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(tvTitleParams)){
            ((ConstraintLayout.LayoutParams) tvTitleParams).startToStart = R.id.infoLayout;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(tvTitleParams)){
            ((ConstraintLayout.LayoutParams) tvTitleParams).topToTop = R.id.infoLayout;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(tvTitleParams)){
            ((ConstraintLayout.LayoutParams) tvTitleParams).verticalChainStyle = 2;
        }
        ViewHelper.finishInflate(tvTitle);
        if (tvTitle.getParent() == null) {
            iconCardLayout.addView(tvTitle, tvTitleParams);
        }
        // Description line, one line with an ellipsis. Color.parseColor reads the eight-digit
        // color string as alpha first, then red, green and blue.
        AppCompatTextView tvDesc = new AppCompatTextView(context);
        tvDesc.setId(R.id.tvDesc);
        tvDesc.setEllipsize(TextUtils.TruncateAt.END);
        tvDesc.setMaxLines(1);
        tvDesc.setTextColor(Color.parseColor("#ccffffff"));
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        // Width 0, with start and end both tied to the title, gives the description exactly the
        // title's span, so both lines end at the same point before the arrow shape.
        ViewGroup.LayoutParams tvDescParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(tvDescParams)){
            ((RelativeLayout.LayoutParams) tvDescParams).addRule(3, R.id.tvTitle);
        }
        // The chain's lower end: tying the description's bottom to the band's bottom keeps the
        // title and description within the 46dp band.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(tvDescParams)){
            ((ConstraintLayout.LayoutParams) tvDescParams).bottomToBottom = R.id.infoLayout;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(tvDescParams)){
            ((ConstraintLayout.LayoutParams) tvDescParams).endToEnd = R.id.tvTitle;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(tvDescParams)){
            ((ConstraintLayout.LayoutParams) tvDescParams).startToStart = R.id.tvTitle;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(tvDescParams)){
            ((ConstraintLayout.LayoutParams) tvDescParams).topToBottom = R.id.tvTitle;
        }
        ViewHelper.finishInflate(tvDesc);
        if (tvDesc.getParent() == null) {
            iconCardLayout.addView(tvDesc, tvDescParams);
        }
        // Hidden group view, added before the two views it lists. Being GONE, it takes no space in
        // the root's layout and is not drawn.
        CustomGroupView arrowLayout = new CustomGroupView(context);
        arrowLayout.setId(R.id.arrowLayout);
        arrowLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams arrowLayoutParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ConstraintIdsTranslator arrowLayoutTranslator = new ConstraintIdsTranslator();
        // The ids are given by name in one comma-separated string, not as R constants. The names
        // match the ids set on the two views created next, so renaming either id means editing
        // this string too.
        arrowLayoutTranslator.translate("app:referenced_ids",
            new StringValue("ivArrowBg,ivArrow"),
            arrowLayout,
            arrowLayoutParams
        );
        // Runs after the referenced-ids value is translated and before the view is finished and
        // added, the same order as for the other translated views.
        arrowLayoutTranslator.prepareView(arrowLayout, arrowLayoutParams);
        ViewHelper.finishInflate(arrowLayout);
        if (arrowLayout.getParent() == null) {
            iconCardLayout.addView(arrowLayout, arrowLayoutParams);
        }
        // Rounded shape behind the small arrow: a 16dp square, 8dp in from the root's end on API
        // 17 and later. Its start edge is the end anchor for the title.
        VShapeView ivArrowBg = new VShapeView(context);
        ivArrowBg.setId(R.id.ivArrowBg);
        ViewGroup.LayoutParams ivArrowBgParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(ivArrowBgParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {((ViewGroup.MarginLayoutParams) ivArrowBgParams).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        ShapeViewTranslator ivArrowBgTranslator = new ShapeViewTranslator();
        // The background is passed as a numeric resource id string together with the type name
        // color, rather than as an R constant.
        ivArrowBgTranslator.translate("app:background_normal",
            new ResourceValue("1711670280", "color"),
            ivArrowBg,
            ivArrowBgParams
        );
        // A corner radius of 8dp on a 16dp square is half the side, so the rounding reaches the
        // middle of every edge.
        ivArrowBgTranslator.translate("app:corner_radius",
            new DimenValue("8", "dp"),
            ivArrowBg,
            ivArrowBgParams
        );
        // With its top tied to the title's top and its bottom to the description's bottom, the
        // 16dp shape is centered across both lines. Example: a title 20dp tall and a description
        // 14dp tall span 34dp, leaving 9dp above and 9dp below the shape.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivArrowBgParams)){
            ((ConstraintLayout.LayoutParams) ivArrowBgParams).bottomToBottom = R.id.tvDesc;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivArrowBgParams)){
            ((ConstraintLayout.LayoutParams) ivArrowBgParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivArrowBgParams)){
            ((ConstraintLayout.LayoutParams) ivArrowBgParams).topToTop = R.id.tvTitle;
        }
        // Called after both attributes and all three constraints are in place, before the shape is
        // finished and added.
        ivArrowBgTranslator.prepareView(ivArrowBg, ivArrowBgParams);
        ViewHelper.finishInflate(ivArrowBg);
        if (ivArrowBg.getParent() == null) {
            iconCardLayout.addView(ivArrowBg, ivArrowBgParams);
        }
        // Small arrow, declared as View and created as NiceImageView; no image is set here. Its
        // size truncates to whole pixels: at density 1.5, 5.5dp is 8.25 and becomes 8 px, and
        // 9.2dp is 13.8 and becomes 13 px.
        View ivArrow = new NiceImageView(context);
        ivArrow.setId(R.id.ivArrow);
        ViewGroup.LayoutParams ivArrowParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(iconCardLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.2f, res.getDisplayMetrics()));
        // Tying all four edges to ivArrowBg centers the arrow inside the 16dp shape. Because it is
        // added later, it is drawn on top of that shape by default.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivArrowParams)){
            ((ConstraintLayout.LayoutParams) ivArrowParams).bottomToBottom = R.id.ivArrowBg;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivArrowParams)){
            ((ConstraintLayout.LayoutParams) ivArrowParams).endToEnd = R.id.ivArrowBg;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivArrowParams)){
            ((ConstraintLayout.LayoutParams) ivArrowParams).startToStart = R.id.ivArrowBg;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(ivArrowParams)){
            ((ConstraintLayout.LayoutParams) ivArrowParams).topToTop = R.id.ivArrowBg;
        }
        ViewHelper.finishInflate(ivArrow);
        if (ivArrow.getParent() == null) {
            iconCardLayout.addView(ivArrow, ivArrowParams);
        }
        // This runs once every child is in place and before the root receives iconCardLayoutParams.
        iconCardLayoutTranslator.validateLayout(iconCardLayout,  iconCardLayoutParams);
        // The root is finished last, after validateLayout and after every descendant has been
        // finished and added.
        ViewHelper.finishInflate(iconCardLayout);
        // This must come before the attach below: ViewGroup.addView(View) uses the layout params
        // already on the child and generates default ones only when the child has none.
        iconCardLayout.setLayoutParams(iconCardLayoutParams);
        // Attaches only when a parent is given and attachToParent is true. Otherwise the root is
        // returned detached, though it already carries params generated for that parent.
        if (parent != null && attachToParent) {
            parent.addView(iconCardLayout);
        }
        // Returns the root in both cases, never the parent; LayoutInflater.inflate, by contrast,
        // returns the parent when it attaches.
        return iconCardLayout;
    }
}
