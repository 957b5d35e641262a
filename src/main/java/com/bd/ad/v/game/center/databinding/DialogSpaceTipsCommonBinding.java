/*
 * Gives typed access to the views of the dialog_space_tips_common layout and holds two bindable
 * values, a GameDownloadModel and a TipsInfo, that the layout can read. The static factories pass
 * this layout's id to DataBindingUtil, which inflates or looks up the views and returns a concrete
 * subclass. That subclass hands the views to the constructor and implements the two abstract
 * setters. Each getter returns whatever its setter last stored, so it gives null until that setter
 * has run.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the dialog_space_tips_common layout.
 */
public abstract class DialogSpaceTipsCommonBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it keeps pointing at the
     * view found when the binding was built.
     */
    public final android.widget.TextView positiveText;
    public final android.widget.ImageView dialogIvClose;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView gameIconImage;
    public final android.widget.TextView negativeText;
    public final android.widget.TextView contentText;
    public final android.widget.TextView gameNameText;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView titleText;
    @Bindable
    protected com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel downloadModel;
    @Bindable
    protected com.bd.ad.v.game.center.clean.model.TipsInfo tipsInfo;

    protected DialogSpaceTipsCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView positiveText
            , android.widget.ImageView dialogIvClose
            , com.bd.ad.v.game.center.base.ui.NiceImageView gameIconImage
            , android.widget.TextView negativeText
            , android.widget.TextView contentText
            , android.widget.TextView gameNameText
            , com.bd.ad.v.game.center.common.view.VMediumTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveText = positiveText;
        this.dialogIvClose = dialogIvClose;
        this.gameIconImage = gameIconImage;
        this.negativeText = negativeText;
        this.contentText = contentText;
        this.gameNameText = gameNameText;
        this.titleText = titleText;
    }

    public abstract void setDownloadModel(@Nullable com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel downloadModel);

    @Nullable
    public com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel getDownloadModel() {
        return downloadModel;
    }

    public abstract void setTipsInfo(@Nullable com.bd.ad.v.game.center.clean.model.TipsInfo tipsInfo);

    @Nullable
    public com.bd.ad.v.game.center.clean.model.TipsInfo getTipsInfo() {
        return tipsInfo;
    }

    /**
     * With attachToRoot true the inflated views are added to root; with false, root only supplies
     * layout parameters. The returned type is whichever binding DataBindingUtil maps to this
     * layout id.
     */
    public static DialogSpaceTipsCommonBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_space_tips_common, root, attachToRoot);
    }

    /**
     * Same as passing a null parent and false, so the returned root view is not attached anywhere
     * and the caller must add it.
     */
    public static DialogSpaceTipsCommonBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_space_tips_common, null, false);
    }

    /**
     * Wraps views already inflated from this layout instead of inflating new ones.
     */
    public static DialogSpaceTipsCommonBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
