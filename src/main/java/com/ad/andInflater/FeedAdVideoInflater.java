/*
 * Builds the video ad block of a home-feed card in code and returns it hidden. A FeedAdGroupView
 * holds one FrameLayout whose children stack in add order: a media view, then a cover image over
 * it, then a full-size plain view over both. Next come a 98dp bottom strip laid out by
 * ConstraintLayout, a top-end row with feedback text and a hidden close icon, and last a hidden
 * loading spinner. Each view is built bottom-up: params and attributes are set, shape-styled views
 * get their translator's prepareView, finishInflate runs, and then the view is added only if it is
 * still parentless.
 */
package com.ad.andInflater;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;

import com.bd.ad.v.game.center.andinflater.translator.LinearShapeTranslator;
import com.bd.ad.v.game.center.andinflater.translator.NiceImageViewTranslator;
import com.bd.ad.v.game.center.andinflater.translator.ShapeAttrTranslator;

public class FeedAdVideoInflater implements com.by.inflate_lib.ViewInflater {
	@Override
	public View inflate(Context context, ViewGroup parent, boolean isRgbLayout) {
		final android.content.res.Resources resources = context.getResources();
		final com.bd.ad.v.game.center.ad.view.FeedAdGroupView adGroupView=new com.bd.ad.v.game.center.ad.view.FeedAdGroupView(context);
		// The root starts GONE, so it takes no space in its parent until something makes it
		// visible.
		adGroupView.setId(com.mira.R.id.innerAdLayout);
		adGroupView.setVisibility(android.view.View.GONE);
		// The tag string matches the layout name FeedAdCardInflater passes to InflateHelper, plus
		// a _0 suffix.
		adGroupView.setTag("layout/item_home_feed_ad_and_video_ad_only_0");
		// These params are stored on the root only near the end, after every descendant is
		// attached.
		ViewGroup.LayoutParams adGroupViewParams=ViewHelper.getLayoutParam(parent,ViewGroup.LayoutParams. MATCH_PARENT,ViewGroup.LayoutParams. MATCH_PARENT);
		android.widget.FrameLayout adViewParent=new android.widget.FrameLayout(context);
		adViewParent.setId(com.beltaren.havefun.R.id.adViewParent);
		// The cast requires getLayoutParam to return margin params for a FeedAdGroupView parent.
		// Any other type throws ClassCastException here, before any child is built.
		ViewGroup.MarginLayoutParams adViewParentParams=(ViewGroup.MarginLayoutParams)ViewHelper.getLayoutParam(adGroupView,ViewGroup.LayoutParams. MATCH_PARENT,ViewGroup.LayoutParams. MATCH_PARENT);
		com.bytedance.msdk.api.format.TTMediaView mediaView=new com.bytedance.msdk.api.format.TTMediaView(context);
		mediaView.setId(com.beltaren.havefun.R.id.adVideoMediaView);
		// Media and cover both get a black background, so the frame behind the strip is black
		// rather than transparent when neither draws content.
		mediaView.setBackgroundColor(resources.getColor(com.mira.R.color.black));
		android.widget.FrameLayout.LayoutParams mediaViewParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams. MATCH_PARENT,ViewGroup.LayoutParams. MATCH_PARENT);
		// finishInflate runs before addView here and for every other view, so each view is
		// completed while still detached.
		ViewHelper.finishInflate(mediaView);
		// addView throws on a view that already has a parent. The same check guards every attach
		// in this method.
		if(mediaView.getParent() == null){
			adViewParent.addView(mediaView,mediaViewParams);
		}
		// Because it is added after the media view, the cover draws above it and, at MATCH_PARENT,
		// hides it entirely while visible.
		androidx.appcompat.widget.AppCompatImageView coverView=new androidx.appcompat.widget.AppCompatImageView(context);
		coverView.setId(com.beltaren.havefun.R.id.adCover);
		coverView.setBackgroundColor(resources.getColor(com.mira.R.color.black));
		android.widget.FrameLayout.LayoutParams coverViewParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams. MATCH_PARENT,ViewGroup.LayoutParams. MATCH_PARENT);
		ViewHelper.finishInflate(coverView);
		if(coverView.getParent() == null){
			adViewParent.addView(coverView,coverViewParams);
		}
		// A bare full-size View with only an id. Added third, it lies over the media and cover but
		// under the strip, the action row and the spinner, which are added later and so get
		// touches first where they overlap.
		android.view.View clickLayout=new android.view.View(context);
		clickLayout.setId(com.beltaren.havefun.R.id.adClickLayout);
		android.widget.FrameLayout.LayoutParams clickLayoutParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams. MATCH_PARENT,ViewGroup.LayoutParams. MATCH_PARENT);
		ViewHelper.finishInflate(clickLayout);
		if(clickLayout.getParent() == null){
			adViewParent.addView(clickLayout,clickLayoutParams);
		}
		androidx.constraintlayout.widget.ConstraintLayout infoLayout=new androidx.constraintlayout.widget.ConstraintLayout(context);
		infoLayout.setId(com.mira.R.id.adInfoLayout);
		infoLayout.setBackgroundResource(com.beltaren.havefun.R.drawable.shadow_000000_0_60_gradient);
		// Height is 98dp converted to pixels and truncated by the cast. At density 2.625, 98 ×
		// 2.625 = 257.25, which gives 257px.
		android.widget.FrameLayout.LayoutParams infoLayoutParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams. MATCH_PARENT,(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 98.000000f, resources.getDisplayMetrics()));

		// These params are FrameLayout.LayoutParams, so only the FrameLayout branch applies.
		// Gravity.BOTTOM pins the strip to the bottom of the frame.
		if(android.widget.LinearLayout.LayoutParams.class.isInstance(infoLayoutParams)){
			((android.widget.LinearLayout.LayoutParams)(Object)infoLayoutParams).gravity=Gravity.BOTTOM;
		}
		if(android.widget.FrameLayout.LayoutParams.class.isInstance(infoLayoutParams)){
			infoLayoutParams.gravity=Gravity.BOTTOM;
		}
		if(androidx.drawerlayout.widget.DrawerLayout.LayoutParams.class.isInstance(infoLayoutParams)){
			((androidx.drawerlayout.widget.DrawerLayout.LayoutParams)(Object)infoLayoutParams).gravity=Gravity.BOTTOM;
		}
		com.bd.ad.v.game.center.base.ui.NiceImageView iconView=new com.bd.ad.v.game.center.base.ui.NiceImageView(context);
		iconView.setId(com.beltaren.havefun.R.id.ivAdIcon);
		// Both sides come from one dimen resource. getDimension returns pixels as a float and the
		// cast drops the fraction.
		androidx.constraintlayout.widget.ConstraintLayout.LayoutParams iconViewParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams((int)resources.getDimension(com.mira.R.dimen.v_dimen_28_dp),(int)resources.getDimension(com.mira.R.dimen.v_dimen_28_dp));
		// setMarginStart exists only from API 17, so on older devices the icon gets no start
		// margin, while the bottom margin below is set on every version.
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(iconViewParams)&& android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			((android.view.ViewGroup.MarginLayoutParams) iconViewParams).setMarginStart((int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 6.000000f, resources.getDisplayMetrics()));
		}
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(iconViewParams)){
			((android.view.ViewGroup.MarginLayoutParams)iconViewParams).bottomMargin=(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 6.000000f, resources.getDisplayMetrics());
		}
		NiceImageViewTranslator iconTranslator= new NiceImageViewTranslator();
		// The border colour is an ARGB string whose 33 alpha makes the white border mostly
		// transparent.
		iconTranslator.applyAttribute("app:border_color",new com.by.inflate_lib.attr.AttrValue.StringValue("#33ffffff"),iconView, iconViewParams);
		iconTranslator.applyAttribute("app:border_width",new com.by.inflate_lib.attr.AttrValue.DimenValue("0.5","dp"),iconView, iconViewParams);
		iconTranslator.applyAttribute("app:corner_radius",new com.by.inflate_lib.attr.AttrValue.DimenValue("8","dp"),iconView, iconViewParams);
		iconTranslator.applyAttribute("app:is_circle",new com.by.inflate_lib.attr.AttrValue.StringValue("false"),iconView, iconViewParams);
		// With PARENT_ID the icon sits at the bottom-start corner of the strip.
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconViewParams)){
			iconViewParams.bottomToBottom= androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;
		}
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(iconViewParams)){
			iconViewParams.startToStart= androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;
		}
		// The translator prepares the icon after all four attributes and both constraints are set.
		iconTranslator.prepareView(iconView,iconViewParams);
		ViewHelper.finishInflate(iconView);
		if(iconView.getParent() == null){
			infoLayout.addView(iconView,iconViewParams);
		}
		androidx.appcompat.widget.AppCompatTextView nameView=new androidx.appcompat.widget.AppCompatTextView(context);
		nameView.setId(com.beltaren.havefun.R.id.tvAdName);
		// Ellipsize END with a single line cuts a long name with a trailing ellipsis instead of
		// wrapping it.
		nameView.setEllipsize(android.text.TextUtils.TruncateAt.END);
		nameView.setMaxLines(1);
		nameView.setTextColor(resources.getColorStateList(com.skps.tny.R.color.white));
		nameView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP,12f);
		// A 0dp width converts to 0px, which ConstraintLayout treats as match-constraint, so the
		// name stretches between the icon's end and the button's start set below.
		androidx.constraintlayout.widget.ConstraintLayout.LayoutParams nameViewParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams((int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.000000f, resources.getDisplayMetrics()),ViewGroup.LayoutParams. WRAP_CONTENT);
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(nameViewParams)&& android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			((android.view.ViewGroup.MarginLayoutParams) nameViewParams).setMarginStart((int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 4.000000f, resources.getDisplayMetrics()));
		}
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(nameViewParams)){
			// Name and label point at each other (this bottomToTop and the label's topToBottom),
			// forming a vertical chain from the icon's top to its bottom. Ids are resolved at
			// layout time, so the label need not be added yet.
			nameViewParams.bottomToTop= com.mira.R.id.adLabelLayout;
		}
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(nameViewParams)){
			nameViewParams.endToStart= com.beltaren.havefun.R.id.adClickButton;
		}
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(nameViewParams)){
			nameViewParams.startToEnd= com.beltaren.havefun.R.id.ivAdIcon;
		}
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(nameViewParams)){
			nameViewParams.topToTop= com.beltaren.havefun.R.id.ivAdIcon;
		}
		ViewHelper.finishInflate(nameView);
		if(nameView.getParent() == null){
			infoLayout.addView(nameView,nameViewParams);
		}
		com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout labelLayout=new com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout(context);
		labelLayout.setId(com.mira.R.id.adLabelLayout);
		// Only the left padding changes; the other three sides are read back from the view, so
		// they keep their current values.
		labelLayout.setPadding((int)resources.getDimension(com.mira.R.dimen.v_dimen_2_dp),labelLayout.getPaddingTop(),labelLayout.getPaddingRight(),labelLayout.getPaddingBottom());
		androidx.constraintlayout.widget.ConstraintLayout.LayoutParams labelLayoutParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(ViewGroup.LayoutParams. WRAP_CONTENT,ViewGroup.LayoutParams. WRAP_CONTENT);
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(labelLayoutParams)&& android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			((android.view.ViewGroup.MarginLayoutParams) labelLayoutParams).setMarginStart((int)resources.getDimension(com.mira.R.dimen.v_dimen_2_dp));
		}
		// The cast truncates 0.5dp: at density 1.5 it is 0.75px, so this margin becomes 0. From
		// density 2 upward it is at least 1px.
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(labelLayoutParams)){
			((android.view.ViewGroup.MarginLayoutParams)labelLayoutParams).topMargin=(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.500000f, resources.getDisplayMetrics());
		}
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(labelLayoutParams)){
			((android.view.ViewGroup.MarginLayoutParams)labelLayoutParams).bottomMargin=(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 2.000000f, resources.getDisplayMetrics());
		}
		LinearShapeTranslator labelTranslator= new LinearShapeTranslator();
		labelTranslator.applyAttribute("app:background_normal",new com.by.inflate_lib.attr.AttrValue.StringValue("#33ffffff"),labelLayout, labelLayoutParams);
		// The corner radius comes from a dimen resource id given as a string, unlike the icon's
		// literal 8dp radius.
		labelTranslator.applyAttribute("app:corner_radius",new com.by.inflate_lib.attr.AttrValue.ResourceValue("1711735519","dimen"),labelLayout, labelLayoutParams);
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(labelLayoutParams)){
			// Aligning the label's bottom with the icon's bottom closes the chain begun on the
			// name.
			labelLayoutParams.bottomToBottom= com.beltaren.havefun.R.id.ivAdIcon;
		}
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(labelLayoutParams)){
			labelLayoutParams.startToStart= com.beltaren.havefun.R.id.tvAdName;
		}
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(labelLayoutParams)){
			labelLayoutParams.topToBottom= com.beltaren.havefun.R.id.tvAdName;
		}
		androidx.appcompat.widget.AppCompatImageView logoView=new androidx.appcompat.widget.AppCompatImageView(context);
		logoView.setId(com.mira.R.id.ivAdLogo);
		logoView.setImageResource(com.mira.R.drawable.ic_pangolin_grey);
		// These params come from the label group's own type. Each gravity branch below takes
		// effect only for the matching params class.
		android.widget.LinearLayout.MarginLayoutParams logoViewParams=(android.widget.LinearLayout.MarginLayoutParams)ViewHelper.getLayoutParam(labelLayout,ViewGroup.LayoutParams. WRAP_CONTENT,ViewGroup.LayoutParams. WRAP_CONTENT);
		if(android.widget.LinearLayout.LayoutParams.class.isInstance(logoViewParams)){
			((android.widget.LinearLayout.LayoutParams)logoViewParams).gravity=Gravity.CENTER_VERTICAL;
		}
		if(android.widget.FrameLayout.LayoutParams.class.isInstance(logoViewParams)){
			((android.widget.FrameLayout.LayoutParams)logoViewParams).gravity=Gravity.CENTER_VERTICAL;
		}
		if(androidx.drawerlayout.widget.DrawerLayout.LayoutParams.class.isInstance(logoViewParams)){
			((androidx.drawerlayout.widget.DrawerLayout.LayoutParams)logoViewParams).gravity=Gravity.CENTER_VERTICAL;
		}
		ViewHelper.finishInflate(logoView);
		if(logoView.getParent() == null){
			labelLayout.addView(logoView,logoViewParams);
		}
		androidx.appcompat.widget.AppCompatTextView logoTextView=new androidx.appcompat.widget.AppCompatTextView(context);
		logoTextView.setId(com.mira.R.id.tvAdLogo);
		logoTextView.setText("广告");
		logoTextView.setTextColor(resources.getColorStateList(com.skps.tny.R.color.white));
		logoTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP,8f);
		// LinearLayout.MarginLayoutParams names the inherited ViewGroup.MarginLayoutParams, so
		// this cast accepts any margin params, and the margins below apply whatever concrete class
		// getLayoutParam returns.
		android.widget.LinearLayout.MarginLayoutParams logoTextViewParams=(android.widget.LinearLayout.MarginLayoutParams)ViewHelper.getLayoutParam(labelLayout,ViewGroup.LayoutParams. WRAP_CONTENT,ViewGroup.LayoutParams. WRAP_CONTENT);
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(logoTextViewParams)){
			logoTextViewParams.topMargin=(int)resources.getDimension(com.mira.R.dimen.v_dimen_1_dp);
		}
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(logoTextViewParams)){
			logoTextViewParams.bottomMargin=(int)resources.getDimension(com.mira.R.dimen.v_dimen_1_dp);
		}
		// Start and end margins need API 17. Below it the text keeps only its top and bottom
		// margins.
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(logoTextViewParams)&& android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			logoTextViewParams.setMarginStart((int)resources.getDimension(com.mira.R.dimen.v_dimen_2_dp));
		}
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(logoTextViewParams)&& android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			logoTextViewParams.setMarginEnd((int)resources.getDimension(com.mira.R.dimen.v_dimen_4_dp));
		}
		ViewHelper.finishInflate(logoTextView);
		if(logoTextView.getParent() == null){
			labelLayout.addView(logoTextView,logoTextViewParams);
		}
		// The label is prepared only after both children are inside, then it is finished and added
		// to the strip.
		labelTranslator.prepareView(labelLayout,labelLayoutParams);
		ViewHelper.finishInflate(labelLayout);
		if(labelLayout.getParent() == null){
			infoLayout.addView(labelLayout,labelLayoutParams);
		}
		com.bd.ad.v.game.center.common.view.shape.VShapeTextView clickButton=new com.bd.ad.v.game.center.common.view.shape.VShapeTextView(context);
		clickButton.setId(com.beltaren.havefun.R.id.adClickButton);
		// The button text colour is a fixed opaque hex value rather than a resource.
		clickButton.setTextColor(Color.parseColor("#2B2318"));
		clickButton.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP,14f);
		// A fixed 54×26dp box, which is 162×78px at density 3.
		androidx.constraintlayout.widget.ConstraintLayout.LayoutParams clickButtonParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams((int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 54.000000f, resources.getDisplayMetrics()),(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 26.000000f, resources.getDisplayMetrics()));
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(clickButtonParams)&& android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			((android.view.ViewGroup.MarginLayoutParams) clickButtonParams).setMarginEnd((int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 6.000000f, resources.getDisplayMetrics()));
		}
