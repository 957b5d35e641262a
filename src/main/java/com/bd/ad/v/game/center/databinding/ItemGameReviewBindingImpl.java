/*
 * Binds one game review item: a GameReviewModel.ReviewBean given to setReview is read in
 * executeBindings and turned into texts, a half-star count and visibility values for the header,
 * play time, reply controls and author marker. The included image-three binding is kept in step,
 * because invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the
 * call on to it, and onFieldChange reports a whole change in it. All calls share the mDirtyFlags
 * bit set under synchronized(this). Setters and invalidateAll add bits, and executeBindings takes
 * and clears them in one step before it reads the model.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemGameReviewBindingImpl extends ItemGameReviewBinding {

  /**
   * This hook is checked at the start of most methods here. When PatchProxy reports a call as
   * supported, its result is used in place of the method body.
   */
  public static ChangeQuickRedirect patchRedirect;


  /**
   * mapBindings reads this to create the bindings for the two layouts included under the root
   * view, which is index 0.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * This maps view ids to binding slots, so mapBindings can find views that have an id but are not
   * tagged.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 29 binding slots. Slot 12 holds the included image layout's binding, slot 28 the
    // included rating layout's, and slots 13–27 come from the id map below. The other slots are filled from tagged views in the
    // layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(29);
    sIncludes.setIncludes(0, new String[]{"item_game_review_image_three", "layout_game_review_rating"},
        new int[]{12, 28}, new int[]{R.layout.item_game_review_image_three, R.layout.layout_game_review_rating});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_title_tag, 13);
    sViewsWithIds.put(R.id.iv_more_operate, 14);
    sViewsWithIds.put(R.id.iv_hot_tag, 15);
    sViewsWithIds.put(R.id.tv_comment_content, 16);
    sViewsWithIds.put(R.id.tv_comment_time, 17);
    sViewsWithIds.put(R.id.iv_like_icon, 18);
    sViewsWithIds.put(R.id.tv_like_num, 19);
    sViewsWithIds.put(R.id.divider, 20);
    sViewsWithIds.put(R.id.cl_reply_item, 21);
    sViewsWithIds.put(R.id.layout_like, 22);
    sViewsWithIds.put(R.id.layout_header, 23);
    sViewsWithIds.put(R.id.layout_content, 24);
    sViewsWithIds.put(R.id.iv_reply_bubble, 25);
    sViewsWithIds.put(R.id.tv_add_reply, 26);
    sViewsWithIds.put(R.id.layout_last_reply, 27);
  }
  // views
  private final ImageView imageView;
  /**
   * Slot 4 holds the play-time text. It is hidden when the review has no play time.
   */
  private final TextView playTimeView;
  // dirty flags
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root view into a 29-entry array of tagged views, id-mapped views and
   * included bindings. The private constructor then casts those entries into the typed fields.
   */
  public ItemGameReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ItemGameReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 after root is the count of observed local fields. Local field 0 is the image-three
    // include, as onFieldChange shows.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.view.View) bindings[20]
        , (android.widget.ImageView) bindings[15]
        , (com.bd.ad.v.game.center.databinding.ItemGameReviewImageThreeBinding) bindings[12]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[7]
        , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.bd.ad.v.game.center.base.ui.RoundedRelativeLayout) bindings[0]
        , (com.bd.ad.v.game.center.view.starrating.StarRatingView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (com.bd.ad.v.game.center.view.EllipsizeTextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (com.bd.ad.v.game.center.common.view.VMediumTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[22]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.view.View) bindings[27]
        , (com.bd.ad.v.game.center.databinding.LayoutGameReviewRatingBinding) bindings[28]
        );
    // The views are already mapped at this point, so the tag is cleared on each view this class
    // binds.
    this.ivReply.setTag(null);
    this.ivAvatar.setTag(null);
    this.imageView = (ImageView) bindings[11];
    this.imageView.setTag(null);
    this.playTimeView = (TextView) bindings[4];
    this.playTimeView.setTag(null);
    this.rlReply.setTag(null);
    this.rootLayout.setTag(null);
    this.starView.setTag(null);
    this.tvAllReplies.setTag(null);
    this.tvAuthor.setTag(null);
    this.tvReplyCount.setTag(null);
    this.tvLastReply.setTag(null);
    this.tvNickname.setTag(null);
    // setRootTag links the root view to this binding. invalidateAll then replaces the initial -1
    // flags, so the first executeBindings pass fills every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14813).isSupported) {
      return;
    }
    synchronized(this) {
      // The value is assigned rather than OR-ed. Bit 0x4 on its own already passes every 0x6 test
      // in executeBindings, so older bits would add nothing.
      mDirtyFlags = 0x4L;
    }
    // The include is invalidated too, so its flags are set before the shared rebind request.
    imageThree.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14814);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    synchronized(this) {
      // Any remaining bit counts as pending, including 0x1 from an image-three change that has not
      // been executed yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the included image binding also makes this binding pending.
    if (imageThree.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, patchRedirect, false, 14810);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    // Only BR.review is accepted. Any other id returns false and changes nothing, so the caller
    // can tell the variable is not used here.
    boolean variableSet = true;
    if (BR.review== variableId) {
      setReview((com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReview(GameReviewModel.ReviewBean Review) {
    if (PatchProxy.proxy(new Object[]{Review}, this, patchRedirect, false, 14811).isSupported) {
      return;
    }
    // Bit 0x2 marks the review as changed. notifyPropertyChanged informs BR.review observers, and
    // requestRebind schedules executeBindings.
    this.mReview = Review;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.review);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 14809).isSupported) {
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    // The included image binding is given the same lifecycle owner.
    imageThree.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, patchRedirect, false, 14812);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    // Only local field 0, the image-three include, is watched. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeImageThree((com.bd.ad.v.game.center.databinding.ItemGameReviewImageThreeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeImageThree(com.bd.ad.v.game.center.databinding.ItemGameReviewImageThreeBinding ImageThree, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Changes to single fields
    // return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14815).isSupported) {
      return;
    }
    // The flags are copied and cleared under one lock. A change that arrives while the views are
    // being updated sets fresh bits and triggers another pass, so it is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The locals start at 0, false or null. A null review therefore gives 0 replies, no author,
    // hidden play time and content, and a score of 0.
    com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean Review = mReview;
    int reviewCount = 0;
    boolean isAuthor = false;
    java.lang.String nickname = null;
    java.lang.String reviewStr = null;
    int scoreInt = 0;
    com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean.LastReplyBean lastReplyInfo = null;
    java.lang.String avatarUrl = null;
    int playTimeVisibility = 0;
    int contentVisibility = 0;
    boolean reviewCountTooLarge = false;
    boolean isContentEmpty = false;
    int reviewCountMoreThanOneVisibility = 0;

    // A 0x6 bit means the review changed (0x2) or everything was invalidated (0x4), and only then
    // is the model read. A change in the image-three include alone (0x1) skips every view update
    // in this method.
    if ((dirtyFlags & 0x6L) != 0) {
        java.lang.String playTime = null;
        com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean.AccountBean account = null;
        com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean.ContentBean content = null;
        java.lang.String contentText = null;

        if (Review != null) {
          // read Review.reply_count
          reviewCount = Review.getReply_count();
          // read Review.play_time
          playTime = Review.getPlay_time();
          // read Review.lastReplyBean
          lastReplyInfo = Review.getLastReplyBean();
          // read Review.account
          account = Review.getAccount();
          // read Review.score
          scoreInt = Review.getScore();
          // read Review.content
          content = Review.getContent();
          // read Review.is_author
          isAuthor = Review.isIs_author();
        }
        // From here on, bits above 0x4 are set only on the local copy. Each records which branch a
        // condition took: 0x200/0x400 author, 0x800/0x1000 and 0x2000/0x4000 reply count over
        // 9999, 0x20/0x40 more than one reply, 0x8/0x10 play time, 0x80/0x100 content,
        // 0x8000/0x10000 author without content, and 0x20000/0x40000 any reply.
        if ((dirtyFlags & 0x6L) != 0) {
            if (isAuthor) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }

        // read Review.reply_count > 9999
        reviewCountTooLarge = reviewCount > 9999;
        // read Review.reply_count > 1
        boolean reviewCountMoreThanOne = reviewCount > 1;
        // read TextUtils.isEmpty(Review.play_time)
        boolean isPlayTimeEmpty = TextUtils.isEmpty(playTime);
        // read ("已玩" + Review.play_time)
        reviewStr = ("已玩" + playTime);
        // read Review.score * 2
        scoreInt = (scoreInt) * (2);

        // A count above 9999 sets 0x1000 and 0x4000, and the count text then comes from
        // reply_count_str. Smaller counts set 0x800 and 0x2000 and use the integer.
        if ((dirtyFlags & 0x6L) != 0) {
            if (reviewCountTooLarge) {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (reviewCountMoreThanOne) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (isPlayTimeEmpty) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }

        // A missing account leaves nickname and avatar null. A missing content leaves contentText
        // null, and TextUtils.isEmpty treats null as empty.
        if (account != null) {
            // read Review.account.nickname
            nickname = account.getNickname();
            // read Review.account.avatar
            avatarUrl = account.getAvatar();
        }
        if (content != null) {
            // read Review.content.text
            contentText = content.getText();
        }
        // With 1 reply, imageView and tvAllReplies are GONE. With 2 or more, they are VISIBLE.
        reviewCountMoreThanOneVisibility = reviewCountMoreThanOne ? View.VISIBLE : View.GONE;
        // A null or empty play time hides the view, but its text is still set below.
        playTimeVisibility = isPlayTimeEmpty ? View.GONE : View.VISIBLE;
        // read TextUtils.isEmpty(Review.content.text)
        isContentEmpty = TextUtils.isEmpty(contentText);

        if ((dirtyFlags & 0x6L) != 0) {
            if (isContentEmpty) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }

        // Empty content hides the reply icon, the reply row and the reply count together.
        contentVisibility = isContentEmpty ? View.GONE : View.VISIBLE;
    }

    // The default of 0 equals View.VISIBLE. The value is applied only inside the 0x6 view block,
    // where it is always computed first.
    int authorVisibility = 0;
    if ((dirtyFlags & 0x6L) != 0) {
        // only the author's own review without text shows this view
        boolean isAuthorWithoutContent = isAuthor ? isContentEmpty : false;
        if ((dirtyFlags & 0x6L) != 0) {
            if (isAuthorWithoutContent) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
        authorVisibility = isAuthorWithoutContent ? View.VISIBLE : View.GONE;
    }

    java.lang.String reviewNum = null;
    boolean hasReply = false;
    // Mask 0x7800 covers the four reply-count branch bits. Under 0x5000 (over 9999), the formatted
    // reply_count_str is read. Under 0x2800, the integer is read again, and 0x800 then decides
    // whether any reply exists. For example, 12000 replies takes reviewNum from reply_count_str,
    // while 3 replies sets hasReply and bit 0x40000.
    if ((dirtyFlags & 0x7800L) != 0) {
        if ((dirtyFlags & 0x5000L) != 0) {
            if (Review != null) {
                // read Review.reply_count_str
                reviewNum = Review.getReply_count_str();
            }
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            if (Review != null) {
                // read Review.reply_count
                reviewCount = Review.getReply_count();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // read Review.reply_count > 0
                hasReply = reviewCount > 0;
                if ((dirtyFlags & 0x800L) != 0) {
                    if (hasReply) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
    }

    java.lang.String allRepliesText = null;
    if ((dirtyFlags & 0x6L) != 0) {
        // With 25 replies, the text is the prefix, then "25", then the suffix. Above 9999 replies,
        // the middle part is reply_count_str instead.
        allRepliesText = ("全部" + String.valueOf(reviewCountTooLarge ? (Object) reviewNum : (Object) Integer.valueOf(reviewCount))) + "条回复";
    }
    // The count string is built only when bit 0x40000 recorded at least one reply.
    java.lang.String replyCountStr = ((dirtyFlags & 0x40000L) != 0) ? String.valueOf(reviewCount) : null;
    // 0 replies shows the fixed word placeholder and 5 replies shows "5". Above 9999 this branch
    // gives null, and reply_count_str replaces it just below.
    java.lang.String replyText = ((dirtyFlags & 0x800L) != 0) ? (hasReply ? replyCountStr : "回复") : null;
    if ((dirtyFlags & 0x6L) != 0) {
        if (reviewCountTooLarge) {
            replyText = reviewNum;
        }
    }
    else {
        replyText = null;
    }

    // All views are written in this one 0x6 block, so a change in the image-three include alone
    // leaves them as they are.
    if ((dirtyFlags & 0x6L) != 0) {
        this.ivReply.setVisibility(contentVisibility);
        // The avatar url is passed with every optional argument null. A null url is passed as it
        // is.
        BindingAdapter.loadImageWithOptions(this.ivAvatar, avatarUrl, (Drawable) null, (Drawable) null, (String) null, (ImageLoadListener) null);
        this.imageView.setVisibility(reviewCountMoreThanOneVisibility);
        TextViewBindingAdapter.setText(this.playTimeView, reviewStr);
        this.playTimeView.setVisibility(playTimeVisibility);
        this.rlReply.setVisibility(contentVisibility);
        // The score is doubled into a half-star count, so a score of 4 selects 8 half-stars.
        this.starView.setSelectHalfStarCount(scoreInt);
        TextViewBindingAdapter.setText(this.tvAllReplies, allRepliesText);
        this.tvAllReplies.setVisibility(reviewCountMoreThanOneVisibility);
        this.tvAuthor.setVisibility(authorVisibility);
        TextViewBindingAdapter.setText(this.tvReplyCount, replyText);
        this.tvReplyCount.setVisibility(contentVisibility);
        // The last reply bean, which may be null, goes to the project's setLastReply adapter, and
        // that adapter fills tvLastReply.
        BindingAdapter.setLastReply(this.tvLastReply, lastReplyInfo);
        TextViewBindingAdapter.setText(this.tvNickname, nickname);
    }
    // This runs on every pass whatever the bits are. The included image binding applies its own
    // pending changes after this binding's views are set.
    ViewDataBinding.executeBindingsOn(imageThree);
  }
}
