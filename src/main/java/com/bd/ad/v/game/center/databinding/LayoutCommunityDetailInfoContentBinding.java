/*
 * Declares the fields and bindable variables of the community detail info content layout. Each of
 * the three variables (an account, a label string and a game summary) lives in a protected
 * @Bindable field and is changed through an abstract setter that the subclass implements. The view
 * fields are filled once by the constructor. The three include fields are child bindings
 * registered with setContainedBinding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;

public abstract class LayoutCommunityDetailInfoContentBinding extends ViewDataBinding {
  /**
   * Account of the reply author. Change these three fields only through the setters, so the
   * subclass records a dirty bit and schedules a rebind.
   */
  @Bindable
  protected ReviewReplyModel.ReplyBean.AccountBean mAccount;

  @Bindable
  protected String mLabel;

  @Bindable
  protected GameSummaryBean mGameSummary;

  public final ConstraintLayout contentLayout;

  public final TextView contentText;

  public final View detailBtmSpace;

  public final IncludeCommunityDetailGameInfoLayoutBinding gameInfoLayout;

  public final LinearLayout detailLabelLayout;

  public final IncludeCommunityDetailUserInfoLayoutBinding userInfoLayout;

  public final IncludeCommunityDetailInfoWorksShopLayoutBinding worksShopLayout;

  public final LinearLayout imgContainer;

  public final LinearLayout layoutLabelDing;

  public final LinearLayout layoutLabelFine;

  public LayoutCommunityDetailInfoContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, TextView contentText,
      View detailBtmSpace, IncludeCommunityDetailGameInfoLayoutBinding gameInfoLayout,
      LinearLayout detailLabelLayout, IncludeCommunityDetailUserInfoLayoutBinding userInfoLayout,
      IncludeCommunityDetailInfoWorksShopLayoutBinding worksShopLayout,
      LinearLayout imgContainer, LinearLayout layoutLabelDing, LinearLayout layoutLabelFine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.detailBtmSpace = detailBtmSpace;
    this.gameInfoLayout = gameInfoLayout;
    // Each include binding is registered as a child right after it is stored.
    setContainedBinding(this.gameInfoLayout);
    this.detailLabelLayout = detailLabelLayout;
    this.userInfoLayout = userInfoLayout;
    setContainedBinding(this.userInfoLayout);
    this.worksShopLayout = worksShopLayout;
    setContainedBinding(this.worksShopLayout);
    this.imgContainer = imgContainer;
    this.layoutLabelDing = layoutLabelDing;
    this.layoutLabelFine = layoutLabelFine;
  }

  public abstract void setAccount(ReviewReplyModel.ReplyBean.AccountBean account);

  public abstract void setLabel(String label);

  public abstract void setGameSummary(GameSummaryBean gameSummary);
}