// Gravity.CENTER centres the text inside the fixed-size box.
clickButton.setGravity(Gravity.CENTER);
		ShapeAttrTranslator clickButtonTranslator= new ShapeAttrTranslator();
		clickButtonTranslator.applyAttribute("app:background_normal",new com.by.inflate_lib.attr.AttrValue.StringValue("#FFD300"),clickButton, clickButtonParams);
		clickButtonTranslator.applyAttribute("app:corner_radius",new com.by.inflate_lib.attr.AttrValue.ResourceValue("1711735503","dimen"),clickButton, clickButtonParams);
		// Tying both top and bottom to the icon centres the button vertically on it. endToEnd
		// parent with the 6dp end margin pins it near the strip's end edge.
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(clickButtonParams)){
			clickButtonParams.bottomToBottom= com.beltaren.havefun.R.id.ivAdIcon;
		}
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(clickButtonParams)){
			clickButtonParams.endToEnd= androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;
		}
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(clickButtonParams)){
			clickButtonParams.topToTop= com.beltaren.havefun.R.id.ivAdIcon;
		}
		clickButtonTranslator.prepareView(clickButton,clickButtonParams);
		ViewHelper.finishInflate(clickButton);
		if(clickButton.getParent() == null){
			infoLayout.addView(clickButton,clickButtonParams);
		}
		androidx.appcompat.widget.AppCompatTextView descView=new androidx.appcompat.widget.AppCompatTextView(context);
		descView.setId(com.beltaren.havefun.R.id.tvAdDesc);
		descView.setEllipsize(android.text.TextUtils.TruncateAt.END);
		descView.setMaxLines(1);
