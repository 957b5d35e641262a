package com.bd.ad.v.game.center;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import java.util.HashMap;

// Lookup tables that map layout keys to layout ids and binding ids to bindable property names.
public class DataBinderMapperImpl extends DataBinderMapper {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Java initializes a nested class only on its first active use. So the puts below run the
     * first time layoutIds is read, not when DataBinderMapperImpl is loaded. The JVM runs the
     * static block once, under the class initialization lock, before any thread can see layoutIds.
     * After that the map is only read.
     */
    private static class LayoutIdHolder {
        /**
         * The map holds exactly 523 entries, one per put below. HashMap rounds the requested
         * capacity of 523 up to a table of 1024 buckets. With the default load factor of 0.75 it
         * resizes only once it holds more than 768 entries, so filling it never rehashes. Up to
         * 245 more layouts fit before that threshold. Keep this number in step with the entry
         * count when the list changes. Every key must be unique: a second put with the same key
         * replaces the earlier id without error, and the map ends up one entry short of the put
         * count.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(523);

        static {
            // Each key is "layout/" plus the layout name plus "_0", mapped to the generated id of
            // that same layout. For example, "layout/activity_about_0" gives
            // R.layout.activity_about. Put order has no effect on a HashMap; what matters is that
            // each key is unique. For a key that is absent, get returns null rather than 0, so a
            // reader must check for null before unboxing the value to an int.
            layoutIds.put("layout/activity_about_0", R.layout.activity_about);
            layoutIds.put("layout/activity_about_for_privacy_0", R.layout.activity_about_for_privacy);
            layoutIds.put("layout/activity_account_security_0", R.layout.activity_account_security);
            layoutIds.put("layout/activity_ad_loading_0", R.layout.activity_ad_loading);
            layoutIds.put("layout/activity_ad_privacy_setting_0", R.layout.activity_ad_privacy_setting);
            layoutIds.put("layout/activity_addicition_download_limit_tip_0", R.layout.activity_addicition_download_limit_tip);
            layoutIds.put("layout/activity_addiction_curfew_limit_0", R.layout.activity_addiction_curfew_limit);
            layoutIds.put("layout/activity_addiction_input_real_name_origin_0", R.layout.activity_addiction_input_real_name_origin);
            layoutIds.put("layout/activity_addiction_input_real_name_origin_land_scape_0", R.layout.activity_addiction_input_real_name_origin_land_scape);
            layoutIds.put("layout/activity_addiction_input_real_name_v1_0", R.layout.activity_addiction_input_real_name_v1);
            layoutIds.put("layout/activity_addiction_input_real_name_v2_0", R.layout.activity_addiction_input_real_name_v2);
            layoutIds.put("layout/activity_addiction_input_real_name_v3_0", R.layout.activity_addiction_input_real_name_v3);
            layoutIds.put("layout/activity_addiction_input_real_name_v4_0", R.layout.activity_addiction_input_real_name_v4);
            layoutIds.put("layout/activity_addiction_input_real_name_weak_0", R.layout.activity_addiction_input_real_name_weak);
            layoutIds.put("layout/activity_addiction_verify_suc_0", R.layout.activity_addiction_verify_suc);
            layoutIds.put("layout/activity_area_selector_0", R.layout.activity_area_selector);
            layoutIds.put("layout/activity_base_publish_0", R.layout.activity_base_publish);
            layoutIds.put("layout/activity_basic_mode_0", R.layout.activity_basic_mode);
            layoutIds.put("layout/activity_basic_mode_global_0", R.layout.activity_basic_mode_global);
            layoutIds.put("layout/activity_basic_mode_setting_0", R.layout.activity_basic_mode_setting);
            layoutIds.put("layout/activity_bit64_install_loading_0", R.layout.activity_bit64_install_loading);
            layoutIds.put("layout/activity_clean_space2_0", R.layout.activity_clean_space2);
            layoutIds.put("layout/activity_clear_space_0", R.layout.activity_clear_space);
            layoutIds.put("layout/activity_common_web_0", R.layout.activity_common_web);
            layoutIds.put("layout/activity_community_detail_0", R.layout.activity_community_detail);
            layoutIds.put("layout/activity_community_home_0", R.layout.activity_community_home);
            layoutIds.put("layout/activity_community_mine_0", R.layout.activity_community_mine);
            layoutIds.put("layout/activity_community_review_0", R.layout.activity_community_review);
            layoutIds.put("layout/activity_community_tag_0", R.layout.activity_community_tag);
            layoutIds.put("layout/activity_cp_tool_bind_confirm_0", R.layout.activity_cp_tool_bind_confirm);
            layoutIds.put("layout/activity_cp_tool_game_loading_0", R.layout.activity_cp_tool_game_loading);
            layoutIds.put("layout/activity_cp_tool_home_0", R.layout.activity_cp_tool_home);
            layoutIds.put("layout/activity_cp_tool_navigation_0", R.layout.activity_cp_tool_navigation);
            layoutIds.put("layout/activity_cp_tool_search_0", R.layout.activity_cp_tool_search);
            layoutIds.put("layout/activity_douyin_game_0", R.layout.activity_douyin_game);
            layoutIds.put("layout/activity_easy_capture_0", R.layout.activity_easy_capture);
            layoutIds.put("layout/activity_exchange_center_0", R.layout.activity_exchange_center);
            layoutIds.put("layout/activity_exchange_detail_0", R.layout.activity_exchange_detail);
            layoutIds.put("layout/activity_exchange_record_0", R.layout.activity_exchange_record);
            layoutIds.put("layout/activity_exchange_result_0", R.layout.activity_exchange_result);
            layoutIds.put("layout/activity_feed_ad_detail_0", R.layout.activity_feed_ad_detail);
            layoutIds.put("layout/activity_float_ball_0", R.layout.activity_float_ball);
            layoutIds.put("layout/activity_float_ball_landscape_0", R.layout.activity_float_ball_landscape);
            layoutIds.put("layout/activity_float_ball_landscape_right_0", R.layout.activity_float_ball_landscape_right);
            // The name ends in a digit here too: "activity_game_detail_2" is stored under
            // "layout/activity_game_detail_2_0".
            layoutIds.put("layout/activity_game_detail_2_0", R.layout.activity_game_detail_2);
            layoutIds.put("layout/activity_game_dispute_0", R.layout.activity_game_dispute);
            layoutIds.put("layout/activity_game_feedback_web_0", R.layout.activity_game_feedback_web);
            layoutIds.put("layout/activity_game_permission_0", R.layout.activity_game_permission);
            layoutIds.put("layout/activity_game_tag_detail_0", R.layout.activity_game_tag_detail);
            layoutIds.put("layout/activity_highlight_preview_0", R.layout.activity_highlight_preview);
            layoutIds.put("layout/activity_install_fail_0", R.layout.activity_install_fail);
            layoutIds.put("layout/activity_install_success_0", R.layout.activity_install_success);
            layoutIds.put("layout/activity_message_center_0", R.layout.activity_message_center);
            layoutIds.put("layout/activity_mission_center_0", R.layout.activity_mission_center);
            layoutIds.put("layout/activity_multi_cut_same_preview_0", R.layout.activity_multi_cut_same_preview);
            layoutIds.put("layout/activity_newcomer_gift_select_0", R.layout.activity_newcomer_gift_select);
            layoutIds.put("layout/activity_newcomer_main_0", R.layout.activity_newcomer_main);
            layoutIds.put("layout/activity_no_title_web_0", R.layout.activity_no_title_web);
            layoutIds.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
            layoutIds.put("layout/activity_package_installer_0", R.layout.activity_package_installer);
            layoutIds.put("layout/activity_personal_home_page_0", R.layout.activity_personal_home_page);
            layoutIds.put("layout/activity_personal_info_collect_0", R.layout.activity_personal_info_collect);
            layoutIds.put("layout/activity_personal_query_0", R.layout.activity_personal_query);
            layoutIds.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
            layoutIds.put("layout/activity_publish_video_0", R.layout.activity_publish_video);
            layoutIds.put("layout/activity_real_name_certification_under_age_0", R.layout.activity_real_name_certification_under_age);
            layoutIds.put("layout/activity_related_game_0", R.layout.activity_related_game);
            layoutIds.put("layout/activity_reserve_remind_phone_0", R.layout.activity_reserve_remind_phone);
            layoutIds.put("layout/activity_review_detail_0", R.layout.activity_review_detail);
            layoutIds.put("layout/activity_search_0", R.layout.activity_search);
            layoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
            layoutIds.put("layout/activity_skip_ad_coupon_detail_0", R.layout.activity_skip_ad_coupon_detail);
            layoutIds.put("layout/activity_system_install_game_loading_0", R.layout.activity_system_install_game_loading);
            layoutIds.put("layout/activity_test_0", R.layout.activity_test);
            layoutIds.put("layout/activity_ugc_game_detail_0", R.layout.activity_ugc_game_detail);
            layoutIds.put("layout/activity_up_coming_game_zone_0", R.layout.activity_up_coming_game_zone);
            layoutIds.put("layout/activity_update_address_0", R.layout.activity_update_address);
            layoutIds.put("layout/activity_ve_sdk_init_0", R.layout.activity_ve_sdk_init);
            layoutIds.put("layout/activity_video_feed_0", R.layout.activity_video_feed);
            layoutIds.put("layout/activity_video_play_setting_0", R.layout.activity_video_play_setting);
            layoutIds.put("layout/activity_virtual_record_rule_0", R.layout.activity_virtual_record_rule);
            layoutIds.put("layout/activity_wxreservesetting_0", R.layout.activity_wxreservesetting);
            layoutIds.put("layout/dialog_add_group_activity_0", R.layout.dialog_add_group_activity);
            layoutIds.put("layout/dialog_addiction_input_real_name_stay_0", R.layout.dialog_addiction_input_real_name_stay);
            layoutIds.put("layout/dialog_adgame_first_guide_0", R.layout.dialog_adgame_first_guide);
            layoutIds.put("layout/dialog_app_activity_0", R.layout.dialog_app_activity);
            layoutIds.put("layout/dialog_basic_mode_alert_0", R.layout.dialog_basic_mode_alert);
            layoutIds.put("layout/dialog_basic_mode_confirm_0", R.layout.dialog_basic_mode_confirm);
            layoutIds.put("layout/dialog_bottom_list_0", R.layout.dialog_bottom_list);
            layoutIds.put("layout/dialog_clean_space_guide_0", R.layout.dialog_clean_space_guide);
            layoutIds.put("layout/dialog_comment_0", R.layout.dialog_comment);
            layoutIds.put("layout/dialog_community_detail_review_item_menu_0", R.layout.dialog_community_detail_review_item_menu);
            layoutIds.put("layout/dialog_custom_activity_v2_0", R.layout.dialog_custom_activity_v2);
            layoutIds.put("layout/dialog_custom_single_btn_0", R.layout.dialog_custom_single_btn);
            layoutIds.put("layout/dialog_custom_single_btn_with_close_0", R.layout.dialog_custom_single_btn_with_close);
            layoutIds.put("layout/dialog_danmu_0", R.layout.dialog_danmu);
            layoutIds.put("layout/dialog_douyin_game_dislike_0", R.layout.dialog_douyin_game_dislike);
            layoutIds.put("layout/dialog_douyin_game_finish_0", R.layout.dialog_douyin_game_finish);
            layoutIds.put("layout/dialog_download_64game_run32_forbidden_0", R.layout.dialog_download_64game_run32_forbidden);
            layoutIds.put("layout/dialog_download_legal_forbidden_0", R.layout.dialog_download_legal_forbidden);
            layoutIds.put("layout/dialog_download_legal_info_0", R.layout.dialog_download_legal_info);
            layoutIds.put("layout/dialog_edit_loading_0", R.layout.dialog_edit_loading);
            layoutIds.put("layout/dialog_excitation_first_guide_0", R.layout.dialog_excitation_first_guide);
            layoutIds.put("layout/dialog_excitation_keep_stay_0", R.layout.dialog_excitation_keep_stay);
            layoutIds.put("layout/dialog_feed_dislike_0", R.layout.dialog_feed_dislike);
            layoutIds.put("layout/dialog_game_attribute_0", R.layout.dialog_game_attribute);
            layoutIds.put("layout/dialog_game_attribute_desc_0", R.layout.dialog_game_attribute_desc);
            layoutIds.put("layout/dialog_game_detail2_0", R.layout.dialog_game_detail2);
            layoutIds.put("layout/dialog_game_detail_review_item_menu_0", R.layout.dialog_game_detail_review_item_menu);
            layoutIds.put("layout/dialog_game_gift_0", R.layout.dialog_game_gift);
            layoutIds.put("layout/dialog_game_gift_list_0", R.layout.dialog_game_gift_list);
            layoutIds.put("layout/dialog_game_info_0", R.layout.dialog_game_info);
            layoutIds.put("layout/dialog_game_limit_free_err_layout_0", R.layout.dialog_game_limit_free_err_layout);
            layoutIds.put("layout/dialog_game_limit_free_help_other_layout_0", R.layout.dialog_game_limit_free_help_other_layout);
            layoutIds.put("layout/dialog_game_reserve_0", R.layout.dialog_game_reserve);
            layoutIds.put("layout/dialog_game_return_feedbak_0", R.layout.dialog_game_return_feedbak);
            layoutIds.put("layout/dialog_game_review_0", R.layout.dialog_game_review);
            layoutIds.put("layout/dialog_get_double_buff_0", R.layout.dialog_get_double_buff);
            layoutIds.put("layout/dialog_gift_get_0", R.layout.dialog_gift_get);
            layoutIds.put("layout/dialog_gift_select_suc_0", R.layout.dialog_gift_select_suc);
            layoutIds.put("layout/dialog_home_launcher_first_guide_0", R.layout.dialog_home_launcher_first_guide);
            layoutIds.put("layout/dialog_home_launcher_highlight_guide_0", R.layout.dialog_home_launcher_highlight_guide);
            layoutIds.put("layout/dialog_ignore_battery_0", R.layout.dialog_ignore_battery);
            layoutIds.put("layout/dialog_loading_smooth_layout_0", R.layout.dialog_loading_smooth_layout);
            layoutIds.put("layout/dialog_party_remind_0", R.layout.dialog_party_remind);
            layoutIds.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
            layoutIds.put("layout/dialog_privacy_keep_0", R.layout.dialog_privacy_keep);
            layoutIds.put("layout/dialog_quit_basic_mode_0", R.layout.dialog_quit_basic_mode);
            layoutIds.put("layout/dialog_real_name_0", R.layout.dialog_real_name);
            layoutIds.put("layout/dialog_real_name_change_0", R.layout.dialog_real_name_change);
            layoutIds.put("layout/dialog_real_name_change_alert_0", R.layout.dialog_real_name_change_alert);
            layoutIds.put("layout/dialog_real_name_confirm_0", R.layout.dialog_real_name_confirm);
            layoutIds.put("layout/dialog_related_game_0", R.layout.dialog_related_game);
            layoutIds.put("layout/dialog_related_game_five_elements_info_0", R.layout.dialog_related_game_five_elements_info);
            layoutIds.put("layout/dialog_related_game_permission_list_0", R.layout.dialog_related_game_permission_list);
            layoutIds.put("layout/dialog_reserve_activity_0", R.layout.dialog_reserve_activity);
            layoutIds.put("layout/dialog_reserve_online_remind_activity_0", R.layout.dialog_reserve_online_remind_activity);
            layoutIds.put("layout/dialog_review_award_ad_coupon_activity_0", R.layout.dialog_review_award_ad_coupon_activity);
            layoutIds.put("layout/dialog_reward_receive_suc_0", R.layout.dialog_reward_receive_suc);
            layoutIds.put("layout/dialog_reward_remind_0", R.layout.dialog_reward_remind);
            layoutIds.put("layout/dialog_save_suc_0", R.layout.dialog_save_suc);
            layoutIds.put("layout/dialog_search_result_feedback_0", R.layout.dialog_search_result_feedback);
            layoutIds.put("layout/dialog_second_ensure_exit_0", R.layout.dialog_second_ensure_exit);
            layoutIds.put("layout/dialog_share_chose_list_0", R.layout.dialog_share_chose_list);
            layoutIds.put("layout/dialog_share_paid_game_0", R.layout.dialog_share_paid_game);
            layoutIds.put("layout/dialog_space_tips_common_0", R.layout.dialog_space_tips_common);
            layoutIds.put("layout/dialog_sub_game_link_layout_0", R.layout.dialog_sub_game_link_layout);
            layoutIds.put("layout/dialog_sub_plate_0", R.layout.dialog_sub_plate);
            layoutIds.put("layout/dialog_timeout_remind_0", R.layout.dialog_timeout_remind);
            layoutIds.put("layout/dialog_ugc_game_info_0", R.layout.dialog_ugc_game_info);
            layoutIds.put("layout/dialog_ugc_game_operator_0", R.layout.dialog_ugc_game_operator);
            layoutIds.put("layout/dialog_ultimate_prize_0", R.layout.dialog_ultimate_prize);
            layoutIds.put("layout/dialog_use_mobile_data_alert_0", R.layout.dialog_use_mobile_data_alert);
            layoutIds.put("layout/dialog_user_account_block_layout_0", R.layout.dialog_user_account_block_layout);
            layoutIds.put("layout/dialog_video_compile_finish_0", R.layout.dialog_video_compile_finish);
            layoutIds.put("layout/featured_banner_0", R.layout.featured_banner);
            layoutIds.put("layout/featured_game_income_rank_horizontal_list_0", R.layout.featured_game_income_rank_horizontal_list);
            layoutIds.put("layout/featured_game_income_rank_vertical_list_0", R.layout.featured_game_income_rank_vertical_list);
            layoutIds.put("layout/featured_new_game_recommendation_list_0", R.layout.featured_new_game_recommendation_list);
            layoutIds.put("layout/featured_title_0", R.layout.featured_title);
            layoutIds.put("layout/featured_video_income_rank_list_0", R.layout.featured_video_income_rank_list);
            layoutIds.put("layout/fragment_anhei_web_fragment_0", R.layout.fragment_anhei_web_fragment);
            layoutIds.put("layout/fragment_base_binding_0", R.layout.fragment_base_binding);
            layoutIds.put("layout/fragment_classify_0", R.layout.fragment_classify);
            layoutIds.put("layout/fragment_classify_main_0", R.layout.fragment_classify_main);
            layoutIds.put("layout/fragment_classify_tag_0", R.layout.fragment_classify_tag);
            layoutIds.put("layout/fragment_community_home_0", R.layout.fragment_community_home);
            layoutIds.put("layout/fragment_douyin_remind_0", R.layout.fragment_douyin_remind);
            layoutIds.put("layout/fragment_download_center_0", R.layout.fragment_download_center);
            layoutIds.put("layout/fragment_featured_0", R.layout.fragment_featured);
            layoutIds.put("layout/fragment_game_review_0", R.layout.fragment_game_review);
            layoutIds.put("layout/fragment_home_launcher_first_0", R.layout.fragment_home_launcher_first);
            layoutIds.put("layout/fragment_home_launcher_other_0", R.layout.fragment_home_launcher_other);
            layoutIds.put("layout/fragment_interest_selector_0", R.layout.fragment_interest_selector);
            layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
            layoutIds.put("layout/fragment_personal_community_home_0", R.layout.fragment_personal_community_home);
            layoutIds.put("layout/fragment_personal_homepage_review_0", R.layout.fragment_personal_homepage_review);
            layoutIds.put("layout/fragment_personal_homepage_video_works_0", R.layout.fragment_personal_homepage_video_works);
            layoutIds.put("layout/fragment_related_game_0", R.layout.fragment_related_game);
            layoutIds.put("layout/fragment_related_game_search_0", R.layout.fragment_related_game_search);
            layoutIds.put("layout/fragment_reserve_retain_dialog_0", R.layout.fragment_reserve_retain_dialog);
            layoutIds.put("layout/fragment_splash_interest_selector_0", R.layout.fragment_splash_interest_selector);
            layoutIds.put("layout/fragment_splash_mask_0", R.layout.fragment_splash_mask);
            layoutIds.put("layout/fragment_talent_0", R.layout.fragment_talent);
            layoutIds.put("layout/fragment_talent_game_detail_0", R.layout.fragment_talent_game_detail);
            layoutIds.put("layout/fragment_talent_star_video_tab_0", R.layout.fragment_talent_star_video_tab);
            layoutIds.put("layout/fragment_talent_video_works_0", R.layout.fragment_talent_video_works);
            layoutIds.put("layout/fragment_talent_web_fragment_0", R.layout.fragment_talent_web_fragment);
            layoutIds.put("layout/fragment_video_0", R.layout.fragment_video);
            layoutIds.put("layout/fragment_video_ad_detail_0", R.layout.fragment_video_ad_detail);
            layoutIds.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
            layoutIds.put("layout/fragment_video_tab_0", R.layout.fragment_video_tab);
            layoutIds.put("layout/fragment_web_0", R.layout.fragment_web);
            layoutIds.put("layout/fragment_wx_bind_fail_0", R.layout.fragment_wx_bind_fail);
            layoutIds.put("layout/fragment_wx_reserve_remind_dialog_0", R.layout.fragment_wx_reserve_remind_dialog);
            layoutIds.put("layout/include_community_content_footer_0", R.layout.include_community_content_footer);
            layoutIds.put("layout/include_community_content_header_0", R.layout.include_community_content_header);
            layoutIds.put("layout/include_community_detail_btm_edit_layout_0", R.layout.include_community_detail_btm_edit_layout);
            layoutIds.put("layout/include_community_detail_game_info_layout_0", R.layout.include_community_detail_game_info_layout);
            layoutIds.put("layout/include_community_detail_info_works_shop_layout_0", R.layout.include_community_detail_info_works_shop_layout);
            layoutIds.put("layout/include_community_detail_review_list_layout_0", R.layout.include_community_detail_review_list_layout);
            layoutIds.put("layout/include_community_detail_user_info_layout_0", R.layout.include_community_detail_user_info_layout);
            layoutIds.put("layout/include_community_header_0", R.layout.include_community_header);
            layoutIds.put("layout/include_community_thread_delete_layout_0", R.layout.include_community_thread_delete_layout);
            layoutIds.put("layout/include_float_ball_content_0", R.layout.include_float_ball_content);
            layoutIds.put("layout/include_mime_gift_pack_0", R.layout.include_mime_gift_pack);
            layoutIds.put("layout/include_mine_mission_module_0", R.layout.include_mine_mission_module);
            layoutIds.put("layout/include_mine_talent_star_0", R.layout.include_mine_talent_star);
            layoutIds.put("layout/include_mission_top_0", R.layout.include_mission_top);
            layoutIds.put("layout/include_mission_top_white_0", R.layout.include_mission_top_white);
            layoutIds.put("layout/include_share_method_layout_0", R.layout.include_share_method_layout);
            layoutIds.put("layout/item_ad_launch_0", R.layout.item_ad_launch);
            layoutIds.put("layout/item_basic_mode_double_video_card_0", R.layout.item_basic_mode_double_video_card);
            layoutIds.put("layout/item_classify_choice_tag_0", R.layout.item_classify_choice_tag);
            layoutIds.put("layout/item_classify_game_0", R.layout.item_classify_game);
            layoutIds.put("layout/item_classify_main_title_0", R.layout.item_classify_main_title);
            layoutIds.put("layout/item_classify_tag_choice_game_0", R.layout.item_classify_tag_choice_game);
            layoutIds.put("layout/item_classify_tag_header_0", R.layout.item_classify_tag_header);
            layoutIds.put("layout/item_clean_space_0", R.layout.item_clean_space);
            layoutIds.put("layout/item_clear_main_recyclerview_0", R.layout.item_clear_main_recyclerview);
            layoutIds.put("layout/item_comment_common_0", R.layout.item_comment_common);
            layoutIds.put("layout/item_comment_list_0", R.layout.item_comment_list);
            layoutIds.put("layout/item_comment_reply_0", R.layout.item_comment_reply);
            layoutIds.put("layout/item_common_mine_dialog_layout_0", R.layout.item_common_mine_dialog_layout);
            layoutIds.put("layout/item_community_announce_0", R.layout.item_community_announce);
            layoutIds.put("layout/item_community_content_header_0", R.layout.item_community_content_header);
            layoutIds.put("layout/item_community_content_image_more_than_three_0", R.layout.item_community_content_image_more_than_three);
            layoutIds.put("layout/item_community_content_image_single_horizontal_0", R.layout.item_community_content_image_single_horizontal);
            layoutIds.put("layout/item_community_content_image_single_horizontal_large_0", R.layout.item_community_content_image_single_horizontal_large);
            layoutIds.put("layout/item_community_content_image_single_square_0", R.layout.item_community_content_image_single_square);
            layoutIds.put("layout/item_community_content_image_single_vertical_0", R.layout.item_community_content_image_single_vertical);
            layoutIds.put("layout/item_community_content_image_single_vertical_large_0", R.layout.item_community_content_image_single_vertical_large);
            layoutIds.put("layout/item_community_content_image_three_0", R.layout.item_community_content_image_three);
            layoutIds.put("layout/item_community_content_image_two_0", R.layout.item_community_content_image_two);
            layoutIds.put("layout/item_community_content_mini_mode_0", R.layout.item_community_content_mini_mode);
            layoutIds.put("layout/item_community_content_text_only_0", R.layout.item_community_content_text_only);
            layoutIds.put("layout/item_community_content_video_single_horizontal_0", R.layout.item_community_content_video_single_horizontal);
            layoutIds.put("layout/item_community_content_video_single_horizontal_large_0", R.layout.item_community_content_video_single_horizontal_large);
            layoutIds.put("layout/item_community_content_video_single_square_0", R.layout.item_community_content_video_single_square);
            layoutIds.put("layout/item_community_content_video_single_vertical_0", R.layout.item_community_content_video_single_vertical);
            layoutIds.put("layout/item_community_content_video_single_vertical_large_0", R.layout.item_community_content_video_single_vertical_large);
            layoutIds.put("layout/item_community_detail_0", R.layout.item_community_detail);
            layoutIds.put("layout/item_community_reply_layout_0", R.layout.item_community_reply_layout);
            layoutIds.put("layout/item_community_reply_review_layout_0", R.layout.item_community_reply_review_layout);
            layoutIds.put("layout/item_community_review_0", R.layout.item_community_review);
            layoutIds.put("layout/item_community_review_list_title_layout_0", R.layout.item_community_review_list_title_layout);
            layoutIds.put("layout/item_cp_tool_home_install_game_layout_0", R.layout.item_cp_tool_home_install_game_layout);
            layoutIds.put("layout/item_cp_tool_search_history_0", R.layout.item_cp_tool_search_history);
            layoutIds.put("layout/item_cp_tool_search_recommend_0", R.layout.item_cp_tool_search_recommend);
            layoutIds.put("layout/item_dialog_add_group_0", R.layout.item_dialog_add_group);
            layoutIds.put("layout/item_dialog_game_gift_0", R.layout.item_dialog_game_gift);
            layoutIds.put("layout/item_exchange_center_0", R.layout.item_exchange_center);
            layoutIds.put("layout/item_exchange_center_header_0", R.layout.item_exchange_center_header);
            layoutIds.put("layout/item_exchange_record_0", R.layout.item_exchange_record);
            layoutIds.put("layout/item_excitation_first_guide_gift_0", R.layout.item_excitation_first_guide_gift);
            layoutIds.put("layout/item_fast_bullet_screen_0", R.layout.item_fast_bullet_screen);
            layoutIds.put("layout/item_feedback_text_0", R.layout.item_feedback_text);
            layoutIds.put("layout/item_float_ball_double_ad_card_0", R.layout.item_float_ball_double_ad_card);
            layoutIds.put("layout/item_float_ball_double_ad_card_opt_0", R.layout.item_float_ball_double_ad_card_opt);
            layoutIds.put("layout/item_float_ball_double_video_card_0", R.layout.item_float_ball_double_video_card);
            layoutIds.put("layout/item_float_ball_double_video_card_opt_0", R.layout.item_float_ball_double_video_card_opt);
            layoutIds.put("layout/item_float_ball_reward_0", R.layout.item_float_ball_reward);
            layoutIds.put("layout/item_float_ball_top_view_0", R.layout.item_float_ball_top_view);
            layoutIds.put("layout/item_float_ball_triple_ad_card_0", R.layout.item_float_ball_triple_ad_card);
            layoutIds.put("layout/item_float_ball_triple_video_card_0", R.layout.item_float_ball_triple_video_card);
            layoutIds.put("layout/item_float_latest_download_0", R.layout.item_float_latest_download);
            layoutIds.put("layout/item_game_activity_0", R.layout.item_game_activity);
            layoutIds.put("layout/item_game_ad_with_score_0", R.layout.item_game_ad_with_score);
            layoutIds.put("layout/item_game_attribute_0", R.layout.item_game_attribute);
            layoutIds.put("layout/item_game_attribute_v2_0", R.layout.item_game_attribute_v2);
            layoutIds.put("layout/item_game_detail_2_bullet_screen_0", R.layout.item_game_detail_2_bullet_screen);
            layoutIds.put("layout/item_game_detail_attribute_0", R.layout.item_game_detail_attribute);
            layoutIds.put("layout/item_game_detail_attribute_inner_0", R.layout.item_game_detail_attribute_inner);
            layoutIds.put("layout/item_game_detail_award_0", R.layout.item_game_detail_award);
            layoutIds.put("layout/item_game_detail_ranking_0", R.layout.item_game_detail_ranking);
            layoutIds.put("layout/item_game_detail_screenshot_horizontal_0", R.layout.item_game_detail_screenshot_horizontal);
            layoutIds.put("layout/item_game_detail_screenshot_vertical_0", R.layout.item_game_detail_screenshot_vertical);
            layoutIds.put("layout/item_game_detail_tag_0", R.layout.item_game_detail_tag);
            layoutIds.put("layout/item_game_gift_desc_0", R.layout.item_game_gift_desc);
            layoutIds.put("layout/item_game_income_rank_section_0", R.layout.item_game_income_rank_section);
            // The layout name already ends in a digit, so the key carries two trailing numbers.
            // "item_game_notice_0" becomes "layout/item_game_notice_0_0", and "item_game_notice_1"
            // on the next line becomes "layout/item_game_notice_1_0".
            layoutIds.put("layout/item_game_notice_0_0", R.layout.item_game_notice_0);
            layoutIds.put("layout/item_game_notice_1_0", R.layout.item_game_notice_1);
            layoutIds.put("layout/item_game_permission_0", R.layout.item_game_permission);
            layoutIds.put("layout/item_game_redeem_name_0", R.layout.item_game_redeem_name);
            layoutIds.put("layout/item_game_review_0", R.layout.item_game_review);
            layoutIds.put("layout/item_game_review_image_three_0", R.layout.item_game_review_image_three);
            layoutIds.put("layout/item_game_tag_highlight_search_0", R.layout.item_game_tag_highlight_search);
            layoutIds.put("layout/item_game_tag_review_detail_0", R.layout.item_game_tag_review_detail);
            layoutIds.put("layout/item_game_tag_search_0", R.layout.item_game_tag_search);
            layoutIds.put("layout/item_game_tag_selector_0", R.layout.item_game_tag_selector);
            layoutIds.put("layout/item_game_tag_selector_header_0", R.layout.item_game_tag_selector_header);
            layoutIds.put("layout/item_game_tag_selector_tag_0", R.layout.item_game_tag_selector_tag);
            layoutIds.put("layout/item_game_with_score_0", R.layout.item_game_with_score);
            layoutIds.put("layout/item_gamedetail2_ad_view_0", R.layout.item_gamedetail2_ad_view);
            layoutIds.put("layout/item_gamedetail2_card_view_0", R.layout.item_gamedetail2_card_view);
            layoutIds.put("layout/item_gamedetail2_ugc_view_0", R.layout.item_gamedetail2_ugc_view);
            layoutIds.put("layout/item_home_feed_ad_and_video_ad_only_0", R.layout.item_home_feed_ad_and_video_ad_only);
            layoutIds.put("layout/item_home_feed_ad_and_video_card_0", R.layout.item_home_feed_ad_and_video_card);
            layoutIds.put("layout/item_home_feed_ad_card_0", R.layout.item_home_feed_ad_card);
            layoutIds.put("layout/item_home_feed_banner_and_video_card_0", R.layout.item_home_feed_banner_and_video_card);
            layoutIds.put("layout/item_home_feed_banner_card_0", R.layout.item_home_feed_banner_card);
            layoutIds.put("layout/item_home_feed_banner_inner_item_0", R.layout.item_home_feed_banner_inner_item);
            layoutIds.put("layout/item_home_feed_common_video_game_card_0", R.layout.item_home_feed_common_video_game_card);
            layoutIds.put("layout/item_home_feed_dislike_0", R.layout.item_home_feed_dislike);
            layoutIds.put("layout/item_home_feed_double_video_card_0", R.layout.item_home_feed_double_video_card);
            layoutIds.put("layout/item_home_feed_game_recommend_card_0", R.layout.item_home_feed_game_recommend_card);
            layoutIds.put("layout/item_home_feed_icon_and_video_card_0", R.layout.item_home_feed_icon_and_video_card);
            layoutIds.put("layout/item_home_feed_icon_card_0", R.layout.item_home_feed_icon_card);
            layoutIds.put("layout/item_home_feed_interest_card_inner_v1_0", R.layout.item_home_feed_interest_card_inner_v1);
            layoutIds.put("layout/item_home_feed_interest_card_v1_0", R.layout.item_home_feed_interest_card_v1);
            layoutIds.put("layout/item_home_feed_interest_card_v2_0", R.layout.item_home_feed_interest_card_v2);
            layoutIds.put("layout/item_home_feed_post_and_video_card_0", R.layout.item_home_feed_post_and_video_card);
            layoutIds.put("layout/item_home_feed_post_card_0", R.layout.item_home_feed_post_card);
            layoutIds.put("layout/item_home_feed_top_video_game_card_0", R.layout.item_home_feed_top_video_game_card);
            layoutIds.put("layout/item_home_feed_top_video_game_card_opt_0", R.layout.item_home_feed_top_video_game_card_opt);
            layoutIds.put("layout/item_home_feed_video_card_0", R.layout.item_home_feed_video_card);
            layoutIds.put("layout/item_home_launcher2_first_0", R.layout.item_home_launcher2_first);
            layoutIds.put("layout/item_home_launcher2_item_0", R.layout.item_home_launcher2_item);
            layoutIds.put("layout/item_home_launcher2_other_0", R.layout.item_home_launcher2_other);
            layoutIds.put("layout/item_interest_genre_0", R.layout.item_interest_genre);
            layoutIds.put("layout/item_invite_gift_0", R.layout.item_invite_gift);
            layoutIds.put("layout/item_invite_gift_card_0", R.layout.item_invite_gift_card);
            layoutIds.put("layout/item_message_likes_layout_0", R.layout.item_message_likes_layout);
            layoutIds.put("layout/item_message_reply_layout_0", R.layout.item_message_reply_layout);
            layoutIds.put("layout/item_message_system_layout_0", R.layout.item_message_system_layout);
            layoutIds.put("layout/item_mine_game_circle_0", R.layout.item_mine_game_circle);
            layoutIds.put("layout/item_mine_game_circle_empty_0", R.layout.item_mine_game_circle_empty);
            layoutIds.put("layout/item_mine_game_empty_0", R.layout.item_mine_game_empty);
            layoutIds.put("layout/item_mine_game_local_0", R.layout.item_mine_game_local);
            layoutIds.put("layout/item_mine_game_reserve_0", R.layout.item_mine_game_reserve);
            layoutIds.put("layout/item_mine_game_virtual_0", R.layout.item_mine_game_virtual);
            layoutIds.put("layout/item_mine_related_game_local_0", R.layout.item_mine_related_game_local);
            layoutIds.put("layout/item_mission_daily_0", R.layout.item_mission_daily);
            layoutIds.put("layout/item_mission_group_0", R.layout.item_mission_group);
            layoutIds.put("layout/item_mission_header_0", R.layout.item_mission_header);
            layoutIds.put("layout/item_mission_sign_in_0", R.layout.item_mission_sign_in);
            layoutIds.put("layout/item_multi_cut_same_template_0", R.layout.item_multi_cut_same_template);
            layoutIds.put("layout/item_newcomer_bullet_0", R.layout.item_newcomer_bullet);
            layoutIds.put("layout/item_newcomer_dialog_bullet_0", R.layout.item_newcomer_dialog_bullet);
            layoutIds.put("layout/item_newcomer_dialog_gift_0", R.layout.item_newcomer_dialog_gift);
            layoutIds.put("layout/item_newcomer_gift_0", R.layout.item_newcomer_gift);
            layoutIds.put("layout/item_newcomer_mission_0", R.layout.item_newcomer_mission);
            layoutIds.put("layout/item_official_recommendation_section_0", R.layout.item_official_recommendation_section);
            layoutIds.put("layout/item_personal_homepage_review_detail_0", R.layout.item_personal_homepage_review_detail);
            layoutIds.put("layout/item_personal_homepage_video_0", R.layout.item_personal_homepage_video);
            layoutIds.put("layout/item_personal_permission_explain_0", R.layout.item_personal_permission_explain);
            layoutIds.put("layout/item_recommendation_game_0", R.layout.item_recommendation_game);
            layoutIds.put("layout/item_redeem_code_0", R.layout.item_redeem_code);
            layoutIds.put("layout/item_redeem_code_mile_post_0", R.layout.item_redeem_code_mile_post);
            layoutIds.put("layout/item_related_game_0", R.layout.item_related_game);
            layoutIds.put("layout/item_related_game_choose_local_file_0", R.layout.item_related_game_choose_local_file);
            layoutIds.put("layout/item_related_game_permission_0", R.layout.item_related_game_permission);
            layoutIds.put("layout/item_related_game_title_0", R.layout.item_related_game_title);
            layoutIds.put("layout/item_related_upload_game_local_0", R.layout.item_related_upload_game_local);
            layoutIds.put("layout/item_review_detail_0", R.layout.item_review_detail);
            layoutIds.put("layout/item_review_footer_0", R.layout.item_review_footer);
            layoutIds.put("layout/item_review_title_0", R.layout.item_review_title);
            layoutIds.put("layout/item_reward_0", R.layout.item_reward);
            layoutIds.put("layout/item_reward_ultimate_prize_0", R.layout.item_reward_ultimate_prize);
            layoutIds.put("layout/item_search_feed_ad_small_0", R.layout.item_search_feed_ad_small);
            layoutIds.put("layout/item_search_history_0", R.layout.item_search_history);
            layoutIds.put("layout/item_search_hot_keyword_0", R.layout.item_search_hot_keyword);
            layoutIds.put("layout/item_search_hot_label_0", R.layout.item_search_hot_label);
            layoutIds.put("layout/item_search_recommend_0", R.layout.item_search_recommend);
            layoutIds.put("layout/item_search_result_footer_0", R.layout.item_search_result_footer);
            layoutIds.put("layout/item_search_result_screen_shots_0", R.layout.item_search_result_screen_shots);
            layoutIds.put("layout/item_search_result_type_low_0", R.layout.item_search_result_type_low);
            layoutIds.put("layout/item_search_result_ugc_game_0", R.layout.item_search_result_ugc_game);
            layoutIds.put("layout/item_skip_ad_coupon_0", R.layout.item_skip_ad_coupon);
            layoutIds.put("layout/item_star_select_0", R.layout.item_star_select);
            layoutIds.put("layout/item_star_select_game_open_0", R.layout.item_star_select_game_open);
            layoutIds.put("layout/item_sug_search_ad_icon_0", R.layout.item_sug_search_ad_icon);
            layoutIds.put("layout/item_sug_search_feed_ad_0", R.layout.item_sug_search_feed_ad);
            // The text of this key is the exact name of the next layout, item_tablayout_title_0.
            // Only the extra "_0" on the next key keeps the two apart, so the suffix can never be
            // dropped or matched loosely.
            layoutIds.put("layout/item_tablayout_title_0", R.layout.item_tablayout_title);
            // This key ends in "_0_0" because the layout's own name already ends in "_0" and the
            // usual "_0" suffix is added on top of it. It must not be confused with the key just
            // above: "layout/item_tablayout_title_0" belongs to item_tablayout_title, not to
            // item_tablayout_title_0. Code that builds or strips a key has to add or remove the
            // suffix exactly once, or these two layouts swap.
            layoutIds.put("layout/item_tablayout_title_0_0", R.layout.item_tablayout_title_0);
            layoutIds.put("layout/item_talent_recommend_game_0", R.layout.item_talent_recommend_game);
            layoutIds.put("layout/item_talent_star_video_tab_0", R.layout.item_talent_star_video_tab);
            layoutIds.put("layout/item_talent_video_0", R.layout.item_talent_video);
            layoutIds.put("layout/item_time_line_card_view_0", R.layout.item_time_line_card_view);
            layoutIds.put("layout/item_upcoming_game_zone_single_game_0", R.layout.item_upcoming_game_zone_single_game);
            layoutIds.put("layout/item_upcoming_game_zone_timeline_0", R.layout.item_upcoming_game_zone_timeline);
            layoutIds.put("layout/item_upcoming_game_zone_timeline_game_0", R.layout.item_upcoming_game_zone_timeline_game);
            layoutIds.put("layout/item_user_back_flow_game_0", R.layout.item_user_back_flow_game);
            layoutIds.put("layout/laoding_publish_0", R.layout.laoding_publish);
            layoutIds.put("layout/layout_addiction_goto_auth_loading_0", R.layout.layout_addiction_goto_auth_loading);
            layoutIds.put("layout/layout_addiction_real_name_loading_0", R.layout.layout_addiction_real_name_loading);
            layoutIds.put("layout/layout_bullet_fullscreen_video_tab_0", R.layout.layout_bullet_fullscreen_video_tab);
            layoutIds.put("layout/layout_common_five_elements_0", R.layout.layout_common_five_elements);
            layoutIds.put("layout/layout_community_announce_0", R.layout.layout_community_announce);
            layoutIds.put("layout/layout_community_content_header_0", R.layout.layout_community_content_header);
            layoutIds.put("layout/layout_community_detail_container_0", R.layout.layout_community_detail_container);
            layoutIds.put("layout/layout_community_detail_info_content_0", R.layout.layout_community_detail_info_content);
            layoutIds.put("layout/layout_community_detail_operation_pop_0", R.layout.layout_community_detail_operation_pop);
            layoutIds.put("layout/layout_community_detail_reply_list_0", R.layout.layout_community_detail_reply_list);
            layoutIds.put("layout/layout_community_detail_review_list_title_0", R.layout.layout_community_detail_review_list_title);
            layoutIds.put("layout/layout_community_detail_video_container_0", R.layout.layout_community_detail_video_container);
            layoutIds.put("layout/layout_community_header_0", R.layout.layout_community_header);
            layoutIds.put("layout/layout_community_reply_item_0", R.layout.layout_community_reply_item);
            layoutIds.put("layout/layout_community_review_item_0", R.layout.layout_community_review_item);
            layoutIds.put("layout/layout_community_title_bar_0", R.layout.layout_community_title_bar);
            layoutIds.put("layout/layout_douin_game_horizontal_0", R.layout.layout_douin_game_horizontal);
            layoutIds.put("layout/layout_douyin_game_info_0", R.layout.layout_douyin_game_info);
            layoutIds.put("layout/layout_douyin_game_no_video_0", R.layout.layout_douyin_game_no_video);
            layoutIds.put("layout/layout_float_latest_download_view_0", R.layout.layout_float_latest_download_view);
            layoutIds.put("layout/layout_game_detail_tag_flow_container_0", R.layout.layout_game_detail_tag_flow_container);
            layoutIds.put("layout/layout_game_detail_tag_flow_item_0", R.layout.layout_game_detail_tag_flow_item);
            layoutIds.put("layout/layout_highlight_preview_share_0", R.layout.layout_highlight_preview_share);
            layoutIds.put("layout/layout_home_launcher2_item_0", R.layout.layout_home_launcher2_item);
            layoutIds.put("layout/layout_image_publish_0", R.layout.layout_image_publish);
            layoutIds.put("layout/layout_left_activity_0", R.layout.layout_left_activity);
            layoutIds.put("layout/layout_newcomer_expired_0", R.layout.layout_newcomer_expired);
            layoutIds.put("layout/layout_recyclerview_0", R.layout.layout_recyclerview);
            layoutIds.put("layout/layout_reply_edit_item_0", R.layout.layout_reply_edit_item);
            layoutIds.put("layout/layout_reward_list_0", R.layout.layout_reward_list);
            layoutIds.put("layout/layout_right_activity_0", R.layout.layout_right_activity);
            layoutIds.put("layout/layout_title_0", R.layout.layout_title);
            layoutIds.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
            layoutIds.put("layout/message_common_fragment_0", R.layout.message_common_fragment);
            layoutIds.put("layout/network_state_error_layout_0", R.layout.network_state_error_layout);
            layoutIds.put("layout/network_state_loading_layout_0", R.layout.network_state_loading_layout);
            layoutIds.put("layout/popup_cer_agreement_tip_layout_0", R.layout.popup_cer_agreement_tip_layout);
            layoutIds.put("layout/popup_clean_space_auto_selete_tips_0", R.layout.popup_clean_space_auto_selete_tips);
            layoutIds.put("layout/popup_game_detail_comment_list_order_0", R.layout.popup_game_detail_comment_list_order);
            layoutIds.put("layout/popup_mine_review_operation_0", R.layout.popup_mine_review_operation);
            layoutIds.put("layout/popupwindow_launcher_operator_view_0", R.layout.popupwindow_launcher_operator_view);
            layoutIds.put("layout/preview_game_detail_layout_0", R.layout.preview_game_detail_layout);
            layoutIds.put("layout/preview_mine_layout_0", R.layout.preview_mine_layout);
            layoutIds.put("layout/related_upload_game_activity_0", R.layout.related_upload_game_activity);
            layoutIds.put("layout/talent_activity_star_0", R.layout.talent_activity_star);
            layoutIds.put("layout/talent_game_detail_header_0", R.layout.talent_game_detail_header);
            layoutIds.put("layout/talent_inspiration_footer_layout_0", R.layout.talent_inspiration_footer_layout);
            layoutIds.put("layout/talent_inspiration_header_0", R.layout.talent_inspiration_header);
            layoutIds.put("layout/talent_inspiration_tab_layout_0", R.layout.talent_inspiration_tab_layout);
            layoutIds.put("layout/talent_new_game_recommendiation_item_0", R.layout.talent_new_game_recommendiation_item);
            layoutIds.put("layout/u_activity_modify_user_info_0", R.layout.u_activity_modify_user_info);
            layoutIds.put("layout/v_activity_debug_setting_0", R.layout.v_activity_debug_setting);
            layoutIds.put("layout/v_activity_download_center_0", R.layout.v_activity_download_center);
            layoutIds.put("layout/v_activity_frontier_push_test_0", R.layout.v_activity_frontier_push_test);
            layoutIds.put("layout/v_activity_game_detail_0", R.layout.v_activity_game_detail);
            layoutIds.put("layout/v_activity_game_detail_freeplay_label_0", R.layout.v_activity_game_detail_freeplay_label);
            layoutIds.put("layout/v_activity_game_gift_list_0", R.layout.v_activity_game_gift_list);
            layoutIds.put("layout/v_activity_jsb_test_0", R.layout.v_activity_jsb_test);
            layoutIds.put("layout/v_activity_search_result_0", R.layout.v_activity_search_result);
            layoutIds.put("layout/v_activity_special_topic_layout_0", R.layout.v_activity_special_topic_layout);
            layoutIds.put("layout/v_activity_wechat_minigame_test_0", R.layout.v_activity_wechat_minigame_test);
            layoutIds.put("layout/v_classify_game_list_item_0", R.layout.v_classify_game_list_item);
            layoutIds.put("layout/v_classify_type_name_item_0", R.layout.v_classify_type_name_item);
            layoutIds.put("layout/v_common_vm_error_layout_0", R.layout.v_common_vm_error_layout);
            layoutIds.put("layout/v_cp_assist_search_header_0", R.layout.v_cp_assist_search_header);
            layoutIds.put("layout/v_debug_settings_config_layout_0", R.layout.v_debug_settings_config_layout);
            layoutIds.put("layout/v_dialog_game_comment_0", R.layout.v_dialog_game_comment);
            layoutIds.put("layout/v_fragment_apk_list_layout_0", R.layout.v_fragment_apk_list_layout);
            layoutIds.put("layout/v_fragment_classify_layout_0", R.layout.v_fragment_classify_layout);
            layoutIds.put("layout/v_fragment_comment_list_0", R.layout.v_fragment_comment_list);
            layoutIds.put("layout/v_fragment_comment_reply_0", R.layout.v_fragment_comment_reply);
            layoutIds.put("layout/v_fragment_game_info_0", R.layout.v_fragment_game_info);
            layoutIds.put("layout/v_fragment_ranking_layout_0", R.layout.v_fragment_ranking_layout);
            layoutIds.put("layout/v_fragment_ranking_main_0", R.layout.v_fragment_ranking_main);
            layoutIds.put("layout/v_fragment_ranking_new_0", R.layout.v_fragment_ranking_new);
            layoutIds.put("layout/v_home_card_download_info_layout_0", R.layout.v_home_card_download_info_layout);
            layoutIds.put("layout/v_home_horizontal_single_tab_video_view_layout_0", R.layout.v_home_horizontal_single_tab_video_view_layout);
            layoutIds.put("layout/v_home_horizontal_video_tab_item_layout_0", R.layout.v_home_horizontal_video_tab_item_layout);
            layoutIds.put("layout/v_item_debug_frontier_push_msg_layout_0", R.layout.v_item_debug_frontier_push_msg_layout);
            layoutIds.put("layout/v_item_debug_setting_config_layout_0", R.layout.v_item_debug_setting_config_layout);
            layoutIds.put("layout/v_item_detail_other_info_0", R.layout.v_item_detail_other_info);
            layoutIds.put("layout/v_item_download_center_0", R.layout.v_item_download_center);
            layoutIds.put("layout/v_item_download_center_divider_0", R.layout.v_item_download_center_divider);
            layoutIds.put("layout/v_item_download_center_mini_0", R.layout.v_item_download_center_mini);
            layoutIds.put("layout/v_item_download_title_0", R.layout.v_item_download_title);
            layoutIds.put("layout/v_item_game_detail_comments_0", R.layout.v_item_game_detail_comments);
            layoutIds.put("layout/v_item_game_detail_recommend_games_0", R.layout.v_item_game_detail_recommend_games);
            layoutIds.put("layout/v_item_game_detail_screenshot_0", R.layout.v_item_game_detail_screenshot);
            layoutIds.put("layout/v_item_game_ranking_tag_0", R.layout.v_item_game_ranking_tag);
            layoutIds.put("layout/v_item_game_tag_0", R.layout.v_item_game_tag);
            layoutIds.put("layout/v_item_home_banner_view_0", R.layout.v_item_home_banner_view);
            layoutIds.put("layout/v_item_home_horizontal_video_list_0", R.layout.v_item_home_horizontal_video_list);
            layoutIds.put("layout/v_item_home_small_video_0", R.layout.v_item_home_small_video);
            layoutIds.put("layout/v_item_home_timeline_0", R.layout.v_item_home_timeline);
            layoutIds.put("layout/v_item_search_ad_icon_layout_0", R.layout.v_item_search_ad_icon_layout);
            layoutIds.put("layout/v_item_search_extra_game_0", R.layout.v_item_search_extra_game);
            layoutIds.put("layout/v_item_search_no_game_0", R.layout.v_item_search_no_game);
            layoutIds.put("layout/v_item_search_recommendation_0", R.layout.v_item_search_recommendation);
            layoutIds.put("layout/v_item_search_result_0", R.layout.v_item_search_result);
            layoutIds.put("layout/v_layout_empty_biz_page_0", R.layout.v_layout_empty_biz_page);
            layoutIds.put("layout/v_loading_layout_0", R.layout.v_loading_layout);
            layoutIds.put("layout/v_loading_white_bg_layout_0", R.layout.v_loading_white_bg_layout);
            layoutIds.put("layout/v_mine_logined_item_0", R.layout.v_mine_logined_item);
            layoutIds.put("layout/v_mine_logout_item_0", R.layout.v_mine_logout_item);
            layoutIds.put("layout/v_plain_popup_window_0", R.layout.v_plain_popup_window);
            layoutIds.put("layout/v_popup_download_operate_0", R.layout.v_popup_download_operate);
            layoutIds.put("layout/v_popup_game_sort_0", R.layout.v_popup_game_sort);
            layoutIds.put("layout/v_popup_operate_0", R.layout.v_popup_operate);
            layoutIds.put("layout/v_popup_operate_ugc_detail_0", R.layout.v_popup_operate_ugc_detail);
            layoutIds.put("layout/v_popup_window_reservation_0", R.layout.v_popup_window_reservation);
            layoutIds.put("layout/v_ranking_describe_layout_0", R.layout.v_ranking_describe_layout);
            layoutIds.put("layout/v_ranking_head_item_0", R.layout.v_ranking_head_item);
            layoutIds.put("layout/v_ranking_list_item_0", R.layout.v_ranking_list_item);
            layoutIds.put("layout/v_related_game_item_search_result_0", R.layout.v_related_game_item_search_result);
            layoutIds.put("layout/v_search_entrance_0", R.layout.v_search_entrance);
            layoutIds.put("layout/v_search_header_0", R.layout.v_search_header);
            layoutIds.put("layout/v_share_game_detail_image_0", R.layout.v_share_game_detail_image);
            layoutIds.put("layout/v_share_mine_image_0", R.layout.v_share_mine_image);
            layoutIds.put("layout/v_video_related_game_search_header_0", R.layout.v_video_related_game_search_header);
            layoutIds.put("layout/view_bullet_screen_edit_text_0", R.layout.view_bullet_screen_edit_text);
            layoutIds.put("layout/view_classify_game_tag_0", R.layout.view_classify_game_tag);
            layoutIds.put("layout/view_face_panel_0", R.layout.view_face_panel);
            layoutIds.put("layout/view_face_toolbar_0", R.layout.view_face_toolbar);
            layoutIds.put("layout/view_feed_ad_loading_0", R.layout.view_feed_ad_loading);
            layoutIds.put("layout/view_feed_ad_reward_h_0", R.layout.view_feed_ad_reward_h);
            layoutIds.put("layout/view_feed_ad_reward_v_0", R.layout.view_feed_ad_reward_v);
            layoutIds.put("layout/view_float_empty_layout_0", R.layout.view_float_empty_layout);
            layoutIds.put("layout/view_game_detail_score_0", R.layout.view_game_detail_score);
            layoutIds.put("layout/view_mission_sign_in_0", R.layout.view_mission_sign_in);
            layoutIds.put("layout/view_no_reviews_home_page_layout_0", R.layout.view_no_reviews_home_page_layout);
            layoutIds.put("layout/view_no_works_home_page_layout_0", R.layout.view_no_works_home_page_layout);
            layoutIds.put("layout/view_no_works_layout_0", R.layout.view_no_works_layout);
            layoutIds.put("layout/view_offline_0", R.layout.view_offline);
            layoutIds.put("layout/view_publish_select_0", R.layout.view_publish_select);
            layoutIds.put("layout/view_publish_title_0", R.layout.view_publish_title);
            layoutIds.put("layout/view_publish_type_select_0", R.layout.view_publish_type_select);
            layoutIds.put("layout/view_share_image_for_limit_free_game_0", R.layout.view_share_image_for_limit_free_game);
            layoutIds.put("layout/view_video_upload_0", R.layout.view_video_upload);
            layoutIds.put("layout/viewstub_review_null_0", R.layout.viewstub_review_null);
        }
    }

    /**
     * Maps each bindable id to the name of the property it stands for. It uses the same holder
     * pattern as LayoutIdHolder, so the 66 puts run only on the first use of bindableNames, once,
     * under the class initialization lock.
     */
    private static class BindableNameLookup {

