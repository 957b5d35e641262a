package com.ad.andInflater;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.by.inflate_lib.ViewInflater;

/**
 * Builds in code a ConstraintLayout holding a developer name, a version, a permission link, a
 * divider and a privacy link.
 */
public class CommonFiveElementsInflater implements ViewInflater {
    @Override
    public View inflate(Context context, ViewGroup parent, boolean autoAttach) {
        android.content.res.Resources res = context.getResources();
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = new androidx.constraintlayout.widget.ConstraintLayout(context);
        constraintLayout.setTag("layout/layout_common_five_elements_0");
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height. These params are
        // applied to the root only after its children are built.
        android.view.ViewGroup.LayoutParams layoutParams = (android.view.ViewGroup.LayoutParams) ViewHelper.getLayoutParam(parent, -1, -2);
        androidx.appcompat.widget.AppCompatTextView view1 = new androidx.appcompat.widget.AppCompatTextView(context);
        int id1 = com.beltaren.havefun.R.id.tv_developer_name;
        view1.setId(id1);
        android.content.res.ColorStateList colorStateList = res.getColorStateList(com.beltaren.havefun.R.color.color_2B2318_50);
        view1.setTextColor(colorStateList);
        float resourceId2 = res.getDimension(com.mira.R.dimen.v_dimen_8_dp);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels, so any other
        // unit would scale the size a second time.
        view1.setTextSize(0, resourceId2);
        view1.setTag("binding_1");
        Class<ConstraintLayout.LayoutParams> clz = ConstraintLayout.LayoutParams.class;
        ConstraintLayout.LayoutParams _layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
        if (clz.isInstance(_layoutParams)) {
            // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so this text is pinned to the
            // top-start corner of the root.
            _layoutParams.startToStart = 0;
        }
        if (clz.isInstance(_layoutParams)) {
            _layoutParams.topToTop = 0;
        }
        ViewHelper.finishInflate(view1);
        // addView throws if the child already has a parent, so the add is skipped in that case.
        if (view1.getParent() == null) {
            constraintLayout.addView(view1, (ConstraintLayout.LayoutParams) _layoutParams);
        }
        androidx.appcompat.widget.AppCompatTextView view2 = new androidx.appcompat.widget.AppCompatTextView(context);
        int id2 = com.beltaren.havefun.R.id.tv_game_version_name;
        view2.setId(id2);
        view2.setTag("binding_2");
        android.content.res.ColorStateList colorStateList2 = res.getColorStateList(com.beltaren.havefun.R.color.color_2B2318_50);
        view2.setTextColor(colorStateList2);
        float resourceId3 = res.getDimension(com.mira.R.dimen.v_dimen_8_dp);
        view2.setTextSize(0, resourceId3);
        Class<ViewGroup.MarginLayoutParams> clz2 = ViewGroup.MarginLayoutParams.class;
        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(-2, -2);
        if (clz2.isInstance(layoutParams5)) {
            ((ViewGroup.MarginLayoutParams) layoutParams5).topMargin = (int) res.getDimension(com.mira.R.dimen.v_dimen_1_dp);
        }

        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
            // The version text sits below the developer name and shares its start edge. The
            // referenced id must match the one set on the first child.
            layoutParams5.topToBottom = com.beltaren.havefun.R.id.tv_developer_name;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
            layoutParams5.startToStart = com.beltaren.havefun.R.id.tv_developer_name;
        }
        ViewHelper.finishInflate(view2);
        if (view2.getParent() == null) {
            constraintLayout.addView(view2, (ConstraintLayout.LayoutParams) layoutParams5);
        }
        androidx.appcompat.widget.AppCompatTextView view3 = new androidx.appcompat.widget.AppCompatTextView(context);
        int id3 = com.beltaren.havefun.R.id.tv_game_permission;
        view3.setId(id3);
        int resourceId4 = com.beltaren.havefun.R.string.game_permission;
        view3.setText(resourceId4);
        android.content.res.ColorStateList colorStateList3 = res.getColorStateList(com.beltaren.havefun.R.color.color_2B2318_50);
        view3.setTextColor(colorStateList3);
        float resourceId6 = res.getDimension(com.mira.R.dimen.v_dimen_8_dp);
        view3.setTextSize(0, resourceId6);
        Class<ViewGroup.MarginLayoutParams> clz3 = ViewGroup.MarginLayoutParams.class;
        ConstraintLayout.LayoutParams layoutParams9 = new ConstraintLayout.LayoutParams(-2, -2);
        if (clz3.isInstance(layoutParams9)) {
            // setMarginStart exists only from API 17. Below that, this text gets no start margin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((ViewGroup.MarginLayoutParams) layoutParams9).setMarginStart((int) res.getDimension(com.mira.R.dimen.v_dimen_12_dp));
            }
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams9)) {
            // From here on, each element is placed to the end of the previous one: version,
            // permission, divider, privacy.
            layoutParams9.startToEnd = com.beltaren.havefun.R.id.tv_game_version_name;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams9)) {
            layoutParams9.topToTop = com.beltaren.havefun.R.id.tv_game_version_name;
        }
        ViewHelper.finishInflate(view3);
        if (view3.getParent() == null) {
            constraintLayout.addView(view3, (ConstraintLayout.LayoutParams) layoutParams9);
        }
        android.view.View view8 = new android.view.View(context);
        int id5 = com.beltaren.havefun.R.id.view_divider;
        view8.setId(id5);
        int resourceId5 = res.getColor(
                com.beltaren.havefun.R.color.color_2B2318_50);
        view8.setBackgroundColor(resourceId5);
        Class<ViewGroup.MarginLayoutParams> clz4 = ViewGroup.MarginLayoutParams.class;
        // Width 0.3dp and height 8dp are converted to pixels, and the int cast truncates toward
        // zero, with the width kept at least 1 px. For example, 8dp at density 2.0 gives 16 px.
        ConstraintLayout.LayoutParams _layoutParams14 = new ConstraintLayout.LayoutParams(Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.3f, res.getDisplayMetrics())), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8.0f, res.getDisplayMetrics()));
        if (clz4.isInstance(_layoutParams14)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((ViewGroup.MarginLayoutParams) _layoutParams14).setMarginStart((int) res.getDimension(com.mira.R.dimen.v_dimen_4_dp));
            }
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(_layoutParams14)) {
            _layoutParams14.startToEnd = com.beltaren.havefun.R.id.tv_game_permission;
        }

        if (ConstraintLayout.LayoutParams.class.isInstance(_layoutParams14)) {
            _layoutParams14.topToTop = com.beltaren.havefun.R.id.tv_game_permission;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(_layoutParams14)) {
            _layoutParams14.bottomToBottom = com.beltaren.havefun.R.id.tv_game_permission;
        }
        ViewHelper.finishInflate(view8);
        if (view8.getParent() == null) {
            constraintLayout.addView(view8, (ConstraintLayout.LayoutParams) _layoutParams14);
        }
        androidx.appcompat.widget.AppCompatTextView view4 = new androidx.appcompat.widget.AppCompatTextView(context);
        int id4 = com.beltaren.havefun.R.id.tv_privacy;
        view4.setId(id4);
        int resourceId5copy = com.beltaren.havefun.R.string.privacy_agreement;
        view4.setText(resourceId5copy);
        android.content.res.ColorStateList colorStateList4 = res.getColorStateList(com.beltaren.havefun.R.color.color_2B2318_50);
        view4.setTextColor(colorStateList4);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this 8 is scaled by density, unlike the
        // dimen-based sizes of the other texts.
        view4.setTextSize(1, 8.0f);
        Class<ViewGroup.MarginLayoutParams> clz5 = ViewGroup.MarginLayoutParams.class;
        ConstraintLayout.LayoutParams layoutParams12 = new ConstraintLayout.LayoutParams(-2, -2);
        if (clz5.isInstance(layoutParams12)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((ViewGroup.MarginLayoutParams) layoutParams12).setMarginStart((int) res.getDimension(com.mira.R.dimen.v_dimen_4_dp));
            }
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
            // The privacy text follows the divider horizontally but aligns its top with the
            // permission text, not with the divider.
            layoutParams12.startToEnd = com.beltaren.havefun.R.id.view_divider;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
            layoutParams12.topToTop = com.beltaren.havefun.R.id.tv_game_permission;
        }
        ViewHelper.finishInflate(view4);
        if (view4.getParent() == null) {
            constraintLayout.addView(view4, (ConstraintLayout.LayoutParams) layoutParams12);
        }
        // The root is finished only after all five children are added, so its finish step sees the
        // complete hierarchy.
        ViewHelper.finishInflate(constraintLayout);
        android.view.ViewGroup.LayoutParams parentLayoutParams = layoutParams;
        constraintLayout.setLayoutParams(parentLayoutParams);
        // The root is attached only when both a parent and autoAttach are given. Otherwise the
        // caller must add it, and the layout params set above still travel with it.
        if (parent != null && autoAttach) {
            parent.addView(constraintLayout);
        }
        return constraintLayout;
    }
}
