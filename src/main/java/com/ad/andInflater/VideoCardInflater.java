/*
 * Builds a card's view tree entirely in code, as a ViewInflater. The tree has a root layout, a
 * full-size cover image, a hidden top-left mark group, a bottom gradient and a game row. The row
 * holds an icon, a name, a score row or share line, and a download button. A hidden label, a
 * content line and a loading view complete it. Each child gets the same steps: create, set id and
 * view properties, get layout params from the root, set margins and constraints, run its attribute
 * translator, call finishInflate, then add it to the root. Children point at each other by
 * resource id, and the order of addView sets the drawing order. The root's own attributes are
 * applied last, then its params are set and it is returned, attached to the caller's parent only
 * on request.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bd.ad.v.game.center.andinflater.translator.DownloadButtonTranslator;
import com.bd.ad.v.game.center.andinflater.translator.ConstraintIdsTranslator;
import com.bd.ad.v.game.center.andinflater.translator.NiceImageViewTranslator;
import com.bd.ad.v.game.center.andinflater.translator.RoundedConstraintTranslator;
import com.bd.ad.v.game.center.andinflater.translator.ShapeAttrTranslator;
import com.bd.ad.v.game.center.andinflater.translator.ShapeViewTranslator;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.view.DinTextView;
import com.bd.ad.v.game.center.common.view.shape.VShapeTextView;
import com.bd.ad.v.game.center.common.view.shape.VShapeView;
import com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout;
import com.bd.ad.v.game.center.home.v3.CustomGroupView;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView;
import com.by.inflate_lib.ViewInflater;
import com.by.inflate_lib.attribute.value.DimensionValue;
import com.by.inflate_lib.attribute.value.ResourceValue;
import com.by.inflate_lib.attribute.value.StringValue;

/**
 * Stateless: every call to inflate builds a fresh, independent view tree, and nothing is kept
 * between calls.
 */
public class VideoCardInflater implements ViewInflater {