// An alpha of cc over white gives semi-opaque white text.
descView.setTextColor(Color.parseColor("#ccffffff"));
		descView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP,8f);
		// The width is MATCH_PARENT with 6dp start and end margins. There is only a bottom
		// constraint, so the text sits 8dp above the icon with nothing fixing its top.
		androidx.constraintlayout.widget.ConstraintLayout.LayoutParams descViewParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(ViewGroup.LayoutParams. MATCH_PARENT,ViewGroup.LayoutParams. WRAP_CONTENT);
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(descViewParams)&& android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			((android.view.ViewGroup.MarginLayoutParams) descViewParams).setMarginStart((int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 6.000000f, resources.getDisplayMetrics()));
		}
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(descViewParams)&& android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			((android.view.ViewGroup.MarginLayoutParams) descViewParams).setMarginEnd((int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 6.000000f, resources.getDisplayMetrics()));
		}
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(descViewParams)){
			((android.view.ViewGroup.MarginLayoutParams)descViewParams).bottomMargin=(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 8.000000f, resources.getDisplayMetrics());
		}
		if(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class.isInstance(descViewParams)){
			descViewParams.bottomToTop= com.beltaren.havefun.R.id.ivAdIcon;
		}
		ViewHelper.finishInflate(descView);
		if(descView.getParent() == null){
			infoLayout.addView(descView,descViewParams);
		}
		// The strip is finished only after its five children are in. It then sits at the frame's
		// bottom through the gravity set earlier.
		ViewHelper.finishInflate(infoLayout);
		if(infoLayout.getParent() == null){
			adViewParent.addView(infoLayout,infoLayoutParams);
		}
		// LinearLayout is horizontal by default, so the feedback text and the close icon sit side
		// by side.
		android.widget.LinearLayout actionLayout=new android.widget.LinearLayout(context);
		android.widget.FrameLayout.LayoutParams actionLayoutParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams. WRAP_CONTENT,ViewGroup.LayoutParams. WRAP_CONTENT);
		// CENTER_VERTICAL lines up the 16dp-high feedback text with the 20dp close icon.
		actionLayout.setGravity(Gravity.CENTER_VERTICAL);
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(actionLayoutParams)){
			((android.view.ViewGroup.MarginLayoutParams)actionLayoutParams).topMargin=(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 8.000000f, resources.getDisplayMetrics());
		}
		// The end margin needs API 17. Older devices get only the 8dp top margin.
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(actionLayoutParams)&& android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			((android.view.ViewGroup.MarginLayoutParams) actionLayoutParams).setMarginEnd((int)resources.getDimension(com.mira.R.dimen.v_dimen_6_dp));
		}
		// Gravity.END, together with the top margin, puts the row in the top-end
		// corner of the frame, mirrored in RTL layouts.
		if(android.widget.LinearLayout.LayoutParams.class.isInstance(actionLayoutParams)){
			((android.widget.LinearLayout.LayoutParams)(Object)actionLayoutParams).gravity=Gravity.END;
		}
		if(android.widget.FrameLayout.LayoutParams.class.isInstance(actionLayoutParams)){
			actionLayoutParams.gravity=Gravity.END;
		}
		if(androidx.drawerlayout.widget.DrawerLayout.LayoutParams.class.isInstance(actionLayoutParams)){
			((androidx.drawerlayout.widget.DrawerLayout.LayoutParams)(Object)actionLayoutParams).gravity=Gravity.END;
		}
		com.bd.ad.v.game.center.common.view.shape.VShapeTextView dislikeView=new com.bd.ad.v.game.center.common.view.shape.VShapeTextView(context);
		dislikeView.setId(com.beltaren.havefun.R.id.tvDislike);
		dislikeView.setText("反馈");
		dislikeView.setTextColor(resources.getColorStateList(com.skps.tny.R.color.white));
		dislikeView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP,10f);
		// A 32×16dp box, which is 64×32px at density 2. The next line centres the text inside it.
		android.widget.LinearLayout.LayoutParams dislikeViewParams = new android.widget.LinearLayout.LayoutParams((int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 32.000000f, resources.getDisplayMetrics()),(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 16.000000f, resources.getDisplayMetrics()));
