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
 * This inflater creates the home-feed icon card without parsing XML. Each child is configured,
 * finished, then added, and the root is finished last.
 */
public class HomeFeedIconCardInflater implements ViewInflater {

    /**
     * This builds the whole card in code. The order is: root, bg, four weighted rows, a shadow
     * image, and a bottom strip with title, description and arrow. Any view referenced by id must
     * end up a child of the same ConstraintLayout as the view that references it.
     */
    @Override
    public View inflate(Context context, ViewGroup parent, boolean attachToParent) {
        // Every dp value below is converted with this display density. The (int) casts truncate
        // rather than round: 6 dp at density 2.75 is 16.5 px and becomes 16.
        Resources res = context.getResources();
        LongPressRoundedConstraintLayout view0 = new LongPressRoundedConstraintLayout(context);
        view0.setId(R.id.iconCardLayout);
        view0.setTag("layout/item_home_feed_icon_card_0");
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, both for the root and everywhere below.
        ViewGroup.LayoutParams layoutParam0 = (ViewGroup.LayoutParams) ViewHelper.getLayoutParam(parent, -1, -2);
        LongPressRoundedTranslator trans0 = new LongPressRoundedTranslator();
        // The root's aspect ratio and corner radius go through the translator as attribute strings
        // before any child exists. The same layoutParam0 object is later validated and finally set
        // on the root.
        trans0.translate("app:aspect_ratio",
            new StringValue("0.63"),
            view0,
            layoutParam0
        );
        trans0.translate("app:radius",
            new DimenValue("8", "dp"),
            view0,
            layoutParam0
        );
        View view1 = new View(context);
        // The id comes from another module's R class. Rows 1 and 4 anchor to this same constant,
        // so all three places must use the same R.
        view1.setId(com.bd.ad.vmatisse.R.id.bg);
        view1.setBackgroundResource(R.drawable.bg_home_feed_icon_card_game_list);
        // A height of 0 px means MATCH_CONSTRAINT in ConstraintLayout, so the height comes from
        // the top and bottom constraints. applyDimension of 0 dp is 0 at every density. -1 is
        // MATCH_PARENT.
        ViewGroup.LayoutParams layoutParam1 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, -1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()));
        // setMarginStart and setMarginEnd only exist from API 17. Below that these start and end
        // margins are not set at all, while the topMargin in the next step applies on every
        // version.
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam1) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam1).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam1)) {((ViewGroup.MarginLayoutParams) layoutParam1).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics());
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam1) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam1).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        // bg runs from the root's top plus its 6 dp margin down to infoLayout's top. infoLayout is
        // added further down; ConstraintLayout resolves ids at layout time, so the forward
        // reference holds as long as that id is a child of view0.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam1)){
            ((ConstraintLayout.LayoutParams) layoutParam1).bottomToTop = R.id.infoLayout;
        }
        // 0 is ConstraintLayout.LayoutParams.PARENT_ID, the layout itself. The same holds for
        // every constraint set to 0 below.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam1)){
            ((ConstraintLayout.LayoutParams) layoutParam1).topToTop = 0;
        }
        ViewHelper.finishInflate(view1);
        // addView throws IllegalStateException when the child already has a parent, so the child
        // is only added while getParent() is still null after finishInflate. The same guard
        // follows every child below.
        if (view1.getParent() == null) {
            // Children draw in the order they are added. bg goes in first, so everything added
            // later paints over it.
            view0.addView(view1, layoutParam1);
        }
        ConstraintLayout view2 = new ConstraintLayout(context);
        view2.setId(R.id.listGame1);
        ViewGroup.LayoutParams layoutParam2 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, -1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam2) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam2).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam2)) {((ViewGroup.MarginLayoutParams) layoutParam2).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, res.getDisplayMetrics());
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam2) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam2).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        // This is a chain link. This row's bottom points at listGame2's top, and listGame2's top
        // points back here. Both sides are needed: drop either and the rows stop forming a chain,
        // so the weights no longer share the height.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam2)){
            ((ConstraintLayout.LayoutParams) layoutParam2).bottomToTop = R.id.listGame2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam2)){
            ((ConstraintLayout.LayoutParams) layoutParam2).topToTop = com.bd.ad.vmatisse.R.id.bg;
        }
        // Each of the four rows has height 0 (match constraint) and weight 1 in one vertical chain
        // from bg's top to bg's bottom, so they split bg's height evenly. Row 1 adds a 2 dp top
        // margin and row 4 a 5 dp bottom margin. For example, with bg 207 dp tall each row gets
        // (207 - 2 - 5) / 4 = 50 dp.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam2)){
            ((ConstraintLayout.LayoutParams) layoutParam2).verticalWeight = 1f;
        }
        NiceImageView view3 = new NiceImageView(context);
        view3.setId(R.id.listIcon1);
        // The icon is a fixed 40 x 40 dp. Its top and bottom are both tied to the row, so it stays
        // centred vertically in whatever height the weight gives the row.
        ViewGroup.LayoutParams layoutParam3 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam3) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam3).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        NiceImageViewTranslator trans3 = new NiceImageViewTranslator();
        // In the #AARRGGBB form, alpha 0x19 is 25/255, a border about 10% opaque. parseColor-style
        // strings with a malformed value would not be valid colours.
        trans3.translate("app:border_color",
            new StringValue("#192b2318"),
            view3,
            layoutParam3
        );
        trans3.translate("app:border_width",
            new DimenValue("0.5", "dp"),
            view3,
            layoutParam3
        );
        trans3.translate("app:corner_radius",
            new DimenValue("12", "dp"),
            view3,
            layoutParam3
        );
        trans3.translate("app:is_circle",
            new StringValue("false"),
            view3,
            layoutParam3
        );
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam3)){
            ((ConstraintLayout.LayoutParams) layoutParam3).bottomToBottom = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam3)){
            ((ConstraintLayout.LayoutParams) layoutParam3).startToStart = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam3)){
            ((ConstraintLayout.LayoutParams) layoutParam3).topToTop = 0;
        }
        // This runs after the border, corner and constraint settings and before the icon is
        // attached to its row.
        trans3.prepareView(view3, layoutParam3);
        ViewHelper.finishInflate(view3);
        if (view3.getParent() == null) {
            view2.addView(view3, layoutParam3);
        }
        View view4 = new SubscriptTextView(context);
        view4.setId(R.id.fl_subscript1);
        // This shifts the subscript 3.5 dp left of the icon's start edge. translationX takes float
        // pixels and applies after layout, so neighbours do not move. At density 2.0 this is -7
        // px, with no truncation, unlike the int casts on margins and sizes.
        view4.setTranslationX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -3.5f, res.getDisplayMetrics()));
        ViewGroup.LayoutParams layoutParam4 = new ConstraintLayout.LayoutParams(-2, -2);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(layoutParam4)){
            ((RelativeLayout.LayoutParams) layoutParam4).addRule(18, R.id.listIcon1);
        }
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(layoutParam4)){
            ((RelativeLayout.LayoutParams) layoutParam4).addRule(8, R.id.listIcon1);
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam4)){
            ((ConstraintLayout.LayoutParams) layoutParam4).bottomToBottom = R.id.listIcon1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam4)){
            ((ConstraintLayout.LayoutParams) layoutParam4).startToStart = R.id.listIcon1;
        }
        ViewHelper.finishInflate(view4);
        if (view4.getParent() == null) {
            view2.addView(view4, layoutParam4);
        }
        AppCompatTextView view5 = new AppCompatTextView(context);
        view5.setId(R.id.listGameName1);
        view5.setEllipsize(TextUtils.TruncateAt.END);
        view5.setMaxLines(1);
        view5.setTextColor(Color.parseColor("#2D2822"));
        // A dip text size ignores the user's font scale, unlike sp, so this text stays 12 dp at
        // every system font size. The same applies to every text size in this card.
        view5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        // Width 0 means match constraint. The name fills from the icon's end plus 6 dp to the
        // arrow's start and ends in an ellipsis on a single line.
        ViewGroup.LayoutParams layoutParam5 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam5) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam5).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam5)){
            ((ConstraintLayout.LayoutParams) layoutParam5).bottomToTop = R.id.iconScoreLayout1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam5)){
            ((ConstraintLayout.LayoutParams) layoutParam5).endToStart = R.id.ivIconArrow1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam5)){
            ((ConstraintLayout.LayoutParams) layoutParam5).startToEnd = R.id.listIcon1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam5)){
            ((ConstraintLayout.LayoutParams) layoutParam5).topToTop = R.id.listIcon1;
        }
        // The name heads a vertical chain with its score layout: the name's bottom goes to the
        // score's top and the score's top to the name's bottom, and the chain spans the icon's
        // height. Style 2 is CHAIN_PACKED, so the two lines sit together centred on the icon. The
        // chain style is read from the head view, so it belongs on the name and not on the score
        // layout.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam5)){
            ((ConstraintLayout.LayoutParams) layoutParam5).verticalChainStyle = 2;
        }
        ViewHelper.finishInflate(view5);
        if (view5.getParent() == null) {
            view2.addView(view5, layoutParam5);
        }
        // A LinearLayout is horizontal by default, so star, score and the fixed text run side by
        // side. CENTER_VERTICAL lines them up on a common middle.
        LinearLayout view6 = new LinearLayout(context);
        view6.setId(R.id.iconScoreLayout1);
        ViewGroup.LayoutParams layoutParam6 = new ConstraintLayout.LayoutParams(-2, -2);
        view6.setGravity(Gravity.CENTER_VERTICAL);
        // The bottom goes to the icon's bottom and the top to the name's bottom, which closes the
        // packed chain started on the name.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam6)){
            ((ConstraintLayout.LayoutParams) layoutParam6).bottomToBottom = R.id.listIcon1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam6)){
            ((ConstraintLayout.LayoutParams) layoutParam6).startToStart = R.id.listGameName1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam6)){
            ((ConstraintLayout.LayoutParams) layoutParam6).topToBottom = R.id.listGameName1;
        }
        AppCompatImageView view7 = new AppCompatImageView(context);
        view7.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view7.setImageResource(R.drawable.ic_start_fa9a00);
        // The (int) cast truncates. For example, 10 dp at density 2.625 is 26.25 px and becomes
        // 26.
        ViewGroup.LayoutParams layoutParam7 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
        ViewHelper.finishInflate(view7);
        if (view7.getParent() == null) {
            view6.addView(view7, layoutParam7);
        }
        DinTextView view8 = new DinTextView(context);
        view8.setId(R.id.iconGameScore1);
        // parseColor ignores case, so this "#FA9A00" is the same colour as the lower-case form in
        // the other rows. A malformed string would throw IllegalArgumentException.
        view8.setTextColor(Color.parseColor("#FA9A00"));
        view8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams layoutParam8 = new LinearLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam8) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam8).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(view8);
        if (view8.getParent() == null) {
            view6.addView(view8, layoutParam8);
        }
        AppCompatTextView view9 = new AppCompatTextView(context);
        view9.setId(R.id.iconGameScoreNormal1);
        // This is a fixed literal rather than a string resource, so it reads the same in every
        // locale. Both it and the score view are added here visible, side by side.
        view9.setText("评分较少");
        view9.setTextColor(Color.parseColor("#FA9A00"));
        view9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        ViewGroup.LayoutParams layoutParam9 = new LinearLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam9) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam9).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(view9);
        if (view9.getParent() == null) {
            view6.addView(view9, layoutParam9);
        }
        ViewHelper.finishInflate(view6);
        if (view6.getParent() == null) {
            view2.addView(view6, layoutParam6);
        }
        AppCompatImageView view10 = new AppCompatImageView(context);
        view10.setId(R.id.ivIconArrow1);
        view10.setImageResource(R.drawable.ic_arrow_right_grey);
        ViewGroup.LayoutParams layoutParam10 = new ConstraintLayout.LayoutParams(-2, -2);
        // The arrow sits at the row's end with an 8 dp gap and is centred on the icon. The name's
        // endToStart depends on this id.
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam10) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam10).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam10)){
            ((ConstraintLayout.LayoutParams) layoutParam10).bottomToBottom = R.id.listIcon1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam10)){
            ((ConstraintLayout.LayoutParams) layoutParam10).endToEnd = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam10)){
            ((ConstraintLayout.LayoutParams) layoutParam10).topToTop = R.id.listIcon1;
        }
        ViewHelper.finishInflate(view10);
        if (view10.getParent() == null) {
            view2.addView(view10, layoutParam10);
        }
        // The row is finished only after all its children are added. It goes into the root only
        // after that.
        ViewHelper.finishInflate(view2);
        if (view2.getParent() == null) {
            view0.addView(view2, layoutParam2);
        }
        // Rows 2 to 4 repeat row 1 with numbered ids. Every id inside a row must carry that row's
        // number: a view in another row is not a child of this layout, so a constraint to it finds
        // no sibling to attach to.
        ConstraintLayout view11 = new ConstraintLayout(context);
        view11.setId(R.id.listGame2);
        ViewGroup.LayoutParams layoutParam11 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, -1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam11) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam11).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam11) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam11).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam11)){
            ((ConstraintLayout.LayoutParams) layoutParam11).bottomToTop = R.id.listGame3;
        }
        // This points back at row 1 and pairs with row 1's bottomToTop on this row. Rows 2 and 3
        // have no vertical margins.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam11)){
            ((ConstraintLayout.LayoutParams) layoutParam11).topToBottom = R.id.listGame1;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam11)){
            ((ConstraintLayout.LayoutParams) layoutParam11).verticalWeight = 1f;
        }
        NiceImageView view12 = new NiceImageView(context);
        view12.setId(R.id.listIcon2);
        ViewGroup.LayoutParams layoutParam12 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam12) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam12).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        NiceImageViewTranslator trans12 = new NiceImageViewTranslator();
        trans12.translate("app:border_color",
            new StringValue("#192b2318"),
            view12,
            layoutParam12
        );
        trans12.translate("app:border_width",
            new DimenValue("0.5", "dp"),
            view12,
            layoutParam12
        );
        trans12.translate("app:corner_radius",
            new DimenValue("12", "dp"),
            view12,
            layoutParam12
        );
        trans12.translate("app:is_circle",
            new StringValue("false"),
            view12,
            layoutParam12
        );
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam12)){
            ((ConstraintLayout.LayoutParams) layoutParam12).bottomToBottom = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam12)){
            ((ConstraintLayout.LayoutParams) layoutParam12).startToStart = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam12)){
            ((ConstraintLayout.LayoutParams) layoutParam12).topToTop = 0;
        }
        trans12.prepareView(view12, layoutParam12);
        ViewHelper.finishInflate(view12);
        if (view12.getParent() == null) {
            view11.addView(view12, layoutParam12);
        }
        View view13 = new SubscriptTextView(context);
        view13.setId(R.id.fl_subscript2);
        view13.setTranslationX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -3.5f, res.getDisplayMetrics()));
        ViewGroup.LayoutParams layoutParam13 = new ConstraintLayout.LayoutParams(-2, -2);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(layoutParam13)){
            ((RelativeLayout.LayoutParams) layoutParam13).addRule(18, R.id.listIcon2);
        }
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(layoutParam13)){
            ((RelativeLayout.LayoutParams) layoutParam13).addRule(8, R.id.listIcon2);
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam13)){
            ((ConstraintLayout.LayoutParams) layoutParam13).bottomToBottom = R.id.listIcon2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam13)){
            ((ConstraintLayout.LayoutParams) layoutParam13).startToStart = R.id.listIcon2;
        }
        ViewHelper.finishInflate(view13);
        if (view13.getParent() == null) {
            view11.addView(view13, layoutParam13);
        }
        AppCompatTextView view14 = new AppCompatTextView(context);
        view14.setId(R.id.listGameName2);
        view14.setEllipsize(TextUtils.TruncateAt.END);
        view14.setMaxLines(1);
        view14.setTextColor(Color.parseColor("#2D2822"));
        view14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams layoutParam14 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam14) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam14).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam14)){
            ((ConstraintLayout.LayoutParams) layoutParam14).bottomToTop = R.id.iconScoreLayout2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam14)){
            ((ConstraintLayout.LayoutParams) layoutParam14).endToStart = R.id.ivIconArrow2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam14)){
            ((ConstraintLayout.LayoutParams) layoutParam14).startToEnd = R.id.listIcon2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam14)){
            ((ConstraintLayout.LayoutParams) layoutParam14).topToTop = R.id.listIcon2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam14)){
            ((ConstraintLayout.LayoutParams) layoutParam14).verticalChainStyle = 2;
        }
        ViewHelper.finishInflate(view14);
        if (view14.getParent() == null) {
            view11.addView(view14, layoutParam14);
        }
        LinearLayout view15 = new LinearLayout(context);
        view15.setId(R.id.iconScoreLayout2);
        ViewGroup.LayoutParams layoutParam15 = new ConstraintLayout.LayoutParams(-2, -2);
        view15.setGravity(Gravity.CENTER_VERTICAL);
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam15)){
            ((ConstraintLayout.LayoutParams) layoutParam15).bottomToBottom = R.id.listIcon2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam15)){
            ((ConstraintLayout.LayoutParams) layoutParam15).startToStart = R.id.listGameName2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam15)){
            ((ConstraintLayout.LayoutParams) layoutParam15).topToBottom = R.id.listGameName2;
        }
        AppCompatImageView view16 = new AppCompatImageView(context);
        view16.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view16.setImageResource(R.drawable.ic_start_fa9a00);
        ViewGroup.LayoutParams layoutParam16 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
        ViewHelper.finishInflate(view16);
        if (view16.getParent() == null) {
            view15.addView(view16, layoutParam16);
        }
        DinTextView view17 = new DinTextView(context);
        view17.setId(R.id.iconGameScore2);
        view17.setTextColor(Color.parseColor("#fa9a00"));
        view17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams layoutParam17 = new LinearLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam17) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam17).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(view17);
        if (view17.getParent() == null) {
            view15.addView(view17, layoutParam17);
        }
        AppCompatTextView view18 = new AppCompatTextView(context);
        view18.setId(R.id.iconGameScoreNormal2);
        view18.setText("评分较少");
        view18.setTextColor(Color.parseColor("#fa9a00"));
        view18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        ViewGroup.LayoutParams layoutParam18 = new LinearLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam18) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam18).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(view18);
        if (view18.getParent() == null) {
            view15.addView(view18, layoutParam18);
        }
        ViewHelper.finishInflate(view15);
        if (view15.getParent() == null) {
            view11.addView(view15, layoutParam15);
        }
        AppCompatImageView view19 = new AppCompatImageView(context);
        view19.setId(R.id.ivIconArrow2);
        view19.setImageResource(R.drawable.ic_arrow_right_grey);
        ViewGroup.LayoutParams layoutParam19 = new ConstraintLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam19) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam19).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam19)){
            ((ConstraintLayout.LayoutParams) layoutParam19).bottomToBottom = R.id.listIcon2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam19)){
            ((ConstraintLayout.LayoutParams) layoutParam19).endToEnd = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam19)){
            ((ConstraintLayout.LayoutParams) layoutParam19).topToTop = R.id.listIcon2;
        }
        ViewHelper.finishInflate(view19);
        if (view19.getParent() == null) {
            view11.addView(view19, layoutParam19);
        }
        ViewHelper.finishInflate(view11);
        if (view11.getParent() == null) {
            view0.addView(view11, layoutParam11);
        }
        ConstraintLayout view20 = new ConstraintLayout(context);
        view20.setId(R.id.listGame3);
        ViewGroup.LayoutParams layoutParam20 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, -1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam20) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam20).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam20) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam20).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam20)){
            ((ConstraintLayout.LayoutParams) layoutParam20).bottomToTop = R.id.listGame4;
        }
        // This pairs with row 2's bottomToTop on listGame3.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam20)){
            ((ConstraintLayout.LayoutParams) layoutParam20).topToBottom = R.id.listGame2;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam20)){
            ((ConstraintLayout.LayoutParams) layoutParam20).verticalWeight = 1f;
        }
        NiceImageView view21 = new NiceImageView(context);
        view21.setId(R.id.listIcon3);
        ViewGroup.LayoutParams layoutParam21 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam21) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam21).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        NiceImageViewTranslator trans21 = new NiceImageViewTranslator();
        trans21.translate("app:border_color",
            new StringValue("#192b2318"),
            view21,
            layoutParam21
        );
        trans21.translate("app:border_width",
            new DimenValue("0.5", "dp"),
            view21,
            layoutParam21
        );
        trans21.translate("app:corner_radius",
            new DimenValue("12", "dp"),
            view21,
            layoutParam21
        );
        trans21.translate("app:is_circle",
            new StringValue("false"),
            view21,
            layoutParam21
        );
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam21)){
            ((ConstraintLayout.LayoutParams) layoutParam21).bottomToBottom = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam21)){
            ((ConstraintLayout.LayoutParams) layoutParam21).startToStart = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam21)){
            ((ConstraintLayout.LayoutParams) layoutParam21).topToTop = 0;
        }
        trans21.prepareView(view21, layoutParam21);
        ViewHelper.finishInflate(view21);
        if (view21.getParent() == null) {
            view20.addView(view21, layoutParam21);
        }
        View view22 = new SubscriptTextView(context);
        view22.setId(R.id.fl_subscript3);
        view22.setTranslationX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -3.5f, res.getDisplayMetrics()));
        ViewGroup.LayoutParams layoutParam22 = new ConstraintLayout.LayoutParams(-2, -2);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(layoutParam22)){
            ((RelativeLayout.LayoutParams) layoutParam22).addRule(18, R.id.listIcon3);
        }
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(layoutParam22)){
            ((RelativeLayout.LayoutParams) layoutParam22).addRule(8, R.id.listIcon3);
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam22)){
            ((ConstraintLayout.LayoutParams) layoutParam22).bottomToBottom = R.id.listIcon3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam22)){
            ((ConstraintLayout.LayoutParams) layoutParam22).startToStart = R.id.listIcon3;
        }
        ViewHelper.finishInflate(view22);
        if (view22.getParent() == null) {
            view20.addView(view22, layoutParam22);
        }
        AppCompatTextView view23 = new AppCompatTextView(context);
        view23.setId(R.id.listGameName3);
        view23.setEllipsize(TextUtils.TruncateAt.END);
        view23.setMaxLines(1);
        view23.setTextColor(Color.parseColor("#2D2822"));
        view23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams layoutParam23 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam23) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam23).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam23)){
            ((ConstraintLayout.LayoutParams) layoutParam23).bottomToTop = R.id.iconScoreLayout3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam23)){
            ((ConstraintLayout.LayoutParams) layoutParam23).endToStart = R.id.ivIconArrow3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam23)){
            ((ConstraintLayout.LayoutParams) layoutParam23).startToEnd = R.id.listIcon3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam23)){
            ((ConstraintLayout.LayoutParams) layoutParam23).topToTop = R.id.listIcon3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam23)){
            ((ConstraintLayout.LayoutParams) layoutParam23).verticalChainStyle = 2;
        }
        ViewHelper.finishInflate(view23);
        if (view23.getParent() == null) {
            view20.addView(view23, layoutParam23);
        }
        LinearLayout view24 = new LinearLayout(context);
        view24.setId(R.id.iconScoreLayout3);
        ViewGroup.LayoutParams layoutParam24 = new ConstraintLayout.LayoutParams(-2, -2);
        view24.setGravity(Gravity.CENTER_VERTICAL);
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam24)){
            ((ConstraintLayout.LayoutParams) layoutParam24).bottomToBottom = R.id.listIcon3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam24)){
            ((ConstraintLayout.LayoutParams) layoutParam24).startToStart = R.id.listGameName3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam24)){
            ((ConstraintLayout.LayoutParams) layoutParam24).topToBottom = R.id.listGameName3;
        }
        AppCompatImageView view25 = new AppCompatImageView(context);
        view25.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view25.setImageResource(R.drawable.ic_start_fa9a00);
        ViewGroup.LayoutParams layoutParam25 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
        ViewHelper.finishInflate(view25);
        if (view25.getParent() == null) {
            view24.addView(view25, layoutParam25);
        }
        DinTextView view26 = new DinTextView(context);
        view26.setId(R.id.iconGameScore3);
        view26.setTextColor(Color.parseColor("#fa9a00"));
        view26.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams layoutParam26 = new LinearLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam26) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam26).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(view26);
        if (view26.getParent() == null) {
            view24.addView(view26, layoutParam26);
        }
        AppCompatTextView view27 = new AppCompatTextView(context);
        view27.setId(R.id.iconGameScoreNormal3);
        view27.setText("评分较少");
        view27.setTextColor(Color.parseColor("#fa9a00"));
        view27.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        ViewGroup.LayoutParams layoutParam27 = new LinearLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam27) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam27).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(view27);
        if (view27.getParent() == null) {
            view24.addView(view27, layoutParam27);
        }
        ViewHelper.finishInflate(view24);
        if (view24.getParent() == null) {
            view20.addView(view24, layoutParam24);
        }
        AppCompatImageView view28 = new AppCompatImageView(context);
        view28.setId(R.id.ivIconArrow3);
        view28.setImageResource(R.drawable.ic_arrow_right_grey);
        ViewGroup.LayoutParams layoutParam28 = new ConstraintLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam28) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam28).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam28)){
            ((ConstraintLayout.LayoutParams) layoutParam28).bottomToBottom = R.id.listIcon3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam28)){
            ((ConstraintLayout.LayoutParams) layoutParam28).endToEnd = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam28)){
            ((ConstraintLayout.LayoutParams) layoutParam28).topToTop = R.id.listIcon3;
        }
        ViewHelper.finishInflate(view28);
        if (view28.getParent() == null) {
            view20.addView(view28, layoutParam28);
        }
        ViewHelper.finishInflate(view20);
        if (view20.getParent() == null) {
            view0.addView(view20, layoutParam20);
        }
        ConstraintLayout view29 = new ConstraintLayout(context);
        view29.setId(R.id.listGame4);
        ViewGroup.LayoutParams layoutParam29 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, -1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam29) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam29).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam29) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam29).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        // Only the last row has a bottom margin: 5 dp above bg's bottom. Together with row 1's 2
        // dp top margin, it is subtracted before the four weights share the height.
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam29)) {((ViewGroup.MarginLayoutParams) layoutParam29).bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, res.getDisplayMetrics());
        }
        // This is the chain's tail, ending on the same bg id that row 1 starts from.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam29)){
            ((ConstraintLayout.LayoutParams) layoutParam29).bottomToBottom = com.bd.ad.vmatisse.R.id.bg;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam29)){
            ((ConstraintLayout.LayoutParams) layoutParam29).topToBottom = R.id.listGame3;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam29)){
            ((ConstraintLayout.LayoutParams) layoutParam29).verticalWeight = 1f;
        }
        NiceImageView view30 = new NiceImageView(context);
        view30.setId(R.id.listIcon4);
        ViewGroup.LayoutParams layoutParam30 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam30) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam30).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        NiceImageViewTranslator trans30 = new NiceImageViewTranslator();
        trans30.translate("app:border_color",
            new StringValue("#192b2318"),
            view30,
            layoutParam30
        );
        trans30.translate("app:border_width",
            new DimenValue("0.5", "dp"),
            view30,
            layoutParam30
        );
        trans30.translate("app:corner_radius",
            new DimenValue("12", "dp"),
            view30,
            layoutParam30
        );
        trans30.translate("app:is_circle",
            new StringValue("false"),
            view30,
            layoutParam30
        );
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam30)){
            ((ConstraintLayout.LayoutParams) layoutParam30).bottomToBottom = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam30)){
            ((ConstraintLayout.LayoutParams) layoutParam30).startToStart = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam30)){
            ((ConstraintLayout.LayoutParams) layoutParam30).topToTop = 0;
        }
        trans30.prepareView(view30, layoutParam30);
        ViewHelper.finishInflate(view30);
        if (view30.getParent() == null) {
            view29.addView(view30, layoutParam30);
        }
        View view31 = new SubscriptTextView(context);
        view31.setId(R.id.fl_subscript4);
        view31.setTranslationX(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -3.5f, res.getDisplayMetrics()));
        ViewGroup.LayoutParams layoutParam31 = new ConstraintLayout.LayoutParams(-2, -2);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(layoutParam31)){
            ((RelativeLayout.LayoutParams) layoutParam31).addRule(18, R.id.listIcon4);
        }
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(layoutParam31)){
            ((RelativeLayout.LayoutParams) layoutParam31).addRule(8, R.id.listIcon4);
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam31)){
            ((ConstraintLayout.LayoutParams) layoutParam31).bottomToBottom = R.id.listIcon4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam31)){
            ((ConstraintLayout.LayoutParams) layoutParam31).startToStart = R.id.listIcon4;
        }
        ViewHelper.finishInflate(view31);
        if (view31.getParent() == null) {
            view29.addView(view31, layoutParam31);
        }
        AppCompatTextView view32 = new AppCompatTextView(context);
        view32.setId(R.id.listGameName4);
        view32.setEllipsize(TextUtils.TruncateAt.END);
        view32.setMaxLines(1);
        view32.setTextColor(Color.parseColor("#2D2822"));
        view32.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams layoutParam32 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam32) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam32).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam32)){
            ((ConstraintLayout.LayoutParams) layoutParam32).bottomToTop = R.id.iconScoreLayout4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam32)){
            ((ConstraintLayout.LayoutParams) layoutParam32).endToStart = R.id.ivIconArrow4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam32)){
            ((ConstraintLayout.LayoutParams) layoutParam32).startToEnd = R.id.listIcon4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam32)){
            ((ConstraintLayout.LayoutParams) layoutParam32).topToTop = R.id.listIcon4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam32)){
            ((ConstraintLayout.LayoutParams) layoutParam32).verticalChainStyle = 2;
        }
        ViewHelper.finishInflate(view32);
        if (view32.getParent() == null) {
            view29.addView(view32, layoutParam32);
        }
        LinearLayout view33 = new LinearLayout(context);
        view33.setId(R.id.iconScoreLayout4);
        ViewGroup.LayoutParams layoutParam33 = new ConstraintLayout.LayoutParams(-2, -2);
        view33.setGravity(Gravity.CENTER_VERTICAL);
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam33)){
            ((ConstraintLayout.LayoutParams) layoutParam33).bottomToBottom = R.id.listIcon4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam33)){
            ((ConstraintLayout.LayoutParams) layoutParam33).startToStart = R.id.listGameName4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam33)){
            ((ConstraintLayout.LayoutParams) layoutParam33).topToBottom = R.id.listGameName4;
        }
        AppCompatImageView view34 = new AppCompatImageView(context);
        view34.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view34.setImageResource(R.drawable.ic_start_fa9a00);
        ViewGroup.LayoutParams layoutParam34 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
        ViewHelper.finishInflate(view34);
        if (view34.getParent() == null) {
            view33.addView(view34, layoutParam34);
        }
        DinTextView view35 = new DinTextView(context);
        view35.setId(R.id.iconGameScore4);
        view35.setTextColor(Color.parseColor("#fa9a00"));
        view35.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        ViewGroup.LayoutParams layoutParam35 = new LinearLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam35) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam35).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(view35);
        if (view35.getParent() == null) {
            view33.addView(view35, layoutParam35);
        }
        AppCompatTextView view36 = new AppCompatTextView(context);
        view36.setId(R.id.iconGameScoreNormal4);
        view36.setText("评分较少");
        view36.setTextColor(Color.parseColor("#fa9a00"));
        view36.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        ViewGroup.LayoutParams layoutParam36 = new LinearLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam36) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam36).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));
        }
        ViewHelper.finishInflate(view36);
        if (view36.getParent() == null) {
            view33.addView(view36, layoutParam36);
        }
        ViewHelper.finishInflate(view33);
        if (view33.getParent() == null) {
            view29.addView(view33, layoutParam33);
        }
        AppCompatImageView view37 = new AppCompatImageView(context);
        view37.setId(R.id.ivIconArrow4);
        view37.setImageResource(R.drawable.ic_arrow_right_grey);
        ViewGroup.LayoutParams layoutParam37 = new ConstraintLayout.LayoutParams(-2, -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam37) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam37).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam37)){
            ((ConstraintLayout.LayoutParams) layoutParam37).bottomToBottom = R.id.listIcon4;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam37)){
            ((ConstraintLayout.LayoutParams) layoutParam37).endToEnd = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam37)){
            ((ConstraintLayout.LayoutParams) layoutParam37).topToTop = R.id.listIcon4;
        }
        ViewHelper.finishInflate(view37);
        if (view37.getParent() == null) {
            view29.addView(view37, layoutParam37);
        }
        ViewHelper.finishInflate(view29);
        if (view29.getParent() == null) {
            view0.addView(view29, layoutParam29);
        }
        AppCompatImageView view38 = new AppCompatImageView(context);
        view38.setId(R.id.ivShadowText);
        view38.setScaleType(ImageView.ScaleType.FIT_END);
        // The shadow image is full width and 40 dp tall, pinned to the root's bottom end. It is
        // added after the rows, so it draws over them. No image is set here; FIT_END aligns
        // whatever image it later gets to the right and bottom.
        ViewGroup.LayoutParams layoutParam38 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, -1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, res.getDisplayMetrics()));
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam38)){
            ((ConstraintLayout.LayoutParams) layoutParam38).bottomToBottom = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam38)){
            ((ConstraintLayout.LayoutParams) layoutParam38).endToEnd = 0;
        }
        ViewHelper.finishInflate(view38);
        if (view38.getParent() == null) {
            view0.addView(view38, layoutParam38);
        }
        View view39 = new View(context);
        view39.setId(R.id.infoLayout);
        // This is a 46 dp strip along the root's bottom. bg stops at its top, so the card is bg
        // above and this strip below. It gets no background here and anchors the title and
        // description.
        ViewGroup.LayoutParams layoutParam39 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, -1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, res.getDisplayMetrics()));
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam39)){
            ((ConstraintLayout.LayoutParams) layoutParam39).bottomToBottom = 0;
        }
        ViewHelper.finishInflate(view39);
        if (view39.getParent() == null) {
            view0.addView(view39, layoutParam39);
        }
        VMediumTextView view40 = new VMediumTextView(context);
        view40.setId(R.id.tvTitle);
        view40.setEllipsize(TextUtils.TruncateAt.END);
        view40.setMaxLines(1);
        // Unlike the other texts, this colour comes from a resource instead of a parsed hex
        // string.
        view40.setTextColor(res.getColorStateList(com.skps.tny.R.color.white));
        view40.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        // Width 0 means match constraint. The title runs from infoLayout's start plus 12 dp to
        // ivArrowBg's start minus 8 dp.
        ViewGroup.LayoutParams layoutParam40 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), -2);
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam40) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam40).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, res.getDisplayMetrics()));
        }
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam40) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam40).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam40)){
            ((ConstraintLayout.LayoutParams) layoutParam40).bottomToTop = R.id.tvDesc;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam40)){
            ((ConstraintLayout.LayoutParams) layoutParam40).endToStart = R.id.ivArrowBg;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam40)){
            ((ConstraintLayout.LayoutParams) layoutParam40).startToStart = R.id.infoLayout;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam40)){
            ((ConstraintLayout.LayoutParams) layoutParam40).topToTop = R.id.infoLayout;
        }
        // The title heads a packed chain (style 2 = CHAIN_PACKED) with tvDesc between the strip's
        // top and bottom. The two lines sit together, centred in the 46 dp.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam40)){
            ((ConstraintLayout.LayoutParams) layoutParam40).verticalChainStyle = 2;
        }
        ViewHelper.finishInflate(view40);
        if (view40.getParent() == null) {
            view0.addView(view40, layoutParam40);
        }
        AppCompatTextView view41 = new AppCompatTextView(context);
        view41.setId(R.id.tvDesc);
        view41.setEllipsize(TextUtils.TruncateAt.END);
        view41.setMaxLines(1);
        // Alpha 0xcc is 204/255, about 80% opaque white.
        view41.setTextColor(Color.parseColor("#ccffffff"));
        view41.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        ViewGroup.LayoutParams layoutParam41 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, res.getDisplayMetrics()), -2);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(layoutParam41)){
            ((RelativeLayout.LayoutParams) layoutParam41).addRule(3, R.id.tvTitle);
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam41)){
            ((ConstraintLayout.LayoutParams) layoutParam41).bottomToBottom = R.id.infoLayout;
        }
        // Start and end both follow tvTitle, so the description is exactly as wide as the title
        // and ellipsizes at the same edge.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam41)){
            ((ConstraintLayout.LayoutParams) layoutParam41).endToEnd = R.id.tvTitle;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam41)){
            ((ConstraintLayout.LayoutParams) layoutParam41).startToStart = R.id.tvTitle;
        }
        // The top goes to the title's bottom and the bottom to infoLayout's bottom, which closes
        // the title's packed chain.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam41)){
            ((ConstraintLayout.LayoutParams) layoutParam41).topToBottom = R.id.tvTitle;
        }
        ViewHelper.finishInflate(view41);
        if (view41.getParent() == null) {
            view0.addView(view41, layoutParam41);
        }
        CustomGroupView view42 = new CustomGroupView(context);
        view42.setId(R.id.arrowLayout);
        view42.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParam42 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, -2, -2);
        ConstraintIdsTranslator trans42 = new ConstraintIdsTranslator();
        // The referenced ids are given as names in one comma-separated string, not as R constants.
        // Renaming ivArrowBg or ivArrow means editing this string too. The view itself starts
        // GONE.
        trans42.translate("app:referenced_ids",
            new StringValue("ivArrowBg,ivArrow"),
            view42,
            layoutParam42
        );
        // This runs after the ids are translated and before the view is attached. It is added
        // before the two views it names.
        trans42.prepareView(view42, layoutParam42);
        ViewHelper.finishInflate(view42);
        if (view42.getParent() == null) {
            view0.addView(view42, layoutParam42);
        }
        VShapeView view43 = new VShapeView(context);
        view43.setId(R.id.ivArrowBg);
        // ivArrowBg is a 16 x 16 dp square at the root's end with an 8 dp margin. Because its size
        // is fixed, tying its top to the title's top and its bottom to the description's bottom
        // centres it on the two text lines rather than stretching it.
        ViewGroup.LayoutParams layoutParam43 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, res.getDisplayMetrics()));
        if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(layoutParam43) && Build.VERSION.SDK_INT >= 17) {((ViewGroup.MarginLayoutParams) layoutParam43).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));
        }
        ShapeViewTranslator trans43 = new ShapeViewTranslator();
        // The colour is passed as a resource reference of type color rather than as a hex string.
        trans43.translate("app:background_normal",
            new ResourceValue("1711670280", "color"),
            view43,
            layoutParam43
        );
        // The corner radius is 8 dp, half the 16 dp side.
        trans43.translate("app:corner_radius",
            new DimenValue("8", "dp"),
            view43,
            layoutParam43
        );
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam43)){
            ((ConstraintLayout.LayoutParams) layoutParam43).bottomToBottom = R.id.tvDesc;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam43)){
            ((ConstraintLayout.LayoutParams) layoutParam43).endToEnd = 0;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam43)){
            ((ConstraintLayout.LayoutParams) layoutParam43).topToTop = R.id.tvTitle;
        }
        trans43.prepareView(view43, layoutParam43);
        ViewHelper.finishInflate(view43);
        if (view43.getParent() == null) {
            view0.addView(view43, layoutParam43);
        }
        View view44 = new NiceImageView(context);
        view44.setId(R.id.ivArrow);
        // The (int) casts truncate both sides. At density 1.5 this is 8.25 x 13.8 px, which
        // becomes 8 x 13.
        ViewGroup.LayoutParams layoutParam44 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(view0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.2f, res.getDisplayMetrics()));
        // The arrow is constrained on all four sides to ivArrowBg, so it is centred inside it. It
        // is added after ivArrowBg, so it draws on top.
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam44)){
            ((ConstraintLayout.LayoutParams) layoutParam44).bottomToBottom = R.id.ivArrowBg;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam44)){
            ((ConstraintLayout.LayoutParams) layoutParam44).endToEnd = R.id.ivArrowBg;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam44)){
            ((ConstraintLayout.LayoutParams) layoutParam44).startToStart = R.id.ivArrowBg;
        }
        if (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(layoutParam44)){
            ((ConstraintLayout.LayoutParams) layoutParam44).topToTop = R.id.ivArrowBg;
        }
        ViewHelper.finishInflate(view44);
        if (view44.getParent() == null) {
            view0.addView(view44, layoutParam44);
        }
        // This runs once every child is in place and before the root receives layoutParam0.
        trans0.validateLayout(view0,  layoutParam0);
        ViewHelper.finishInflate(view0);
        // Keep this before the addView below. addView(View) with no params uses the child's own
        // layout params and falls back to the parent's defaults only when there are none.
        view0.setLayoutParams(layoutParam0);
        if (parent != null && attachToParent) {
            // The caller's parent is only changed when it is non-null and attachToParent is set.
            // Otherwise the caller adds the returned view itself.
            parent.addView(view0);
        }
        // This always returns the inflated root, even after it was attached to parent.
        // LayoutInflater.inflate would return the parent in that case.
        return view0;
    }
}
