/*
 * Declares the binding type for a local-game list item. The constructor receives eight views and
 * keeps each in a public final field, and a MineLocalGameBean variable is held for subclasses to
 * bind. Callers set the bean through the abstract setGameBean, and each implementation decides
 * what that call does beyond storing it.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ItemMineGameLocalBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView gameIcon;
    public final android.widget.ImageView operateIcon;
    public final android.widget.TextView circleText;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView12 gameNameText;
    public final android.widget.TextView openText;
    public final android.widget.TextView playTimeText;
    public final android.widget.TextView updateInfoText;
    @Bindable
    protected com.bd.ad.v.game.center.mine.bean.MineLocalGameBean mGameBean;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. Each
     * view is assigned once here and never replaced.
     */
    public ItemMineGameLocalBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, com.bd.ad.v.game.center.base.ui.NiceImageView gameIcon, android.widget.ImageView operateIcon,
        android.widget.TextView circleText, com.bd.ad.v.game.center.common.view.VMediumTextView12 gameNameText, android.widget.TextView openText,
        android.widget.TextView playTimeText, android.widget.TextView updateInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.gameIcon = gameIcon;
        this.operateIcon = operateIcon;
        this.circleText = circleText;
        this.gameNameText = gameNameText;
        this.openText = openText;
        this.playTimeText = playTimeText;
        this.updateInfoText = updateInfoText;
    }

    /**
     * Implementations decide whether storing the bean also schedules a rebind.
     */
    public abstract void setGameBean(com.bd.ad.v.game.center.mine.bean.MineLocalGameBean gameBean);
}
