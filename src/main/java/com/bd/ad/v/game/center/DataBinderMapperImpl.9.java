package com.bd.ad.v.game.center;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.ItemRelatedGameChooseLocalFileBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRelatedGamePermissionBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRelatedGameTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRelatedUploadGameLocalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemReviewFooterBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemReviewTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRewardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemRewardUltimatePrizeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchFeedAdSmallBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchHistoryBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchHotKeywordBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchHotLabelBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchRecommendBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchResultFooterBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchResultScreenShotsBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchResultTypeLowBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSearchResultUgcGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSkipAdCouponBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemStarSelectBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemStarSelectGameOpenBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSugSearchAdIconBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemSugSearchFeedAdBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTablayoutTitle0BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTablayoutTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTalentRecommendGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTalentStarVideoTabBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTalentVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemTimeLineCardViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemUpcomingGameZoneSingleGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemUpcomingGameZoneTimelineBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemUpcomingGameZoneTimelineGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemUserBackFlowGameBindingImpl;
import com.bd.ad.v.game.center.databinding.LaodingPublishBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutBulletFullscreenVideoTabBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommonFiveElementsBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityAnnounceBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityContentHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailContainerBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailInfoContentBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailOperationPopBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailReplyListBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailReviewListTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailVideoContainerBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityReplyItemBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityReviewItemBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutCommunityTitleBarBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Maps the integer layout ids 351 through 400 to their binding classes, checking each view's tag
 * before building one. Every layout here has exactly one constant, one case and one binding class,
 * so adding a layout means adding all three together. The new constant must not reuse a value
 * already taken, because duplicate case labels do not compile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Static, so it is shared by every instance. Each call to createBinding2 passes whatever value
   * this field holds at that moment.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * The ids run consecutively from 351 to 400, in the same order as the layout names, with no
   * gaps. Each value must equal the id callers pass for that layout. If it does not, the view
   * reaches a different case, where the tag check throws, or falls through to the null return.
   */
  private static final int LAYOUT_ITEMRELATEDGAMECHOOSELOCALFILE = 351;

  private static final int LAYOUT_ITEMRELATEDGAMEPERMISSION = 352;

  private static final int LAYOUT_ITEMRELATEDGAMETITLE = 353;

  private static final int LAYOUT_ITEMRELATEDUPLOADGAMELOCAL = 354;

  private static final int LAYOUT_ITEMREVIEWDETAIL = 355;

  private static final int LAYOUT_ITEMREVIEWFOOTER = 356;

  private static final int LAYOUT_ITEMREVIEWTITLE = 357;

  private static final int LAYOUT_ITEMREWARD = 358;

  private static final int LAYOUT_ITEMREWARDULTIMATEPRIZE = 359;

  private static final int LAYOUT_ITEMSEARCHFEEDADSMALL = 360;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 361;

  private static final int LAYOUT_ITEMSEARCHHOTKEYWORD = 362;

  private static final int LAYOUT_ITEMSEARCHHOTLABEL = 363;

  private static final int LAYOUT_ITEMSEARCHRECOMMEND = 364;

  private static final int LAYOUT_ITEMSEARCHRESULTFOOTER = 365;

  private static final int LAYOUT_ITEMSEARCHRESULTSCREENSHOTS = 366;

  private static final int LAYOUT_ITEMSEARCHRESULTTYPELOW = 367;

  private static final int LAYOUT_ITEMSEARCHRESULTUGCGAME = 368;

  private static final int LAYOUT_ITEMSKIPADCOUPON = 369;

  private static final int LAYOUT_ITEMSTARSELECT = 370;

  private static final int LAYOUT_ITEMSTARSELECTGAMEOPEN = 371;

  private static final int LAYOUT_ITEMSUGSEARCHADICON = 372;

  private static final int LAYOUT_ITEMSUGSEARCHFEEDAD = 373;

  /**
   * This constant (374) and the next (375) differ only by a trailing 0 in the name. The tag
   * strings in createBinding2 are what keep the two layouts apart.
   */
  private static final int LAYOUT_ITEMTABLAYOUTTITLE = 374;

  private static final int LAYOUT_ITEMTABLAYOUTTITLE0 = 375;

  private static final int LAYOUT_ITEMTALENTRECOMMENDGAME = 376;

  private static final int LAYOUT_ITEMTALENTSTARVIDEOTAB = 377;

  private static final int LAYOUT_ITEMTALENTVIDEO = 378;

  private static final int LAYOUT_ITEMTIMELINECARDVIEW = 379;

  private static final int LAYOUT_ITEMUPCOMINGGAMEZONESINGLEGAME = 380;

  private static final int LAYOUT_ITEMUPCOMINGGAMEZONETIMELINE = 381;

  private static final int LAYOUT_ITEMUPCOMINGGAMEZONETIMELINEGAME = 382;

  private static final int LAYOUT_ITEMUSERBACKFLOWGAME = 383;

  private static final int LAYOUT_LAODINGPUBLISH = 384;

  private static final int LAYOUT_LAYOUTADDICTIONGOTOAUTHLOADING = 385;

  private static final int LAYOUT_LAYOUTADDICTIONREALNAMELOADING = 386;

  private static final int LAYOUT_LAYOUTBULLETFULLSCREENVIDEOTAB = 387;

  private static final int LAYOUT_LAYOUTCOMMONFIVEELEMENTS = 388;

  private static final int LAYOUT_LAYOUTCOMMUNITYANNOUNCE = 389;

  private static final int LAYOUT_LAYOUTCOMMUNITYCONTENTHEADER = 390;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILCONTAINER = 391;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILINFOCONTENT = 392;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILOPERATIONPOP = 393;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILREPLYLIST = 394;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILREVIEWLISTTITLE = 395;

  private static final int LAYOUT_LAYOUTCOMMUNITYDETAILVIDEOCONTAINER = 396;

  private static final int LAYOUT_LAYOUTCOMMUNITYHEADER = 397;

  private static final int LAYOUT_LAYOUTCOMMUNITYREPLYITEM = 398;

  private static final int LAYOUT_LAYOUTCOMMUNITYREVIEWITEM = 399;

  /**
   * 400 is the highest id handled here, and the comment on createBinding2 names the same upper
   * bound. Adding a layout past it means updating both.
   */
  private static final int LAYOUT_LAYOUTCOMMUNITYTITLEBAR = 400;

  // Builds the binding for a layout id in the range 351 to 400; returns null for any other id.
  private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // The proxy runs before the switch and before any tag check. The arguments are boxed into the
    // array in declared order, with layoutId autoboxed to Integer. A result flagged as supported
    // bypasses every check below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{bindingComponent, view, layoutId, tag}, this, patchRedirect, false, 2914);
    if (result.isSupported) {
      // The supported result is returned as is. If it is null the cast passes and null comes back.
      // Any other non-ViewDataBinding object throws ClassCastException here.
      return (ViewDataBinding) result.result;
    }

    // There is no default branch. Every case block either returns or throws, so no case falls
    // through into the next one.
    switch(layoutId) {
      case  LAYOUT_ITEMRELATEDGAMECHOOSELOCALFILE: {
        // The expected tag is "layout/" plus the layout name plus "_0". For example,
        // item_related_game_choose_local_file becomes
        // "layout/item_related_game_choose_local_file_0". Calling equals on the literal means a
        // null tag cannot cause a NullPointerException. A null tag simply fails the match and
        // reaches the IllegalArgumentException below.
        if ("layout/item_related_game_choose_local_file_0".equals(tag)) {
          return new ItemRelatedGameChooseLocalFileBindingImpl(bindingComponent, view);
        }
        // A known id with a mismatched tag always throws rather than returning null. Callers
        // therefore get null only for ids this method does not handle, and an exception when a
        // handled id comes with the wrong view. The message includes the received tag, printed as
        // "null" when the tag is null.
        throw new IllegalArgumentException("The tag for item_related_game_choose_local_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDGAMEPERMISSION: {
        if ("layout/item_related_game_permission_0".equals(tag)) {
          return new ItemRelatedGamePermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_related_game_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDGAMETITLE: {
        if ("layout/item_related_game_title_0".equals(tag)) {
          return new ItemRelatedGameTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_related_game_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDUPLOADGAMELOCAL: {
        if ("layout/item_related_upload_game_local_0".equals(tag)) {
          return new ItemRelatedUploadGameLocalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_related_upload_game_local is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWDETAIL: {
        if ("layout/item_review_detail_0".equals(tag)) {
          return new ItemReviewDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWFOOTER: {
        if ("layout/item_review_footer_0".equals(tag)) {
          return new ItemReviewFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWTITLE: {
        if ("layout/item_review_title_0".equals(tag)) {
          return new ItemReviewTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARD: {
        if ("layout/item_reward_0".equals(tag)) {
          return new ItemRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDULTIMATEPRIZE: {
        if ("layout/item_reward_ultimate_prize_0".equals(tag)) {
          return new ItemRewardUltimatePrizeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_ultimate_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHFEEDADSMALL: {
        if ("layout/item_search_feed_ad_small_0".equals(tag)) {
          return new ItemSearchFeedAdSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_feed_ad_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOTKEYWORD: {
        if ("layout/item_search_hot_keyword_0".equals(tag)) {
          return new ItemSearchHotKeywordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOTLABEL: {
        if ("layout/item_search_hot_label_0".equals(tag)) {
          return new ItemSearchHotLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRECOMMEND: {
        if ("layout/item_search_recommend_0".equals(tag)) {
          return new ItemSearchRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTFOOTER: {
        if ("layout/item_search_result_footer_0".equals(tag)) {
          return new ItemSearchResultFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTSCREENSHOTS: {
        if ("layout/item_search_result_screen_shots_0".equals(tag)) {
          return new ItemSearchResultScreenShotsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_screen_shots is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTTYPELOW: {
        if ("layout/item_search_result_type_low_0".equals(tag)) {
          return new ItemSearchResultTypeLowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_type_low is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTUGCGAME: {
        if ("layout/item_search_result_ugc_game_0".equals(tag)) {
          return new ItemSearchResultUgcGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_ugc_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKIPADCOUPON: {
        if ("layout/item_skip_ad_coupon_0".equals(tag)) {
          return new ItemSkipAdCouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_skip_ad_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARSELECT: {
        if ("layout/item_star_select_0".equals(tag)) {
          return new ItemStarSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_star_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARSELECTGAMEOPEN: {
        if ("layout/item_star_select_game_open_0".equals(tag)) {
          return new ItemStarSelectGameOpenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_star_select_game_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGSEARCHADICON: {
        if ("layout/item_sug_search_ad_icon_0".equals(tag)) {
          return new ItemSugSearchAdIconBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sug_search_ad_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGSEARCHFEEDAD: {
        if ("layout/item_sug_search_feed_ad_0".equals(tag)) {
          return new ItemSugSearchFeedAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sug_search_feed_ad is invalid. Received: " + tag);
      }
      // This case and the next must stay distinct. Their tags differ only by a trailing "_0" that
      // the other one lacks.
      case  LAYOUT_ITEMTABLAYOUTTITLE: {
        if ("layout/item_tablayout_title_0".equals(tag)) {
          return new ItemTablayoutTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tablayout_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABLAYOUTTITLE0: {
        // This layout's name already ends in _0, so its tag carries the suffix twice:
        // "layout/item_tablayout_title_0_0". The tag "layout/item_tablayout_title_0" belongs to id
        // 374. If that tag arrives with id 375, this case throws instead of building the title
        // binding.
        if ("layout/item_tablayout_title_0_0".equals(tag)) {
          return new ItemTablayoutTitle0BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tablayout_title_0 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALENTRECOMMENDGAME: {
        if ("layout/item_talent_recommend_game_0".equals(tag)) {
          return new ItemTalentRecommendGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_talent_recommend_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALENTSTARVIDEOTAB: {
        if ("layout/item_talent_star_video_tab_0".equals(tag)) {
          return new ItemTalentStarVideoTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_talent_star_video_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALENTVIDEO: {
        if ("layout/item_talent_video_0".equals(tag)) {
          return new ItemTalentVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_talent_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMELINECARDVIEW: {
        if ("layout/item_time_line_card_view_0".equals(tag)) {
          return new ItemTimeLineCardViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_time_line_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPCOMINGGAMEZONESINGLEGAME: {
        if ("layout/item_upcoming_game_zone_single_game_0".equals(tag)) {
          return new ItemUpcomingGameZoneSingleGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_game_zone_single_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPCOMINGGAMEZONETIMELINE: {
        if ("layout/item_upcoming_game_zone_timeline_0".equals(tag)) {
          return new ItemUpcomingGameZoneTimelineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_game_zone_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPCOMINGGAMEZONETIMELINEGAME: {
        if ("layout/item_upcoming_game_zone_timeline_game_0".equals(tag)) {
          return new ItemUpcomingGameZoneTimelineGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_game_zone_timeline_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERBACKFLOWGAME: {
        if ("layout/item_user_back_flow_game_0".equals(tag)) {
          return new ItemUserBackFlowGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_back_flow_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAODINGPUBLISH: {
        // The comparison is exact and case-sensitive, so the tag must keep the layout's spelling
        // laoding_publish. Changing the spelling in this string alone makes every view with id 384
        // throw.
        if ("layout/laoding_publish_0".equals(tag)) {
          return new LaodingPublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for laoding_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDICTIONGOTOAUTHLOADING: {
        if ("layout/layout_addiction_goto_auth_loading_0".equals(tag)) {
          return new LayoutAddictionGotoAuthLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_addiction_goto_auth_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDICTIONREALNAMELOADING: {
        if ("layout/layout_addiction_real_name_loading_0".equals(tag)) {
          return new LayoutAddictionRealNameLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_addiction_real_name_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBULLETFULLSCREENVIDEOTAB: {
        if ("layout/layout_bullet_fullscreen_video_tab_0".equals(tag)) {
          return new LayoutBulletFullscreenVideoTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bullet_fullscreen_video_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONFIVEELEMENTS: {
        if ("layout/layout_common_five_elements_0".equals(tag)) {
          return new LayoutCommonFiveElementsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_five_elements is invalid. Received: " + tag);
      }
      // The community layouts from 389 to 400 follow the same pattern. Each one accepts only its
      // own tag, so two layouts sharing a prefix, such as layout_community_header and
      // layout_community_content_header, never accept each other's views.
      case  LAYOUT_LAYOUTCOMMUNITYANNOUNCE: {
        if ("layout/layout_community_announce_0".equals(tag)) {
          return new LayoutCommunityAnnounceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_announce is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYCONTENTHEADER: {
        if ("layout/layout_community_content_header_0".equals(tag)) {
          return new LayoutCommunityContentHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_content_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILCONTAINER: {
        if ("layout/layout_community_detail_container_0".equals(tag)) {
          return new LayoutCommunityDetailContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILINFOCONTENT: {
        if ("layout/layout_community_detail_info_content_0".equals(tag)) {
          return new LayoutCommunityDetailInfoContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_info_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILOPERATIONPOP: {
        if ("layout/layout_community_detail_operation_pop_0".equals(tag)) {
          return new LayoutCommunityDetailOperationPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_operation_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILREPLYLIST: {
        if ("layout/layout_community_detail_reply_list_0".equals(tag)) {
          return new LayoutCommunityDetailReplyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_reply_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILREVIEWLISTTITLE: {
        if ("layout/layout_community_detail_review_list_title_0".equals(tag)) {
          return new LayoutCommunityDetailReviewListTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_review_list_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYDETAILVIDEOCONTAINER: {
        if ("layout/layout_community_detail_video_container_0".equals(tag)) {
          return new LayoutCommunityDetailVideoContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_video_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYHEADER: {
        if ("layout/layout_community_header_0".equals(tag)) {
          return new LayoutCommunityHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYREPLYITEM: {
        if ("layout/layout_community_reply_item_0".equals(tag)) {
          return new LayoutCommunityReplyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYREVIEWITEM: {
        if ("layout/layout_community_review_item_0".equals(tag)) {
          return new LayoutCommunityReviewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_review_item is invalid. Received: " + tag);
      }
      // This is the last case. An id of 401 or above skips every block and ends at the null
      // return.
      case  LAYOUT_LAYOUTCOMMUNITYTITLEBAR: {
        if ("layout/layout_community_title_bar_0".equals(tag)) {
          return new LayoutCommunityTitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_title_bar is invalid. Received: " + tag);
      }
    }
    // Reached only for ids below 351 or above 400, or any other id without a case. Apart from a
    // proxy result, this is the only way this method returns null.
    return null;
  }
}
