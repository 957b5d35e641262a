/*
 * Builds a game recommendation card for a home feed as a view tree in code and returns its root.
 * The tree is a rounded root holding a media area (cover, loading indicator, caption, label), a
 * title badge with an arrow, a hidden details view, a bottom shadow strip, and a bottom row with
 * icon, name, score, share text and download button. Most children go through the same steps:
 * create the view, set its id and fixed properties, get layout params from the future parent, set
 * margins and constraints, apply translator attributes and call validateLayout, call
 * ViewHelper.finishInflate, then add the view if it has no parent yet. Constraints point at
 * sibling ids by value, including views added later, so an id renamed in one place must be renamed
 * everywhere it is referenced.
 */
package com.ad.andInflater;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bd.ad.v.game.center.andinflater.translator.ConstraintIdsTranslator;
import com.bd.ad.v.game.center.andinflater.translator.DownloadButtonTranslator;
import com.bd.ad.v.game.center.andinflater.translator.GameCommonFiveElementsTranslator;
import com.bd.ad.v.game.center.andinflater.translator.LongPressRoundedTranslator;
import com.bd.ad.v.game.center.andinflater.translator.NiceImageViewTranslator;
import com.bd.ad.v.game.center.andinflater.translator.RoundedConstraintTranslator;
import com.bd.ad.v.game.center.andinflater.translator.ShapeAttrTranslator;
import com.bd.ad.v.game.center.andinflater.translator.ShapeViewTranslator;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout;
import com.bd.ad.v.game.center.common.view.DinTextView;
import com.bd.ad.v.game.center.common.view.VMediumTextView12;
import com.bd.ad.v.game.center.common.view.shape.VShapeTextView;
import com.bd.ad.v.game.center.common.view.shape.VShapeView;
import com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView;
import com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout;
import com.bd.ad.v.game.center.home.v3.CustomGroupView;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView;
import com.by.inflate_lib.ViewInflater;
import com.by.inflate_lib.attr.value.DimenValue;
import com.by.inflate_lib.attr.value.ResourceValue;
import com.by.inflate_lib.attr.value.StringValue;

/**
 * 根据 XML 转化
 */