        /**
         * 66 names are stored under the dense ids 0 to 65. The capacity of 67 leaves room for at
         * least one more id (66) before the backing arrays grow. Raise the capacity along with the
         * entry count when names are added. SparseArray.get returns null for an id that has no
         * entry, such as 66 or any negative number.
         */
        static final SparseArray<String> bindableNames = new SparseArray<String>(67);

        static {
            // Id 0 is "_all", the name the data binding library uses for a change to every
            // property at once. It must stay at 0, and no single property may take that id. The
            // ids rise by one with each put, so each one lands after the last key in SparseArray's
            // sorted arrays and nothing has to shift. A new name belongs at 66. Putting an id that
            // is already present replaces its name without error.
            bindableNames.put(0, "_all");
            bindableNames.put(1, "title");
            bindableNames.put(2, "user");
            bindableNames.put(3, "dialog");
            bindableNames.put(4, "netError");
            bindableNames.put(5, "loading");
            bindableNames.put(6, "emptyContent");
            bindableNames.put(7, "userInfo");
            bindableNames.put(8, "uiViewModel");
            bindableNames.put(9, "disputeInfo");
            bindableNames.put(10, "tipsInfo");
            bindableNames.put(11, "headerBean");
            bindableNames.put(12, "postUserInfo");
            bindableNames.put(13, "postingInfo");
            bindableNames.put(14, "likeNum");
            bindableNames.put(15, "userLiveData");
            bindableNames.put(16, "scoreReview");
            bindableNames.put(17, "model");
            bindableNames.put(18, "tag");
            bindableNames.put(19, "state");
            bindableNames.put(20, "gameDetail");
            bindableNames.put(21, "bean");
            bindableNames.put(22, "group");
            bindableNames.put(23, "videoBean");
            bindableNames.put(24, "item");
            bindableNames.put(25, "tabName");
            bindableNames.put(26, "replyBean");
            bindableNames.put(27, "msgItem");
            bindableNames.put(28, "game1");
            bindableNames.put(29, "videoInfo");
            bindableNames.put(30, "mission");
            bindableNames.put(31, "isVertical");
            bindableNames.put(32, "viewModel");
            bindableNames.put(33, "position");
            bindableNames.put(34, "card");
            bindableNames.put(35, "downloadInfo");
            bindableNames.put(36, "game");
            bindableNames.put(37, "itemBean");
            bindableNames.put(38, "activity");
            bindableNames.put(39, "gameBean");
            bindableNames.put(40, "gameInfo");
            bindableNames.put(41, "typeName");
            bindableNames.put(42, "dataModel");
            bindableNames.put(43, "icon");
            bindableNames.put(44, "ugcInfo");
            bindableNames.put(45, "content");
            bindableNames.put(46, "gold");
            bindableNames.put(47, "netErrorState");
            // The ids do not follow the order of the names: game1 is 28, while game3 is 48 and
            // game2 is 49. An id cannot be worked out from a name's neighbours; it has to be read
            // from this table.
            bindableNames.put(48, "game3");
            bindableNames.put(49, "game2");
            bindableNames.put(50, "reviewBean");
            bindableNames.put(51, "bullet");
            bindableNames.put(52, "classifyViewModel");
            bindableNames.put(53, "gameCircle");
            bindableNames.put(54, "downloadModel");
            bindableNames.put(55, "legalBean");
            bindableNames.put(56, "rankingViewModel");
            bindableNames.put(57, "allReviewNum");
            bindableNames.put(58, "messageDetailBean");
            bindableNames.put(59, "fromVideoId");
            bindableNames.put(60, "fullLoading");
            bindableNames.put(61, "comment");
            bindableNames.put(62, "time");
            bindableNames.put(63, "parentGameInfo");
            bindableNames.put(64, "config");
            bindableNames.put(65, "talentInfo");
        }
    }
}
