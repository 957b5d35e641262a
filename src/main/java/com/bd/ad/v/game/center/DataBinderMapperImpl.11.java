package com.bd.ad.v.game.center;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.VDialogGameCommentBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentApkListLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentClassifyLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentCommentListBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentCommentReplyBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentGameInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentRankingLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentRankingMainBindingImpl;
import com.bd.ad.v.game.center.databinding.VFragmentRankingNewBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeCardDownloadInfoLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalSingleTabVideoViewLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalVideoTabItemLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDebugFrontierPushMsgLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDebugSettingConfigLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDetailOtherInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDownloadCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDownloadCenterDividerBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDownloadCenterMiniBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemDownloadTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameDetailCommentsBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameDetailRecommendGamesBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameDetailScreenshotBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameRankingTagBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemGameTagBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeBannerViewBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeHorizontalVideoListBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeSmallVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemHomeTimelineBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchAdIconLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchExtraGameBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchNoGameBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchRecommendationBindingImpl;
import com.bd.ad.v.game.center.databinding.VItemSearchResultBindingImpl;
import com.bd.ad.v.game.center.databinding.VLayoutEmptyBizPageBindingImpl;
import com.bd.ad.v.game.center.databinding.VLoadingLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VLoadingWhiteBgLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VMineLoginedItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VMineLogoutItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VPlainPopupWindowBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupDownloadOperateBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupGameSortBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupOperateBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupOperateUgcDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.VPopupWindowReservationBindingImpl;
import com.bd.ad.v.game.center.databinding.VRankingDescribeLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VRankingHeadItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VRankingListItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VRelatedGameItemSearchResultBindingImpl;
import com.bd.ad.v.game.center.databinding.VSearchEntranceBindingImpl;
import com.bd.ad.v.game.center.databinding.VSearchHeaderBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Maps a layout id and the view's layout tag to the generated binding class for that layout. The
 * method shown covers one group of fifty ids, and each call builds a new binding object for the
 * given view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Read only here, as the redirect handed to PatchProxy.proxy. This class never assigns it, so
   * whatever value it holds when this method runs decides whether a patch can take over.
   */
  public static ChangeQuickRedirect patchRedirect;

  // Builds the binding for layout ids 451..500 after checking the view's layout tag.
  private final ViewDataBinding createBindingGroup9(DataBindingComponent param1DataBindingComponent, View param1View, int param1Int, Object param1Object) {
    // Any patch installed through patchRedirect gets the first chance to handle this call. The
    // four arguments go in parameter order, with the layout id boxed, and 2905 is passed along
    // unchanged. The switch below runs only when the returned result is not marked isSupported.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { param1DataBindingComponent, param1View, Integer.valueOf(param1Int), param1Object }, this, patchRedirect, false, 2905);
    // A supported patch result is returned as it stands after the cast, so it replaces the whole
    // tag check and no exception is raised here for that call.
    if (patchProxyResult.isSupported)
      return (ViewDataBinding)patchProxyResult.result; 
    // Each case pairs one layout id with one tag string and one binding class. The three must stay
    // in step: changing an id without changing its tag and class makes every view with that layout
    // fail the check.
    switch (param1Int) {
      // Ids outside 451..500 return null and never throw. Java matches switch cases by value, so
      // placing default first does not change which case is picked.
      default:
        return null;
      // The cases run downward from 500, and each one either returns or throws, so none falls
      // through into the next.
      case 500:
        // The tag is compared as "layout/<layout name>_0" with equals called on the literal, so a
        // null tag compares false and reaches the throw below instead of causing a
        // NullPointerException. For example, id 500 with tag "layout/v_search_header_0" builds a
        // VSearchHeaderBindingImpl. The same id with "layout/v_search_entrance_0" throws, even
        // though that tag is valid for id 499.
        if ("layout/v_search_header_0".equals(param1Object))
          return (ViewDataBinding)new VSearchHeaderBindingImpl(param1DataBindingComponent, param1View); 
        // A known id with a wrong tag throws rather than returning null. That keeps a view
        // inflated from one layout from being bound with another layout's binding class. The
        // message includes the received value, which prints "null" when no tag was set.
        throw new IllegalArgumentException("The tag for v_search_header is invalid. Received: " + param1Object);
      case 499:
        if ("layout/v_search_entrance_0".equals(param1Object))
          return (ViewDataBinding)new VSearchEntranceBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_search_entrance is invalid. Received: " + param1Object);
      case 498:
        if ("layout/v_related_game_item_search_result_0".equals(param1Object))
          return (ViewDataBinding)new VRelatedGameItemSearchResultBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_related_game_item_search_result is invalid. Received: " + param1Object);
      case 497:
        if ("layout/v_ranking_list_item_0".equals(param1Object))
          return (ViewDataBinding)new VRankingListItemBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_ranking_list_item is invalid. Received: " + param1Object);
      case 496:
        if ("layout/v_ranking_head_item_0".equals(param1Object))
          return (ViewDataBinding)new VRankingHeadItemBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_ranking_head_item is invalid. Received: " + param1Object);
      case 495:
        if ("layout/v_ranking_describe_layout_0".equals(param1Object))
          return (ViewDataBinding)new VRankingDescribeLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_ranking_describe_layout is invalid. Received: " + param1Object);
      case 494:
        if ("layout/v_popup_window_reservation_0".equals(param1Object))
          return (ViewDataBinding)new VPopupWindowReservationBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_popup_window_reservation is invalid. Received: " + param1Object);
      case 493:
        if ("layout/v_popup_operate_ugc_detail_0".equals(param1Object))
          return (ViewDataBinding)new VPopupOperateUgcDetailBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_popup_operate_ugc_detail is invalid. Received: " + param1Object);
      case 492:
        if ("layout/v_popup_operate_0".equals(param1Object))
          return (ViewDataBinding)new VPopupOperateBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_popup_operate is invalid. Received: " + param1Object);
      case 491:
        if ("layout/v_popup_game_sort_0".equals(param1Object))
          return (ViewDataBinding)new VPopupGameSortBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_popup_game_sort is invalid. Received: " + param1Object);
      case 490:
        if ("layout/v_popup_download_operate_0".equals(param1Object))
          return (ViewDataBinding)new VPopupDownloadOperateBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_popup_download_operate is invalid. Received: " + param1Object);
      case 489:
        if ("layout/v_plain_popup_window_0".equals(param1Object))
          return (ViewDataBinding)new VPlainPopupWindowBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_plain_popup_window is invalid. Received: " + param1Object);
      case 488:
        if ("layout/v_mine_logout_item_0".equals(param1Object))
          return (ViewDataBinding)new VMineLogoutItemBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_mine_logout_item is invalid. Received: " + param1Object);
      case 487:
        if ("layout/v_mine_logined_item_0".equals(param1Object))
          return (ViewDataBinding)new VMineLoginedItemBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_mine_logined_item is invalid. Received: " + param1Object);
      case 486:
        if ("layout/v_loading_white_bg_layout_0".equals(param1Object))
          return (ViewDataBinding)new VLoadingWhiteBgLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_loading_white_bg_layout is invalid. Received: " + param1Object);
      case 485:
        if ("layout/v_loading_layout_0".equals(param1Object))
          return (ViewDataBinding)new VLoadingLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_loading_layout is invalid. Received: " + param1Object);
      case 484:
        if ("layout/v_layout_empty_biz_page_0".equals(param1Object))
          return (ViewDataBinding)new VLayoutEmptyBizPageBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_layout_empty_biz_page is invalid. Received: " + param1Object);
      case 483:
        if ("layout/v_item_search_result_0".equals(param1Object))
          return (ViewDataBinding)new VItemSearchResultBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_search_result is invalid. Received: " + param1Object);
      case 482:
        if ("layout/v_item_search_recommendation_0".equals(param1Object))
          return (ViewDataBinding)new VItemSearchRecommendationBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_search_recommendation is invalid. Received: " + param1Object);
      case 481:
        if ("layout/v_item_search_no_game_0".equals(param1Object))
          return (ViewDataBinding)new VItemSearchNoGameBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_search_no_game is invalid. Received: " + param1Object);
      case 480:
        if ("layout/v_item_search_extra_game_0".equals(param1Object))
          return (ViewDataBinding)new VItemSearchExtraGameBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_search_extra_game is invalid. Received: " + param1Object);
      case 479:
        if ("layout/v_item_search_ad_icon_layout_0".equals(param1Object))
          return (ViewDataBinding)new VItemSearchAdIconLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_search_ad_icon_layout is invalid. Received: " + param1Object);
      case 478:
        if ("layout/v_item_home_timeline_0".equals(param1Object))
          return (ViewDataBinding)new VItemHomeTimelineBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_home_timeline is invalid. Received: " + param1Object);
      case 477:
        if ("layout/v_item_home_small_video_0".equals(param1Object))
          return (ViewDataBinding)new VItemHomeSmallVideoBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_home_small_video is invalid. Received: " + param1Object);
      case 476:
        if ("layout/v_item_home_horizontal_video_list_0".equals(param1Object))
          return (ViewDataBinding)new VItemHomeHorizontalVideoListBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_home_horizontal_video_list is invalid. Received: " + param1Object);
      case 475:
        if ("layout/v_item_home_banner_view_0".equals(param1Object))
          return (ViewDataBinding)new VItemHomeBannerViewBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_home_banner_view is invalid. Received: " + param1Object);
      case 474:
        if ("layout/v_item_game_tag_0".equals(param1Object))
          return (ViewDataBinding)new VItemGameTagBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_game_tag is invalid. Received: " + param1Object);
      case 473:
        if ("layout/v_item_game_ranking_tag_0".equals(param1Object))
          return (ViewDataBinding)new VItemGameRankingTagBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_game_ranking_tag is invalid. Received: " + param1Object);
      case 472:
        if ("layout/v_item_game_detail_screenshot_0".equals(param1Object))
          return (ViewDataBinding)new VItemGameDetailScreenshotBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_game_detail_screenshot is invalid. Received: " + param1Object);
      case 471:
        if ("layout/v_item_game_detail_recommend_games_0".equals(param1Object))
          return (ViewDataBinding)new VItemGameDetailRecommendGamesBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_game_detail_recommend_games is invalid. Received: " + param1Object);
      case 470:
        if ("layout/v_item_game_detail_comments_0".equals(param1Object))
          return (ViewDataBinding)new VItemGameDetailCommentsBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_game_detail_comments is invalid. Received: " + param1Object);
      case 469:
        if ("layout/v_item_download_title_0".equals(param1Object))
          return (ViewDataBinding)new VItemDownloadTitleBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_download_title is invalid. Received: " + param1Object);
      case 468:
        if ("layout/v_item_download_center_mini_0".equals(param1Object))
          return (ViewDataBinding)new VItemDownloadCenterMiniBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_download_center_mini is invalid. Received: " + param1Object);
      case 467:
        if ("layout/v_item_download_center_divider_0".equals(param1Object))
          return (ViewDataBinding)new VItemDownloadCenterDividerBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_download_center_divider is invalid. Received: " + param1Object);
      case 466:
        if ("layout/v_item_download_center_0".equals(param1Object))
          return (ViewDataBinding)new VItemDownloadCenterBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_download_center is invalid. Received: " + param1Object);
      case 465:
        if ("layout/v_item_detail_other_info_0".equals(param1Object))
          return (ViewDataBinding)new VItemDetailOtherInfoBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_detail_other_info is invalid. Received: " + param1Object);
      case 464:
        if ("layout/v_item_debug_setting_config_layout_0".equals(param1Object))
          return (ViewDataBinding)new VItemDebugSettingConfigLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_debug_setting_config_layout is invalid. Received: " + param1Object);
      case 463:
        if ("layout/v_item_debug_frontier_push_msg_layout_0".equals(param1Object))
          return (ViewDataBinding)new VItemDebugFrontierPushMsgLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_item_debug_frontier_push_msg_layout is invalid. Received: " + param1Object);
      case 462:
        if ("layout/v_home_horizontal_video_tab_item_layout_0".equals(param1Object))
          return (ViewDataBinding)new VHomeHorizontalVideoTabItemLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_home_horizontal_video_tab_item_layout is invalid. Received: " + param1Object);
      case 461:
        if ("layout/v_home_horizontal_single_tab_video_view_layout_0".equals(param1Object))
          return (ViewDataBinding)new VHomeHorizontalSingleTabVideoViewLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_home_horizontal_single_tab_video_view_layout is invalid. Received: " + param1Object);
      case 460:
        if ("layout/v_home_card_download_info_layout_0".equals(param1Object))
          return (ViewDataBinding)new VHomeCardDownloadInfoLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_home_card_download_info_layout is invalid. Received: " + param1Object);
      case 459:
        if ("layout/v_fragment_ranking_new_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentRankingNewBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_ranking_new is invalid. Received: " + param1Object);
      case 458:
        if ("layout/v_fragment_ranking_main_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentRankingMainBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_ranking_main is invalid. Received: " + param1Object);
      case 457:
        if ("layout/v_fragment_ranking_layout_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentRankingLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_ranking_layout is invalid. Received: " + param1Object);
      case 456:
        if ("layout/v_fragment_game_info_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentGameInfoBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_game_info is invalid. Received: " + param1Object);
      case 455:
        if ("layout/v_fragment_comment_reply_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentCommentReplyBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_comment_reply is invalid. Received: " + param1Object);
      case 454:
        if ("layout/v_fragment_comment_list_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentCommentListBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_comment_list is invalid. Received: " + param1Object);
      case 453:
        if ("layout/v_fragment_classify_layout_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentClassifyLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_classify_layout is invalid. Received: " + param1Object);
      case 452:
        if ("layout/v_fragment_apk_list_layout_0".equals(param1Object))
          return (ViewDataBinding)new VFragmentApkListLayoutBindingImpl(param1DataBindingComponent, param1View); 
        throw new IllegalArgumentException("The tag for v_fragment_apk_list_layout is invalid. Received: " + param1Object);
      // Id 451 is the only case that breaks out of the switch. Every other case returns or throws,
      // so the code after the switch is reached only for 451. Any case added after this point must
      // return or throw on its own, or it will reach the v_dialog_game_comment check.
      case 451:
        break;
    } 
    // Handles id 451. The tag must be exactly "layout/v_dialog_game_comment_0", just as each case
    // inside the switch checks its own layout.
    if ("layout/v_dialog_game_comment_0".equals(param1Object))
      return (ViewDataBinding)new VDialogGameCommentBindingImpl(param1DataBindingComponent, param1View); 
    throw new IllegalArgumentException("The tag for v_dialog_game_comment is invalid. Received: " + param1Object);
  }
}
