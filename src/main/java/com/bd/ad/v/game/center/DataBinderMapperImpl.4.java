package com.bd.ad.v.game.center;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.DialogDownloadLegalInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogEditLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogExcitationFirstGuideBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogExcitationKeepStayBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogFeedDislikeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameAttributeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameAttributeDescBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameDetail2BindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameDetailReviewItemMenuBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameGiftListBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameLimitFreeErrLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameLimitFreeHelpOtherLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameReserveBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameReturnFeedbakBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGameReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGetDoubleBuffBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGiftGetBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogGiftSelectSucBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogHomeLauncherFirstGuideBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogHomeLauncherHighlightGuideBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogIgnoreBatteryBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogLoadingSmoothLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogPartyRemindBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogPrivacyBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogPrivacyKeepBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogQuitBasicModeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRealNameBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRealNameChangeAlertBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRealNameChangeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRealNameConfirmBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRelatedGameBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRelatedGameFiveElementsInfoBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRelatedGamePermissionListBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogReserveActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogReserveOnlineRemindActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogReviewAwardAdCouponActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRewardReceiveSucBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogRewardRemindBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSaveSucBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSearchResultFeedbackBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSecondEnsureExitBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogShareChoseListBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSharePaidGameBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSpaceTipsCommonBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSubGameLinkLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogSubPlateBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogTimeoutRemindBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogUgcGameInfoBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Maps a layout id plus the root view's tag to the generated binding class for that layout. This
 * method covers only the dialog layouts numbered 101 to 150, and each id accepts exactly one tag
 * string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Read by PatchProxy.proxy at the start of createBindingGroup2. Whatever that call reports
     * decides whether the switch below runs at all.
     */
    public static ChangeQuickRedirect patchRedirect;

    // Builds the bindings for layout ids 101 to 150 from the dialog layouts.
    private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view, int layoutId, Object tag) {
        ViewDataBinding result;
        ViewDataBinding result2;
        // The arguments go over in parameter order, with layoutId boxed as an Integer. Reordering
        // or dropping entries changes what PatchProxy receives. The 2900 value is passed through
        // unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId), tag}, this, patchRedirect, false, 2900);
        // When the proxy reports the call as supported, its result is cast and returned as-is. No
        // id or tag check runs on that path. A non-binding result would fail here with
        // ClassCastException; a null result is returned as null.
        if (proxyResult.isSupported) {
            return (ViewDataBinding) proxyResult.result;
        }
        // Ids in this group run in alphabetical order of layout name, and each case pairs one id
        // with one tag string. If a layout is renamed or renumbered, the case label, the tag
        // literal and the binding class must change together, or inflation of that layout throws
        // below.
        switch (layoutId) {
            case 101:
                // The literal is the receiver of equals, so a null tag does not raise
                // NullPointerException. It falls through to the IllegalArgumentException, whose
                // message then ends in "Received: null". The match is exact, so a tag for the same
                // layout with any suffix other than _0 is rejected too.
                if ("layout/dialog_download_legal_info_0".equals(tag)) {
                    result = new DialogDownloadLegalInfoBindingImpl(component, view);
                    return result;
                }
                // A known id with a wrong tag is an error rather than a null result. Callers can
                // therefore tell an id outside this group (null from the default branch) from a
                // view whose tag does not match its id (exception).
                throw new IllegalArgumentException("The tag for dialog_download_legal_info is invalid. Received: " + tag);
            case 102:
                if ("layout/dialog_edit_loading_0".equals(tag)) {
                    result2 = new DialogEditLoadingBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_edit_loading is invalid. Received: " + tag);
            case 103:
                if ("layout/dialog_excitation_first_guide_0".equals(tag)) {
                    result2 = new DialogExcitationFirstGuideBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_excitation_first_guide is invalid. Received: " + tag);
            case 104:
                if ("layout/dialog_excitation_keep_stay_0".equals(tag)) {
                    result2 = new DialogExcitationKeepStayBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_excitation_keep_stay is invalid. Received: " + tag);
            case 105:
                if ("layout/dialog_feed_dislike_0".equals(tag)) {
                    result2 = new DialogFeedDislikeBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_feed_dislike is invalid. Received: " + tag);
            case 106:
                if ("layout/dialog_game_attribute_0".equals(tag)) {
                    result2 = new DialogGameAttributeBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_attribute is invalid. Received: " + tag);
            case 107:
                if ("layout/dialog_game_attribute_desc_0".equals(tag)) {
                    result2 = new DialogGameAttributeDescBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_attribute_desc is invalid. Received: " + tag);
            // Alphabetical order is by character, so dialog_game_detail2 at 108 comes before
            // dialog_game_detail_review_item_menu at 109, because '2' sorts before '_'.
            case 108:
                if ("layout/dialog_game_detail2_0".equals(tag)) {
                    result2 = new DialogGameDetail2BindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_detail2 is invalid. Received: " + tag);
            case 109:
                if ("layout/dialog_game_detail_review_item_menu_0".equals(tag)) {
                    result2 = new DialogGameDetailReviewItemMenuBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_detail_review_item_menu is invalid. Received: " + tag);
            // Likewise dialog_real_name_change takes 130 and dialog_real_name_change_alert takes
            // 131, since a name sorts before any longer name it is the start of.
            case 110:
                if ("layout/dialog_game_gift_0".equals(tag)) {
                    result2 = new DialogGameGiftBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_gift is invalid. Received: " + tag);
            case 111:
                if ("layout/dialog_game_gift_list_0".equals(tag)) {
                    result2 = new DialogGameGiftListBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_gift_list is invalid. Received: " + tag);
            case 112:
                if ("layout/dialog_game_info_0".equals(tag)) {
                    result2 = new DialogGameInfoBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_info is invalid. Received: " + tag);
            case 113:
                if ("layout/dialog_game_limit_free_err_layout_0".equals(tag)) {
                    result2 = new DialogGameLimitFreeErrLayoutBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_limit_free_err_layout is invalid. Received: " + tag);
            case 114:
                if ("layout/dialog_game_limit_free_help_other_layout_0".equals(tag)) {
                    result2 = new DialogGameLimitFreeHelpOtherLayoutBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_limit_free_help_other_layout is invalid. Received: " + tag);
            case 115:
                if ("layout/dialog_game_reserve_0".equals(tag)) {
                    result2 = new DialogGameReserveBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_reserve is invalid. Received: " + tag);
            case 116:
                if ("layout/dialog_game_return_feedbak_0".equals(tag)) {
                    result2 = new DialogGameReturnFeedbakBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_return_feedbak is invalid. Received: " + tag);
            case 117:
                if ("layout/dialog_game_review_0".equals(tag)) {
                    result2 = new DialogGameReviewBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_game_review is invalid. Received: " + tag);
            case 118:
                if ("layout/dialog_get_double_buff_0".equals(tag)) {
                    result2 = new DialogGetDoubleBuffBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_get_double_buff is invalid. Received: " + tag);
            case 119:
                if ("layout/dialog_gift_get_0".equals(tag)) {
                    result2 = new DialogGiftGetBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_gift_get is invalid. Received: " + tag);
            case 120:
                if ("layout/dialog_gift_select_suc_0".equals(tag)) {
                    result2 = new DialogGiftSelectSucBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_gift_select_suc is invalid. Received: " + tag);
            case 121:
                if ("layout/dialog_home_launcher_first_guide_0".equals(tag)) {
                    result2 = new DialogHomeLauncherFirstGuideBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_home_launcher_first_guide is invalid. Received: " + tag);
            case 122:
                if ("layout/dialog_home_launcher_highlight_guide_0".equals(tag)) {
                    result2 = new DialogHomeLauncherHighlightGuideBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_home_launcher_highlight_guide is invalid. Received: " + tag);
            case 123:
                if ("layout/dialog_ignore_battery_0".equals(tag)) {
                    result2 = new DialogIgnoreBatteryBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_ignore_battery is invalid. Received: " + tag);
            case 124:
                if ("layout/dialog_loading_smooth_layout_0".equals(tag)) {
                    result2 = new DialogLoadingSmoothLayoutBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_loading_smooth_layout is invalid. Received: " + tag);
            case 125:
                if ("layout/dialog_party_remind_0".equals(tag)) {
                    result2 = new DialogPartyRemindBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_party_remind is invalid. Received: " + tag);
            case 126:
                if ("layout/dialog_privacy_0".equals(tag)) {
                    result2 = new DialogPrivacyBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
            case 127:
                if ("layout/dialog_privacy_keep_0".equals(tag)) {
                    result2 = new DialogPrivacyKeepBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_privacy_keep is invalid. Received: " + tag);
            case 128:
                if ("layout/dialog_quit_basic_mode_0".equals(tag)) {
                    result2 = new DialogQuitBasicModeBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_quit_basic_mode is invalid. Received: " + tag);
            case 129:
                if ("layout/dialog_real_name_0".equals(tag)) {
                    result2 = new DialogRealNameBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_real_name is invalid. Received: " + tag);
            case 130:
                if ("layout/dialog_real_name_change_0".equals(tag)) {
                    result2 = new DialogRealNameChangeBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_real_name_change is invalid. Received: " + tag);
            case 131:
                if ("layout/dialog_real_name_change_alert_0".equals(tag)) {
                    result2 = new DialogRealNameChangeAlertBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_real_name_change_alert is invalid. Received: " + tag);
            case 132:
                if ("layout/dialog_real_name_confirm_0".equals(tag)) {
                    result2 = new DialogRealNameConfirmBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_real_name_confirm is invalid. Received: " + tag);
            case 133:
                if ("layout/dialog_related_game_0".equals(tag)) {
                    result2 = new DialogRelatedGameBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_related_game is invalid. Received: " + tag);
            case 134:
                if ("layout/dialog_related_game_five_elements_info_0".equals(tag)) {
                    result2 = new DialogRelatedGameFiveElementsInfoBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_related_game_five_elements_info is invalid. Received: " + tag);
            case 135:
                if ("layout/dialog_related_game_permission_list_0".equals(tag)) {
                    result2 = new DialogRelatedGamePermissionListBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_related_game_permission_list is invalid. Received: " + tag);
            case 136:
                if ("layout/dialog_reserve_activity_0".equals(tag)) {
                    result2 = new DialogReserveActivityBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_reserve_activity is invalid. Received: " + tag);
            case 137:
                if ("layout/dialog_reserve_online_remind_activity_0".equals(tag)) {
                    result2 = new DialogReserveOnlineRemindActivityBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_reserve_online_remind_activity is invalid. Received: " + tag);
            case 138:
                if ("layout/dialog_review_award_ad_coupon_activity_0".equals(tag)) {
                    result2 = new DialogReviewAwardAdCouponActivityBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_review_award_ad_coupon_activity is invalid. Received: " + tag);
            case 139:
                if ("layout/dialog_reward_receive_suc_0".equals(tag)) {
                    result2 = new DialogRewardReceiveSucBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_reward_receive_suc is invalid. Received: " + tag);
            case 140:
                if ("layout/dialog_reward_remind_0".equals(tag)) {
                    result2 = new DialogRewardRemindBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_reward_remind is invalid. Received: " + tag);
            case 141:
                if ("layout/dialog_save_suc_0".equals(tag)) {
                    result2 = new DialogSaveSucBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_save_suc is invalid. Received: " + tag);
            case 142:
                if ("layout/dialog_search_result_feedback_0".equals(tag)) {
                    result2 = new DialogSearchResultFeedbackBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_search_result_feedback is invalid. Received: " + tag);
            case 143:
                if ("layout/dialog_second_ensure_exit_0".equals(tag)) {
                    result2 = new DialogSecondEnsureExitBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_second_ensure_exit is invalid. Received: " + tag);
            case 144:
                if ("layout/dialog_share_chose_list_0".equals(tag)) {
                    result2 = new DialogShareChoseListBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_share_chose_list is invalid. Received: " + tag);
            case 145:
                if ("layout/dialog_share_paid_game_0".equals(tag)) {
                    // Unlike every other case, this binding's constructor takes an array of views.
                    // The single root view is wrapped in a one-element array, and the result is
                    // returned directly instead of through result2.
                    return new DialogSharePaidGameBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for dialog_share_paid_game is invalid. Received: " + tag);
            case 146:
                if ("layout/dialog_space_tips_common_0".equals(tag)) {
                    result2 = new DialogSpaceTipsCommonBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_space_tips_common is invalid. Received: " + tag);
            case 147:
                if ("layout/dialog_sub_game_link_layout_0".equals(tag)) {
                    result2 = new DialogSubGameLinkLayoutBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_sub_game_link_layout is invalid. Received: " + tag);
            case 148:
                if ("layout/dialog_sub_plate_0".equals(tag)) {
                    result2 = new DialogSubPlateBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_sub_plate is invalid. Received: " + tag);
            case 149:
                if ("layout/dialog_timeout_remind_0".equals(tag)) {
                    result2 = new DialogTimeoutRemindBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_timeout_remind is invalid. Received: " + tag);
            case 150:
                if ("layout/dialog_ugc_game_info_0".equals(tag)) {
                    result2 = new DialogUgcGameInfoBindingImpl(component, view);
                    return result2;
                }
                throw new IllegalArgumentException("The tag for dialog_ugc_game_info is invalid. Received: " + tag);
            // Any id outside 101 to 150 returns null without looking at the tag, including zero
            // and negative ids. Null here means "not one of this group's layouts", not a failed
            // tag check.
            default:
                return null;
        }
    }
}
