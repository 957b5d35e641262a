/*
 * Builds a post card in code: a ConstraintLayout root carrying aspect-ratio, radius and
 * inner-border attributes, holding a cover image, a centered loading view, a small label over the
 * cover, a white bottom panel, and the panel's rows (title icon plus tag, content text, author,
 * like icon and count). Every child goes through the same steps: create it, set its id and look,
 * get params from postLayout, write constraints only when the params are ConstraintLayout params,
 * call ViewHelper.finishInflate, then add it if it has no parent. The root's translator attributes
 * are applied first and validated only after all children are added. The root is attached to
 * parent only when attachToRoot is true.
 */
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.andinflater.translator.ConstraintIdsTranslator;
import com.bd.ad.v.game.center.andinflater.translator.LongPressRoundedTranslator;
import com.bd.ad.v.game.center.andinflater.translator.ShapeAttrTranslator;
import com.bd.ad.v.game.center.common.view.DinTextView;
import com.bd.ad.v.game.center.common.view.shape.VShapeTextView;
import com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView;
import com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout;
import com.bd.ad.v.game.center.home.v3.CustomGroupView;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView;
import com.by.inflate_lib.ViewInflater;
import com.by.inflate_lib.attr.value.DimenValue;
import com.by.inflate_lib.attr.value.StringValue;

public class PostCardInflater implements ViewInflater {

