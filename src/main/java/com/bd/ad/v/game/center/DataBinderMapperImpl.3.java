package com.bd.ad.v.game.center;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.ActivityInstallFailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityInstallSuccessBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityMessageCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityMissionCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityMultiCutSamePreviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityNewcomerGiftSelectBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityNewcomerMainBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityNoTitleWebBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityOrderConfirmBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPackageInstallerBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPersonalHomePageBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPersonalInfoCollectBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPersonalQueryBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPrivacySettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityPublishVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityRealNameCertificationUnderAgeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityRelatedGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityReserveRemindPhoneBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySearchBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySkipAdCouponDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivitySystemInstallGameLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityTestBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityUgcGameDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityUpComingGameZoneBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityUpdateAddressBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityVeSdkInitBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityVideoFeedBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityVideoPlaySettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityVirtualRecordRuleBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityWxreservesettingBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogAddGroupActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogAddictionInputRealNameStayBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogAdgameFirstGuideBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogAppActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogBasicModeAlertBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogBasicModeConfirmBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogBottomListBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCleanSpaceGuideBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCommentBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCommunityDetailReviewItemMenuBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCustomActivityV2BindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCustomSingleBtnBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogCustomSingleBtnWithCloseBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDanmuBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDouyinGameDislikeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDouyinGameFinishBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDownload64gameRun32ForbiddenBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogDownloadLegalForbiddenBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Maps integer layout ids to generated binding classes for the Android data binding library. The
 * part shown covers ids 51 to 100, one layout per id. Each id must stay paired with the same
 * layout name in both the case label and the tag check, or a view gets bound with the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Passed to PatchProxy.proxy on every call along with the method's own arguments. It is public
     * and static, so it can be assigned from outside this class without an instance.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The initial capacity of 523 is only a sizing hint. SparseIntArray grows past it when needed,
     * and starting at that size spares regrowth while filling up to 523 entries.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(523);

    /**
     * Creates the binding for one of layout ids 51 to 100, but only when the view's tag names that
     * same layout. A matching id with any other tag, including null, throws
     * IllegalArgumentException. An id outside 51 to 100 returns null instead of throwing, so null
     * here means the id is not handled by this group, not that the tag was bad.
     */
    private final ViewDataBinding createBindingGroup1(DataBindingComponent dataBindingComponent, View view, int layoutId, Object tag) {
        // A hotfix patch may supply the result instead of the code below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, view, new Integer(layoutId), tag}, this, patchRedirect, false, 2907);
        // When the patch reports itself supported, its result is returned as is and the switch
        // never runs. The cast means a patch result of another type fails with ClassCastException
        // at this line, and a null result is passed through as null.
        if (proxy.isSupported) {
            // The patch's result skips the tag check below, so the tag rule applies only when no
            // patch handles the call.
            return (ViewDataBinding) proxy.result;
        }
        // Case labels run in steps of one from 51 to 100, which is 100 - 51 + 1 = 50 layouts. They
        // follow the alphabetical order of the layout names, activity_* first and then dialog_*.
        switch (layoutId) {
            // Lowest id in this group. Anything below it falls to the default branch.
            case 51:
                // equals is called on the literal, so a null tag gives false rather than a
                // NullPointerException and falls through to the throw. Only the exact
                // "layout/<name>_0" string passes. A tag for a different layout, or with a
                // different prefix or suffix, is rejected even when the id matches.
                if ("layout/activity_install_fail_0".equals(tag)) {
                    return new ActivityInstallFailBindingImpl(dataBindingComponent, view);
                }
                // The message names the layout and the tag actually received, so a mismatch
                // between id and tag can be traced. String concatenation turns a null tag into the
                // text "null", giving "Received: null".
                throw new IllegalArgumentException("The tag for activity_install_fail is invalid. Received: " + tag);
            case 52:
                if ("layout/activity_install_success_0".equals(tag)) {
                    return new ActivityInstallSuccessBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_install_success is invalid. Received: " + tag);
            case 53:
                if ("layout/activity_message_center_0".equals(tag)) {
                    return new ActivityMessageCenterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
            case 54:
                if ("layout/activity_mission_center_0".equals(tag)) {
                    return new ActivityMissionCenterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mission_center is invalid. Received: " + tag);
            case 55:
                if ("layout/activity_multi_cut_same_preview_0".equals(tag)) {
                    return new ActivityMultiCutSamePreviewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_multi_cut_same_preview is invalid. Received: " + tag);
            // The tag string and the class name must stay in step when a layout is renamed. Here
            // the digits inside the name are part of the name itself.
            case 56:
                if ("layout/activity_newcomer_gift_select_0".equals(tag)) {
                    return new ActivityNewcomerGiftSelectBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_newcomer_gift_select is invalid. Received: " + tag);
            case 57:
                if ("layout/activity_newcomer_main_0".equals(tag)) {
                    return new ActivityNewcomerMainBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_newcomer_main is invalid. Received: " + tag);
            case 58:
                if ("layout/activity_no_title_web_0".equals(tag)) {
                    return new ActivityNoTitleWebBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_no_title_web is invalid. Received: " + tag);
            case 59:
                if ("layout/activity_order_confirm_0".equals(tag)) {
                    return new ActivityOrderConfirmBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
            case 60:
                if ("layout/activity_package_installer_0".equals(tag)) {
                    return new ActivityPackageInstallerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_package_installer is invalid. Received: " + tag);
            case 61:
                if ("layout/activity_personal_home_page_0".equals(tag)) {
                    return new ActivityPersonalHomePageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_home_page is invalid. Received: " + tag);
            case 62:
                if ("layout/activity_personal_info_collect_0".equals(tag)) {
                    return new ActivityPersonalInfoCollectBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_info_collect is invalid. Received: " + tag);
            case 63:
                if ("layout/activity_personal_query_0".equals(tag)) {
                    return new ActivityPersonalQueryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_query is invalid. Received: " + tag);
            case 64:
                if ("layout/activity_privacy_setting_0".equals(tag)) {
                    return new ActivityPrivacySettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
            case 65:
                if ("layout/activity_publish_video_0".equals(tag)) {
                    return new ActivityPublishVideoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_publish_video is invalid. Received: " + tag);
            case 66:
                if ("layout/activity_real_name_certification_under_age_0".equals(tag)) {
                    return new ActivityRealNameCertificationUnderAgeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_real_name_certification_under_age is invalid. Received: " + tag);
            case 67:
                if ("layout/activity_related_game_0".equals(tag)) {
                    return new ActivityRelatedGameBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_related_game is invalid. Received: " + tag);
            case 68:
                if ("layout/activity_reserve_remind_phone_0".equals(tag)) {
                    return new ActivityReserveRemindPhoneBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reserve_remind_phone is invalid. Received: " + tag);
            case 69:
                if ("layout/activity_review_detail_0".equals(tag)) {
                    return new ActivityReviewDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_review_detail is invalid. Received: " + tag);
            case 70:
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case 71:
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case 72:
                if ("layout/activity_skip_ad_coupon_detail_0".equals(tag)) {
                    return new ActivitySkipAdCouponDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_skip_ad_coupon_detail is invalid. Received: " + tag);
            case 73:
                if ("layout/activity_system_install_game_loading_0".equals(tag)) {
                    return new ActivitySystemInstallGameLoadingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_system_install_game_loading is invalid. Received: " + tag);
            case 74:
                if ("layout/activity_test_0".equals(tag)) {
                    return new ActivityTestBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
            case 75:
                if ("layout/activity_ugc_game_detail_0".equals(tag)) {
                    return new ActivityUgcGameDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ugc_game_detail is invalid. Received: " + tag);
            case 76:
                if ("layout/activity_up_coming_game_zone_0".equals(tag)) {
                    return new ActivityUpComingGameZoneBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_up_coming_game_zone is invalid. Received: " + tag);
            case 77:
                if ("layout/activity_update_address_0".equals(tag)) {
                    return new ActivityUpdateAddressBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_address is invalid. Received: " + tag);
            case 78:
                if ("layout/activity_ve_sdk_init_0".equals(tag)) {
                    return new ActivityVeSdkInitBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ve_sdk_init is invalid. Received: " + tag);
            case 79:
                if ("layout/activity_video_feed_0".equals(tag)) {
                    return new ActivityVideoFeedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_feed is invalid. Received: " + tag);
            case 80:
                if ("layout/activity_video_play_setting_0".equals(tag)) {
                    return new ActivityVideoPlaySettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_play_setting is invalid. Received: " + tag);
            case 81:
                if ("layout/activity_virtual_record_rule_0".equals(tag)) {
                    return new ActivityVirtualRecordRuleBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_virtual_record_rule is invalid. Received: " + tag);
            case 82:
                if ("layout/activity_wxreservesetting_0".equals(tag)) {
                    return new ActivityWxreservesettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_wxreservesetting is invalid. Received: " + tag);
            case 83:
                if ("layout/dialog_add_group_activity_0".equals(tag)) {
                    return new DialogAddGroupActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_group_activity is invalid. Received: " + tag);
            case 84:
                if ("layout/dialog_addiction_input_real_name_stay_0".equals(tag)) {
                    return new DialogAddictionInputRealNameStayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_addiction_input_real_name_stay is invalid. Received: " + tag);
            case 85:
                if ("layout/dialog_adgame_first_guide_0".equals(tag)) {
                    return new DialogAdgameFirstGuideBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_adgame_first_guide is invalid. Received: " + tag);
            case 86:
                if ("layout/dialog_app_activity_0".equals(tag)) {
                    return new DialogAppActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_app_activity is invalid. Received: " + tag);
            case 87:
                if ("layout/dialog_basic_mode_alert_0".equals(tag)) {
                    return new DialogBasicModeAlertBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_basic_mode_alert is invalid. Received: " + tag);
            case 88:
                if ("layout/dialog_basic_mode_confirm_0".equals(tag)) {
                    return new DialogBasicModeConfirmBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_basic_mode_confirm is invalid. Received: " + tag);
            case 89:
                if ("layout/dialog_bottom_list_0".equals(tag)) {
                    return new DialogBottomListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bottom_list is invalid. Received: " + tag);
            case 90:
                if ("layout/dialog_clean_space_guide_0".equals(tag)) {
                    return new DialogCleanSpaceGuideBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_clean_space_guide is invalid. Received: " + tag);
            case 91:
                if ("layout/dialog_comment_0".equals(tag)) {
                    return new DialogCommentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
            case 92:
                if ("layout/dialog_community_detail_review_item_menu_0".equals(tag)) {
                    return new DialogCommunityDetailReviewItemMenuBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_community_detail_review_item_menu is invalid. Received: " + tag);
            case 93:
                if ("layout/dialog_custom_activity_v2_0".equals(tag)) {
                    return new DialogCustomActivityV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_activity_v2 is invalid. Received: " + tag);
            case 94:
                if ("layout/dialog_custom_single_btn_0".equals(tag)) {
                    return new DialogCustomSingleBtnBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_single_btn is invalid. Received: " + tag);
            case 95:
                if ("layout/dialog_custom_single_btn_with_close_0".equals(tag)) {
                    return new DialogCustomSingleBtnWithCloseBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_single_btn_with_close is invalid. Received: " + tag);
            case 96:
                if ("layout/dialog_danmu_0".equals(tag)) {
                    return new DialogDanmuBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_danmu is invalid. Received: " + tag);
            case 97:
                if ("layout/dialog_douyin_game_dislike_0".equals(tag)) {
                    return new DialogDouyinGameDislikeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_douyin_game_dislike is invalid. Received: " + tag);
            case 98:
                if ("layout/dialog_douyin_game_finish_0".equals(tag)) {
                    return new DialogDouyinGameFinishBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_douyin_game_finish is invalid. Received: " + tag);
            case 99:
                if ("layout/dialog_download_64game_run32_forbidden_0".equals(tag)) {
                    return new DialogDownload64gameRun32ForbiddenBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_download_64game_run32_forbidden is invalid. Received: " + tag);
            // Highest id in this group. Ids from 101 upward reach the default branch.
            case 100:
                if ("layout/dialog_download_legal_forbidden_0".equals(tag)) {
                    return new DialogDownloadLegalForbiddenBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_download_legal_forbidden is invalid. Received: " + tag);
            // Returning null instead of throwing keeps an unknown id distinct from a known id with
            // a bad tag. Only the second is treated as an error here.
            default:
                return null;
        }
    }

}