dislikeView.setGravity(Gravity.CENTER);
		ShapeAttrTranslator dislikeTranslator= new ShapeAttrTranslator();
		dislikeTranslator.applyAttribute("app:background_normal",new com.by.inflate_lib.attr.AttrValue.StringValue("#99000000"),dislikeView, dislikeViewParams);
		// The 10dp radius goes through the same shape translator as the translucent black fill set
		// just above.
		dislikeTranslator.applyAttribute("app:corner_radius",new com.by.inflate_lib.attr.AttrValue.DimenValue("10","dp"),dislikeView, dislikeViewParams);
		dislikeTranslator.prepareView(dislikeView,dislikeViewParams);
		ViewHelper.finishInflate(dislikeView);
		if(dislikeView.getParent() == null){
			actionLayout.addView(dislikeView,dislikeViewParams);
		}
		androidx.appcompat.widget.AppCompatImageView closeView=new androidx.appcompat.widget.AppCompatImageView(context);
		closeView.setId(com.beltaren.havefun.R.id.adCloseImg);
		closeView.setImageResource(com.beltaren.havefun.R.drawable.icon_ad_close);
		// Hidden by default; while GONE it takes no space, so the row is only as wide as the
		// feedback text.
		closeView.setVisibility(android.view.View.GONE);
		android.widget.LinearLayout.LayoutParams closeViewParams = new android.widget.LinearLayout.LayoutParams((int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 20.000000f, resources.getDisplayMetrics()),(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 20.000000f, resources.getDisplayMetrics()));
		// This is leftMargin, not a start margin, so the 6dp gap stays on the left even in
		// right-to-left layouts.
		if(android.view.ViewGroup.MarginLayoutParams.class.isInstance(closeViewParams)){
			((android.view.ViewGroup.MarginLayoutParams)closeViewParams).leftMargin=(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 6.000000f, resources.getDisplayMetrics());
		}
		ViewHelper.finishInflate(closeView);
		if(closeView.getParent() == null){
			actionLayout.addView(closeView,closeViewParams);
		}
		// The row is finished after both children are in, then added to the frame above the strip.
		ViewHelper.finishInflate(actionLayout);
		if(actionLayout.getParent() == null){
			adViewParent.addView(actionLayout, actionLayoutParams);
		}
		// The spinner is added last, so it draws above every other child of the frame. It starts
		// GONE.
		com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loadingView=new com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView(context);
		loadingView.setId(com.beltaren.havefun.R.id.adLoading);
		loadingView.setVisibility(android.view.View.GONE);
		android.widget.FrameLayout.LayoutParams loadingViewParams = new android.widget.FrameLayout.LayoutParams((int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 28.000000f, resources.getDisplayMetrics()),(int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 28.000000f, resources.getDisplayMetrics()));

		if(android.widget.LinearLayout.LayoutParams.class.isInstance(loadingViewParams)){
			((android.widget.LinearLayout.LayoutParams)(Object)loadingViewParams).gravity=Gravity.CENTER;
		}
		// Only this FrameLayout check matches these params, which centres the 28dp spinner in the
		// frame.
		if(android.widget.FrameLayout.LayoutParams.class.isInstance(loadingViewParams)){
			loadingViewParams.gravity=Gravity.CENTER;
		}
		if(androidx.drawerlayout.widget.DrawerLayout.LayoutParams.class.isInstance(loadingViewParams)){
			((androidx.drawerlayout.widget.DrawerLayout.LayoutParams)(Object)loadingViewParams).gravity=Gravity.CENTER;
		}
		ViewHelper.finishInflate(loadingView);
		if(loadingView.getParent() == null){
			adViewParent.addView(loadingView, loadingViewParams);
		}
		// The frame is finished and placed in the root only after all six of its children have
		// been added.
		ViewHelper.finishInflate(adViewParent);
		if(adViewParent.getParent() == null){
			adGroupView.addView(adViewParent, adViewParentParams);
		}
		ViewHelper.finishInflate(adGroupView);
		// Root params are applied after finishInflate. The root then joins parent only when parent
		// is non-null and isRgbLayout is true, and it is returned either way.
		adGroupView.setLayoutParams(adGroupViewParams);
		if(parent!=null&& isRgbLayout){
			parent.addView(adGroupView);
		}
		return adGroupView;
	}
}
