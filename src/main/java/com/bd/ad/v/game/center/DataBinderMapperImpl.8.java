package com.bd.ad.v.game.center;


import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedBannerCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedBannerInnerItemBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedCommonVideoGameCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedDislikeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedDoubleVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedGameRecommendCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedIconAndVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedIconCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedInterestCardInnerV1BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedInterestCardV1BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedInterestCardV2BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedPostAndVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedPostCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedTopVideoGameCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedTopVideoGameCardOptBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncher2FirstBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncher2ItemBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncher2OtherBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemInterestGenreBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemInviteGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemInviteGiftCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMessageLikesLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMessageReplyLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMessageSystemLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameCircleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameCircleEmptyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameEmptyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameLocalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameReserveBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineGameVirtualBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMineRelatedGameLocalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionDailyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionGroupBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMissionSignInBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemMultiCutSameTemplateBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemNewcomerBulletBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemNewcomerDialogBulletBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemNewcomerDialogGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemNewcomerGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemNewcomerMissionBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemOfficialRecommendationSectionBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemPersonalHomepageReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemPersonalHomepageVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemPersonalPermissionExplainBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRecommendationGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRedeemCodeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRedeemCodeMilePostBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRelatedGameBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Maps internal layout indexes to binding classes; the method shown covers indexes 301 to 350
 * only, one case per layout, and both the index and the tag string must match before a binding is
 * built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Shared by every instance. When it is set and a redirect reports that it supports a call, that
   * redirect's result replaces the whole method body.
   */
  public static ChangeQuickRedirect patchRedirect;

  // Creates the generated binding for internal layout indexes 301..350 after checking the root view's tag.
  private final ViewDataBinding createBinding(DataBindingComponent dataBindingComponent, View root, int layoutId, Object tag) {
    // Arguments are packed in parameter order, with layoutId boxed as an Integer. The numeric
    // constant and the false flag are passed through unchanged and must be kept as they are for
    // this method.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataBindingComponent, root, new Integer(layoutId), tag}, this, patchRedirect, false, 2913);
    // A supported redirect short-circuits the switch below, so no tag check happens on that path
    // and the redirect alone decides what is returned.
    if(proxyResult.isSupported) {
      // The redirect result is cast without a check. A null result is returned as null, but an
      // object that is not a ViewDataBinding fails here with ClassCastException.
      return (ViewDataBinding) proxyResult.result;
    }
    // Each index from 301 to 350 is bound to exactly one layout name. The number a caller passes
    // must agree with this table, or the tag check in the matched case rejects the view. Adding a
    // layout means adding a case whose index, tag string, binding class and error text all name
    // the same layout.
    switch(layoutId) {
      // Every case below follows this pattern: an exact tag comparison, then either a new binding
      // over root or an exception.
      case 301: {
        // The literal is the receiver of equals, so a null tag is simply a mismatch and reaches
        // the throw below instead of causing a NullPointerException. The comparison is exact and
        // case-sensitive, and the trailing "_0" must be present.
        if ("layout/item_home_feed_banner_card_0".equals(tag)) {
          // A new binding object is created on every call. Nothing is cached here, so calling this
          // twice for the same root yields two separate bindings.
          return new ItemHomeFeedBannerCardBindingImpl(dataBindingComponent, root);
        }
        // Reached when the root view carries a tag from another layout, no tag, or a non-String
        // tag. Failing here keeps a binding class from being attached to a view tree it was not
        // built for. The message prints the received tag, including "null".
        throw new IllegalArgumentException("The tag for item_home_feed_banner_card is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/item_home_feed_banner_inner_item_0".equals(tag)) {
          return new ItemHomeFeedBannerInnerItemBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_banner_inner_item is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/item_home_feed_common_video_game_card_0".equals(tag)) {
          return new ItemHomeFeedCommonVideoGameCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_common_video_game_card is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/item_home_feed_dislike_0".equals(tag)) {
          return new ItemHomeFeedDislikeBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_dislike is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/item_home_feed_double_video_card_0".equals(tag)) {
          return new ItemHomeFeedDoubleVideoCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_double_video_card is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/item_home_feed_game_recommend_card_0".equals(tag)) {
          return new ItemHomeFeedGameRecommendCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_game_recommend_card is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/item_home_feed_icon_and_video_card_0".equals(tag)) {
          return new ItemHomeFeedIconAndVideoCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_icon_and_video_card is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/item_home_feed_icon_card_0".equals(tag)) {
          return new ItemHomeFeedIconCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_icon_card is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/item_home_feed_interest_card_inner_v1_0".equals(tag)) {
          return new ItemHomeFeedInterestCardInnerV1BindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_interest_card_inner_v1 is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/item_home_feed_interest_card_v1_0".equals(tag)) {
          return new ItemHomeFeedInterestCardV1BindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_interest_card_v1 is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/item_home_feed_interest_card_v2_0".equals(tag)) {
          return new ItemHomeFeedInterestCardV2BindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_interest_card_v2 is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/item_home_feed_post_and_video_card_0".equals(tag)) {
          return new ItemHomeFeedPostAndVideoCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_post_and_video_card is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/item_home_feed_post_card_0".equals(tag)) {
          return new ItemHomeFeedPostCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_post_card is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/item_home_feed_top_video_game_card_0".equals(tag)) {
          return new ItemHomeFeedTopVideoGameCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_top_video_game_card is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/item_home_feed_top_video_game_card_opt_0".equals(tag)) {
          return new ItemHomeFeedTopVideoGameCardOptBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_top_video_game_card_opt is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/item_home_feed_video_card_0".equals(tag)) {
          return new ItemHomeFeedVideoCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_feed_video_card is invalid. Received: " + tag);
      }
      case 317: {
        // The launcher2 layouts take three consecutive indexes (317 first, 318 item, 319 other);
        // each has its own tag and binding class and they are not interchangeable.
        if ("layout/item_home_launcher2_first_0".equals(tag)) {
          return new ItemHomeLauncher2FirstBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_launcher2_first is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/item_home_launcher2_item_0".equals(tag)) {
          return new ItemHomeLauncher2ItemBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_launcher2_item is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/item_home_launcher2_other_0".equals(tag)) {
          return new ItemHomeLauncher2OtherBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_home_launcher2_other is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/item_interest_genre_0".equals(tag)) {
          return new ItemInterestGenreBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_interest_genre is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/item_invite_gift_0".equals(tag)) {
          return new ItemInviteGiftBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_invite_gift is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/item_invite_gift_card_0".equals(tag)) {
          return new ItemInviteGiftCardBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_invite_gift_card is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/item_message_likes_layout_0".equals(tag)) {
          return new ItemMessageLikesLayoutBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_message_likes_layout is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/item_message_reply_layout_0".equals(tag)) {
          return new ItemMessageReplyLayoutBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_message_reply_layout is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/item_message_system_layout_0".equals(tag)) {
          return new ItemMessageSystemLayoutBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_message_system_layout is invalid. Received: " + tag);
      }
      case 326: {
        // The mine_game cases from 326 to 332 differ only in their suffix, so a tag for
        // item_mine_game_circle_empty never matches item_mine_game_circle, since the comparison is
        // whole-string.
        if ("layout/item_mine_game_circle_0".equals(tag)) {
          return new ItemMineGameCircleBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_circle is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/item_mine_game_circle_empty_0".equals(tag)) {
          return new ItemMineGameCircleEmptyBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_circle_empty is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/item_mine_game_empty_0".equals(tag)) {
          return new ItemMineGameEmptyBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_empty is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/item_mine_game_local_0".equals(tag)) {
          return new ItemMineGameLocalBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_local is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/item_mine_game_reserve_0".equals(tag)) {
          return new ItemMineGameReserveBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_reserve is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/item_mine_game_virtual_0".equals(tag)) {
          return new ItemMineGameVirtualBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_game_virtual is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/item_mine_related_game_local_0".equals(tag)) {
          return new ItemMineRelatedGameLocalBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mine_related_game_local is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/item_mission_daily_0".equals(tag)) {
          return new ItemMissionDailyBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mission_daily is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/item_mission_group_0".equals(tag)) {
          return new ItemMissionGroupBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mission_group is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/item_mission_header_0".equals(tag)) {
          return new ItemMissionHeaderBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mission_header is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/item_mission_sign_in_0".equals(tag)) {
          return new ItemMissionSignInBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_mission_sign_in is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/item_multi_cut_same_template_0".equals(tag)) {
          return new ItemMultiCutSameTemplateBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_multi_cut_same_template is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/item_newcomer_bullet_0".equals(tag)) {
          return new ItemNewcomerBulletBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_newcomer_bullet is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/item_newcomer_dialog_bullet_0".equals(tag)) {
          return new ItemNewcomerDialogBulletBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_newcomer_dialog_bullet is invalid. Received: " + tag);
      }
      case 340: {
        // The newcomer dialog and non-dialog layouts use separate indexes and tags; a view from
        // item_newcomer_gift is rejected at 340 and accepted only at 341.
        if ("layout/item_newcomer_dialog_gift_0".equals(tag)) {
          return new ItemNewcomerDialogGiftBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_newcomer_dialog_gift is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/item_newcomer_gift_0".equals(tag)) {
          return new ItemNewcomerGiftBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_newcomer_gift is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/item_newcomer_mission_0".equals(tag)) {
          return new ItemNewcomerMissionBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_newcomer_mission is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/item_official_recommendation_section_0".equals(tag)) {
          return new ItemOfficialRecommendationSectionBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_official_recommendation_section is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/item_personal_homepage_review_detail_0".equals(tag)) {
          return new ItemPersonalHomepageReviewDetailBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_personal_homepage_review_detail is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/item_personal_homepage_video_0".equals(tag)) {
          return new ItemPersonalHomepageVideoBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_personal_homepage_video is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/item_personal_permission_explain_0".equals(tag)) {
          return new ItemPersonalPermissionExplainBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_personal_permission_explain is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/item_recommendation_game_0".equals(tag)) {
          return new ItemRecommendationGameBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_game is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/item_redeem_code_0".equals(tag)) {
          return new ItemRedeemCodeBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_redeem_code is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/item_redeem_code_mile_post_0".equals(tag)) {
          return new ItemRedeemCodeMilePostBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_redeem_code_mile_post is invalid. Received: " + tag);
      }
      case 350: {
        // Highest index handled in this method; anything above 350 falls through to the null
        // return.
        if ("layout/item_related_game_0".equals(tag)) {
          return new ItemRelatedGameBindingImpl(dataBindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_related_game is invalid. Received: " + tag);
      }
    }
    // Indexes outside 301 to 350 return null without checking the tag and without throwing, so
    // callers must treat null as meaning no binding here rather than as an error. Only a known
    // index with a wrong tag throws.
    return null;
  }

}