public class HomeFeedGameRecommendCardInflater implements ViewInflater {
    /**
     * Returns the card root whether or not it is attached; parent is used to build the root's
     * params even when attachToRoot is false, and a nested group is finished only after all its
     * children have been added.
     */
    @Override
    public View inflate(Context context, ViewGroup parent, boolean attachToRoot) {
        // Root of the card; every PARENT_ID constraint on a direct child below refers to this
        // view.
        LongPressRoundedConstraintLayout container = new LongPressRoundedConstraintLayout(context);
        container.setId(com.beltaren.havefun.R.id.cl_container);
        container.setTag("layout/item_home_feed_game_recommend_card_0");
        // These params stay local until the very end, so the aspect ratio and radius the
        // translator applies to them, and its final validateLayout, all act on the same object
        // later set on the root.
        ViewGroup.LayoutParams containerParams = ViewHelper.getLayoutParam(parent , ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        LongPressRoundedTranslator containerTranslator = new LongPressRoundedTranslator();
        // The ratio goes in as a string and the radius as a number plus a unit; converting both is
        // left to the translator.
        containerTranslator.applyAttribute("app:aspect_ratio" , (new StringValue("0.63")) , container , containerParams);
        containerTranslator.applyAttribute("app:radius" , (new DimenValue("8","dp")) , container , containerParams);
        // Media area; its children are added to it and it is added to the root only once all of
        // them are in place.
        RoundedConstraintLayout videoLayout = new RoundedConstraintLayout(context);
        videoLayout.setId(com.beltaren.havefun.R.id.videoLayout);
        // The unit is COMPLEX_UNIT_DIP. A value of 0dp gives 0px, which ConstraintLayout reads as
        // MATCH_CONSTRAINT, so the height comes from the constraints below and not from content.
        // Every conversion in this method is truncated by the int cast: 1.5dp at density 2.75 is
        // 4.125px, stored as 4.
        ViewGroup.MarginLayoutParams videoLayoutParams = ViewHelper.getLayoutParam(container , ViewGroup.LayoutParams.MATCH_PARENT , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 0 , context.getResources().getDisplayMetrics())));
        // The instanceof test on a variable already typed MarginLayoutParams only rejects null;
        // start and end margins are set only on API 17 and above, and left and right are never
        // set, so older devices get no horizontal margin.
        if (videoLayoutParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {videoLayoutParams.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 6 , context.getResources().getDisplayMetrics()))); } }
        if (videoLayoutParams instanceof ViewGroup.MarginLayoutParams) {videoLayoutParams.topMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 6 , context.getResources().getDisplayMetrics()));}
        if (videoLayoutParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {videoLayoutParams.setMarginEnd((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 6 , context.getResources().getDisplayMetrics()))); } }
        if (videoLayoutParams instanceof ViewGroup.MarginLayoutParams) {videoLayoutParams.bottomMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 8 , context.getResources().getDisplayMetrics()));}
        // With height 0dp and constraints from the root's top to the icon's top, the media area
        // fills the space above the icon, minus its 6dp top and 8dp bottom margins; the icon is
        // added later, which is fine because ConstraintLayout resolves ids at layout time.
        if (videoLayoutParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)videoLayoutParams).bottomToTop = com.beltaren.havefun.R.id.ivGameIcon;}
        if (videoLayoutParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)videoLayoutParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;}
        RoundedConstraintTranslator videoLayoutTranslator = new RoundedConstraintTranslator();
        videoLayoutTranslator.applyAttribute("app:radius" , (new DimenValue("8","dp")) , videoLayout , videoLayoutParams);
        // Fills the media area on both axes; no image is set here.
        AppCompatImageView cover = new AppCompatImageView(context);
        cover.setId(com.bd.ad.vmatisse.R.id.cover);
        ViewGroup.MarginLayoutParams coverParams = ViewHelper.getLayoutParam(videoLayout , ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);
        // Every view here is finished before it is added to its parent.
        ViewHelper.finishInflate(cover);
        // addView throws IllegalStateException for a child that already has a parent, so the add
        // is skipped in that case.
        if (cover.getParent() == null) {
            videoLayout.addView(cover , coverParams);
        }
        // INVISIBLE keeps the 28dp box in layout, unlike GONE, so showing it later causes no
        // relayout of siblings.
        DefaultLoadingView loading = new DefaultLoadingView(context);
        loading.setId(com.mira.R.id.loading);
        loading.setVisibility(View.INVISIBLE);
        ViewGroup.MarginLayoutParams loadingParams = ViewHelper.getLayoutParam(videoLayout , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 28 , context.getResources().getDisplayMetrics())) , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 28 , context.getResources().getDisplayMetrics())));
        // Constraints to all four edges of the media area center the indicator in it.
        if (loadingParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)loadingParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;}
        if (loadingParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)loadingParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;}
        if (loadingParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)loadingParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;}
        if (loadingParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)loadingParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;}
        ViewHelper.finishInflate(loading);
        if (loading.getParent() == null) {
            videoLayout.addView(loading , loadingParams);
        }
        // One line of white caption text, cut with an ellipsis at the end when too long.
        AppCompatTextView ugcContent = new AppCompatTextView(context);
        ugcContent.setId(com.beltaren.havefun.R.id.tvUgcContent);
        ugcContent.setEllipsize(android.text.TextUtils.TruncateAt.END);
        ugcContent.setMaxLines(1);
        ugcContent.setTextColor(Color.parseColor("#FFFFFF"));
        // The unit is COMPLEX_UNIT_PX. getDimension already returns pixels, so passing the value
        // with a dp unit would scale it a second time.
        ugcContent.setTextSize(TypedValue.COMPLEX_UNIT_PX , context.getResources().getDimension(com.mira.R.dimen.v_dimen_8_dp));
        // Width 0dp stretches the caption between the media area's start and end, each inset by
        // 4dp, and it sits 4dp above the bottom edge.
        ViewGroup.MarginLayoutParams ugcContentParams = ViewHelper.getLayoutParam(videoLayout , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 0 , context.getResources().getDisplayMetrics())) , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ugcContentParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {ugcContentParams.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 , context.getResources().getDisplayMetrics()))); } }
        if (ugcContentParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {ugcContentParams.setMarginEnd((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 , context.getResources().getDisplayMetrics()))); } }
        if (ugcContentParams instanceof ViewGroup.MarginLayoutParams) {ugcContentParams.bottomMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 , context.getResources().getDisplayMetrics()));}
        if (ugcContentParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)ugcContentParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;}
        if (ugcContentParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)ugcContentParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;}
        if (ugcContentParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)ugcContentParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;}
        ViewHelper.finishInflate(ugcContent);
        if (ugcContent.getParent() == null) {
            videoLayout.addView(ugcContent , ugcContentParams);
        }
        // Label in the media area's bottom-start corner, hidden by default.
        VShapeTextView testLabel = new VShapeTextView(context);
        testLabel.setId(com.beltaren.havefun.R.id.tvTestLabel);
        // Each setPadding call replaces one side and reads the other three back, so the four calls
        // leave 4dp left and right and 1.5dp top and bottom; at density 2 that is 8px and 3px.
        testLabel.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 , context.getResources().getDisplayMetrics())) , testLabel.getPaddingTop() , testLabel.getPaddingRight() , testLabel.getPaddingBottom());
        testLabel.setPadding(testLabel.getPaddingLeft() , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 1.5f , context.getResources().getDisplayMetrics())) , testLabel.getPaddingRight() , testLabel.getPaddingBottom());
        testLabel.setPadding(testLabel.getPaddingLeft() , testLabel.getPaddingTop() , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 , context.getResources().getDisplayMetrics())) , testLabel.getPaddingBottom());
        testLabel.setPadding(testLabel.getPaddingLeft() , testLabel.getPaddingTop() , testLabel.getPaddingRight() , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 1.5f , context.getResources().getDisplayMetrics())));
        testLabel.setText("测试");
        testLabel.setTextColor(context.getResources().getColorStateList(com.skps.tny.R.color.white));
        testLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 9);
        testLabel.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams testLabelParams = ViewHelper.getLayoutParam(videoLayout , ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (testLabelParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {testLabelParams.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 , context.getResources().getDisplayMetrics()))); } }
        if (testLabelParams instanceof ViewGroup.MarginLayoutParams) {testLabelParams.bottomMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 6 , context.getResources().getDisplayMetrics()));}
        // The background #99000000 is black with alpha 0x99, which is 153 of 255, about 60 percent
        // opaque, under a 0.5dp white border with 2dp corners.
        ShapeAttrTranslator testLabelTranslator = new ShapeAttrTranslator();
        testLabelTranslator.applyAttribute("app:background_normal" , (new StringValue("#99000000")) , testLabel , testLabelParams);
        testLabelTranslator.applyAttribute("app:border_color_normal" , (new StringValue("#ffffff")) , testLabel , testLabelParams);
        testLabelTranslator.applyAttribute("app:border_width_normal" , (new DimenValue("0.5","dp")) , testLabel , testLabelParams);
        testLabelTranslator.applyAttribute("app:corner_radius" , (new DimenValue("2","dp")) , testLabel , testLabelParams);
        if (testLabelParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)testLabelParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;}
        if (testLabelParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)testLabelParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;}
        // validateLayout runs after every attribute and constraint is set and before the view is
        // finished or added.
        testLabelTranslator.validateLayout(testLabel , testLabelParams);
        ViewHelper.finishInflate(testLabel);
        if (testLabel.getParent() == null) {
            videoLayout.addView(testLabel , testLabelParams);
        }
        // The media area is validated only now, after its four children are in it, with the radius
        // applied at creation.
        videoLayoutTranslator.validateLayout(videoLayout , videoLayoutParams);
        ViewHelper.finishInflate(videoLayout);
        if (videoLayout.getParent() == null) {
            container.addView(videoLayout , videoLayoutParams);
        }
        // Title badge with a fixed 82 by 32dp size; no constraint is set on its params, and the
        // hidden details view hangs below it by its id.
        ConstraintLayout titleLayout = new ConstraintLayout(context);
        titleLayout.setId(com.beltaren.havefun.R.id.clTitle);
        titleLayout.setBackgroundResource(com.beltaren.havefun.R.drawable.ic_game_recommend_left_top_purple);
        ViewGroup.MarginLayoutParams titleLayoutParams = ViewHelper.getLayoutParam(container , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 82 , context.getResources().getDisplayMetrics())) , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 32 , context.getResources().getDisplayMetrics())));
        VMediumTextView12 title = new VMediumTextView12(context);
        title.setId(com.beltaren.havefun.R.id.tvTitle);
        title.setEllipsize(android.text.TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setTextColor(context.getResources().getColorStateList(com.skps.tny.R.color.white));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 11);
        // Built directly as ConstraintLayout.LayoutParams because the parent here is a
        // ConstraintLayout, so every instanceof check on these params passes.
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (titleParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {titleParams.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 8 , context.getResources().getDisplayMetrics()))); } }
        if (titleParams instanceof ViewGroup.MarginLayoutParams) {titleParams.topMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 3 , context.getResources().getDisplayMetrics()));}
        // constrainedWidth keeps the wrapped title inside its constraints, so a long title is
        // ellipsized rather than pushing the arrow out of the 82dp badge.
        if (titleParams instanceof ConstraintLayout.LayoutParams) {titleParams.constrainedWidth = true;}
        // Title endToStart arrow background, and arrow background startToEnd title, form a
        // horizontal chain; packed style with bias 0 keeps the pair together at the start edge.
        if (titleParams instanceof ConstraintLayout.LayoutParams) {titleParams.endToStart = com.beltaren.havefun.R.id.ivArrowBg;}
        if (titleParams instanceof ConstraintLayout.LayoutParams) {titleParams.horizontalBias = 0.0f;}
        if (titleParams instanceof ConstraintLayout.LayoutParams) {titleParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;}
        if (titleParams instanceof ConstraintLayout.LayoutParams) {titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;}
        if (titleParams instanceof ConstraintLayout.LayoutParams) {titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;}
        ViewHelper.finishInflate(title);
        if (title.getParent() == null) {
            titleLayout.addView(title , titleParams);
        }
        // Hidden group that names its members by id name in a comma-separated string; renaming
        // ivArrowBg or ivArrow requires changing this string too.
        CustomGroupView arrowLayout = new CustomGroupView(context);
        arrowLayout.setId(com.beltaren.havefun.R.id.arrowLayout);
        arrowLayout.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams arrowLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        ConstraintIdsTranslator arrowLayoutTranslator = new ConstraintIdsTranslator();
        arrowLayoutTranslator.applyAttribute("app:referenced_ids" , (new StringValue("ivArrowBg,ivArrow")) , arrowLayout , arrowLayoutParams);
        arrowLayoutTranslator.validateLayout(arrowLayout , arrowLayoutParams);
        ViewHelper.finishInflate(arrowLayout);
        if (arrowLayout.getParent() == null) {
            titleLayout.addView(arrowLayout , arrowLayoutParams);
        }
        // 12dp circle-like background behind the arrow, 2dp after the title and 8dp before the
        // badge's end.
        VShapeView arrowBg = new VShapeView(context);
        arrowBg.setId(com.beltaren.havefun.R.id.ivArrowBg);
        ConstraintLayout.LayoutParams arrowBgParams = new ConstraintLayout.LayoutParams((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 12 , context.getResources().getDisplayMetrics())) , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 12 , context.getResources().getDisplayMetrics())));
        if (arrowBgParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {arrowBgParams.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 2 , context.getResources().getDisplayMetrics()))); } }
        if (arrowBgParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {arrowBgParams.setMarginEnd((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 8 , context.getResources().getDisplayMetrics()))); } }
        ShapeViewTranslator arrowBgTranslator = new ShapeViewTranslator();
        // The color is given as a numeric resource id with its type, which the translator
        // resolves.
        arrowBgTranslator.applyAttribute("app:background_normal" , (new ResourceValue("1711670280" , "color")) , arrowBg , arrowBgParams);
        arrowBgTranslator.applyAttribute("app:corner_radius" , (new DimenValue("8","dp")) , arrowBg , arrowBgParams);
        // Top and bottom tied to the title center this shape vertically on the title line, while
        // start and end come from the chain.
        if (arrowBgParams instanceof ConstraintLayout.LayoutParams) {arrowBgParams.bottomToBottom = com.beltaren.havefun.R.id.tvTitle;}
        if (arrowBgParams instanceof ConstraintLayout.LayoutParams) {arrowBgParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;}
        if (arrowBgParams instanceof ConstraintLayout.LayoutParams) {arrowBgParams.startToEnd = com.beltaren.havefun.R.id.tvTitle;}
        if (arrowBgParams instanceof ConstraintLayout.LayoutParams) {arrowBgParams.topToTop = com.beltaren.havefun.R.id.tvTitle;}
        arrowBgTranslator.validateLayout(arrowBg , arrowBgParams);
        ViewHelper.finishInflate(arrowBg);
        if (arrowBg.getParent() == null) {
            titleLayout.addView(arrowBg , arrowBgParams);
        }
        // 4 by 6.7dp arrow; at density 3 the height is 20.1px, stored as 20.
        NiceImageView arrow = new NiceImageView(context);
        arrow.setId(com.beltaren.havefun.R.id.ivArrow);
        arrow.setImageResource(com.beltaren.havefun.R.drawable.ic_home_feed_icon_card_arrow);
        ConstraintLayout.LayoutParams arrowParams = new ConstraintLayout.LayoutParams((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 , context.getResources().getDisplayMetrics())) , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 6.7f , context.getResources().getDisplayMetrics())));
        // Constraints to all four edges of the arrow background center the arrow on it.
        if (arrowParams instanceof ConstraintLayout.LayoutParams) {arrowParams.bottomToBottom = com.beltaren.havefun.R.id.ivArrowBg;}
        if (arrowParams instanceof ConstraintLayout.LayoutParams) {arrowParams.endToEnd = com.beltaren.havefun.R.id.ivArrowBg;}
        if (arrowParams instanceof ConstraintLayout.LayoutParams) {arrowParams.startToStart = com.beltaren.havefun.R.id.ivArrowBg;}
        if (arrowParams instanceof ConstraintLayout.LayoutParams) {arrowParams.topToTop = com.beltaren.havefun.R.id.ivArrowBg;}
        ViewHelper.finishInflate(arrow);
        if (arrow.getParent() == null) {
            titleLayout.addView(arrow , arrowParams);
        }
        // The badge is finished and added only after its four children are in place.
        ViewHelper.finishInflate(titleLayout);
        if (titleLayout.getParent() == null) {
            container.addView(titleLayout , titleLayoutParams);
        }
        // Hidden by default and placed below the title badge with 12dp side margins.
        GameCommonFiveElementsView fiveElements = new GameCommonFiveElementsView(context);
        fiveElements.setId(com.mira.R.id.view_game_five_elements);
        fiveElements.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams fiveElementsParams = ViewHelper.getLayoutParam(container , ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (fiveElementsParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {fiveElementsParams.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 12 , context.getResources().getDisplayMetrics()))); } }
        if (fiveElementsParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {fiveElementsParams.setMarginEnd((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 12 , context.getResources().getDisplayMetrics()))); } }
        GameCommonFiveElementsTranslator fiveElementsTranslator = new GameCommonFiveElementsTranslator();
        // The text color is passed as a numeric color resource id; the translator resolves it for
        // this view.
        fiveElementsTranslator.applyAttribute("android:textColor" , (new ResourceValue("1711670280" , "color")) , fiveElements , fiveElementsParams);
        if (fiveElementsParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)fiveElementsParams).topToBottom = com.beltaren.havefun.R.id.clTitle;}
        // goneTopMargin is used instead of topMargin only when the badge it hangs from is GONE, so
        // the view then keeps 12dp from the root's top.
        if (fiveElementsParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)fiveElementsParams).goneTopMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 12 , context.getResources().getDisplayMetrics()));}
        fiveElementsTranslator.validateLayout(fiveElements , fiveElementsParams);
        ViewHelper.finishInflate(fiveElements);
        if (fiveElements.getParent() == null) {
            container.addView(fiveElements , fiveElementsParams);
        }
        // 40dp strip pinned to the bottom of the root with FIT_END scaling; it is added after the
        // media area and before the bottom row, so with default drawing order it is drawn over the
        // media area and under the icon, texts and button.
        AppCompatImageView shadow = new AppCompatImageView(context);
        shadow.setId(com.beltaren.havefun.R.id.ivShadow);
        shadow.setScaleType(ImageView.ScaleType.FIT_END);
        ViewGroup.MarginLayoutParams shadowParams = ViewHelper.getLayoutParam(container , ViewGroup.LayoutParams.MATCH_PARENT , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 40 , context.getResources().getDisplayMetrics())));
        if (shadowParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)shadowParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;}
        ViewHelper.finishInflate(shadow);
        if (shadow.getParent() == null) {
            container.addView(shadow , shadowParams);
        }
        NiceImageView gameIcon = new NiceImageView(context);
        gameIcon.setId(com.beltaren.havefun.R.id.ivGameIcon);
        // getDimension already returns pixels, so the value is cast without conversion; 28dp at
        // density 2.75 is 77px exactly, while fractional results are truncated.
        ViewGroup.MarginLayoutParams gameIconParams = ViewHelper.getLayoutParam(container , (int) (context.getResources().getDimension(com.mira.R.dimen.v_dimen_28_dp)) , (int) (context.getResources().getDimension(com.mira.R.dimen.v_dimen_28_dp)));
        if (gameIconParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {gameIconParams.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 6 , context.getResources().getDisplayMetrics()))); } }
        if (gameIconParams instanceof ViewGroup.MarginLayoutParams) {gameIconParams.bottomMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 6 , context.getResources().getDisplayMetrics()));}
        NiceImageViewTranslator gameIconTranslator = new NiceImageViewTranslator();
        // Border color #33ffffff is white at alpha 0x33, which is 51 of 255, about 20 percent;
        // corners are rounded at 8dp and the circle flag is passed as the string false.
        gameIconTranslator.applyAttribute("app:border_color" , (new StringValue("#33ffffff")) , gameIcon , gameIconParams);
        gameIconTranslator.applyAttribute("app:border_width" , (new DimenValue("0.5","dp")) , gameIcon , gameIconParams);
        gameIconTranslator.applyAttribute("app:corner_radius" , (new DimenValue("8","dp")) , gameIcon , gameIconParams);
        gameIconTranslator.applyAttribute("app:is_circle" , (new StringValue("false")) , gameIcon , gameIconParams);
        // Pinned bottom-start, 6dp in from each edge; the icon anchors the whole bottom row and
        // also the media area's bottom edge.
        if (gameIconParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)gameIconParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;}
        if (gameIconParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)gameIconParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;}
        gameIconTranslator.validateLayout(gameIcon , gameIconParams);
        ViewHelper.finishInflate(gameIcon);
        if (gameIcon.getParent() == null) {
            container.addView(gameIcon , gameIconParams);
        }
        // White game name, one line, ellipsized at the end.
        AppCompatTextView gameName = new AppCompatTextView(context);
        gameName.setId(com.beltaren.havefun.R.id.tvGameName);
        gameName.setEllipsize(android.text.TextUtils.TruncateAt.END);
        gameName.setMaxLines(1);
        gameName.setTextColor(context.getResources().getColorStateList(com.skps.tny.R.color.white));
        gameName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 12);
        // Width 0dp spans from the icon's end, plus 4dp, to the download button's start.
        ViewGroup.MarginLayoutParams gameNameParams = ViewHelper.getLayoutParam(container , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 0 , context.getResources().getDisplayMetrics())) , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (gameNameParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {gameNameParams.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 , context.getResources().getDisplayMetrics()))); } }
        // Name bottomToTop score row and score row topToBottom name form a vertical chain whose
        // head starts at the icon's top and whose tail ends at the icon's bottom, so the pair is
        // spread over the icon's height.
        if (gameNameParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)gameNameParams).bottomToTop = com.beltaren.havefun.R.id.scoreLayout;}
        if (gameNameParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)gameNameParams).endToStart = com.beltaren.havefun.R.id.downloadButton;}
        if (gameNameParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)gameNameParams).startToEnd = com.beltaren.havefun.R.id.ivGameIcon;}
        if (gameNameParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)gameNameParams).topToTop = com.beltaren.havefun.R.id.ivGameIcon;}
        ViewHelper.finishInflate(gameName);
        if (gameName.getParent() == null) {
            container.addView(gameName , gameNameParams);
        }
        // Horizontal row of star, score and fallback score text, tied under the name and starting
        // at the name's start.
        LinearLayout scoreLayout = new LinearLayout(context);
        scoreLayout.setId(com.beltaren.havefun.R.id.scoreLayout);
        scoreLayout.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.MarginLayoutParams scoreLayoutParams = ViewHelper.getLayoutParam(container , ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (scoreLayoutParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)scoreLayoutParams).bottomToBottom = com.beltaren.havefun.R.id.ivGameIcon;}
        if (scoreLayoutParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)scoreLayoutParams).startToStart = com.beltaren.havefun.R.id.tvGameName;}
        if (scoreLayoutParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)scoreLayoutParams).topToBottom = com.beltaren.havefun.R.id.tvGameName;}
        // 10dp star with no id, so code can't look it up by id.
        AppCompatImageView star = new AppCompatImageView(context);
        star.setImageResource(com.beltaren.havefun.R.drawable.v_icon_star_light);
        LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 10 , context.getResources().getDisplayMetrics())) , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 10 , context.getResources().getDisplayMetrics())));
        // Centers the star vertically against the taller text in the row.
        if (starParams instanceof LinearLayout.LayoutParams) {starParams.gravity = Gravity.CENTER_VERTICAL;}
        if (FrameLayout.LayoutParams.class.isInstance(starParams)) {((FrameLayout.LayoutParams)(Object)starParams).gravity = Gravity.CENTER_VERTICAL;}
        if (DrawerLayout.LayoutParams.class.isInstance(starParams)) {((DrawerLayout.LayoutParams)(Object)starParams).gravity = Gravity.CENTER_VERTICAL;}
        ViewHelper.finishInflate(star);
        if (star.getParent() == null) {
            scoreLayout.addView(star , starParams);
        }
        // Score text with no text set here, 2dp after the star, in #FFD300.
        DinTextView gameScore = new DinTextView(context);
        gameScore.setId(com.beltaren.havefun.R.id.tvGameScore);
        gameScore.setTextColor(Color.parseColor("#FFD300"));
        gameScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 12);
        LinearLayout.LayoutParams gameScoreParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (gameScoreParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {gameScoreParams.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 2 , context.getResources().getDisplayMetrics()))); } }
        ViewHelper.finishInflate(gameScore);
        if (gameScore.getParent() == null) {
            scoreLayout.addView(gameScore , gameScoreParams);
        }
        // Fallback score label with fixed text; it is visible at creation like the numeric score,
        // so both show until other code hides one.
        AppCompatTextView gameScoreNormal = new AppCompatTextView(context);
        gameScoreNormal.setId(com.beltaren.havefun.R.id.tvGameScoreNormal);
        gameScoreNormal.setText("评分较少");
        gameScoreNormal.setTextColor(Color.parseColor("#FFD300"));
        gameScoreNormal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 10);
        LinearLayout.LayoutParams gameScoreNormalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (gameScoreNormalParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {gameScoreNormalParams.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 2 , context.getResources().getDisplayMetrics()))); } }
        ViewHelper.finishInflate(gameScoreNormal);
        if (gameScoreNormal.getParent() == null) {
            scoreLayout.addView(gameScoreNormal , gameScoreNormalParams);
        }
        // The row is finished and added only after its three children.
        ViewHelper.finishInflate(scoreLayout);
        if (scoreLayout.getParent() == null) {
            container.addView(scoreLayout , scoreLayoutParams);
        }
        // Share text placed in the same slot as the score row, under the name, starting at the
        // name's start and ending at the download button, so it overlaps the score row when both
        // are visible.
        AppCompatTextView ugcShare = new AppCompatTextView(context);
        ugcShare.setId(com.beltaren.havefun.R.id.tvUgcShare);
        ugcShare.setEllipsize(android.text.TextUtils.TruncateAt.END);
        ugcShare.setMaxLines(1);
        ugcShare.setTextColor(context.getResources().getColorStateList(com.skps.tny.R.color.white));
        ugcShare.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 8);
        ViewGroup.MarginLayoutParams ugcShareParams = ViewHelper.getLayoutParam(container , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 0 , context.getResources().getDisplayMetrics())) , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ugcShareParams instanceof ViewGroup.MarginLayoutParams) {ugcShareParams.topMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 1 , context.getResources().getDisplayMetrics()));}
        if (ugcShareParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)ugcShareParams).bottomToBottom = com.beltaren.havefun.R.id.ivGameIcon;}
        if (ugcShareParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)ugcShareParams).endToStart = com.beltaren.havefun.R.id.downloadButton;}
        if (ugcShareParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)ugcShareParams).startToStart = com.beltaren.havefun.R.id.tvGameName;}
        if (ugcShareParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)ugcShareParams).topToBottom = com.beltaren.havefun.R.id.tvGameName;}
        ViewHelper.finishInflate(ugcShare);
        if (ugcShare.getParent() == null) {
            container.addView(ugcShare , ugcShareParams);
        }
        // 54 by 26dp download button with 14dp text.
        DownloadButton downloadButton = new DownloadButton(context);
        downloadButton.setId(com.beltaren.havefun.R.id.downloadButton);
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 14);
        ViewGroup.MarginLayoutParams downloadButtonParams = ViewHelper.getLayoutParam(container , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 54 , context.getResources().getDisplayMetrics())) , (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 26 , context.getResources().getDisplayMetrics())));
        DownloadButtonTranslator downloadButtonTranslator = new DownloadButtonTranslator();
        // Attribute keys here have no app: prefix, unlike the other translators; values mix
        // literal strings, colors, dp sizes and numeric resource ids with their type, and all of
        // them are applied before margins and constraints are set.
        downloadButtonTranslator.applyAttribute("lpbLoadingDrawableWidth" , (new ResourceValue("1711735501" , "dimen")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("apkNeedUpdateText" , (new StringValue("更新")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("innerBorderWidth" , (new DimenValue("0","dp")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("apkDownloadFailedText" , (new StringValue("失败")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("reserveBgColor" , (new ResourceValue("1711670120" , "color")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("innerBorderColor" , (new StringValue("#727272")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("reserveSelectTextColor" , (new StringValue("#CCFFFFFF")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("apkDownloadPauseText" , (new StringValue("继续")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("lpbLoadingDrawableAfterHalf" , (new ResourceValue("1711802708" , "drawable")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("reserveNormalTextStr" , (new StringValue("预约")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("reserveNormalTextColor" , (new StringValue("#FF2B2318")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("backgroundColor" , (new StringValue("#99FFFFFF")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("lpbLoadingDrawableHeight" , (new ResourceValue("1711735501" , "dimen")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("completedText" , (new StringValue("安装")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("reserveSelectTextStr" , (new StringValue("已预约")) , downloadButton , downloadButtonParams);
        // The corner radius key is spelled as it stands; 17dp is more than half of the 26dp
        // height.
        downloadButtonTranslator.applyAttribute("connerRadius" , (new DimenValue("17","dp")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("reserveBorderColor" , (new StringValue("#CCFFFFFF")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("downloadingText" , (new StringValue("")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("hideNumberWhenPause" , (new StringValue("true")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("defaultPluginText" , (new StringValue("打开")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("progressColor" , (new StringValue("#FFD300")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("fillProgressColor" , (new StringValue("true")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("reserveBorderWidth" , (new DimenValue("0.5","dp")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("apkInstalledText" , (new StringValue("打开")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("lpbLoadingDrawable" , (new ResourceValue("1711802749" , "drawable")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("defaultTextColor" , (new StringValue("#2B2318")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("defaultText" , (new StringValue("下载")) , downloadButton , downloadButtonParams);
        downloadButtonTranslator.applyAttribute("showNumberProgress" , (new StringValue("true")) , downloadButton , downloadButtonParams);
        // 6dp from the root's end; top and bottom tied to the icon center the button vertically on
        // the icon.
        if (downloadButtonParams instanceof ViewGroup.MarginLayoutParams) {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {downloadButtonParams.setMarginEnd((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 6 , context.getResources().getDisplayMetrics()))); } }
        if (downloadButtonParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)downloadButtonParams).bottomToBottom = com.beltaren.havefun.R.id.ivGameIcon;}
        if (downloadButtonParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)downloadButtonParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;}
        if (downloadButtonParams instanceof ConstraintLayout.LayoutParams) {((ConstraintLayout.LayoutParams)downloadButtonParams).topToTop = com.beltaren.havefun.R.id.ivGameIcon;}
        downloadButtonTranslator.validateLayout(downloadButton , downloadButtonParams);
        ViewHelper.finishInflate(downloadButton);
        if (downloadButton.getParent() == null) {
            container.addView(downloadButton , downloadButtonParams);
        }
        // The root is validated only after all children are added, so checks that depend on
        // children can see them.
        containerTranslator.validateLayout(container , containerParams);
        ViewHelper.finishInflate(container);
        // The params are set here rather than at creation so they carry every change made by the
        // translator; addView without params, just below, uses these params.
        container.setLayoutParams(containerParams);
        // When parent is null or attachToRoot is false, the root is returned detached but with its
        // params set.
        if (parent != null && attachToRoot) {
            parent.addView(container);
        }
        // Unlike LayoutInflater.inflate, which returns the parent when attaching, this returns the
        // card root in both cases.
        return container;
    }
}
