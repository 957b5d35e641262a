/*
 * Builds a banner item view tree in code. A ConstraintLayout with a fixed background holds a
 * poster image pinned to its top and sides at a 152:172 ratio. Below the poster, a vertical
 * LinearLayoutCompat holds a title, a subtitle and a button container with centered text. Each
 * child is created and given its id, text and margin settings, then gets finishInflate and is
 * added to its parent, and each parent is finished only after all its children. The root receives
 * its params last and joins root only when root is non-null and attachToRoot is true.
 */
package com.ad.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.view.shape.VShapeConstraintLayout;
import com.bd.ad.v.game.center.andinflater.translator.BackgroundTranslator;
import com.bd.ad.v.game.center.andinflater.translator.NiceImageViewTranslator;
import com.by.inflate_lib.ViewInflater;
import com.by.inflate_lib.attr.value.ResourceValue;

// <editor-fold defaultstate="collapsed" desc="Properties in xml">
// $width: match_parent
// $height: match_parent
// $background: #8866CC
// children: 
//             - <com.bd.ad.v.game.center.base.ui.NiceImageView>
//             $width: 0dp
//             $height: 0dp
//             dimensionRatio: 152:172
//             @start_margin:start: @dimen/v_dimen_6_dp
//             topMargin: @dimen/v_dimen_6_dp
//             @end_margin:end: @dimen/v_dimen_6_dp
//             end_toEndOf: parent
//             start_toStartOf: parent
//               topToTop: parent
//             scaleType: center_crop
//             
//             - <androidx.appcompat.widget.LinearLayoutCompat>
//             id: @+id/infoLayout
//             $width: match_parent
//             $height: 0dp
//             bottom_toBottomOf: parent
//               top_toBottomOf: @+id/ivPoster
//             gravity: center_horizontal
//             orientation: vertical
//             paddingTop: @dimen/v_dimen_7_dp
//             
//             - <androidx.appcompat.widget.AppCompatTextView>
//             id: @+id/tvTitle
//             @start_margin:start: @dimen/v_dimen_12_dp
//             @end_margin:end: @dimen/v_dimen_12_dp
//             $width: wrap_content
//             $height: wrap_content
//             ellipsize: end
//             maxLines: 1
//             textColor: @color/white
//             textSize: 16sp
//             - <androidx.appcompat.widget.AppCompatTextView>
//             id: @+id/tvSubTitle
//             @start_margin:start: @dimen/v_dimen_12_dp
//             topMargin: 2dp
//             @end_margin:end: @dimen/v_dimen_12_dp
//             $width: wrap_content
//             $height: wrap_content
//             ellipsize: end
//             maxLines: 1
//             textColor: @color/color_FFFFFF_80
//             textSize: 10sp
//             - <com.bd.ad.v.game.center.common.view.shape.VShapeConstraintLayout>
//             	id: @+id/btnLayout
//             	@start_margin:start: @dimen/v_dimen_10_dp
//             	@end_margin:end: @dimen/v_dimen_10_dp
//             	topMargin: @dimen/v_dimen_5_dp
//             	$width: match_parent
//             	$height: 26dp
//             - <androidx.appcompat.widget.AppCompatTextView>
//             id: @+id/btnText
//             bottom_toBottomOf: @+id/btnLayout
//             end_toEndOf: @+id/btnLayout
//             start_toStartOf: @+id/btnLayout
//               top_toTopOf: @+id/btnLayout
//             $width: wrap_content
//             $height: wrap_content
//             ellipsize: end
//             maxWidth: 120dp
//             maxLines: 1
//             textColor: @color/color_2B2318_100
//             textSize: @dimen/v_dimen_11_dp
//             - 
//             ----end_of_btnLayout----
//             ----end_of_infoLayout----
//             ----end_of_constraintLayout----
//           
// </editor-fold>
public class BannerInnerItemInflater implements ViewInflater {

