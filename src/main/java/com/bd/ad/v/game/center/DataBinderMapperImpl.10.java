package com.bd.ad.v.game.center;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.LayoutDouinGameHorizontalBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutDouyinGameInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutDouyinGameNoVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutFloatLatestDownloadViewBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutGameDetailTagFlowContainerBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutGameDetailTagFlowItemBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutHighlightPreviewShareBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutHomeLauncher2ItemBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutImagePublishBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutLeftActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutNewcomerExpiredBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutRecyclerviewBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutReplyEditItemBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutRewardListBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutRightActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutToolbarBindingImpl;
import com.bd.ad.v.game.center.databinding.MessageCommonFragmentBindingImpl;
import com.bd.ad.v.game.center.databinding.NetworkStateErrorLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.NetworkStateLoadingLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupCerAgreementTipLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupCleanSpaceAutoSeleteTipsBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupGameDetailCommentListOrderBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupMineReviewOperationBindingImpl;
import com.bd.ad.v.game.center.databinding.PopupwindowLauncherOperatorViewBindingImpl;
import com.bd.ad.v.game.center.databinding.PreviewGameDetailLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.PreviewMineLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.RelatedUploadGameActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentActivityStarBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentGameDetailHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentInspirationFooterLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentInspirationHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentInspirationTabLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.TalentNewGameRecommendiationItemBindingImpl;
import com.bd.ad.v.game.center.databinding.UActivityModifyUserInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityDebugSettingBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityDownloadCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityFrontierPushTestBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityGameDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityGameDetailFreeplayLabelBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityGameGiftListBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityJsbTestBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivitySearchResultBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivitySpecialTopicLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VActivityWechatMinigameTestBindingImpl;
import com.bd.ad.v.game.center.databinding.VClassifyGameListItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VClassifyTypeNameItemBindingImpl;
import com.bd.ad.v.game.center.databinding.VCommonVmErrorLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.VCpAssistSearchHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.VDebugSettingsConfigLayoutBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Maps layout ids to their generated binding classes. This method handles one fixed block of ids;
 * any id outside that block falls through to null, so callers must treat null as "not mine" rather
 * than as a failure.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Passed unchanged to every PatchProxy.proxy call in this class. The class never assigns it, so
   * whatever value it holds at call time decides which patch, if any, can take over.
   */
  public static ChangeQuickRedirect patchRedirect;

  // Creates bindings for layout ids 401..450
  private final ViewDataBinding createBindingGroup8(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // A hotfix patch may replace this method's result
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 2902);
    // When a patch claims the call, its result goes back as is. The switch never runs, so neither
    // the tag check nor the exceptions below apply. The cast fails with ClassCastException if the
    // patch returns anything that is not a ViewDataBinding.
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // Each case pairs one id with exactly one layout name, one expected tag and one binding class.
    // Adding or renaming a layout means changing all four together; a mismatch only shows up at
    // inflation time as the exception in that case.
    switch(internalId) {
      case 401: {
        // The literal is on the left, so a null tag does not throw NullPointerException. It simply
        // fails the comparison and reaches the IllegalArgumentException below, whose message then
        // reads "Received: null".
        if ("layout/layout_douin_game_horizontal_0".equals(tag)) {
          return new LayoutDouinGameHorizontalBindingImpl(component, view);
        }
        // Reached when the view's root tag differs from the expected "layout/..._0" form. That
        // covers a missing tag, a tag from another layout, and any other configuration variant of
        // the same layout. No fallback binding is created, because a binding built on the wrong
        // tree would bind to the wrong child views.
        throw new IllegalArgumentException("The tag for layout_douin_game_horizontal is invalid. Received: " + tag);
      }
      case 402: {
        // Only the "_0" variant in the default "layout/" folder is accepted. A tag from any other
        // folder or index throws, even if the layout name matches.
        if ("layout/layout_douyin_game_info_0".equals(tag)) {
          return new LayoutDouyinGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_douyin_game_info is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/layout_douyin_game_no_video_0".equals(tag)) {
          return new LayoutDouyinGameNoVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_douyin_game_no_video is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/layout_float_latest_download_view_0".equals(tag)) {
          // This binding class takes an array of root views rather than a single view, so the one
          // root is wrapped in a one-element array. Passing the bare view would not match its
          // constructor.
          return new LayoutFloatLatestDownloadViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_float_latest_download_view is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/layout_game_detail_tag_flow_container_0".equals(tag)) {
          return new LayoutGameDetailTagFlowContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_detail_tag_flow_container is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/layout_game_detail_tag_flow_item_0".equals(tag)) {
          return new LayoutGameDetailTagFlowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_detail_tag_flow_item is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/layout_highlight_preview_share_0".equals(tag)) {
          return new LayoutHighlightPreviewShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_highlight_preview_share is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/layout_home_launcher2_item_0".equals(tag)) {
          return new LayoutHomeLauncher2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_launcher2_item is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/layout_image_publish_0".equals(tag)) {
          return new LayoutImagePublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_publish is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/layout_left_activity_0".equals(tag)) {
          // Same array-of-roots constructor as case 404. The single incoming view is wrapped
          // rather than passed directly.
          return new LayoutLeftActivityBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_left_activity is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/layout_newcomer_expired_0".equals(tag)) {
          return new LayoutNewcomerExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_newcomer_expired is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/layout_recyclerview_0".equals(tag)) {
          return new LayoutRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/layout_reply_edit_item_0".equals(tag)) {
          return new LayoutReplyEditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_edit_item is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/layout_reward_list_0".equals(tag)) {
          return new LayoutRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_list is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/layout_right_activity_0".equals(tag)) {
          // Same array-of-roots constructor as cases 404 and 410. Keep the wrapping if this
          // layout's binding is regenerated with the same shape.
          return new LayoutRightActivityBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_right_activity is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/message_common_fragment_0".equals(tag)) {
          // The tag prefix is always "layout/", whatever the layout's name says it is used for.
          // Here a fragment layout is matched the same way as every activity or item layout.
          return new MessageCommonFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_common_fragment is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/network_state_error_layout_0".equals(tag)) {
          return new NetworkStateErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_state_error_layout is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/network_state_loading_layout_0".equals(tag)) {
          return new NetworkStateLoadingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_state_loading_layout is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/popup_cer_agreement_tip_layout_0".equals(tag)) {
          return new PopupCerAgreementTipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_cer_agreement_tip_layout is invalid. Received: " + tag);
      }
      case 422: {
        // The tag string must match the layout resource name exactly, spelling included. Changing
        // the text here without renaming the resource would make this case always throw.
        if ("layout/popup_clean_space_auto_selete_tips_0".equals(tag)) {
          return new PopupCleanSpaceAutoSeleteTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_clean_space_auto_selete_tips is invalid. Received: " + tag);
      }
      case 423: {
        if ("layout/popup_game_detail_comment_list_order_0".equals(tag)) {
          return new PopupGameDetailCommentListOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_game_detail_comment_list_order is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/popup_mine_review_operation_0".equals(tag)) {
          return new PopupMineReviewOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_mine_review_operation is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/popupwindow_launcher_operator_view_0".equals(tag)) {
          return new PopupwindowLauncherOperatorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_launcher_operator_view is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/preview_game_detail_layout_0".equals(tag)) {
          return new PreviewGameDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_game_detail_layout is invalid. Received: " + tag);
      }
      case 427: {
        if ("layout/preview_mine_layout_0".equals(tag)) {
          return new PreviewMineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_mine_layout is invalid. Received: " + tag);
      }
      case 428: {
        if ("layout/related_upload_game_activity_0".equals(tag)) {
          return new RelatedUploadGameActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_upload_game_activity is invalid. Received: " + tag);
      }
      case 429: {
        if ("layout/talent_activity_star_0".equals(tag)) {
          return new TalentActivityStarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_activity_star is invalid. Received: " + tag);
      }
      case 430: {
        if ("layout/talent_game_detail_header_0".equals(tag)) {
          return new TalentGameDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_game_detail_header is invalid. Received: " + tag);
      }
      case 431: {
        if ("layout/talent_inspiration_footer_layout_0".equals(tag)) {
          return new TalentInspirationFooterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_inspiration_footer_layout is invalid. Received: " + tag);
      }
      case 432: {
        if ("layout/talent_inspiration_header_0".equals(tag)) {
          return new TalentInspirationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_inspiration_header is invalid. Received: " + tag);
      }
      case 433: {
        if ("layout/talent_inspiration_tab_layout_0".equals(tag)) {
          return new TalentInspirationTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_inspiration_tab_layout is invalid. Received: " + tag);
      }
      case 434: {
        // As in case 422, the resource name's spelling is part of the contract. The tag, class
        // name and message all repeat it and must be kept in step.
        if ("layout/talent_new_game_recommendiation_item_0".equals(tag)) {
          return new TalentNewGameRecommendiationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_new_game_recommendiation_item is invalid. Received: " + tag);
      }
      case 435: {
        if ("layout/u_activity_modify_user_info_0".equals(tag)) {
          return new UActivityModifyUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for u_activity_modify_user_info is invalid. Received: " + tag);
      }
      case 436: {
        if ("layout/v_activity_debug_setting_0".equals(tag)) {
          // Debug and test screens share this same id range and path. Removing one of these
          // layouts means dropping its case too, or the import and constructor will no longer
          // compile.
          return new VActivityDebugSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_debug_setting is invalid. Received: " + tag);
      }
      case 437: {
        if ("layout/v_activity_download_center_0".equals(tag)) {
          return new VActivityDownloadCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_download_center is invalid. Received: " + tag);
      }
      case 438: {
        if ("layout/v_activity_frontier_push_test_0".equals(tag)) {
          return new VActivityFrontierPushTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_frontier_push_test is invalid. Received: " + tag);
      }
      case 439: {
        if ("layout/v_activity_game_detail_0".equals(tag)) {
          return new VActivityGameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_game_detail is invalid. Received: " + tag);
      }
      case 440: {
        if ("layout/v_activity_game_detail_freeplay_label_0".equals(tag)) {
          return new VActivityGameDetailFreeplayLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_game_detail_freeplay_label is invalid. Received: " + tag);
      }
      case 441: {
        if ("layout/v_activity_game_gift_list_0".equals(tag)) {
          return new VActivityGameGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_game_gift_list is invalid. Received: " + tag);
      }
      case 442: {
        if ("layout/v_activity_jsb_test_0".equals(tag)) {
          return new VActivityJsbTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_jsb_test is invalid. Received: " + tag);
      }
      case 443: {
        if ("layout/v_activity_search_result_0".equals(tag)) {
          return new VActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_search_result is invalid. Received: " + tag);
      }
      case 444: {
        if ("layout/v_activity_special_topic_layout_0".equals(tag)) {
          return new VActivitySpecialTopicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_special_topic_layout is invalid. Received: " + tag);
      }
      case 445: {
        if ("layout/v_activity_wechat_minigame_test_0".equals(tag)) {
          return new VActivityWechatMinigameTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_activity_wechat_minigame_test is invalid. Received: " + tag);
      }
      case 446: {
        if ("layout/v_classify_game_list_item_0".equals(tag)) {
          return new VClassifyGameListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_classify_game_list_item is invalid. Received: " + tag);
      }
      case 447: {
        if ("layout/v_classify_type_name_item_0".equals(tag)) {
          return new VClassifyTypeNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_classify_type_name_item is invalid. Received: " + tag);
      }
      case 448: {
        if ("layout/v_common_vm_error_layout_0".equals(tag)) {
          return new VCommonVmErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_common_vm_error_layout is invalid. Received: " + tag);
      }
      case 449: {
        if ("layout/v_cp_assist_search_header_0".equals(tag)) {
          return new VCpAssistSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_cp_assist_search_header is invalid. Received: " + tag);
      }
      case 450: {
        // The last id this method covers is 450. Ids above it must be handled elsewhere, because
        // they reach the null return below.
        if ("layout/v_debug_settings_config_layout_0".equals(tag)) {
          return new VDebugSettingsConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_debug_settings_config_layout is invalid. Received: " + tag);
      }
    }
    // Reached for every id without a case, including zero and negative values. No exception is
    // thrown here, unlike a tag mismatch within a known id, so an unknown id and a known id with a
    // bad tag fail in different ways.
    return null;
  }
}
