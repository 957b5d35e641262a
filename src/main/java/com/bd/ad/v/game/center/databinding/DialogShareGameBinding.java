/*
 * Declares the view fields and the game-detail variable of a share-game dialog binding, and leaves
 * the variable handling to a subclass. The constructor only stores the views it is handed, in the
 * order the subclass casts them from its bindings array, and passes the local field count up to
 * ViewDataBinding. The bean in the protected field is set through setGameDetail, which the
 * subclass implements so that a rebind copies the icon, name and score into the views.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;

public
abstract class DialogShareGameBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final com.bd.ad.v.game.center.base.ui.NiceImageView iconImage;
    public final android.widget.ImageView closeImage;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView qrImage;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView appNamePrefixText;
    public final android.widget.TextView appVersionText;
    public final android.widget.TextView appDeveloperText;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView gameNameText;
    public final android.widget.TextView scoreText;
    public final android.widget.TextView tipsText;
    public final android.widget.TextView shareText;
    public final android.widget.TextView titleText;
    public final android.view.View dividerView;
    // variables
    @Bindable
    protected GameDetailBean mGameDetail;

    /**
     * Each view argument is stored as it is, with no check, so a null here leaves the matching
     * public field null.
     */
    public DialogShareGameBinding(Object bindingComponent, View root, int localFieldCount
        , com.bd.ad.v.game.center.base.ui.NiceImageView iconImage
        , android.widget.ImageView closeImage
        , com.bd.ad.v.game.center.base.ui.NiceImageView qrImage
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView appNamePrefixText
        , android.widget.TextView appVersionText
        , android.widget.TextView appDeveloperText
        , com.bd.ad.v.game.center.common.view.VMediumTextView gameNameText
        , android.widget.TextView scoreText
        , android.widget.TextView tipsText
        , android.widget.TextView shareText
        , android.widget.TextView titleText
        , android.view.View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.qrImage = qrImage;
        this.contentLayout = contentLayout;
        this.appNamePrefixText = appNamePrefixText;
        this.appVersionText = appVersionText;
        this.appDeveloperText = appDeveloperText;
        this.gameNameText = gameNameText;
        this.scoreText = scoreText;
        this.tipsText = tipsText;
        this.shareText = shareText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }
    /**
     * The subclass stores the bean, marks it dirty and schedules a rebind. A null bean is accepted
     * and leads to null url, name and score being passed to the views.
     */
    public abstract void setGameDetail(GameDetailBean gameDetail);
}