    @Override
    public View inflate(Context context, ViewGroup parent, boolean attachToRoot) {
        // The display metrics from these resources drive every dp-to-pixel conversion below.
        Resources resources = context.getResources();
        LongPressRoundedConstraintLayout postLayout = new LongPressRoundedConstraintLayout(context);
        postLayout.setId(com.mira.R.id.postLayout);
        postLayout.setTag("layout/item_home_feed_post_card_0");
        // Root params come from parent: MATCH_PARENT width, WRAP_CONTENT height.
        ViewGroup.LayoutParams postLayoutParams = ViewHelper.getLayoutParam(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One translator instance takes all four root attributes and the final validateLayout
        // call, so it has to stay in scope until the end of the method.
        LongPressRoundedTranslator translator = new LongPressRoundedTranslator();
        // Card attributes are passed to the translator together with the view and postLayoutParams.
        // They must come before translator.validateLayout and setLayoutParams at the end.
        translator.applyAttribute("app:aspect_ratio", new StringValue("0.63"), postLayout, postLayoutParams);
        translator.applyAttribute("app:radius", new DimenValue("8", "dp"), postLayout, postLayoutParams);
        translator.applyAttribute("app:rrInnerBorderColor", new StringValue("#EAEAEA"), postLayout, postLayoutParams);
        translator.applyAttribute("app:rrInnerBorderWidth", new DimenValue("1", "dp"), postLayout, postLayoutParams);
        AppCompatImageView cover = new AppCompatImageView(context);
        cover.setId(com.bd.ad.vmatisse.R.id.cover);
        // CENTER_CROP scales the image, keeping its aspect ratio, until it covers the whole cover
        // area, and crops whatever overflows.
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Class<ConstraintLayout.LayoutParams> coverParamsClass = ConstraintLayout.LayoutParams.class;
        // The unit is dip. A height of 0 with the top on the parent and the bottom on viewBg's top
        // makes the cover fill whatever height the white panel leaves above it.
        ViewGroup.MarginLayoutParams coverParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()));
        // Constraint fields exist only on ConstraintLayout params, so each write is skipped when
        // other params come back.
        if (coverParamsClass.isInstance(coverParams))
            ((ConstraintLayout.LayoutParams) coverParams).bottomToTop = com.beltaren.havefun.R.id.viewBg;
        if (ConstraintLayout.LayoutParams.class.isInstance(coverParams))
            ((ConstraintLayout.LayoutParams) coverParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        ViewHelper.finishInflate(cover);
        // addView throws if the child already has a parent, so each child is added only when
        // nothing has attached it yet. The same guard follows every child below.
        if (cover.getParent() == null) {
            postLayout.addView(cover, coverParams);
        }
        DefaultLoadingView loading = new DefaultLoadingView(context);
        loading.setId(com.mira.R.id.loading);
        // INVISIBLE: the view keeps its 28dp slot but is not drawn.
        loading.setVisibility(View.INVISIBLE);
        Class<ConstraintLayout.LayoutParams> loadingParamsClass = ConstraintLayout.LayoutParams.class;
        // Converts 28dp to pixels by multiplying by the display density and truncating to int: at
        // density 2.75 this is 77 px, and at 1.5 it is 42 px.
        ViewGroup.MarginLayoutParams loadingParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, resources.getDisplayMetrics()));
        // Start and end on the parent, top on the parent and bottom on viewBg's top together
        // center the loading view inside the cover's area. Constraints are stored as ids and
        // resolved at layout time, so viewBg can be added later.
        if (loadingParamsClass.isInstance(loadingParams))
            ((ConstraintLayout.LayoutParams) loadingParams).bottomToTop = com.beltaren.havefun.R.id.viewBg;
        if (ConstraintLayout.LayoutParams.class.isInstance(loadingParams))
            ((ConstraintLayout.LayoutParams) loadingParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(loadingParams))
            ((ConstraintLayout.LayoutParams) loadingParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(loadingParams))
            ((ConstraintLayout.LayoutParams) loadingParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        ViewHelper.finishInflate(loading);
        if (loading.getParent() == null) {
            postLayout.addView(loading, loadingParams);
        }
        VShapeTextView tvPostDes = new VShapeTextView(context);
        tvPostDes.setId(com.beltaren.havefun.R.id.tvPostDes);
        // Each setPadding call replaces one side and reads the other three back. The result is
        // left 8dp, top 3dp, right 8dp, bottom 3dp.
        tvPostDes.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()), tvPostDes.getPaddingTop(), tvPostDes.getPaddingRight(), tvPostDes.getPaddingBottom());
        tvPostDes.setPadding(tvPostDes.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, resources.getDisplayMetrics()), tvPostDes.getPaddingRight(), tvPostDes.getPaddingBottom());
        tvPostDes.setPadding(tvPostDes.getPaddingLeft(), tvPostDes.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()), tvPostDes.getPaddingBottom());
        tvPostDes.setPadding(tvPostDes.getPaddingLeft(), tvPostDes.getPaddingTop(), tvPostDes.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, resources.getDisplayMetrics()));
        tvPostDes.setTextColor(Color.parseColor("#ffffff"));
        // The unit is dip, not sp, so this text ignores the user's font scale.
        tvPostDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0f);
        Class<ViewGroup.MarginLayoutParams> tvPostDesParamsClass = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams tvPostDesParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMarginStart and setMarginEnd exist only from API 17, so on older devices this end
        // margin is never set. The same version check guards every start/end margin below.
        if (tvPostDesParamsClass.isInstance(tvPostDesParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvPostDesParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvPostDesParams))
            tvPostDesParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics());
        ShapeAttrTranslator shapeAttrTranslator = new ShapeAttrTranslator();
        // #801D1D1D is ARGB, a dark gray at alpha 0x80 (about half opacity). The border is white
        // at alpha 0x33, 0.2dp wide, and the corners get a 23dp radius.
        shapeAttrTranslator.translateInner3("app:background_normal", new StringValue("#801D1D1D"), tvPostDes, tvPostDesParams);
        shapeAttrTranslator.translateInner3("app:border_color_normal", new StringValue("#33ffffff"), tvPostDes, tvPostDesParams);
        shapeAttrTranslator.translateInner3("app:border_width_normal", new DimenValue("0.2", "dp"), tvPostDes, tvPostDesParams);
        shapeAttrTranslator.translateInner3("app:corner_radius", new DimenValue("23", "dp"), tvPostDes, tvPostDesParams);
        // Bottom on viewBg's top and end on the parent's end put the label in the lower right
        // corner of the cover area, inset by the 6dp end and bottom margins.
        if (ConstraintLayout.LayoutParams.class.isInstance(tvPostDesParams))
            ((ConstraintLayout.LayoutParams) tvPostDesParams).bottomToTop = com.beltaren.havefun.R.id.viewBg;
        if (ConstraintLayout.LayoutParams.class.isInstance(tvPostDesParams))
            ((ConstraintLayout.LayoutParams) tvPostDesParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        shapeAttrTranslator.validateLayout(tvPostDes, tvPostDesParams);
        ViewHelper.finishInflate(tvPostDes);
        if (tvPostDes.getParent() == null) {
            postLayout.addView(tvPostDes, tvPostDesParams);
        }
        View viewBg = new View(context);
        viewBg.setId(com.beltaren.havefun.R.id.viewBg);
        viewBg.setBackgroundColor(resources.getColor(com.skps.tny.R.color.white));
        Class<ConstraintLayout.LayoutParams> viewBgParamsClass = ConstraintLayout.LayoutParams.class;
        // Height 0 is a match-constraint height. With the top tied to tvPostTag's top and the
        // bottom to the parent's bottom, the white panel spans from the tag row down to the card's
        // bottom. It is added before the text views, so they draw on top of it.
        ViewGroup.MarginLayoutParams viewBgParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()));
        if (viewBgParamsClass.isInstance(viewBgParams))
            ((ConstraintLayout.LayoutParams) viewBgParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(viewBgParams))
            ((ConstraintLayout.LayoutParams) viewBgParams).topToTop = com.beltaren.havefun.R.id.tvPostTag;
        ViewHelper.finishInflate(viewBg);
        if (viewBg.getParent() == null) {
            postLayout.addView(viewBg, viewBgParams);
        }
        CustomGroupView groupPostTag = new CustomGroupView(context);
        groupPostTag.setId(com.beltaren.havefun.R.id.groupPostTag);
        groupPostTag.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams groupPostTagParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ConstraintIdsTranslator constraintIdsTranslator = new ConstraintIdsTranslator();
        // The referenced ids are one comma-separated string of id names, here the title icon and
        // the tag text. Both are created and added further down this method.
        constraintIdsTranslator.translateInner3("app:referenced_ids", new StringValue("ivPostTitle,tvPostTag"), groupPostTag, groupPostTagParams);
        constraintIdsTranslator.validateLayout(groupPostTag, groupPostTagParams);
        ViewHelper.finishInflate(groupPostTag);
        if (groupPostTag.getParent() == null) {
            postLayout.addView(groupPostTag, groupPostTagParams);
        }
        AppCompatImageView ivPostTitle = new AppCompatImageView(context);
        ivPostTitle.setId(com.beltaren.havefun.R.id.ivPostTitle);
        ivPostTitle.setImageResource(com.beltaren.havefun.R.drawable.ic_post_title);
        Class<ViewGroup.MarginLayoutParams> ivPostTitleParamsClass = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams ivPostTitleParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.getDisplayMetrics()));
        if (ivPostTitleParamsClass.isInstance(ivPostTitleParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ivPostTitleParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(ivPostTitleParams))
            ivPostTitleParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, resources.getDisplayMetrics());
        // Top and bottom both tied to tvPostTag keep the 10dp icon vertically centered on the tag
        // line. The 2dp top margin shifts it slightly downward.
        if (ConstraintLayout.LayoutParams.class.isInstance(ivPostTitleParams))
            ((ConstraintLayout.LayoutParams) ivPostTitleParams).bottomToBottom = com.beltaren.havefun.R.id.tvPostTag;
        if (ConstraintLayout.LayoutParams.class.isInstance(ivPostTitleParams))
            ((ConstraintLayout.LayoutParams) ivPostTitleParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(ivPostTitleParams))
            ((ConstraintLayout.LayoutParams) ivPostTitleParams).topToTop = com.beltaren.havefun.R.id.tvPostTag;
        ViewHelper.finishInflate(ivPostTitle);
        if (ivPostTitle.getParent() == null) {
            postLayout.addView(ivPostTitle, ivPostTitleParams);
        }
        AppCompatTextView tvPostTag = new AppCompatTextView(context);
        tvPostTag.setId(com.beltaren.havefun.R.id.tvPostTag);
        tvPostTag.setEllipsize(TextUtils.TruncateAt.END);
        tvPostTag.setMaxLines(1);
        tvPostTag.setPadding(tvPostTag.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()), tvPostTag.getPaddingRight(), tvPostTag.getPaddingBottom());
        tvPostTag.setPadding(tvPostTag.getPaddingLeft(), tvPostTag.getPaddingTop(), tvPostTag.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics()));
        tvPostTag.setTextColor(Color.parseColor("#2A94FF"));
        tvPostTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        Class<ViewGroup.MarginLayoutParams> tvPostTagParamsClass = ViewGroup.MarginLayoutParams.class;
        // Width 0 with start on ivPostTitle's end and end on the parent's end makes the tag fill
        // the row beside the icon, less the 4dp start and 8dp end margins. One line with END
        // ellipsize cuts longer text.
        ViewGroup.MarginLayoutParams tvPostTagParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (tvPostTagParamsClass.isInstance(tvPostTagParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvPostTagParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvPostTagParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvPostTagParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()));
        }
        // The panel rows form an upward stack: tvAuthor is pinned to the parent bottom,
        // tvPostContent sits above it, and the tag sits above the content. Resizing any row moves
        // every row above it and the panel top.
        if (ConstraintLayout.LayoutParams.class.isInstance(tvPostTagParams))
            ((ConstraintLayout.LayoutParams) tvPostTagParams).bottomToTop = com.beltaren.havefun.R.id.tvPostContent;
        if (ConstraintLayout.LayoutParams.class.isInstance(tvPostTagParams))
            ((ConstraintLayout.LayoutParams) tvPostTagParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(tvPostTagParams))
            ((ConstraintLayout.LayoutParams) tvPostTagParams).startToEnd = com.beltaren.havefun.R.id.ivPostTitle;
        ViewHelper.finishInflate(tvPostTag);
        if (tvPostTag.getParent() == null) {
            postLayout.addView(tvPostTag, tvPostTagParams);
        }
        EmojiTextView tvPostContent = new EmojiTextView(context);
        tvPostContent.setId(com.beltaren.havefun.R.id.tvPostContent);
        tvPostContent.setEllipsize(TextUtils.TruncateAt.END);
        // Content wraps to at most three lines and ends with an ellipsis after that. Its height
        // sets where the tag row lands, and so how tall the white panel is and how much height the
        // cover keeps.
        tvPostContent.setMaxLines(3);
        tvPostContent.setTextColor(resources.getColorStateList(com.mira.R.color.black));
        tvPostContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        Class<ViewGroup.MarginLayoutParams> tvPostContentParamsClass = ViewGroup.MarginLayoutParams.class;
        // The only constraint here is vertical, bottom on tvAuthor's top. That places the content
        // 6dp above the author row, with 8dp start and end margins.
        ViewGroup.MarginLayoutParams tvPostContentParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (tvPostContentParamsClass.isInstance(tvPostContentParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvPostContentParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvPostContentParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvPostContentParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvPostContentParams))
            tvPostContentParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics());
        if (ConstraintLayout.LayoutParams.class.isInstance(tvPostContentParams))
            ((ConstraintLayout.LayoutParams) tvPostContentParams).bottomToTop = com.beltaren.havefun.R.id.tvAuthor;
        ViewHelper.finishInflate(tvPostContent);
        if (tvPostContent.getParent() == null) {
            postLayout.addView(tvPostContent, tvPostContentParams);
        }
        AppCompatTextView tvAuthor = new AppCompatTextView(context);
        tvAuthor.setId(com.beltaren.havefun.R.id.tvAuthor);
        tvAuthor.setEllipsize(TextUtils.TruncateAt.END);
        tvAuthor.setMaxLines(1);
        tvAuthor.setTextColor(resources.getColorStateList(com.mira.R.color.v_hex_802b2318));
        tvAuthor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        Class<ViewGroup.MarginLayoutParams> tvAuthorParamsClass = ViewGroup.MarginLayoutParams.class;
        // Width 0 spans from the parent's start to ivDiggCount's start, so a long author name is
        // ellipsized before it reaches the like icon instead of running under it.
        ViewGroup.MarginLayoutParams tvAuthorParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (tvAuthorParamsClass.isInstance(tvAuthorParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvAuthorParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvAuthorParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvAuthorParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()));
        }
        // This 9dp bottom margin matches tvDiggCount's, which keeps the author and the count on
        // one row at the card's bottom.
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvAuthorParams))
            tvAuthorParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0f, resources.getDisplayMetrics());
        // CENTER_VERTICAL only centers the text within its own height. The like icon lines up with
        // the count through its own constraints.
        tvAuthor.setGravity(Gravity.CENTER_VERTICAL);
        if (ConstraintLayout.LayoutParams.class.isInstance(tvAuthorParams))
            ((ConstraintLayout.LayoutParams) tvAuthorParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(tvAuthorParams))
            ((ConstraintLayout.LayoutParams) tvAuthorParams).endToStart = com.beltaren.havefun.R.id.ivDiggCount;
        if (ConstraintLayout.LayoutParams.class.isInstance(tvAuthorParams))
            ((ConstraintLayout.LayoutParams) tvAuthorParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        ViewHelper.finishInflate(tvAuthor);
        if (tvAuthor.getParent() == null) {
            postLayout.addView(tvAuthor, tvAuthorParams);
        }
        AppCompatImageView ivDiggCount = new AppCompatImageView(context);
        ivDiggCount.setId(com.beltaren.havefun.R.id.ivDiggCount);
        ivDiggCount.setImageResource(com.beltaren.havefun.R.drawable.ic_digg);
        Class<ConstraintLayout.LayoutParams> ivDiggCountParamsClass = ConstraintLayout.LayoutParams.class;
        // Tied top and bottom to tvDiggCount and with its end on the count's start, the 14dp icon
        // centers vertically on the count and sits directly before it.
        ViewGroup.MarginLayoutParams ivDiggCountParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, resources.getDisplayMetrics()));
        if (ivDiggCountParamsClass.isInstance(ivDiggCountParams))
            ((ConstraintLayout.LayoutParams) ivDiggCountParams).bottomToBottom = com.beltaren.havefun.R.id.tvDiggCount;
        if (ConstraintLayout.LayoutParams.class.isInstance(ivDiggCountParams))
            ((ConstraintLayout.LayoutParams) ivDiggCountParams).endToStart = com.beltaren.havefun.R.id.tvDiggCount;
        if (ConstraintLayout.LayoutParams.class.isInstance(ivDiggCountParams))
            ((ConstraintLayout.LayoutParams) ivDiggCountParams).topToTop = com.beltaren.havefun.R.id.tvDiggCount;
        ViewHelper.finishInflate(ivDiggCount);
        if (ivDiggCount.getParent() == null) {
            postLayout.addView(ivDiggCount, ivDiggCountParams);
        }
        DinTextView tvDiggCount = new DinTextView(context);
        tvDiggCount.setId(com.beltaren.havefun.R.id.tvDiggCount);
        tvDiggCount.setTextColor(resources.getColorStateList(com.mira.R.color.v_hex_802b2318));
        tvDiggCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        Class<ViewGroup.MarginLayoutParams> tvDiggCountParamsClass = ViewGroup.MarginLayoutParams.class;
        // The count wraps its content and is pinned to the parent's bottom-end corner with 8dp end
        // and 9dp bottom margins. The icon and tvAuthor are laid out against it, so a wider count
        // leaves less room for the author name.
        ViewGroup.MarginLayoutParams tvDiggCountParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(postLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (tvDiggCountParamsClass.isInstance(tvDiggCountParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvDiggCountParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvDiggCountParams))
            tvDiggCountParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0f, resources.getDisplayMetrics());
        tvDiggCount.setGravity(Gravity.CENTER_VERTICAL);
        if (ConstraintLayout.LayoutParams.class.isInstance(tvDiggCountParams))
            ((ConstraintLayout.LayoutParams) tvDiggCountParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(tvDiggCountParams))
            ((ConstraintLayout.LayoutParams) tvDiggCountParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        ViewHelper.finishInflate(tvDiggCount);
        if (tvDiggCount.getParent() == null) {
            postLayout.addView(tvDiggCount, tvDiggCountParams);
        }
        // The root's attributes are checked here, after every child is in place, and the same
        // postLayoutParams object is then set on the root.
        translator.validateLayout(postLayout, postLayoutParams);
        ViewHelper.finishInflate(postLayout);
        postLayout.setLayoutParams(postLayoutParams);
        // The root is returned in both cases. addView without params uses the params already set
        // on the child, so postLayoutParams apply when the card is attached.
        if (parent == null || !attachToRoot) {
            return postLayout;
        }
        parent.addView(postLayout);
        return postLayout;
    }
}