	@Override
	public View inflate(Context ctx, ViewGroup root, boolean attachToRoot) {
		// Resources are fetched once and reused for every dimension, color and display-metrics
		// lookup below.
		Resources resources = ctx.getResources();

		ConstraintLayout rootLayout = new ConstraintLayout(ctx);
		// parseColor reads #RRGGBB, so this six-digit value is fully opaque.
		rootLayout.setBackgroundColor(Color.parseColor("#8866CC"));
		rootLayout.setTag("layout/item_home_feed_banner_inner_item_0");
		// MATCH_PARENT for both sides. These params are stored on rootLayout at the end.
		ViewGroup.LayoutParams layoutParams = ViewHelper.getLayoutParam(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		{
			NiceImageView posterView = new NiceImageView(ctx);
			// This id is what infoLayout's topToBottom constraint refers to.
			posterView.setId(com.beltaren.havefun.R.id.ivPoster);
			posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Zero dp is 0 px at any density, and a 0 size in a ConstraintLayout means the
			// constraints decide it. With start and end pinned, the width spans the parent less
			// both margins, and the 152:172 ratio then sets the height: a 304 px width gives 304 *
			// 172 / 152 = 344 px.
			ConstraintLayout.LayoutParams posterParams =
				new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, (resources.getDisplayMetrics())),
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, (resources.getDisplayMetrics())));
			// setMarginStart and setMarginEnd exist only from API 17 (JELLY_BEAN_MR1), so on older
			// versions no start or end margin is set.
			if (!ViewGroup.MarginLayoutParams.class.isInstance(posterParams) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			} else {
				((ViewGroup.MarginLayoutParams) posterParams).setMarginStart((int) (resources.getDimension(com.mira.R.dimen.v_dimen_6_dp)));
			}
			if (!ViewGroup.MarginLayoutParams.class.isInstance(posterParams) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			} else {
				((ViewGroup.MarginLayoutParams) posterParams).setMarginEnd((int) (resources.getDimension(com.mira.R.dimen.v_dimen_6_dp)));
			}
			// The top margin is a plain field, so it needs no API check and applies on every
			// version.
			if (!ViewGroup.MarginLayoutParams.class.isInstance(posterParams)) {
			} else {
				((ViewGroup.MarginLayoutParams) posterParams).topMargin = (int) (resources.getDimension(com.mira.R.dimen.v_dimen_6_dp));
			}

