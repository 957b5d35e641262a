package com.ad.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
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

/**
 * Builds the post card view tree in code. Every child follows the same steps: create it, set its
 * id and attributes, build params against the root, finish it, then add it to the root.
 */
public class PostCardInflater implements ViewInflater {

    @Override
    public View inflate(Context context, ViewGroup parent, boolean attachToRoot) {
        Resources resources = context.getResources();
        LongPressRoundedConstraintLayout longPressRoundedConstraintLayout = new LongPressRoundedConstraintLayout(context);
        longPressRoundedConstraintLayout.setId(com.mira.R.id.postLayout);
        longPressRoundedConstraintLayout.setTag("layout/item_home_feed_post_card_0");
        // Root params come from parent: MATCH_PARENT width (-1), WRAP_CONTENT height (-2).
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) ViewHelper.getLayoutParam(parent, -1, -2);
        LongPressRoundedTranslator translator = new LongPressRoundedTranslator();
        // Card attributes are passed to the translator together with the view and layoutParams.
        // They must come before translator.validateLayout and setLayoutParams at the end.
        translator.applyAttribute("app:aspect_ratio", new StringValue("0.63"), longPressRoundedConstraintLayout, layoutParams);
        translator.applyAttribute("app:radius", new DimenValue("8", "dp"), longPressRoundedConstraintLayout, layoutParams);
        translator.applyAttribute("app:rrInnerBorderColor", new StringValue("#EAEAEA"), longPressRoundedConstraintLayout, layoutParams);
        translator.applyAttribute("app:rrInnerBorderWidth", new DimenValue("1", "dp"), longPressRoundedConstraintLayout, layoutParams);
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        appCompatImageView.setId(com.bd.ad.vmatisse.R.id.cover);
        appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Class<ConstraintLayout.LayoutParams> cls = ConstraintLayout.LayoutParams.class;
        // Unit 1 is dip. A height of 0 with the top on the parent and the bottom on viewBg's top
        // makes the cover fill whatever height the white panel leaves above it.
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, -1, (int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()));
        // Constraint fields exist only on ConstraintLayout params, so each write is skipped when
        // other params come back. Id 0 means the parent.
        if (cls.isInstance(layoutParams2))
            ((ConstraintLayout.LayoutParams) layoutParams2).bottomToTop = com.beltaren.havefun.R.id.viewBg;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams2))
            ((ConstraintLayout.LayoutParams) layoutParams2).topToTop = 0;
        ViewHelper.finishInflate(appCompatImageView);
        // Adding a view that already has a parent throws IllegalStateException, so the add is
        // skipped in that case. Children draw in add order, with later ones on top.
        if (appCompatImageView.getParent() == null) {
            longPressRoundedConstraintLayout.addView(appCompatImageView, layoutParams2);
        }
        DefaultLoadingView defaultLoadingView = new DefaultLoadingView(context);
        defaultLoadingView.setId(com.mira.R.id.loading);
        // 4 is INVISIBLE: the view keeps its 28dp slot but is not drawn.
        defaultLoadingView.setVisibility(4);
        Class<ConstraintLayout.LayoutParams> cls2 = ConstraintLayout.LayoutParams.class;
        // A 28dp square centred in the cover area: start and end on the parent, top on the parent,
        // bottom on viewBg's top.
        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, (int) TypedValue.applyDimension(1, 28.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 28.0f, resources.getDisplayMetrics()));
        if (cls2.isInstance(layoutParams3))
            ((ConstraintLayout.LayoutParams) layoutParams3).bottomToTop = com.beltaren.havefun.R.id.viewBg;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams3))
            ((ConstraintLayout.LayoutParams) layoutParams3).endToEnd = 0;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams3))
            ((ConstraintLayout.LayoutParams) layoutParams3).startToStart = 0;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams3))
            ((ConstraintLayout.LayoutParams) layoutParams3).topToTop = 0;
        ViewHelper.finishInflate(defaultLoadingView);
        if (defaultLoadingView.getParent() == null) {
            longPressRoundedConstraintLayout.addView(defaultLoadingView, layoutParams3);
        }
        VShapeTextView vShapeTextView = new VShapeTextView(context);
        vShapeTextView.setId(com.beltaren.havefun.R.id.tvPostDes);
        // Each setPadding call replaces one side and rereads the other three, so the four calls
        // must stay in this order. These are left and right, not start and end, so they do not
        // mirror in RTL.
        vShapeTextView.setPadding((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()), vShapeTextView.getPaddingTop(), vShapeTextView.getPaddingRight(), vShapeTextView.getPaddingBottom());
        vShapeTextView.setPadding(vShapeTextView.getPaddingLeft(), (int) TypedValue.applyDimension(1, 3.0f, resources.getDisplayMetrics()), vShapeTextView.getPaddingRight(), vShapeTextView.getPaddingBottom());
        vShapeTextView.setPadding(vShapeTextView.getPaddingLeft(), vShapeTextView.getPaddingTop(), (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()), vShapeTextView.getPaddingBottom());
        vShapeTextView.setPadding(vShapeTextView.getPaddingLeft(), vShapeTextView.getPaddingTop(), vShapeTextView.getPaddingRight(), (int) TypedValue.applyDimension(1, 3.0f, resources.getDisplayMetrics()));
        vShapeTextView.setTextColor(Color.parseColor("#ffffff"));
        // Unit 1 is dip, not sp, so this text ignores the user's font scale.
        vShapeTextView.setTextSize(1, 9.0f);
        Class<ViewGroup.MarginLayoutParams> cls3 = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, -2, -2);
        // setMarginEnd exists from API 17. Below that, the end margin stays unset.
        if (cls3.isInstance(layoutParams4) && Build.VERSION.SDK_INT >= 17) {
            ((ViewGroup.MarginLayoutParams) layoutParams4).setMarginEnd((int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4))
            ((ViewGroup.MarginLayoutParams) layoutParams4).bottomMargin = (int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics());
        ShapeAttrTranslator shapeAttrTranslator = new ShapeAttrTranslator();
        shapeAttrTranslator.translateInner3("app:background_normal", new StringValue("#801D1D1D"), vShapeTextView, layoutParams4);
        shapeAttrTranslator.translateInner3("app:border_color_normal", new StringValue("#33ffffff"), vShapeTextView, layoutParams4);
        shapeAttrTranslator.translateInner3("app:border_width_normal", new DimenValue("0.2", "dp"), vShapeTextView, layoutParams4);
        shapeAttrTranslator.translateInner3("app:corner_radius", new DimenValue("23", "dp"), vShapeTextView, layoutParams4);
        // Pinned to the parent's end and just above viewBg. It is added after the cover, so it
        // draws over the cover's bottom-end corner.
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams4))
            ((ConstraintLayout.LayoutParams) layoutParams4).bottomToTop = com.beltaren.havefun.R.id.viewBg;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams4))
            ((ConstraintLayout.LayoutParams) layoutParams4).endToEnd = 0;
        // Runs only after every shape attribute has been passed.
        shapeAttrTranslator.validateLayout(vShapeTextView, layoutParams4);
        ViewHelper.finishInflate(vShapeTextView);
        if (vShapeTextView.getParent() == null) {
            longPressRoundedConstraintLayout.addView(vShapeTextView, layoutParams4);
        }
        View view = new View(context);
        view.setId(com.beltaren.havefun.R.id.viewBg);
        view.setBackgroundColor(resources.getColor(com.skps.tny.R.color.white));
        Class<ConstraintLayout.LayoutParams> cls4 = ConstraintLayout.LayoutParams.class;
        // Height 0 between tvPostTag's top and the parent's bottom. The white panel grows with the
        // text stack below the tag, and the cover shrinks by the same amount.
        ViewGroup.MarginLayoutParams layoutParams5 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, -1, (int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()));
        if (cls4.isInstance(layoutParams5))
            ((ConstraintLayout.LayoutParams) layoutParams5).bottomToBottom = 0;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5))
            ((ConstraintLayout.LayoutParams) layoutParams5).topToTop = com.beltaren.havefun.R.id.tvPostTag;
        ViewHelper.finishInflate(view);
        if (view.getParent() == null) {
            longPressRoundedConstraintLayout.addView(view, layoutParams5);
        }
        CustomGroupView customGroupView = new CustomGroupView(context);
        customGroupView.setId(com.beltaren.havefun.R.id.groupPostTag);
        customGroupView.setVisibility(0);
        ViewGroup.MarginLayoutParams layoutParams6 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, -2, -2);
        ConstraintIdsTranslator constraintIdsTranslator = new ConstraintIdsTranslator();
        // The ids are given by name. Keep them in step with the ids set on ivPostTitle and
        // tvPostTag below.
        constraintIdsTranslator.translateInner3("app:referenced_ids", new StringValue("ivPostTitle,tvPostTag"), customGroupView, layoutParams6);
        constraintIdsTranslator.validateLayout(customGroupView, layoutParams6);
        ViewHelper.finishInflate(customGroupView);
        if (customGroupView.getParent() == null) {
            longPressRoundedConstraintLayout.addView(customGroupView, layoutParams6);
        }
        AppCompatImageView appCompatImageView2 = new AppCompatImageView(context);
        appCompatImageView2.setId(com.beltaren.havefun.R.id.ivPostTitle);
        appCompatImageView2.setImageResource(com.beltaren.havefun.R.drawable.ic_post_title);
        Class<ViewGroup.MarginLayoutParams> cls5 = ViewGroup.MarginLayoutParams.class;
        // A 10dp icon at the parent's start. Its top and bottom match tvPostTag's, so it stays
        // centred on the tag line, and the 2dp top margin nudges it down.
        ViewGroup.MarginLayoutParams layoutParams7 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, (int) TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics()));
        if (cls5.isInstance(layoutParams7) && Build.VERSION.SDK_INT >= 17) {
            ((ViewGroup.MarginLayoutParams) layoutParams7).setMarginStart((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams7))
            ((ViewGroup.MarginLayoutParams) layoutParams7).topMargin = (int) TypedValue.applyDimension(1, 2.0f, resources.getDisplayMetrics());
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7))
            ((ConstraintLayout.LayoutParams) layoutParams7).bottomToBottom = com.beltaren.havefun.R.id.tvPostTag;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7))
            ((ConstraintLayout.LayoutParams) layoutParams7).startToStart = 0;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7))
            ((ConstraintLayout.LayoutParams) layoutParams7).topToTop = com.beltaren.havefun.R.id.tvPostTag;
        ViewHelper.finishInflate(appCompatImageView2);
        if (appCompatImageView2.getParent() == null) {
            longPressRoundedConstraintLayout.addView(appCompatImageView2, layoutParams7);
        }
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        appCompatTextView.setId(com.beltaren.havefun.R.id.tvPostTag);
        appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
        appCompatTextView.setMaxLines(1);
        appCompatTextView.setPadding(appCompatTextView.getPaddingLeft(), (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()), appCompatTextView.getPaddingRight(), appCompatTextView.getPaddingBottom());
        appCompatTextView.setPadding(appCompatTextView.getPaddingLeft(), appCompatTextView.getPaddingTop(), appCompatTextView.getPaddingRight(), (int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics()));
        appCompatTextView.setTextColor(Color.parseColor("#2A94FF"));
        appCompatTextView.setTextSize(1, 11.0f);
        Class<ViewGroup.MarginLayoutParams> cls6 = ViewGroup.MarginLayoutParams.class;
        // Width 0 between ivPostTitle's end and the parent's end. The tag stays on one line and is
        // cut with an ellipsis when too long.
        ViewGroup.MarginLayoutParams layoutParams8 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, (int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), -2);
        if (cls6.isInstance(layoutParams8) && Build.VERSION.SDK_INT >= 17) {
            ((ViewGroup.MarginLayoutParams) layoutParams8).setMarginStart((int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams8) && Build.VERSION.SDK_INT >= 17) {
            ((ViewGroup.MarginLayoutParams) layoutParams8).setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        // The text stack is chained from the bottom up: the tag sits above tvPostContent, the
        // content above tvAuthor, and the author on the parent's bottom. Nothing pins the stack to
        // the top.
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8))
            ((ConstraintLayout.LayoutParams) layoutParams8).bottomToTop = com.beltaren.havefun.R.id.tvPostContent;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8))
            ((ConstraintLayout.LayoutParams) layoutParams8).endToEnd = 0;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8))
            ((ConstraintLayout.LayoutParams) layoutParams8).startToEnd = com.beltaren.havefun.R.id.ivPostTitle;
        ViewHelper.finishInflate(appCompatTextView);
        if (appCompatTextView.getParent() == null) {
            longPressRoundedConstraintLayout.addView(appCompatTextView, layoutParams8);
        }
        EmojiTextView emojiTextView = new EmojiTextView(context);
        emojiTextView.setId(com.beltaren.havefun.R.id.tvPostContent);
        emojiTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Up to three lines. Longer text ends in an ellipsis.
        emojiTextView.setMaxLines(3);
        emojiTextView.setTextColor(resources.getColorStateList(com.mira.R.color.black));
        emojiTextView.setTextSize(1, 13.0f);
        Class<ViewGroup.MarginLayoutParams> cls7 = ViewGroup.MarginLayoutParams.class;
        // MATCH_PARENT width, inset 8dp on each side by the margins below.
        ViewGroup.MarginLayoutParams layoutParams9 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, -1, -2);
        if (cls7.isInstance(layoutParams9) && Build.VERSION.SDK_INT >= 17) {
            ((ViewGroup.MarginLayoutParams) layoutParams9).setMarginStart((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams9) && Build.VERSION.SDK_INT >= 17) {
            ((ViewGroup.MarginLayoutParams) layoutParams9).setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams9))
            ((ViewGroup.MarginLayoutParams) layoutParams9).bottomMargin = (int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics());
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams9))
            ((ConstraintLayout.LayoutParams) layoutParams9).bottomToTop = com.beltaren.havefun.R.id.tvAuthor;
        ViewHelper.finishInflate(emojiTextView);
        if (emojiTextView.getParent() == null) {
            longPressRoundedConstraintLayout.addView(emojiTextView, layoutParams9);
        }
        AppCompatTextView appCompatTextView2 = new AppCompatTextView(context);
        appCompatTextView2.setId(com.beltaren.havefun.R.id.tvAuthor);
        appCompatTextView2.setEllipsize(TextUtils.TruncateAt.END);
        appCompatTextView2.setMaxLines(1);
        appCompatTextView2.setTextColor(resources.getColorStateList(com.mira.R.color.v_hex_802b2318));
        appCompatTextView2.setTextSize(1, 11.0f);
        Class<ViewGroup.MarginLayoutParams> cls8 = ViewGroup.MarginLayoutParams.class;
        // Width 0 between the parent's start and ivDiggCount's start, so the author name takes the
        // room left of the count.
        ViewGroup.MarginLayoutParams layoutParams10 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, (int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), -2);
        if (cls8.isInstance(layoutParams10) && Build.VERSION.SDK_INT >= 17) {
            ((ViewGroup.MarginLayoutParams) layoutParams10).setMarginStart((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams10) && Build.VERSION.SDK_INT >= 17) {
            ((ViewGroup.MarginLayoutParams) layoutParams10).setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams10))
            ((ViewGroup.MarginLayoutParams) layoutParams10).bottomMargin = (int) TypedValue.applyDimension(1, 9.0f, resources.getDisplayMetrics());
        // 16 is Gravity.CENTER_VERTICAL.
        appCompatTextView2.setGravity(16);
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams10))
            ((ConstraintLayout.LayoutParams) layoutParams10).bottomToBottom = 0;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams10))
            ((ConstraintLayout.LayoutParams) layoutParams10).endToStart = com.beltaren.havefun.R.id.ivDiggCount;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams10))
            ((ConstraintLayout.LayoutParams) layoutParams10).startToStart = 0;
        ViewHelper.finishInflate(appCompatTextView2);
        if (appCompatTextView2.getParent() == null) {
            longPressRoundedConstraintLayout.addView(appCompatTextView2, layoutParams10);
        }
        AppCompatImageView appCompatImageView3 = new AppCompatImageView(context);
        appCompatImageView3.setId(com.beltaren.havefun.R.id.ivDiggCount);
        appCompatImageView3.setImageResource(com.beltaren.havefun.R.drawable.ic_digg);
        Class<ConstraintLayout.LayoutParams> cls9 = ConstraintLayout.LayoutParams.class;
        // A 14dp icon placed just before tvDiggCount's start. Its top and bottom match the
        // count's, which centres it vertically on it.
        ViewGroup.MarginLayoutParams layoutParams11 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, (int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics()));
        if (cls9.isInstance(layoutParams11))
            ((ConstraintLayout.LayoutParams) layoutParams11).bottomToBottom = com.beltaren.havefun.R.id.tvDiggCount;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams11))
            ((ConstraintLayout.LayoutParams) layoutParams11).endToStart = com.beltaren.havefun.R.id.tvDiggCount;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams11))
            ((ConstraintLayout.LayoutParams) layoutParams11).topToTop = com.beltaren.havefun.R.id.tvDiggCount;
        ViewHelper.finishInflate(appCompatImageView3);
        if (appCompatImageView3.getParent() == null) {
            longPressRoundedConstraintLayout.addView(appCompatImageView3, layoutParams11);
        }
        DinTextView dinTextView = new DinTextView(context);
        dinTextView.setId(com.beltaren.havefun.R.id.tvDiggCount);
        dinTextView.setTextColor(resources.getColorStateList(com.mira.R.color.v_hex_802b2318));
        dinTextView.setTextSize(1, 11.0f);
        Class<ViewGroup.MarginLayoutParams> cls10 = ViewGroup.MarginLayoutParams.class;
        // The count anchors the bottom row at the parent's bottom-end. Its 9dp bottom margin
        // equals tvAuthor's, so both sit on the same line.
        ViewGroup.MarginLayoutParams layoutParams12 = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(longPressRoundedConstraintLayout, -2, -2);
        if (cls10.isInstance(layoutParams12) && Build.VERSION.SDK_INT >= 17) {
            ((ViewGroup.MarginLayoutParams) layoutParams12).setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams12))
            ((ViewGroup.MarginLayoutParams) layoutParams12).bottomMargin = (int) TypedValue.applyDimension(1, 9.0f, resources.getDisplayMetrics());
        dinTextView.setGravity(16);
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12))
            ((ConstraintLayout.LayoutParams) layoutParams12).bottomToBottom = 0;
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12))
            ((ConstraintLayout.LayoutParams) layoutParams12).endToEnd = 0;
        ViewHelper.finishInflate(dinTextView);
        if (dinTextView.getParent() == null) {
            longPressRoundedConstraintLayout.addView(dinTextView, layoutParams12);
        }
        // Root validation and finishing come after every child is added. The params are set last,
        // so the root carries them whether or not it gets attached.
        translator.validateLayout(longPressRoundedConstraintLayout, layoutParams);
        ViewHelper.finishInflate(longPressRoundedConstraintLayout);
        longPressRoundedConstraintLayout.setLayoutParams(layoutParams);
        // Without a parent, or with attachToRoot false, the root is returned unattached. Its
        // params were still built from parent.
        if (parent == null || !attachToRoot) {
            return longPressRoundedConstraintLayout;
        }
        parent.addView(longPressRoundedConstraintLayout);
        return longPressRoundedConstraintLayout;
    }
}