    /**
     * Returns the new root view. It is added to parent only when parent is non-null and attach is
     * true. Otherwise it comes back detached, with its layout params already set, for the caller
     * to add.
     */
    @Override
    public View inflate(Context ctx, ViewGroup parent, boolean attach) {
        // The root is created first because every child's layout params come from
        // ViewHelper.getLayoutParam(videoLayout, ...), and every child is added to this view.
        LongPressRoundedConstraintLayout videoLayout = new LongPressRoundedConstraintLayout(ctx);
        videoLayout.setId(com.beltaren.havefun.R.id.videoLayout);
        videoLayout.setTag("layout/item_home_feed_video_card_0"); // 对应的布局文件


        // These params are built against the caller's parent, not the card.
        ViewGroup.LayoutParams videoLayoutparams = ViewHelper.getLayoutParam(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only setAttribute is called on this translator here. Its applyAttributes call is
        // deferred until every child has been added, just before the root's finishInflate.
        RoundedConstraintTranslator rg = new RoundedConstraintTranslator();
        rg.setAttribute("app:aspect_ratio", new StringValue("0.63"), videoLayout , videoLayoutparams); // XML里的属性
        rg.setAttribute("app:radius", new DimensionValue("8", "dp"), videoLayout , videoLayoutparams);

        // AppCompatImageView

        AppCompatImageView img_coverImg = new AppCompatImageView(ctx);
        img_coverImg.setId(com.bd.ad.vmatisse.R.id.cover);

        Resources res = ctx.getResources();
        // The cover fills the root in both directions and gets no constraints. It is added first,
        // so each later sibling draws over it. The cast throws ClassCastException if the helper
        // returns params that are not MarginLayoutParams.
        ViewGroup.MarginLayoutParams img_coverImgparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Each child gets finishInflate after its params are configured and before it is added to
        // a parent. Keep that order when adding new children.
        ViewHelper.finishInflate(img_coverImg);
        // 将ImageView添加到LongPressRoundedConstraintLayout中
        if (img_coverImg.getParent() == null) {
            // addView runs only while the view has no parent, because adding a view that already
            // has one throws IllegalStateException.
            videoLayout.addView(img_coverImg, img_coverImgparams);
        }

        // Group View
        CustomGroupView customGroupView = new CustomGroupView(ctx);
        customGroupView.setId(com.beltaren.havefun.R.id.topLeftMaskGroup);
        // The group starts GONE. Nothing in this method makes it visible again.
        customGroupView.setVisibility(View.GONE);

        ViewGroup.MarginLayoutParams customGroupViewparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ConstraintIdsTranslator rgcg = new ConstraintIdsTranslator();
        // The referenced ids are given as one comma-separated string of id names. They match the
        // three views built next: topLeftMarkBack, ivMark and tvMarkTitle.
        rgcg.setAttribute("app:referenced_ids", new StringValue("topLeftMarkBack,ivMark,tvMarkTitle"),customGroupView , customGroupViewparams);
        // applyAttributes runs after the setAttribute call and before finishInflate and addView,
        // the same order every translator in this method follows.
        rgcg.applyAttributes(customGroupView , customGroupViewparams);
        ViewHelper.finishInflate(customGroupView);
        // 将customGroupView添加到LongPressRoundedConstraintLayout中
        if (customGroupView.getParent() == null) {
            videoLayout.addView(customGroupView, customGroupViewparams);
        }

        // VShape
        VShapeView vShapeView_top_left_back = new VShapeView(ctx);
        vShapeView_top_left_back.setId(com.beltaren.havefun.R.id.topLeftMarkBack);

        // The width is 0 and the height is 16dp. With start and end constraints set below, width 0
        // makes the view span between them. At density 2.0, applyDimension turns 16dp into 32px,
        // and the int cast truncates any fraction.
        ViewGroup.MarginLayoutParams vshapeparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout
                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, ctx.getResources().getDisplayMetrics())
                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, ctx.getResources().getDisplayMetrics()));
        // Start and end margins are set only on API 17 and above. Below that these lines are
        // skipped and the view gets no start margin. The isInstance check is also false for a null
        // params object.
        if (ViewGroup.MarginLayoutParams.class.isInstance(vshapeparams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            vshapeparams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, ctx.getResources().getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(vshapeparams)) {
            // topMargin is a plain field, so unlike the start and end margins it needs no API
            // level check.
            vshapeparams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, ctx.getResources().getDisplayMetrics());
        }

        ShapeViewTranslator rs = new ShapeViewTranslator();
        // Colors use #AARRGGBB. Here the alpha byte is cc, 204 of 255, about 80% opaque, and the
        // border color's alpha byte is 33, about 20% opaque.
        rs.setAttribute("app:background_normal", new StringValue("#cc1d1d1d"), vShapeView_top_left_back, vshapeparams);
        rs.setAttribute("app:border_color_normal", new StringValue("#33ffffff"), vShapeView_top_left_back, vshapeparams);
        rs.setAttribute("app:border_width_normal", new DimensionValue("0.2", "dp"),vShapeView_top_left_back, vshapeparams);
        rs.setAttribute("app:corner_radius", new DimensionValue("10", "dp"), vShapeView_top_left_back, vshapeparams);
        // Constraints are written only when the params are ConstraintLayout.LayoutParams;
        // otherwise they are skipped. The mark background runs from the parent's start to the
        // title's end, so it widens and narrows with the title text. Ids are resolved at layout
        // time, so pointing at tvMarkTitle before that view is added is allowed.
        if (ConstraintLayout.LayoutParams.class.isInstance(vshapeparams)) {
            ((ConstraintLayout.LayoutParams) vshapeparams).endToEnd = com.mira.R.id.tvMarkTitle;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(vshapeparams)) {
            ((ConstraintLayout.LayoutParams) vshapeparams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(vshapeparams)) {
            ((ConstraintLayout.LayoutParams) vshapeparams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        // Applied after the constraint fields are set, so the translator receives the params in
        // their final state.
        rs.applyAttributes(vShapeView_top_left_back, vshapeparams);
        ViewHelper.finishInflate(vShapeView_top_left_back);
        if (vShapeView_top_left_back.getParent() == null) {
            videoLayout.addView(vShapeView_top_left_back, vshapeparams);
        }

        // AppCompatImageView
        AppCompatImageView img_topLeftMarkBack = new AppCompatImageView(ctx);
        img_topLeftMarkBack.setId(com.beltaren.havefun.R.id.ivMark);

        // A 12dp square icon, placed inside the 16dp mark background with a 2dp start margin.
        ViewGroup.MarginLayoutParams img_topLeftMarkBackparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout
                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, ctx.getResources().getDisplayMetrics())
                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, ctx.getResources().getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(img_topLeftMarkBackparams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            img_topLeftMarkBackparams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, ctx.getResources().getDisplayMetrics()));
        }
        // Top and bottom are both tied to the 16dp background, so the 12dp icon is centered
        // vertically in it, 2dp clear at the top and bottom.
        if (ConstraintLayout.LayoutParams.class.isInstance(img_topLeftMarkBackparams)) {
            ((ConstraintLayout.LayoutParams) img_topLeftMarkBackparams).bottomToBottom = com.beltaren.havefun.R.id.topLeftMarkBack;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(img_topLeftMarkBackparams)) {
            ((ConstraintLayout.LayoutParams) img_topLeftMarkBackparams).startToStart = com.beltaren.havefun.R.id.topLeftMarkBack;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(img_topLeftMarkBackparams)) {
            ((ConstraintLayout.LayoutParams) img_topLeftMarkBackparams).topToTop = com.beltaren.havefun.R.id.topLeftMarkBack;
        }
        ViewHelper.finishInflate(img_topLeftMarkBack);
        if (img_topLeftMarkBack.getParent() == null) {
            // 将ImageView添加到LongPressRoundedConstraintLayout中
            videoLayout.addView(img_topLeftMarkBack, img_topLeftMarkBackparams);
        }

        // AppCompatTextView
        AppCompatTextView text_mark_title = new AppCompatTextView(ctx);
        text_mark_title.setId(com.mira.R.id.tvMarkTitle);
        // Together with setMaxLines(1), a long title is cut to one line ending in an ellipsis.
        text_mark_title.setEllipsize(TextUtils.TruncateAt.END);
        text_mark_title.setMaxLines(1);
        // Each setPadding call replaces one side and reads the other three back from the view, so
        // the left is 3dp and the right 4dp. Top and bottom keep the view's default padding.
        text_mark_title.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, ctx.getResources().getDisplayMetrics()), text_mark_title.getPaddingTop(), text_mark_title.getPaddingRight(), text_mark_title.getPaddingBottom());
        text_mark_title.setPadding(text_mark_title.getPaddingLeft(), text_mark_title.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, ctx.getResources().getDisplayMetrics()), text_mark_title.getPaddingBottom());
        text_mark_title.setTextColor(ctx.getResources().getColorStateList(com.skps.tny.R.color.white));
        // The unit is COMPLEX_UNIT_DIP, so this is 9dp rather than sp and does not follow the user's
        // font-size setting. The other dip setTextSize calls behave the same way.
        text_mark_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0f);

        // Wrap-content in both directions. The width is capped by constrainedWidth below.
        ViewGroup.MarginLayoutParams text_mark_titleparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(text_mark_titleparams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            text_mark_titleparams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, ctx.getResources().getDisplayMetrics()));
        }
        // constrainedWidth keeps the wrap-content width from going past the start and end
        // constraints. Without it, a long title could overflow the card instead of being
        // ellipsized.
        if (ConstraintLayout.LayoutParams.class.isInstance(text_mark_titleparams)) {
            ((ConstraintLayout.LayoutParams) text_mark_titleparams).constrainedWidth = true;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(text_mark_titleparams)) {
            ((ConstraintLayout.LayoutParams) text_mark_titleparams).bottomToBottom = com.beltaren.havefun.R.id.topLeftMarkBack;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(text_mark_titleparams)) {
            ((ConstraintLayout.LayoutParams) text_mark_titleparams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        // Bias 0 packs the title against its start constraint, the icon's end, rather than
        // centering it in the space up to the parent's end.
        if (ConstraintLayout.LayoutParams.class.isInstance(text_mark_titleparams)) {
            ((ConstraintLayout.LayoutParams) text_mark_titleparams).horizontalBias = 0.0f;
        }
        // startToEnd on ivMark chains the title after the icon. The 6dp end margin then keeps it
        // clear of the parent's end.
        if (ConstraintLayout.LayoutParams.class.isInstance(text_mark_titleparams)) {
            ((ConstraintLayout.LayoutParams) text_mark_titleparams).startToEnd = com.beltaren.havefun.R.id.ivMark;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(text_mark_titleparams)) {
            ((ConstraintLayout.LayoutParams) text_mark_titleparams).topToTop = com.beltaren.havefun.R.id.topLeftMarkBack;
        }
        ViewHelper.finishInflate(text_mark_title);
        if (text_mark_title.getParent() == null) {
            videoLayout.addView(text_mark_title, text_mark_titleparams);
        }

        //RoundedConstraintLayout 里 有背景shadow_000000_0_60_gradient

        View rcl_bg = new View(ctx);
        // A plain View used only to show the gradient drawable as its background.
        rcl_bg.setBackgroundResource(com.beltaren.havefun.R.drawable.shadow_000000_0_60_gradient);

        // Full width and 64dp tall, pinned only to the parent's bottom. It is added after the
        // cover and before the game row, so it draws over the cover and under the row.
        ViewGroup.MarginLayoutParams rcl_bgparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout, ViewGroup.LayoutParams.MATCH_PARENT
                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64.0f, ctx.getResources().getDisplayMetrics()));

        // rcl_bg的父属性
        if (ConstraintLayout.LayoutParams.class.isInstance(rcl_bgparams)) {
            ((ConstraintLayout.LayoutParams) rcl_bgparams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        ViewHelper.finishInflate(rcl_bg);
        // 将rcl_bg添加到LongPressRoundedConstraintLayout中
        if (rcl_bg.getParent() == null) {
            videoLayout.addView(rcl_bg, rcl_bgparams);
        }

        // NiceImageView 游戏图标
        NiceImageView ivGameIcon = new NiceImageView(ctx);
        // The icon anchors the game row. The name, score row, share line, download button, test
        // label and content line all constrain to its id.
        ivGameIcon.setId(com.beltaren.havefun.R.id.ivGameIcon);

        // Both sides come from the same dimen resource. getDimension returns pixels as a float,
        // and the cast truncates it.
        ViewGroup.MarginLayoutParams ivGameIconparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout, (int) res.getDimension(com.mira.R.dimen.v_dimen_28_dp), (int)res.getDimension(com.mira.R.dimen.v_dimen_28_dp));
        if (ViewGroup.MarginLayoutParams.class.isInstance(ivGameIconparams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ivGameIconparams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, ctx.getResources().getDisplayMetrics()));
        }
        // A 6dp bottom margin together with a 6dp start margin places the icon off the card's
        // bottom-left corner.
        if (ViewGroup.MarginLayoutParams.class.isInstance(ivGameIconparams)) {
            ivGameIconparams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, ctx.getResources().getDisplayMetrics());
        }

        // This translator gets four attributes, given as string values or dimension strings with a
        // unit. They take effect only once applyAttributes runs after the constraints are set.
        NiceImageViewTranslator rg3 = new NiceImageViewTranslator();
        rg3.setAttribute("app:border_color", new StringValue("#33ffffff"), ivGameIcon, ivGameIconparams); // XML里的属性
        rg3.setAttribute("app:border_width", new DimensionValue("0.5", "dp"), ivGameIcon , ivGameIconparams);
        rg3.setAttribute("app:corner_radius", new DimensionValue("8", "dp"), ivGameIcon , ivGameIconparams);
        rg3.setAttribute("app:is_circle", new StringValue("false"), ivGameIcon , ivGameIconparams);

        // Pinned to the parent's bottom and start. The margins above set the gap from those edges.
        if (ConstraintLayout.LayoutParams.class.isInstance(ivGameIconparams)) {
            ((ConstraintLayout.LayoutParams) ivGameIconparams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(ivGameIconparams)) {
            ((ConstraintLayout.LayoutParams) ivGameIconparams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        // Called after the constraints, matching the order used by the other translators.
        rg3.applyAttributes(ivGameIcon , ivGameIconparams);

        ViewHelper.finishInflate(ivGameIcon);
        if (ivGameIcon.getParent() == null) {
            videoLayout.addView(ivGameIcon, ivGameIconparams);
        }


        // AppCompatTextView
        AppCompatTextView tvGameName = new AppCompatTextView(ctx);
        // Single line with an end ellipsis, 12dp text in the white color resource.
        tvGameName.setId(com.beltaren.havefun.R.id.tvGameName);
        tvGameName.setEllipsize(TextUtils.TruncateAt.END);
        tvGameName.setMaxLines(1);
        tvGameName.setTextColor(ctx.getResources().getColorStateList(com.skps.tny.R.color.white));
        tvGameName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);

        // Width 0 with start and end constraints lets the name fill the space between the icon's
        // end and the download button's start.
        ViewGroup.MarginLayoutParams tvGameNameparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout
                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, ctx.getResources().getDisplayMetrics())
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvGameNameparams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvGameNameparams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, ctx.getResources().getDisplayMetrics()));
        }
        // The name's bottom is tied to scoreLayout's top, and scoreLayout's top is tied back to
        // the name's bottom. The two form a vertical chain spanning from the icon's top to its
        // bottom.
        if (ConstraintLayout.LayoutParams.class.isInstance(tvGameNameparams)) {
            ((ConstraintLayout.LayoutParams) tvGameNameparams).bottomToTop = com.beltaren.havefun.R.id.scoreLayout;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tvGameNameparams)) {
            ((ConstraintLayout.LayoutParams) tvGameNameparams).endToStart = com.beltaren.havefun.R.id.downloadButton;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tvGameNameparams)) {
            ((ConstraintLayout.LayoutParams) tvGameNameparams).startToEnd = com.beltaren.havefun.R.id.ivGameIcon;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tvGameNameparams)) {
            ((ConstraintLayout.LayoutParams) tvGameNameparams).topToTop = com.beltaren.havefun.R.id.ivGameIcon;
        }
        ViewHelper.finishInflate(tvGameName);
        if (tvGameName.getParent() == null) {
            videoLayout.addView(tvGameName, tvGameNameparams);
        }

        // LinearLayout scoreLayout 评分
        LinearLayout  scoreLayout = new LinearLayout(ctx);
        // A row below the name, holding a star, a score and a text line.
        scoreLayout.setId(com.beltaren.havefun.R.id.scoreLayout);
        // Horizontal, so the star, score and fallback text sit in one row.
        scoreLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Wrap-content. Its constraints close the chain with tvGameName and align its start with
        // the name's start.
        ViewGroup.MarginLayoutParams scoreLayoutparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom end of the chain is the icon's bottom.
        if (ConstraintLayout.LayoutParams.class.isInstance(scoreLayoutparams)) {
            ((ConstraintLayout.LayoutParams) scoreLayoutparams).bottomToBottom = com.beltaren.havefun.R.id.ivGameIcon;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(scoreLayoutparams)) {
            ((ConstraintLayout.LayoutParams) scoreLayoutparams).startToStart = com.beltaren.havefun.R.id.tvGameName;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(scoreLayoutparams)) {
            ((ConstraintLayout.LayoutParams) scoreLayoutparams).topToBottom = com.beltaren.havefun.R.id.tvGameName;
        }

        // scoreLayout 下的ImageView
        AppCompatImageView ivGameScore = new AppCompatImageView(ctx);
        // Star image with no id. Nothing here refers to it by id.
        ivGameScore.setImageResource(com.beltaren.havefun.R.drawable.v_icon_star_light);

        // The params are made directly as LinearLayout.LayoutParams because this view's parent is
        // scoreLayout, not the root. The size is 10dp square, about 30px at density 3.0.
        LinearLayout.LayoutParams ivGameScoreParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10.0f,ctx.getResources().getDisplayMetrics())
                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10.0f,ctx.getResources().getDisplayMetrics()));
        // Gravity.CENTER_VERTICAL centers the 10dp star within the row height.
        if (LinearLayout.LayoutParams.class.isInstance( ivGameScoreParams)) {
            (ivGameScoreParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(ivGameScoreParams)) {
            ((FrameLayout.LayoutParams) (Object)ivGameScoreParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(ivGameScoreParams)) {
            ((DrawerLayout.LayoutParams) (Object)ivGameScoreParams).gravity = Gravity.CENTER_VERTICAL;
        }

        ViewHelper.finishInflate(ivGameScore);
        // 将ivGameScore添加到scoreLayout中
        if (ivGameScore.getParent() == null) {
            scoreLayout.addView(ivGameScore, ivGameScoreParams);
        }

        // Score text, 12dp, shown in the same yellow as the download progress color.
        DinTextView tvGameScore = new DinTextView(ctx);
        tvGameScore.setId(com.beltaren.havefun.R.id.tvGameScore);
        // A six-digit color string has no alpha part, so parseColor gives a fully opaque color.
        tvGameScore.setTextColor(Color.parseColor("#FFD300"));
        tvGameScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);

        LinearLayout.LayoutParams tvGameScoreParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 2dp start margin separates the score from the star on API 17 and above.
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvGameScoreParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((ViewGroup.MarginLayoutParams) tvGameScoreParams).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, ctx.getResources().getDisplayMetrics()));
        }

        ViewHelper.finishInflate(tvGameScore);
        if (tvGameScore.getParent() == null) {
            scoreLayout.addView(tvGameScore, tvGameScoreParams);
        }

        // scoreLayout 下的TextView tvGameScoreNormal
        AppCompatTextView tvGameScoreNormal = new AppCompatTextView(ctx);
        tvGameScoreNormal.setId(com.beltaren.havefun.R.id.tvGameScoreNormal);
        // Fixed text set in code. It is not read from a string resource, so it is not localized.
        tvGameScoreNormal.setText("评分较少");
        tvGameScoreNormal.setTextColor(Color.parseColor("#FFD300"));
        tvGameScoreNormal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);

        LinearLayout.LayoutParams tvGameScoreNormalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvGameScoreNormalParams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((ViewGroup.MarginLayoutParams) tvGameScoreNormalParams).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, ctx.getResources().getDisplayMetrics()));
        }

        ViewHelper.finishInflate(tvGameScoreNormal);
        if (tvGameScoreNormal.getParent() == null) {
            scoreLayout.addView(tvGameScoreNormal, tvGameScoreNormalParams);
        }
        // finishInflate runs on scoreLayout only after its three children are added, so it sees
        // its complete content.
        ViewHelper.finishInflate(scoreLayout);

        // scoreLayout is added to the root only after it is fully built.
        if (scoreLayout.getParent() == null) {
            // 将scoreLayout添加到LongPressRoundedConstraintLayout中
            videoLayout.addView(scoreLayout, scoreLayoutparams);
        }

        // AppCompatTextView tvUgcShare
        AppCompatTextView tvUgcShare = new AppCompatTextView(ctx);
        // Share line, single line with an end ellipsis, 8dp white text.
        tvUgcShare.setId(com.beltaren.havefun.R.id.tvUgcShare);
        tvUgcShare.setEllipsize(TextUtils.TruncateAt.END);
        tvUgcShare.setMaxLines(1);
        tvUgcShare.setTextColor(ctx.getResources().getColorStateList(com.skps.tny.R.color.white));
        tvUgcShare.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);

        // Width 0 lets it fill the space between its start and end constraints, like the name.
        ViewGroup.MarginLayoutParams tvUgcShareparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout
                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, ctx.getResources().getDisplayMetrics())
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvUgcShareparams)) {
            // A 1dp gap below the name.
            tvUgcShareparams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, ctx.getResources().getDisplayMetrics());
        }
        // It shares scoreLayout's region: below the name, above the icon's bottom, starting at the
        // name's start. It also ends at the download button's start. It is not part of the name's
        // chain, because the name's bottom points only at scoreLayout.
        if (ConstraintLayout.LayoutParams.class.isInstance(tvUgcShareparams)) {
            ((ConstraintLayout.LayoutParams) tvUgcShareparams).bottomToBottom = com.beltaren.havefun.R.id.ivGameIcon;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tvUgcShareparams)) {
            ((ConstraintLayout.LayoutParams) tvUgcShareparams).endToStart = com.beltaren.havefun.R.id.downloadButton;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tvUgcShareparams)) {
            ((ConstraintLayout.LayoutParams) tvUgcShareparams).startToStart = com.beltaren.havefun.R.id.tvGameName;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tvUgcShareparams)) {
            ((ConstraintLayout.LayoutParams) tvUgcShareparams).topToBottom = com.beltaren.havefun.R.id.tvGameName;
        }
        ViewHelper.finishInflate(tvUgcShare);
        if (tvUgcShare.getParent() == null) {
            videoLayout.addView(tvUgcShare, tvUgcShareparams);
        }

        //DownloadButton
        DownloadButton downloadButton = new DownloadButton(ctx);
        // The name and the share line end at this button's start, so its width sets how much room
        // they get.
        downloadButton.setId(com.beltaren.havefun.R.id.downloadButton);
        // Text size 14dp, not sp, like the other dip text sizes in this method.
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);

        // A fixed 54dp by 26dp, which is 162 by 78px at density 3.0.
        ViewGroup.MarginLayoutParams downloadButtonparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout
                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54.0f, ctx.getResources().getDisplayMetrics())
                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26.0f, ctx.getResources().getDisplayMetrics()));
        // Attributes are passed as name and value pairs. StringValue carries texts, colors and
        // true or false flags. DimensionValue carries a number and a unit. ResourceValue carries a
        // numeric resource id as a string plus its resource type.
        DownloadButtonTranslator rgd = new DownloadButtonTranslator();
        rgd.setAttribute("lpbLoadingDrawableWidth", new ResourceValue("1711735501", "dimen"),downloadButton, downloadButtonparams); rgd.setAttribute("apkNeedUpdateText", new StringValue("更新"),downloadButton, downloadButtonparams);
        rgd.setAttribute("innerBorderWidth", new DimensionValue("0", "dp"),downloadButton, downloadButtonparams);
        rgd.setAttribute("apkDownloadFailedText", new StringValue("失败"),downloadButton, downloadButtonparams);
        rgd.setAttribute("reserveBgColor", new ResourceValue("1711670120", "color"),downloadButton, downloadButtonparams);
        rgd.setAttribute("innerBorderColor", new StringValue("#727272"),downloadButton, downloadButtonparams);
        rgd.setAttribute("reserveSelectTextColor", new StringValue("#CCFFFFFF"),downloadButton, downloadButtonparams);
        rgd.setAttribute("apkDownloadPauseText", new StringValue("继续"),downloadButton, downloadButtonparams);
        rgd.setAttribute("lpbLoadingDrawableAfterHalf", new ResourceValue("1711802708", "drawable"),downloadButton, downloadButtonparams);
        rgd.setAttribute("reserveNormalTextStr", new StringValue("预约"),downloadButton, downloadButtonparams);
        rgd.setAttribute("reserveNormalTextColor", new StringValue("#FF2B2318"),downloadButton, downloadButtonparams);
        rgd.setAttribute("backgroundColor", new StringValue("#99FFFFFF"),downloadButton, downloadButtonparams);
        rgd.setAttribute("lpbLoadingDrawableHeight", new ResourceValue("1711735501", "dimen"),downloadButton, downloadButtonparams);
        rgd.setAttribute("completedText", new StringValue("安装"),downloadButton, downloadButtonparams);
        rgd.setAttribute("reserveSelectTextStr", new StringValue("已预约"),downloadButton, downloadButtonparams);
        rgd.setAttribute("connerRadius", new DimensionValue("17", "dp"),downloadButton, downloadButtonparams);
        rgd.setAttribute("reserveBorderColor", new StringValue("#CCFFFFFF"),downloadButton, downloadButtonparams);
        rgd.setAttribute("downloadingText", new StringValue(""),downloadButton, downloadButtonparams);
        rgd.setAttribute("hideNumberWhenPause", new StringValue("true"),downloadButton, downloadButtonparams);
        rgd.setAttribute("defaultPluginText", new StringValue("打开"),downloadButton, downloadButtonparams);
        rgd.setAttribute("progressColor", new StringValue("#FFD300"),downloadButton, downloadButtonparams);
        rgd.setAttribute("fillProgressColor", new StringValue("true"),downloadButton, downloadButtonparams);
        rgd.setAttribute("reserveBorderWidth", new DimensionValue("0.5", "dp"),downloadButton, downloadButtonparams);
        rgd.setAttribute("apkInstalledText", new StringValue("打开"),downloadButton, downloadButtonparams);
        rgd.setAttribute("lpbLoadingDrawable", new ResourceValue("1711802749", "drawable"),downloadButton, downloadButtonparams);
        rgd.setAttribute("defaultTextColor", new StringValue("#2B2318"),downloadButton, downloadButtonparams);
        rgd.setAttribute("defaultText", new StringValue("下载"),downloadButton, downloadButtonparams);
        rgd.setAttribute("showNumberProgress", new StringValue("true"),downloadButton, downloadButtonparams);
        // A 6dp end margin from the parent's end, set on API 17 and above only.
        if (ViewGroup.MarginLayoutParams.class.isInstance(downloadButtonparams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            downloadButtonparams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, ctx.getResources().getDisplayMetrics()));
        }
        // Tying top and bottom to the icon centers the 26dp button vertically on the icon.
        if (ConstraintLayout.LayoutParams.class.isInstance(downloadButtonparams)) {
            ((ConstraintLayout.LayoutParams) downloadButtonparams).bottomToBottom = com.beltaren.havefun.R.id.ivGameIcon;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(downloadButtonparams)) {
            ((ConstraintLayout.LayoutParams) downloadButtonparams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(downloadButtonparams)) {
            ((ConstraintLayout.LayoutParams) downloadButtonparams).topToTop = com.beltaren.havefun.R.id.ivGameIcon;
        }
        // Applied after all setAttribute calls and constraints, and before finishInflate.
        rgd.applyAttributes(downloadButton, downloadButtonparams);
        ViewHelper.finishInflate(downloadButton);
        if (downloadButton.getParent() == null) {
            videoLayout.addView(downloadButton, downloadButtonparams);
        }

        //VShapeTextView
        VShapeTextView tvTestLabel = new VShapeTextView(ctx);
        // A label built in full but hidden, GONE further down.
        tvTestLabel.setId( com.beltaren.havefun.R.id.tvTestLabel);
        // Four single-side setPadding calls give 4dp left and right and 1.5dp top and bottom. At
        // density 3.0, 1.5dp becomes 4.5, which the int cast truncates to 4px.
        tvTestLabel.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, ctx.getResources().getDisplayMetrics()), tvTestLabel.getPaddingTop(), tvTestLabel.getPaddingRight(), tvTestLabel.getPaddingBottom());
        tvTestLabel.setPadding(tvTestLabel.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, ctx.getResources().getDisplayMetrics()), tvTestLabel.getPaddingRight(), tvTestLabel.getPaddingBottom());
        tvTestLabel.setPadding(tvTestLabel.getPaddingLeft(), tvTestLabel.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, ctx.getResources().getDisplayMetrics()), tvTestLabel.getPaddingBottom());
        tvTestLabel.setPadding(tvTestLabel.getPaddingLeft(), tvTestLabel.getPaddingTop(), tvTestLabel.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, ctx.getResources().getDisplayMetrics()));
        tvTestLabel.setText("测试");
        tvTestLabel.setTextColor(ctx.getResources().getColorStateList(com.skps.tny.R.color.white));
        tvTestLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0f);
        // GONE, so it takes no space and its constraints have no effect until it is made visible.
        tvTestLabel.setVisibility(View.GONE);

        ViewGroup.MarginLayoutParams tvTestLabelparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout, ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvTestLabelparams)) {
            // The 6dp bottom margin keeps the label above the icon's top.
            tvTestLabelparams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, ctx.getResources().getDisplayMetrics());
        }

        // Four shape attributes: background, border color, border width and corner radius. They
        // are applied after the constraints below.
        ShapeAttrTranslator sa= new ShapeAttrTranslator();
        sa.setAttribute("app:background_normal", new StringValue("#99000000"),tvTestLabel, tvTestLabelparams);
        sa.setAttribute("app:border_color_normal", new StringValue("#ffffff"),tvTestLabel , tvTestLabelparams);

        sa.setAttribute("app:border_width_normal", new DimensionValue("0.5", "dp"),tvTestLabel, tvTestLabelparams);
        sa.setAttribute("app:corner_radius", new DimensionValue("2", "dp"),tvTestLabel, tvTestLabelparams);

        // Sits just above the icon, its start aligned with the icon's start.
        if (ConstraintLayout.LayoutParams.class.isInstance(tvTestLabelparams)) {
            ((ConstraintLayout.LayoutParams) tvTestLabelparams).bottomToTop = com.beltaren.havefun.R.id.ivGameIcon;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tvTestLabelparams)) {
            ((ConstraintLayout.LayoutParams) tvTestLabelparams).startToStart = com.beltaren.havefun.R.id.ivGameIcon;
        }
        // Applied after the constraints, before finishInflate and addView.
        sa.applyAttributes(tvTestLabel, tvTestLabelparams);
        ViewHelper.finishInflate(tvTestLabel);
        if (tvTestLabel.getParent() == null) {
            videoLayout.addView(tvTestLabel, tvTestLabelparams);
        }



        //Video Content :AppCompatTextView
        AppCompatTextView tvUgcContent = new AppCompatTextView(ctx);
        // Content line, single line with an end ellipsis.
        tvUgcContent.setId(com.beltaren.havefun.R.id.tvUgcContent);
        tvUgcContent.setEllipsize(TextUtils.TruncateAt.END);
        tvUgcContent.setMaxLines(1);
        // #CCFFFFFF is white with alpha cc, about 80% opaque.
        tvUgcContent.setTextColor(Color.parseColor("#CCFFFFFF"));
        // The unit is COMPLEX_UNIT_PX, and getDimension already returns pixels, so the dimen is used
        // unscaled.
        tvUgcContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(com.mira.R.dimen.v_dimen_8_dp));

        // Width 0 between the parent's start and end lets the line span the card minus its
        // margins.
        ViewGroup.MarginLayoutParams tvUgcContentparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout
                , (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, ctx.getResources().getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvUgcContentparams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Margins come from dimen resources, so they are already pixels. getDimension gives a
            // float and the cast truncates it.
            tvUgcContentparams.setMarginStart((int) ctx.getResources().getDimension(com.mira.R.dimen.v_dimen_6_dp));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvUgcContentparams) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvUgcContentparams.setMarginEnd((int) ctx.getResources().getDimension(com.mira.R.dimen.v_dimen_6_dp));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tvUgcContentparams)) {
            // The bottom margin is the gap between this line and the icon's top.
            tvUgcContentparams.bottomMargin = (int) ctx.getResources().getDimension(com.mira.R.dimen.v_dimen_8_dp);
        }
        // Anchored above the icon, like the test label, so both sit in the band over the game row.
        if (ConstraintLayout.LayoutParams.class.isInstance(tvUgcContentparams)) {
            ((ConstraintLayout.LayoutParams) tvUgcContentparams).bottomToTop = com.beltaren.havefun.R.id.ivGameIcon;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tvUgcContentparams)) {
            ((ConstraintLayout.LayoutParams) tvUgcContentparams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tvUgcContentparams)) {
            ((ConstraintLayout.LayoutParams) tvUgcContentparams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        ViewHelper.finishInflate(tvUgcContent);
        if (tvUgcContent.getParent() == null) {
            videoLayout.addView(tvUgcContent, tvUgcContentparams);
        }

        // DefaultLoadingView  Loading
        DefaultLoadingView loading = new DefaultLoadingView(ctx);
        // Loading view, 28dp square.
        loading.setId(com.mira.R.id.loading);
        // INVISIBLE, not GONE: the view keeps its measured size and position but is not drawn.
        loading.setVisibility(View.INVISIBLE);

        ViewGroup.MarginLayoutParams loadingparams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(videoLayout
                , (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, ctx.getResources().getDisplayMetrics())
                , (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, ctx.getResources().getDisplayMetrics()));
        // All four edges are tied to the parent, so the view is centered in the card.
        if (ConstraintLayout.LayoutParams.class.isInstance(loadingparams)) {
            ((ConstraintLayout.LayoutParams) loadingparams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(loadingparams)) {
            ((ConstraintLayout.LayoutParams) loadingparams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(loadingparams)) {
            ((ConstraintLayout.LayoutParams) loadingparams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(loadingparams)) {
            ((ConstraintLayout.LayoutParams) loadingparams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        ViewHelper.finishInflate(loading);
        if (loading.getParent() == null) {
            // Added last, so it draws above all earlier siblings.
            videoLayout.addView(loading, loadingparams);
        }
        // 应用根布局 LongPressRoundedConstraintLayout 的属性
        rg.applyAttributes(videoLayout, videoLayoutparams);
        // The root's deferred translator attributes are applied just above, after every child is
        // in place. finishInflate on the root follows them.
        ViewHelper.finishInflate(videoLayout);

        // These params were built against the caller's parent. Setting them on the root lets
        // parent.addView(videoLayout) below, or a later add by the caller, use them without
        // passing params.
        videoLayout.setLayoutParams(videoLayoutparams);

        // With attach false or a null parent, the root is returned without a parent.
        if (parent != null && attach){
            parent.addView(videoLayout);
        }

        // The root is returned whether or not it was attached.
        return videoLayout;
    }

}