			// The corner radius is passed to the translator as a dimen resource reference, and
			// prepareView later receives the same view and params.
			NiceImageViewTranslator posterTranslator = new NiceImageViewTranslator();
			{
				ResourceValue value = new ResourceValue("1711735539", "dimen");
				posterTranslator.applyAttribute("app:corner_radius", value, posterView, posterParams);
			}
			// This is the same object as posterParams, so the ratio and constraints set below
			// change the params the poster is added with.
			ConstraintLayout.LayoutParams posterConstraintParams =
				posterParams;
			posterConstraintParams.dimensionRatio  = "152:172";
			if (!ConstraintLayout.LayoutParams.class.isInstance(posterParams)) {
			} else {
				// With startToStart and topToTop, this pins the poster to the parent's top and both
				// sides, less its margins.
				posterConstraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
			}
			if (!ConstraintLayout.LayoutParams.class.isInstance(posterParams)) {
			} else {
				posterConstraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
			}
			if (!ConstraintLayout.LayoutParams.class.isInstance(posterParams)) {
			} else {
				posterConstraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
			}
			// prepareView and finishInflate run after all params are set and before addView, so
			// the poster is added with its final params.
			posterTranslator.prepareView(posterView, posterParams);
			ViewHelper.finishInflate(posterView);
			// addView throws for a child that already has a parent, so the view is added only when
			// it has none.
			if (posterView.getParent() == null) {
				rootLayout.addView(posterView, posterParams);
			}
		}
		{
			LinearLayoutCompat infoLayout = new LinearLayoutCompat(ctx);
			infoLayout.setId(com.beltaren.havefun.R.id.infoLayout);
			// Vertical orientation stacks the title, subtitle and button in the order they are
			// added below; the top padding is read from resources in pixels.
			infoLayout.setOrientation(LinearLayoutCompat.VERTICAL);

			// paddingTop
			infoLayout.setPadding(infoLayout.getPaddingLeft(), ((int) (ctx.getResources().getDimension(com.mira.R.dimen.v_dimen_7_dp))),
				infoLayout.getPaddingRight(), infoLayout.getPaddingBottom());
			// A height of 0 lets the constraints decide. The top is tied to the poster's bottom
			// and the bottom to the parent's, so this layout fills whatever space the poster
			// leaves.
			ConstraintLayout.LayoutParams infoParams =
				new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, (resources.getDisplayMetrics())));
			// CENTER_HORIZONTAL centers the wrap_content text views across the full width.
			infoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			if (!ConstraintLayout.LayoutParams.class.isInstance(infoParams)) {
			} else {
				infoParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
			}
			if (!ConstraintLayout.LayoutParams.class.isInstance(infoParams)) {
			} else {
				// This constraint points at the poster's id, which works because the poster is a
				// sibling in the same rootLayout.
				infoParams.topToBottom = com.beltaren.havefun.R.id.ivPoster;
			}
			{
				AppCompatTextView titleView = new AppCompatTextView(ctx);
				titleView.setId(com.beltaren.havefun.R.id.tvTitle);
				// With maxLines 1 and END ellipsize, an overlong title ends in an ellipsis instead
				// of wrapping.
				titleView.setEllipsize(TextUtils.TruncateAt.END);
				titleView.setMaxLines(1);
				titleView.setTextColor(resources.getColorStateList(com.skps.tny.R.color.white));
				// The size is in dp, so it is scaled by density but not by the user's font scale:
				// 16 dp at density 2.0 is 32 px.
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (16.0F));
				LinearLayoutCompat.LayoutParams titleParams =
					new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// This uses the same API 17 gate as the poster: the start and end margins come
				// from one dimen and apply only on JELLY_BEAN_MR1 and later.
				if (!ViewGroup.MarginLayoutParams.class.isInstance(titleParams) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				} else {
					((ViewGroup.MarginLayoutParams) titleParams).setMarginStart((int) (resources.getDimension(com.mira.R.dimen.v_dimen_12_dp)));
				}
				if (!ViewGroup.MarginLayoutParams.class.isInstance(titleParams) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				} else {
					((ViewGroup.MarginLayoutParams) titleParams).setMarginEnd((int) (resources.getDimension(com.mira.R.dimen.v_dimen_12_dp)));
				}
				ViewHelper.finishInflate(titleView);
				if (titleView.getParent() == null) {
					infoLayout.addView(titleView, titleParams);
				}
			}
			{
				AppCompatTextView subTitleView = new AppCompatTextView(ctx);
				subTitleView.setId(com.beltaren.havefun.R.id.tvSubTitle);
				subTitleView.setEllipsize(TextUtils.TruncateAt.END);
				subTitleView.setMaxLines(1);
				subTitleView.setTextColor(resources.getColorStateList(com.beltaren.havefun.R.color.color_FFFFFF_80));
				// The size is 10 dp, so at density 3.0 the text is 30 px.
				subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (10.0F));
				LinearLayoutCompat.LayoutParams subTitleParams =
					new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				if (!ViewGroup.MarginLayoutParams.class.isInstance(subTitleParams) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				} else {
					((ViewGroup.MarginLayoutParams) subTitleParams).setMarginStart((int) (resources.getDimension(com.mira.R.dimen.v_dimen_12_dp)));
				}
				if (!ViewGroup.MarginLayoutParams.class.isInstance(subTitleParams) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				} else {
					((ViewGroup.MarginLayoutParams) subTitleParams).setMarginEnd((int) (resources.getDimension(com.mira.R.dimen.v_dimen_12_dp)));
				}
				if (!ViewGroup.MarginLayoutParams.class.isInstance(subTitleParams)) {
				} else {
					((ViewGroup.MarginLayoutParams) subTitleParams).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, (resources.getDisplayMetrics()));
				}
				ViewHelper.finishInflate(subTitleView);
				if (subTitleView.getParent() == null) {
					infoLayout.addView(subTitleView, subTitleParams);
				}
			}
			{
				VShapeConstraintLayout btnLayout = new VShapeConstraintLayout(ctx);
				btnLayout.setId(com.beltaren.havefun.R.id.btnLayout);

				LinearLayoutCompat.LayoutParams btnLayoutParams =
					new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, (resources.getDisplayMetrics())));
				if (!ViewGroup.MarginLayoutParams.class.isInstance(btnLayoutParams) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				} else {
					((ViewGroup.MarginLayoutParams) btnLayoutParams).setMarginStart((int) (resources.getDimension(com.mira.R.dimen.v_dimen_10_dp)));
				}
				if (!ViewGroup.MarginLayoutParams.class.isInstance(btnLayoutParams) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				} else {
					((ViewGroup.MarginLayoutParams) btnLayoutParams).setMarginEnd((int) (resources.getDimension(com.mira.R.dimen.v_dimen_10_dp)));
				}
				if (!ViewGroup.MarginLayoutParams.class.isInstance(btnLayoutParams)) {
				} else {
					((ViewGroup.MarginLayoutParams) btnLayoutParams).topMargin = (int) (resources.getDimension(com.mira.R.dimen.v_dimen_5_dp));
				}

				// The background color and corner radius go to one translator as resource
				// references, and finishAttributes is called on it after btnText is added.
				BackgroundTranslator btnTranslator = new BackgroundTranslator();
				{
					ResourceValue value = new ResourceValue("1711670280", "color");
					btnTranslator.applyAttribute("app:background_normal", value, btnLayout, btnLayoutParams);
				}
				{
					ResourceValue value = new ResourceValue("1711735503", "dimen");
					btnTranslator.applyAttribute("app:corner_radius", value, btnLayout, btnLayoutParams);
				}
				{
					AppCompatTextView btnText = new AppCompatTextView(ctx);
					btnText.setId(com.beltaren.havefun.R.id.btnText);
					btnText.setEllipsize(TextUtils.TruncateAt.END);
					// Text wider than 120 dp (360 px at density 3.0) is cut with an ellipsis on
					// its single line.
					btnText.setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, (resources.getDisplayMetrics())));
					btnText.setMaxLines(1);
					btnText.setTextColor(resources.getColorStateList(com.beltaren.havefun.R.color.color_2B2318_100));
					// The unit is TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels,
					// so the size is not scaled again.
					btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.mira.R.dimen.v_dimen_11_dp));
					// Uses the bold variant of the default typeface.
					btnText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					// Params are obtained with btnLayout as parent and cast to MarginLayoutParams,
					// and the constraint fields below are set only if they are
					// ConstraintLayout.LayoutParams.
					ViewGroup.MarginLayoutParams btnTextParams =
						((ViewGroup.MarginLayoutParams) (ViewHelper.getLayoutParam(btnLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
					// Tying all four edges to PARENT_ID centers btnText inside btnLayout.
					if (!ConstraintLayout.LayoutParams.class.isInstance(btnTextParams)) {
					} else {
						((ConstraintLayout.LayoutParams) btnTextParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
					}
					if (!ConstraintLayout.LayoutParams.class.isInstance(btnTextParams)) {
					} else {
						((ConstraintLayout.LayoutParams) btnTextParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
					}
					if (!ConstraintLayout.LayoutParams.class.isInstance(btnTextParams)) {
					} else {
						((ConstraintLayout.LayoutParams) btnTextParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
					}
					if (!ConstraintLayout.LayoutParams.class.isInstance(btnTextParams)) {
					} else {
						((ConstraintLayout.LayoutParams) btnTextParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
					}
					ViewHelper.finishInflate(btnText);
					if (btnText.getParent() == null) {
						btnLayout.addView(btnText, btnTextParams);
					}
				}
				{
					// Called after btnText is in place and before btnLayout is finished, with the
					// params the attributes were applied to.
					btnTranslator.finishAttributes(btnLayout, btnLayoutParams);
				}
				ViewHelper.finishInflate(btnLayout);
				if (btnLayout.getParent() == null) {
					// The button is added last, so it sits below the subtitle in the vertical
					// stack.
					infoLayout.addView(btnLayout, btnLayoutParams);
				}
			}
			// infoLayout is finished only after all three children are added, then joins
			// rootLayout with its constraint params.
			ViewHelper.finishInflate(infoLayout);
			if (infoLayout.getParent() == null) {
				rootLayout.addView(infoLayout, infoParams);
			}
		}
		// The root is finished last, after every descendant has been finished and added.
		ViewHelper.finishInflate(rootLayout);
		// Params are set after finishInflate, so a caller that does not attach the view still gets
		// one carrying match_parent params.
		rootLayout.setLayoutParams(layoutParams);
		if (root != null && attachToRoot) {
			root.addView(rootLayout);
		}
		return rootLayout;
	}
}
