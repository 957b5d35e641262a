package com.bd.ad.v.game.center;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.databinding.ActivityAboutBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAboutForPrivacyBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAccountSecurityBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAdLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAdPrivacySettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddicitionDownloadLimitTipBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionCurfewLimitBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameOriginBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameOriginLandScapeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV1BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV2BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV3BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV4BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameWeakBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAddictionVerifySucBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityAreaSelectorBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBasePublishBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBasicModeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBasicModeGlobalBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBasicModeSettingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityBit64InstallLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCleanSpace2BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityClearSpaceBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommonWebBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommunityDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommunityHomeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommunityMineBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommunityReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCommunityTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCpToolBindConfirmBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCpToolGameLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCpToolHomeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCpToolNavigationBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityCpToolSearchBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityDouyinGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityEasyCaptureBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityExchangeCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityExchangeDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityExchangeRecordBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityExchangeResultBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityFeedAdDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityFloatBallBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityFloatBallLandscapeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityFloatBallLandscapeRightBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameDetail2BindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameDisputeBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameFeedbackWebBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGamePermissionBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityGameTagDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ActivityHighlightPreviewBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Each switch value maps to exactly one tag string and one binding class; adding a layout means
 * adding a matching import, a case with an unused number, and a tag string spelled exactly like
 * that layout's name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Public, static and not final, so it can be reassigned from outside. Every call reads it at
     * the proxy check, before any tag check runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    // Builds the binding for the given layout id after checking the view's tag; a hotfix patch may take over first.
    private final ViewDataBinding createBinderForLayoutId(DataBindingComponent component, View view, int i, Object o) {
        // The argument array keeps the method's parameter order (component, view, i, o), so
        // anything that reads it by position depends on that order. The int is boxed so that it
        // fits in an Object array. If parameters are added, removed or reordered, this array must
        // change with them.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{component, view, new Integer(i), o}, this, patchRedirect, false, 2911);
        // When the proxy reports support, its result is returned as is: the switch and every tag
        // check are skipped. The cast throws ClassCastException if that result is not a
        // ViewDataBinding, and a null result is passed on as null.
        if (result.isSupported) return (ViewDataBinding) result.result;
        // Only the values 1 to 50 are handled. Each case compares the tag first and builds the
        // binding only after the check passes, so a wrong tag never yields a half-built binding.
        // The constant is written first in each comparison, so a null tag fails the check and
        // throws IllegalArgumentException rather than NullPointerException. The message then reads
        // "Received: null".
        switch (i) {
            // Every accepted tag has the form "layout/" + layout name + "_0". For example, this
            // case accepts only "layout/activity_about_0". Both "layout/activity_about" and
            // "layout/activity_about_1" are rejected.
            case 1: {
                if (!"layout/activity_about_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + o);
                }
                // A new binding object is created on every call; nothing is cached or reused
                // between views.
                return new ActivityAboutBindingImpl(component, view);
            }
            case 2: {
                if (!"layout/activity_about_for_privacy_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_about_for_privacy is invalid. Received: " + o);
                }
                return new ActivityAboutForPrivacyBindingImpl(component, view);
            }
            case 3: {
                if (!"layout/activity_account_security_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + o);
                }
                return new ActivityAccountSecurityBindingImpl(component, view);
            }
            case 4: {
                if (!"layout/activity_ad_loading_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_ad_loading is invalid. Received: " + o);
                }
                return new ActivityAdLoadingBindingImpl(component, view);
            }
            case 5: {
                if (!"layout/activity_ad_privacy_setting_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_ad_privacy_setting is invalid. Received: " + o);
                }
                return new ActivityAdPrivacySettingBindingImpl(component, view);
            }
            // The "addicition" spelling is shared by the tag string, the message and the class
            // name. Renaming one without the others breaks the match for this case.
            case 6: {
                if (!"layout/activity_addicition_download_limit_tip_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addicition_download_limit_tip is invalid. Received: " + o);
                }
                return new ActivityAddicitionDownloadLimitTipBindingImpl(component, view);
            }
            case 7: {
                if (!"layout/activity_addiction_curfew_limit_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_curfew_limit is invalid. Received: " + o);
                }
                return new ActivityAddictionCurfewLimitBindingImpl(component, view);
            }
            case 8: {
                if (!"layout/activity_addiction_input_real_name_origin_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_origin is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameOriginBindingImpl(component, view);
            }
            // The tag keeps the underscore in "land_scape" while the class is named "LandScape".
            // The string must match the layout name exactly, not the class name.
            case 9: {
                if (!"layout/activity_addiction_input_real_name_origin_land_scape_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_origin_land_scape is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameOriginLandScapeBindingImpl(component, view);
            }
            // Cases 10 to 13 differ only by the "v1" to "v4" part of the name. Each suffix must
            // stay paired with its own class, because a swapped string would bind the wrong class
            // to a view without any error.
            case 10: {
                if (!"layout/activity_addiction_input_real_name_v1_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_v1 is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameV1BindingImpl(component, view);
            }
            case 11: {
                if (!"layout/activity_addiction_input_real_name_v2_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_v2 is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameV2BindingImpl(component, view);
            }
            case 12: {
                if (!"layout/activity_addiction_input_real_name_v3_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_v3 is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameV3BindingImpl(component, view);
            }
            case 13: {
                if (!"layout/activity_addiction_input_real_name_v4_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_v4 is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameV4BindingImpl(component, view);
            }
            case 14: {
                if (!"layout/activity_addiction_input_real_name_weak_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_input_real_name_weak is invalid. Received: " + o);
                }
                return new ActivityAddictionInputRealNameWeakBindingImpl(component, view);
            }
            case 15: {
                if (!"layout/activity_addiction_verify_suc_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_addiction_verify_suc is invalid. Received: " + o);
                }
                return new ActivityAddictionVerifySucBindingImpl(component, view);
            }
            case 16: {
                if (!"layout/activity_area_selector_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_area_selector is invalid. Received: " + o);
                }
                return new ActivityAreaSelectorBindingImpl(component, view);
            }
            case 17: {
                if (!"layout/activity_base_publish_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_base_publish is invalid. Received: " + o);
                }
                return new ActivityBasePublishBindingImpl(component, view);
            }
            case 18: {
                if (!"layout/activity_basic_mode_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_basic_mode is invalid. Received: " + o);
                }
                return new ActivityBasicModeBindingImpl(component, view);
            }
            case 19: {
                if (!"layout/activity_basic_mode_global_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_basic_mode_global is invalid. Received: " + o);
                }
                return new ActivityBasicModeGlobalBindingImpl(component, view);
            }
            case 20: {
                if (!"layout/activity_basic_mode_setting_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_basic_mode_setting is invalid. Received: " + o);
                }
                return new ActivityBasicModeSettingBindingImpl(component, view);
            }
            case 21: {
                if (!"layout/activity_bit64_install_loading_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_bit64_install_loading is invalid. Received: " + o);
                }
                return new ActivityBit64InstallLoadingBindingImpl(component, view);
            }
            // "clean_space2" here and "clear_space" in the next case are two separate layouts with
            // separate classes. They are not variants of one layout.
            case 22: {
                if (!"layout/activity_clean_space2_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_clean_space2 is invalid. Received: " + o);
                }
                return new ActivityCleanSpace2BindingImpl(component, view);
            }
            case 23: {
                if (!"layout/activity_clear_space_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_clear_space is invalid. Received: " + o);
                }
                return new ActivityClearSpaceBindingImpl(component, view);
            }
            case 24: {
                if (!"layout/activity_common_web_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + o);
                }
                return new ActivityCommonWebBindingImpl(component, view);
            }
            case 25: {
                if (!"layout/activity_community_detail_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_community_detail is invalid. Received: " + o);
                }
                return new ActivityCommunityDetailBindingImpl(component, view);
            }
            case 26: {
                if (!"layout/activity_community_home_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_community_home is invalid. Received: " + o);
                }
                return new ActivityCommunityHomeBindingImpl(component, view);
            }
            case 27: {
                if (!"layout/activity_community_mine_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_community_mine is invalid. Received: " + o);
                }
                return new ActivityCommunityMineBindingImpl(component, view);
            }
            case 28: {
                if (!"layout/activity_community_review_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_community_review is invalid. Received: " + o);
                }
                return new ActivityCommunityReviewBindingImpl(component, view);
            }
            case 29: {
                if (!"layout/activity_community_tag_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_community_tag is invalid. Received: " + o);
                }
                return new ActivityCommunityTagBindingImpl(component, view);
            }
            case 30: {
                if (!"layout/activity_cp_tool_bind_confirm_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_cp_tool_bind_confirm is invalid. Received: " + o);
                }
                return new ActivityCpToolBindConfirmBindingImpl(component, view);
            }
            case 31: {
                if (!"layout/activity_cp_tool_game_loading_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_cp_tool_game_loading is invalid. Received: " + o);
                }
                return new ActivityCpToolGameLoadingBindingImpl(component, view);
            }
            case 32: {
                if (!"layout/activity_cp_tool_home_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_cp_tool_home is invalid. Received: " + o);
                }
                return new ActivityCpToolHomeBindingImpl(component, view);
            }
            case 33: {
                if (!"layout/activity_cp_tool_navigation_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_cp_tool_navigation is invalid. Received: " + o);
                }
                return new ActivityCpToolNavigationBindingImpl(component, view);
            }
            case 34: {
                if (!"layout/activity_cp_tool_search_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_cp_tool_search is invalid. Received: " + o);
                }
                return new ActivityCpToolSearchBindingImpl(component, view);
            }
            case 35: {
                if (!"layout/activity_douyin_game_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_douyin_game is invalid. Received: " + o);
                }
                return new ActivityDouyinGameBindingImpl(component, view);
            }
            case 36: {
                if (!"layout/activity_easy_capture_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_easy_capture is invalid. Received: " + o);
                }
                return new ActivityEasyCaptureBindingImpl(component, view);
            }
            case 37: {
                if (!"layout/activity_exchange_center_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_exchange_center is invalid. Received: " + o);
                }
                return new ActivityExchangeCenterBindingImpl(component, view);
            }
            case 38: {
                if (!"layout/activity_exchange_detail_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_exchange_detail is invalid. Received: " + o);
                }
                return new ActivityExchangeDetailBindingImpl(component, view);
            }
            case 39: {
                if (!"layout/activity_exchange_record_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_exchange_record is invalid. Received: " + o);
                }
                return new ActivityExchangeRecordBindingImpl(component, view);
            }
            case 40: {
                if (!"layout/activity_exchange_result_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_exchange_result is invalid. Received: " + o);
                }
                return new ActivityExchangeResultBindingImpl(component, view);
            }
            case 41: {
                if (!"layout/activity_feed_ad_detail_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_feed_ad_detail is invalid. Received: " + o);
                }
                return new ActivityFeedAdDetailBindingImpl(component, view);
            }
            case 42: {
                if (!"layout/activity_float_ball_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_float_ball is invalid. Received: " + o);
                }
                return new ActivityFloatBallBindingImpl(component, view);
            }
            // Cases 42 to 44 are three separate layouts with a shared prefix.
            // "float_ball_landscape_0" does not match "float_ball_landscape_right_0", because the
            // comparison is exact equality rather than a prefix test.
            case 43: {
                if (!"layout/activity_float_ball_landscape_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_float_ball_landscape is invalid. Received: " + o);
                }
                return new ActivityFloatBallLandscapeBindingImpl(component, view);
            }
            case 44: {
                if (!"layout/activity_float_ball_landscape_right_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_float_ball_landscape_right is invalid. Received: " + o);
                }
                return new ActivityFloatBallLandscapeRightBindingImpl(component, view);
            }
            // The name itself ends in "_2", and the "_0" is added after it. The accepted tag is
            // therefore "layout/activity_game_detail_2_0", and "layout/activity_game_detail_2" on
            // its own is rejected.
            case 45: {
                if (!"layout/activity_game_detail_2_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_game_detail_2 is invalid. Received: " + o);
                }
                return new ActivityGameDetail2BindingImpl(component, view);
            }
            case 46: {
                if (!"layout/activity_game_dispute_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_game_dispute is invalid. Received: " + o);
                }
                return new ActivityGameDisputeBindingImpl(component, view);
            }
            case 47: {
                if (!"layout/activity_game_feedback_web_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_game_feedback_web is invalid. Received: " + o);
                }
                return new ActivityGameFeedbackWebBindingImpl(component, view);
            }
            case 48: {
                if (!"layout/activity_game_permission_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_game_permission is invalid. Received: " + o);
                }
                return new ActivityGamePermissionBindingImpl(component, view);
            }
            case 49: {
                if (!"layout/activity_game_tag_detail_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_game_tag_detail is invalid. Received: " + o);
                }
                return new ActivityGameTagDetailBindingImpl(component, view);
            }
            case 50: {
                if (!"layout/activity_highlight_preview_0".equals(o)) {
                    throw new IllegalArgumentException("The tag for activity_highlight_preview is invalid. Received: " + o);
                }
                return new ActivityHighlightPreviewBindingImpl(component, view);
            }
        }
        // Reached for any value outside 1 to 50, for example 0, a negative number or 51. No
        // exception is thrown here, so callers must handle a null binding.
        return null;
    }

}
