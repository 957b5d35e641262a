/*
 * Builds, in code, a ConstraintLayout holding one row of small texts and a thin divider, then
 * returns it. Each child is created, styled, given ConstraintLayout.LayoutParams and added in
 * turn: the developer name is pinned to the root's top-start, the version name sits below it, the
 * permission text follows the version name, the divider follows the permission text, and the
 * privacy text follows the divider. Each constraint names a sibling by its resource id, so those
 * ids must stay in step with the ids set on the views. After the children, the root gets its own
 * params and is attached to the parent only on request.
 */
package com.ad.andInflater;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.by.inflate_lib.ViewInflater;

public class CommonFiveElementsInflater implements ViewInflater {
    /**
     * Returns the root whether or not it was attached. When parent is null, or autoAttach is
     * false, the caller receives a view that has params but no parent.
     */
    @Override
    public View inflate(Context context, ViewGroup parent, boolean autoAttach) {
        android.content.res.Resources res = context.getResources();
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = new androidx.constraintlayout.widget.ConstraintLayout(context);
        constraintLayout.setTag("layout/layout_common_five_elements_0");
        // MATCH_PARENT for the width and WRAP_CONTENT for the height. These params are
        // applied to the root only after its children are built.
        android.view.ViewGroup.LayoutParams rootParams = ViewHelper.getLayoutParam(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        androidx.appcompat.widget.AppCompatTextView tvDeveloperName = new androidx.appcompat.widget.AppCompatTextView(context);
        tvDeveloperName.setId(com.beltaren.havefun.R.id.tv_developer_name);
        // All four texts use this same color resource as a ColorStateList, while the divider below
        // takes it as a single color int.
        tvDeveloperName.setTextColor(res.getColorStateList(com.beltaren.havefun.R.color.color_2B2318_50));
        float textSizePx = res.getDimension(com.mira.R.dimen.v_dimen_8_dp);
        // The unit is TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels, so any other
        // unit would scale the size a second time.
        tvDeveloperName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        tvDeveloperName.setTag("binding_1");
        // The params are constructed as ConstraintLayout.LayoutParams just below, so each
        // isInstance check against this class passes.
        Class<ConstraintLayout.LayoutParams> developerNameParamsClass = ConstraintLayout.LayoutParams.class;
        ConstraintLayout.LayoutParams developerNameParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (developerNameParamsClass.isInstance(developerNameParams)) {
            // PARENT_ID pins this text to the top-start corner of the root.
            developerNameParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (developerNameParamsClass.isInstance(developerNameParams)) {
            developerNameParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        ViewHelper.finishInflate(tvDeveloperName);
        // A view that already has a parent is not added again, since ViewGroup.addView throws
        // IllegalStateException for such a view.
        if (tvDeveloperName.getParent() == null) {
            constraintLayout.addView(tvDeveloperName, developerNameParams);
        }
        // Neither this view nor the developer name gets text here, unlike the permission and
        // privacy texts. Only these two views receive a binding tag.
        androidx.appcompat.widget.AppCompatTextView tvGameVersionName = new androidx.appcompat.widget.AppCompatTextView(context);
        tvGameVersionName.setId(com.beltaren.havefun.R.id.tv_game_version_name);
        tvGameVersionName.setTag("binding_2");
        tvGameVersionName.setTextColor(res.getColorStateList(com.beltaren.havefun.R.color.color_2B2318_50));
        tvGameVersionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(com.mira.R.dimen.v_dimen_8_dp));
        Class<ViewGroup.MarginLayoutParams> versionNameParamsClass = ViewGroup.MarginLayoutParams.class;
        ConstraintLayout.LayoutParams versionNameParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 1dp dimension is cast to int, which drops any fraction. At density 1.5 it is 1.5 px,
        // so the margin becomes 1 px.
        if (versionNameParamsClass.isInstance(versionNameParams)) {
            ((ViewGroup.MarginLayoutParams) versionNameParams).topMargin = (int) res.getDimension(com.mira.R.dimen.v_dimen_1_dp);
        }

        // Together with the next check, this puts the version name under the developer name with
        // their start edges aligned.
        if (ConstraintLayout.LayoutParams.class.isInstance(versionNameParams)) {
            versionNameParams.topToBottom = com.beltaren.havefun.R.id.tv_developer_name;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(versionNameParams)) {
            versionNameParams.startToStart = com.beltaren.havefun.R.id.tv_developer_name;
        }
        ViewHelper.finishInflate(tvGameVersionName);
        if (tvGameVersionName.getParent() == null) {
            constraintLayout.addView(tvGameVersionName, versionNameParams);
        }
        androidx.appcompat.widget.AppCompatTextView tvGamePermission = new androidx.appcompat.widget.AppCompatTextView(context);
        tvGamePermission.setId(com.beltaren.havefun.R.id.tv_game_permission);
        tvGamePermission.setText(com.beltaren.havefun.R.string.game_permission);
        tvGamePermission.setTextColor(res.getColorStateList(com.beltaren.havefun.R.color.color_2B2318_50));
        tvGamePermission.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(com.mira.R.dimen.v_dimen_8_dp));
        Class<ViewGroup.MarginLayoutParams> permissionParamsClass = ViewGroup.MarginLayoutParams.class;
        ConstraintLayout.LayoutParams permissionParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (permissionParamsClass.isInstance(permissionParams)) {
            // setMarginStart exists only from API 17. On older versions the check fails and no
            // start margin is set, so the text touches the view before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((ViewGroup.MarginLayoutParams) permissionParams).setMarginStart((int) res.getDimension(com.mira.R.dimen.v_dimen_12_dp));
            }
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(permissionParams)) {
            // With the next check, the permission text sits to the end of the version name and
            // shares its top edge, making a row below the developer name.
            permissionParams.startToEnd = com.beltaren.havefun.R.id.tv_game_version_name;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(permissionParams)) {
            permissionParams.topToTop = com.beltaren.havefun.R.id.tv_game_version_name;
        }
        ViewHelper.finishInflate(tvGamePermission);
        if (tvGamePermission.getParent() == null) {
            constraintLayout.addView(tvGamePermission, permissionParams);
        }
        android.view.View viewDivider = new android.view.View(context);
        viewDivider.setId(com.beltaren.havefun.R.id.view_divider);
        // Resources.getColor with one argument returns a plain color int, so the background uses a
        // single color rather than a state list.
        int dividerColor = res.getColor(
                com.beltaren.havefun.R.color.color_2B2318_50);
        viewDivider.setBackgroundColor(dividerColor);
        Class<ViewGroup.MarginLayoutParams> dividerParamsClass = ViewGroup.MarginLayoutParams.class;
        // Width 0.3dp and height 8dp are converted to pixels, and the int cast truncates toward
        // zero, with the width kept at least 1 px. For example, 8dp at density 2.0 gives 16 px.
        ConstraintLayout.LayoutParams dividerParams = new ConstraintLayout.LayoutParams(Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.3f, res.getDisplayMetrics())), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8.0f, res.getDisplayMetrics()));
        if (dividerParamsClass.isInstance(dividerParams)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((ViewGroup.MarginLayoutParams) dividerParams).setMarginStart((int) res.getDimension(com.mira.R.dimen.v_dimen_4_dp));
            }
        }
        // The next three checks tie the divider's start to the permission text's end and its top
        // and bottom to that text's edges. ConstraintLayout's default bias of 0.5 then centers the
        // fixed 8dp height within the text's height.
        if (ConstraintLayout.LayoutParams.class.isInstance(dividerParams)) {
            dividerParams.startToEnd = com.beltaren.havefun.R.id.tv_game_permission;
        }

        if (ConstraintLayout.LayoutParams.class.isInstance(dividerParams)) {
            dividerParams.topToTop = com.beltaren.havefun.R.id.tv_game_permission;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(dividerParams)) {
            dividerParams.bottomToBottom = com.beltaren.havefun.R.id.tv_game_permission;
        }
        ViewHelper.finishInflate(viewDivider);
        if (viewDivider.getParent() == null) {
            constraintLayout.addView(viewDivider, dividerParams);
        }
        androidx.appcompat.widget.AppCompatTextView tvPrivacy = new androidx.appcompat.widget.AppCompatTextView(context);
        tvPrivacy.setId(com.beltaren.havefun.R.id.tv_privacy);
        tvPrivacy.setText(com.beltaren.havefun.R.string.privacy_agreement);
        tvPrivacy.setTextColor(res.getColorStateList(com.beltaren.havefun.R.color.color_2B2318_50));
        // The unit is TypedValue.COMPLEX_UNIT_DIP, so this 8 is scaled by density, unlike the
        // dimen-based sizes of the other texts.
        tvPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);
        Class<ViewGroup.MarginLayoutParams> privacyParamsClass = ViewGroup.MarginLayoutParams.class;
        ConstraintLayout.LayoutParams privacyParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (privacyParamsClass.isInstance(privacyParams)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((ViewGroup.MarginLayoutParams) privacyParams).setMarginStart((int) res.getDimension(com.mira.R.dimen.v_dimen_4_dp));
            }
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(privacyParams)) {
            // The privacy text follows the divider horizontally, but its top is aligned with the
            // permission text, not with the divider. The divider has no top edge of its own that
            // matches the text line.
            privacyParams.startToEnd = com.beltaren.havefun.R.id.view_divider;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(privacyParams)) {
            privacyParams.topToTop = com.beltaren.havefun.R.id.tv_game_permission;
        }
        ViewHelper.finishInflate(tvPrivacy);
        if (tvPrivacy.getParent() == null) {
            constraintLayout.addView(tvPrivacy, privacyParams);
        }
        // This runs on the root only after all five children have been added, the same step each
        // child got before its own addView.
        ViewHelper.finishInflate(constraintLayout);
        // rootParams came from the parent at the start of the method and are applied only now. If
        // the root is added below, addView without params keeps these.
        constraintLayout.setLayoutParams(rootParams);
        // Both conditions are needed. A null parent cannot take the view, and with autoAttach
        // false the caller decides where the view goes.
        if (parent != null && autoAttach) {
            parent.addView(constraintLayout);
        }
        return constraintLayout;
    }
}
