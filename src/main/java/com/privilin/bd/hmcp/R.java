package com.privilin.bd.hmcp;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int privilin_hmcp_bt_fl_bg_with_corner = 1711801172;
        public static final int privilin_hmcp_bt_fl_bg_with_corner_tv = 1711801173;
        public static final int privilin_hmcp_btn_left_bg_selector = 1711801174;
        public static final int privilin_hmcp_btn_text_selector = 1711801175;
        public static final int privilin_hmcp_dialog_bg = 1711801176;
        public static final int privilin_hmcp_loading_dot_first = 1711801177;
        public static final int privilin_hmcp_loading_dot_second = 1711801178;
        public static final int privilin_hmcp_loading_dot_third = 1711801179;
        public static final int privilin_hmcp_radio_btn_bg_selector = 1711801180;
        public static final int privilin_hmcp_round_button = 1711801181;
        public static final int privilin_hmcp_setting_btn_bg = 1711801182;
        public static final int privilin_hmcp_settings_layout_bg = 1711801183;
        public static final int privilin_hmcp_shape_rectangle_solid_corners_game_icon_20 = 1711801184;
        public static final int privilin_hmcp_shape_rectangle_stroke_corners_white_30 = 1711801185;

        private drawable() {
        }
    }

    public static final class color {
        public static final int privilin_hmcp_black = 1711669581;
        public static final int privilin_hmcp_black75 = 1711669582;
        public static final int privilin_hmcp_black_alpha_10 = 1711669583;
        public static final int privilin_hmcp_black_alpha_60 = 1711669584;
        public static final int privilin_hmcp_black_alpha_90 = 1711669585;
        public static final int privilin_hmcp_black_light = 1711669586;
        public static final int privilin_hmcp_black_pw_bg = 1711669587;
        public static final int privilin_hmcp_btn_text_color_dialog = 1711669588;
        public static final int privilin_hmcp_button_mapping_background = 1711669589;
        public static final int privilin_hmcp_gray = 1711669590;
        public static final int privilin_hmcp_panel_black = 1711669591;
        public static final int privilin_hmcp_red = 1711669592;
        public static final int privilin_hmcp_red33 = 1711669593;
        public static final int privilin_hmcp_retry_text = 1711669594;
        public static final int privilin_hmcp_settings_bg = 1711669595;
        public static final int privilin_hmcp_tips_view_bg_translate = 1711669596;
        public static final int privilin_hmcp_translate = 1711669597;
        public static final int privilin_hmcp_transparent = 1711669598;
        public static final int privilin_hmcp_transparent_75 = 1711669599;
        public static final int privilin_hmcp_transparent_dark = 1711669600;
        public static final int privilin_hmcp_white = 1711669601;
        public static final int privilin_hmcp_white_30 = 1711669602;
        public static final int privilin_hmcp_white_75 = 1711669603;
        public static final int privilin_hmcp_white_alpha_40 = 1711669604;
        public static final int privilin_hmcp_white_alpha_60 = 1711669605;
        public static final int privilin_hmcp_white_ff = 1711669606;
        public static final int privilin_hmcp_whited8 = 1711669607;

        private color() {
        }
    }

    public static final class id {
        public static final int linearLayout = 1711867823;
        public static final int relativeLayout = 1711868733;
        public static final int tvTips = 1711869422;

        private id() {
        }
    }

    public static final class dimen {
        public static final int privilin_hmcp_common_0_5dp = 1711735019;
        public static final int privilin_hmcp_common_103dp = 1711735020;
        public static final int privilin_hmcp_common_107dp = 1711735021;
        public static final int privilin_hmcp_common_10dp = 1711735022;
        public static final int privilin_hmcp_common_112dp = 1711735023;
        public static final int privilin_hmcp_common_126dp = 1711735024;
        public static final int privilin_hmcp_common_128_5dp = 1711735025;
        public static final int privilin_hmcp_common_12dp = 1711735026;
        public static final int privilin_hmcp_common_13dp = 1711735027;
        public static final int privilin_hmcp_common_14dp = 1711735028;
        public static final int privilin_hmcp_common_15dp = 1711735029;
        public static final int privilin_hmcp_common_162dp = 1711735030;
        public static final int privilin_hmcp_common_173dp = 1711735031;
        public static final int privilin_hmcp_common_17dp = 1711735032;
        public static final int privilin_hmcp_common_180dp = 1711735033;
        public static final int privilin_hmcp_common_182dp = 1711735034;
        public static final int privilin_hmcp_common_18dp = 1711735035;
        public static final int privilin_hmcp_common_203dp = 1711735036;
        public static final int privilin_hmcp_common_20dp = 1711735037;
        public static final int privilin_hmcp_common_21dp = 1711735038;
        public static final int privilin_hmcp_common_22dp = 1711735039;
        public static final int privilin_hmcp_common_23dp = 1711735040;
        public static final int privilin_hmcp_common_249dp = 1711735041;
        public static final int privilin_hmcp_common_25dp = 1711735042;
        public static final int privilin_hmcp_common_260dp = 1711735043;
        public static final int privilin_hmcp_common_268dp = 1711735044;
        public static final int privilin_hmcp_common_270dp = 1711735045;
        public static final int privilin_hmcp_common_2dp = 1711735046;
        public static final int privilin_hmcp_common_305dp = 1711735047;
        public static final int privilin_hmcp_common_30dp = 1711735048;
        public static final int privilin_hmcp_common_320dp = 1711735049;
        public static final int privilin_hmcp_common_347dp = 1711735050;
        public static final int privilin_hmcp_common_34dp = 1711735051;
        public static final int privilin_hmcp_common_350dp = 1711735052;
        public static final int privilin_hmcp_common_35dp = 1711735053;
        public static final int privilin_hmcp_common_36dp = 1711735054;
        public static final int privilin_hmcp_common_38dp = 1711735055;
        public static final int privilin_hmcp_common_39dp = 1711735056;
        public static final int privilin_hmcp_common_40dp = 1711735057;
        public static final int privilin_hmcp_common_44dp = 1711735058;
        public static final int privilin_hmcp_common_45dp = 1711735059;
        public static final int privilin_hmcp_common_48dp = 1711735060;
        public static final int privilin_hmcp_common_49dp = 1711735061;
        public static final int privilin_hmcp_common_4dp = 1711735062;
        public static final int privilin_hmcp_common_50dp = 1711735063;
        public static final int privilin_hmcp_common_56dp = 1711735064;
        public static final int privilin_hmcp_common_60dp = 1711735065;
        public static final int privilin_hmcp_common_65dp = 1711735066;
        public static final int privilin_hmcp_common_6dp = 1711735067;
        public static final int privilin_hmcp_common_7dp = 1711735068;
        public static final int privilin_hmcp_common_80dp = 1711735069;
        public static final int privilin_hmcp_common_8dp = 1711735070;
        public static final int privilin_hmcp_common_92dp = 1711735071;
        public static final int privilin_hmcp_common_95dp = 1711735072;
        public static final int privilin_hmcp_common_9dp = 1711735073;
        public static final int privilin_hmcp_popwindow_height = 1711735074;
        public static final int privilin_hmcp_popwindow_height_lower = 1711735075;
        public static final int privilin_hmcp_popwindow_width = 1711735076;
        public static final int privilin_hmcp_popwindow_width_portrait = 1711735077;
        public static final int privilin_hmcp_radius_10px = 1711735078;
        public static final int privilin_hmcp_radius_16px = 1711735079;
        public static final int privilin_hmcp_soft_key_height = 1711735080;
        public static final int privilin_hmcp_soft_key_padding = 1711735081;
        public static final int privilin_hmcp_soft_key_width = 1711735082;
        public static final int privilin_hmcp_text_size_10sp = 1711735083;
        public static final int privilin_hmcp_text_size_12sp = 1711735084;
        public static final int privilin_hmcp_text_size_13sp = 1711735085;
        public static final int privilin_hmcp_text_size_14sp = 1711735086;
        public static final int privilin_hmcp_text_size_16sp = 1711735087;
        public static final int privilin_hmcp_text_size_18sp = 1711735088;
        public static final int privilin_hmcp_text_size_20sp = 1711735089;
        public static final int privilin_hmcp_text_size_22sp = 1711735090;
        public static final int privilin_hmcp_text_size_24sp = 1711735091;
        public static final int privilin_hmcp_text_size_26sp = 1711735092;
        public static final int privilin_hmcp_toast_height = 1711735093;
        public static final int privilin_hmcp_toast_margin_top = 1711735094;

        private dimen() {
        }
    }

    public static final class mipmap {
        public static final int ad_bg = 1712193536;
        public static final int ad_button = 1712193537;
        public static final int ad_icon_bg = 1712193538;
        public static final int privilin_hmcp_icon_close = 1712193554;
        public static final int privilin_hmcp_icon_exception_all = 1712193555;
        public static final int privilin_hmcp_icon_settings = 1712193556;
        public static final int privilin_hmcp_loading_background = 1712193557;
        public static final int privilin_hmcp_loading_dot_first = 1712193558;
        public static final int privilin_hmcp_loading_dot_second = 1712193559;
        public static final int landscape = 1712193568;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Error_000001 = 1712390144;
        public static final int Error_000002 = 1712390145;
        public static final int Error_000003 = 1712390146;
        public static final int Error_000004 = 1712390147;
        public static final int privilin_hmcp_N_A = 1712390671;
        public static final int privilin_hmcp_a_cache = 1712390672;
        public static final int privilin_hmcp_back = 1712390673;
        public static final int privilin_hmcp_cancel = 1712390674;
        public static final int privilin_hmcp_china_mobile = 1712390675;
        public static final int privilin_hmcp_china_telecom = 1712390676;
        public static final int privilin_hmcp_china_unicom = 1712390677;
        public static final int privilin_hmcp_choose_resolution = 1712390678;
        public static final int privilin_hmcp_cid_error = 1712390679;
        public static final int privilin_hmcp_clean_alert_message = 1712390680;
        public static final int privilin_hmcp_clean_alert_ng = 1712390681;
        public static final int privilin_hmcp_clean_alert_ok = 1712390682;
        public static final int privilin_hmcp_clean_alert_title = 1712390683;
        public static final int privilin_hmcp_close = 1712390684;
        public static final int privilin_hmcp_confirm = 1712390685;
        public static final int privilin_hmcp_continue_play = 1712390686;
        public static final int privilin_hmcp_countly_error = 1712390687;
        public static final int privilin_hmcp_did_error = 1712390688;
        public static final int privilin_hmcp_duration = 1712390689;
        public static final int privilin_hmcp_errorMsg_null = 1712390690;
        public static final int privilin_hmcp_error_prompt = 1712390691;
        public static final int privilin_hmcp_exit = 1712390692;
        public static final int privilin_hmcp_exit_message = 1712390693;
        public static final int privilin_hmcp_exit_play = 1712390694;
        public static final int privilin_hmcp_fps = 1712390695;
        public static final int privilin_hmcp_frame_delay = 1712390696;
        public static final int privilin_hmcp_home = 1712390697;
        public static final int privilin_hmcp_hour = 1712390698;
        public static final int privilin_hmcp_instance_error = 1712390699;
        public static final int privilin_hmcp_key_control = 1712390700;
        public static final int privilin_hmcp_loading = 1712390701;
        public static final int privilin_hmcp_menu = 1712390702;
        public static final int privilin_hmcp_min = 1712390703;
        public static final int privilin_hmcp_net_error = 1712390704;
        public static final int privilin_hmcp_net_timeout = 1712390705;
        public static final int privilin_hmcp_network_no_data = 1712390706;
        public static final int privilin_hmcp_network_unavailable_prompt = 1712390707;
        public static final int privilin_hmcp_parse_error = 1712390708;
        public static final int privilin_hmcp_recent = 1712390709;
        public static final int privilin_hmcp_retry = 1712390710;
        public static final int privilin_hmcp_saas_ws_error = 1712390711;
        public static final int privilin_hmcp_sample = 1712390712;
        public static final int privilin_hmcp_scene_apply_cloud_instance = 1712390713;
        public static final int privilin_hmcp_scene_apply_cloud_instance_fail = 1712390714;
        public static final int privilin_hmcp_scene_complete_play_titles = 1712390715;
        public static final int privilin_hmcp_scene_cred = 1712390716;
        public static final int privilin_hmcp_scene_crst = 1712390717;
        public static final int privilin_hmcp_scene_crtp = 1712390718;
        public static final int privilin_hmcp_scene_cur_id = 1712390719;
        public static final int privilin_hmcp_scene_cur_rate = 1712390720;
        public static final int privilin_hmcp_scene_delay_less_minimum = 1712390721;
        public static final int privilin_hmcp_scene_des = 1712390722;
        public static final int privilin_hmcp_scene_done = 1712390723;
        public static final int privilin_hmcp_scene_extra_info = 1712390724;
        public static final int privilin_hmcp_scene_extra_info_current_iswifi = 1712390725;
        public static final int privilin_hmcp_scene_extra_info_speed = 1712390726;
        public static final int privilin_hmcp_scene_first_frame_arrival = 1712390727;
        public static final int privilin_hmcp_scene_game_restart = 1712390728;
        public static final int privilin_hmcp_scene_id = 1712390729;
        public static final int privilin_hmcp_scene_instance_err = 1712390730;
        public static final int privilin_hmcp_scene_interval = 1712390731;
        public static final int privilin_hmcp_scene_mait = 1712390732;
        public static final int privilin_hmcp_scene_method = 1712390733;
        public static final int privilin_hmcp_scene_minimum = 1712390734;
        public static final int privilin_hmcp_scene_multi_inst = 1712390735;
        public static final int privilin_hmcp_scene_need_wait = 1712390736;
        public static final int privilin_hmcp_scene_network_cuts = 1712390737;
        public static final int privilin_hmcp_scene_network_off = 1712390738;
        public static final int privilin_hmcp_scene_no_operation = 1712390739;
        public static final int privilin_hmcp_scene_play = 1712390740;
        public static final int privilin_hmcp_scene_progress = 1712390741;
        public static final int privilin_hmcp_scene_reason = 1712390742;
        public static final int privilin_hmcp_scene_request_err = 1712390743;
        public static final int privilin_hmcp_scene_result = 1712390744;
        public static final int privilin_hmcp_scene_soon = 1712390745;
        public static final int privilin_hmcp_scene_source = 1712390746;
        public static final int privilin_hmcp_scene_speed_test_completed = 1712390747;
        public static final int privilin_hmcp_scene_speed_test_start = 1712390748;
        public static final int privilin_hmcp_scene_start = 1712390749;
        public static final int privilin_hmcp_scene_start_less_minimum = 1712390750;
        public static final int privilin_hmcp_scene_start_playing_titles = 1712390751;
        public static final int privilin_hmcp_scene_start_wait = 1712390752;
        public static final int privilin_hmcp_scene_stop = 1712390753;
        public static final int privilin_hmcp_scene_time_limit = 1712390754;
        public static final int privilin_hmcp_scene_timeout = 1712390755;
        public static final int privilin_hmcp_scene_token_expire = 1712390756;
        public static final int privilin_hmcp_scene_usb_mouse_change = 1712390757;
        public static final int privilin_hmcp_scene_usb_mouse_operation_mode = 1712390758;
        public static final int privilin_hmcp_scene_usb_mouse_sensitivity = 1712390759;
        public static final int privilin_hmcp_scene_wait = 1712390760;
        public static final int privilin_hmcp_sdk_parse_error = 1712390761;
        public static final int privilin_hmcp_second = 1712390762;
        public static final int privilin_hmcp_set_mouse_move_step = 1712390763;
        public static final int privilin_hmcp_settings = 1712390764;
        public static final int privilin_hmcp_show_info = 1712390765;
        public static final int privilin_hmcp_show_key_map = 1712390766;
        public static final int privilin_hmcp_toggle_player = 1712390767;
        public static final int privilin_hmcp_toggle_ratio = 1712390768;
        public static final int privilin_hmcp_toggle_render = 1712390769;
        public static final int privilin_hmcp_tracks = 1712390770;
        public static final int privilin_hmcp_v_cache = 1712390771;
        public static final int privilin_hmcp_vdec = 1712390772;
        public static final int privilin_hmcp_videoCachedPackets = 1712390773;
        public static final int privilin_hmcp_videoDecodeFramesPerSecond = 1712390774;
        public static final int privilin_hmcp_videoDecoder = 1712390775;
        public static final int privilin_hmcp_videoOutputFramesPerSecond = 1712390776;
        public static final int privilin_hmcp_videoSarDen = 1712390777;
        public static final int privilin_hmcp_videoSarNum = 1712390778;

        private string() {
        }
    }

    public static final class style {
        public static final int privilin_hmcp_dialog_style = 1712456539;
        public static final int privilin_hmcp_video_dialog = 1712456540;

        private style() {
        }
    }
}
