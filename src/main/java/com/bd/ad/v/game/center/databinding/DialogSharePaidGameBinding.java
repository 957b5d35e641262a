/*
 * Gives typed access to the seventeen ID-mapped views of the dialog_share_paid_game layout and
 * provides static ways to inflate it or wrap an existing view. The views fall into image slots
 * (game icon, QR code, user avatar and frame, cover, background) and text slots (game name and
 * description, prices, user name, cover and footer text), plus a divider. A subclass collects them
 * from the tree and passes them to the protected constructor, after which callers fill content
 * directly through the final fields.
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
 * Views and variables of the dialog_share_paid_game layout.
 */
public abstract class DialogSharePaidGameBinding extends ViewDataBinding {
    /**
     * One of three fields typed as the project's NiceImageView; the other two are userAvatarImage
     * and coverImage.
     */
    public final com.bd.ad.v.game.center.base.ui.NiceImageView gameIconImage;
    /**
     * A plain ImageView, unlike the neighbouring image fields, so only standard ImageView methods
     * apply.
     */
    public final android.widget.ImageView qrCodeImage;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView userAvatarImage;
    /**
     * An AppCompatImageView, as is backgroundImage, so the AppCompat tinting methods are available
     * on it.
     */
    public final androidx.appcompat.widget.AppCompatImageView avatarFrameImage;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView coverImage;
    public final android.widget.TextView coverTitleText;
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    public final android.widget.TextView gameDescText;
    /**
     * Typed as the project's VMediumTextView, as is userNameText, so assigning it to a TextView
     * variable works only if that class extends TextView.
     */
    public final com.bd.ad.v.game.center.common.view.VMediumTextView gameNameText;
    public final android.widget.TextView qrTipText;
    /**
     * priceText and originalPriceText are separate TextViews, so callers fill each with its own
     * string.
     */
    public final android.widget.TextView priceText;
    public final android.widget.TextView originalPriceText;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView userNameText;
    public final android.widget.TextView footerTitleText;
    public final android.widget.TextView footerSubtitleText;
    public final android.widget.TextView coverDescText;
    /**
     * A plain View used as a separator; only View-level properties apply to it.
     */
    public final android.view.View dividerView;

    /**
     * Receives the seventeen views in field order. Many neighbouring parameters share a type, for
     * example priceText, originalPriceText and the footer and cover text views, so a positional
     * mix-up by the subclass would compile silently and show text in the wrong place.
     */
    protected DialogSharePaidGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.base.ui.NiceImageView gameIconImage
            , android.widget.ImageView qrCodeImage
            , com.bd.ad.v.game.center.base.ui.NiceImageView userAvatarImage
            , androidx.appcompat.widget.AppCompatImageView avatarFrameImage
            , com.bd.ad.v.game.center.base.ui.NiceImageView coverImage
            , android.widget.TextView coverTitleText
            , androidx.appcompat.widget.AppCompatImageView backgroundImage
            , android.widget.TextView gameDescText
            , com.bd.ad.v.game.center.common.view.VMediumTextView gameNameText
            , android.widget.TextView qrTipText
            , android.widget.TextView priceText
            , android.widget.TextView originalPriceText
            , com.bd.ad.v.game.center.common.view.VMediumTextView userNameText
            , android.widget.TextView footerTitleText
            , android.widget.TextView footerSubtitleText
            , android.widget.TextView coverDescText
            , android.view.View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIconImage = gameIconImage;
        this.qrCodeImage = qrCodeImage;
        this.userAvatarImage = userAvatarImage;
        this.avatarFrameImage = avatarFrameImage;
        this.coverImage = coverImage;
        this.coverTitleText = coverTitleText;
        this.backgroundImage = backgroundImage;
        this.gameDescText = gameDescText;
        this.gameNameText = gameNameText;
        this.qrTipText = qrTipText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.userNameText = userNameText;
        this.footerTitleText = footerTitleText;
        this.footerSubtitleText = footerSubtitleText;
        this.coverDescText = coverDescText;
        this.dividerView = dividerView;
    }

    /**
     * With attachToRoot true the inflated views are added to root; with false, root only supplies
     * layout params.
     */
    public static DialogSharePaidGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_share_paid_game, root, attachToRoot);
    }

    /**
     * Inflates detached, so the caller must place getRoot() into its container.
     */
    public static DialogSharePaidGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_share_paid_game, null, false);
    }

    /**
     * Reuses the binding already recorded on the view if present, otherwise builds one; the view
     * must come from dialog_share_paid_game.
     */
    public static DialogSharePaidGameBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
