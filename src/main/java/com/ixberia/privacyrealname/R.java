package com.ixberia.privacyrealname;

public final class R {
    private R() {
    }

    public static final class color {

        public static final int alert_dialog_confirm_btn_left_color = 2131034139;

        public static final int alert_dialog_confirm_btn_left_text_color = 2131034140;

        public static final int alert_dialog_confirm_btn_right_color = 2131034141;

        public static final int alert_dialog_confirm_btn_right_text_color = 2131034142;

        public static final int alert_dialog_confirm_message_color = 2131034143;

        public static final int alert_dialog_confirm_solid_color = 2131034144;

        public static final int alert_dialog_confirm_stroke_color = 2131034145;

        public static final int background_light_dark = 2131034150;

        public static final int black = 2131034153;

        public static final int colorControlActivated = 2131034163;

        public static final int colorPrimaryDark = 2131034164;

        public static final int colorSplashBackground = 2131034165;

        public static final int colorToolbarText = 2131034166;

        public static final int colorTransparent = 2131034167;

        public static final int defaultDivisionLine = 2131034188;

        public static final int defaultHintText = 2131034189;

        public static final int defaultLinkText = 2131034190;

        public static final int defaultMainText = 2131034191;

        public static final int switch_blue = 2131034243;

        public static final int w1 = 2131034281;

        public static final int w2 = 2131034282;

        public static final int w3 = 2131034283;

        public static final int w4 = 2131034284;

        public static final int w5 = 2131034285;

        public static final int white = 2131034286;

        private color() {
        }
    }

    public static final class dimen {

        public static final int activity_horizontal_margin = 2131099729;

        public static final int activity_vertical_margin = 2131099730;

        public static final int alert_dialog_confirm_btn_padding = 2131099731;

        public static final int alert_dialog_confirm_btn_text_size = 2131099732;

        public static final int alert_dialog_confirm_corners = 2131099733;

        public static final int alert_dialog_confirm_img_padding = 2131099734;

        public static final int alert_dialog_confirm_margin = 2131099735;

        public static final int alert_dialog_confirm_message_padding = 2131099736;

        public static final int alert_dialog_confirm_message_text_size = 2131099737;

        public static final int lg_privacy_policy_container_height = 2131099795;

        public static final int lg_privacy_policy_container_width = 2131099796;

        public static final int lg_privacy_policy_web_height = 2131099797;

        public static final int lg_request_permission_container_height = 2131099798;

        public static final int lg_request_permission_container_width = 2131099799;

        public static final int lg_v_float_ball_height = 2131099800;

        public static final int lg_v_float_ball_width = 2131099801;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int lg_1_e6e6e6_ffffff_6 = 2131165294;

        public static final int lg_account_close = 2131165295;

        public static final int lg_age_12_tips = 2131165296;

        public static final int lg_age_16_tips = 2131165297;

        public static final int lg_age_8_tips = 2131165298;

        public static final int lg_announce_loading_logo = 2131165299;

        public static final int lg_announce_loading_retry = 2131165300;

        public static final int lg_announce_user_agreement_checked = 2131165301;

        public static final int lg_announce_user_agreement_uncheck = 2131165302;

        public static final int lg_announcement_close = 2131165303;

        public static final int lg_announcement_load_fail = 2131165304;

        public static final int lg_app_upgrade_failure_icon = 2131165305;

        public static final int lg_back_gray_32_32 = 2131165306;

        public static final int lg_browser_loading_fail = 2131165307;

        public static final int lg_cb_checked = 2131165308;

        public static final int lg_cb_unchecked = 2131165309;

        public static final int lg_close_black_28_28 = 2131165310;

        public static final int lg_cross_promotion_download_icon = 2131165311;

        public static final int lg_ffca00_6 = 2131165312;

        public static final int lg_ffffff_10 = 2131165313;

        public static final int lg_next_step_enable = 2131165314;

        public static final int lg_next_step_unenable = 2131165315;

        public static final int lg_real_name_banner_title_bg = 2131165316;

        public static final int lg_real_name_clear = 2131165317;

        public static final int lg_real_name_edit_cursor = 2131165318;

        public static final int lg_real_name_icon = 2131165319;

        public static final int lg_real_name_input_error = 2131165320;

        public static final int lg_real_name_next_tv = 2131165321;

        public static final int lg_real_name_submit_loading = 2131165322;

        public static final int lg_reward_real_name_horizontal_bg = 2131165323;

        public static final int lg_reward_real_name_vertical_bg = 2131165324;

        public static final int lg_rl_input_active = 2131165325;

        public static final int lg_rl_input_normal = 2131165326;

        public static final int lg_scroll_shadow = 2131165327;

        public static final int lg_selector_real_name_input = 2131165328;

        public static final int lg_selector_real_name_submit = 2131165329;

        public static final int lg_submit_loading = 2131165330;

        public static final int lg_tt_ss_dy_login = 2131165331;

        public static final int lg_tt_ss_visitor_login = 2131165332;

        public static final int lg_v_ad_use_tips_bg_left = 2131165333;

        public static final int lg_v_ad_use_tips_bg_right = 2131165334;

        public static final int lg_v_ad_volume = 2131165335;

        public static final int lg_v_bind_arrow = 2131165336;

        public static final int lg_v_float_ball_delete_close = 2131165337;

        public static final int lg_v_float_ball_delete_open = 2131165338;

        public static final int lg_v_float_ball_icon = 2131165339;

        public static final int lg_v_float_close = 2131165340;

        public static final int lg_v_float_main = 2131165341;

        public static final int lg_web_loading = 2131165342;

        public static final int lg_white_masking = 2131165343;

        private drawable() {
        }
    }

    public static final class id {

        public static final int lg_card_del_iv = 2131230887;

        public static final int lg_card_error_tv = 2131230888;

        public static final int lg_name_del_iv = 2131230889;

        public static final int lg_name_error_tv = 2131230890;

        public static final int lg_privacy_layout = 2131230891;

        public static final int lg_privacy_policy_agree = 2131230892;

        public static final int lg_privacy_policy_body = 2131230893;

        public static final int lg_privacy_policy_content = 2131230894;

        public static final int lg_privacy_policy_deny = 2131230895;

        public static final int lg_privacy_policy_title = 2131230896;

        public static final int lg_privacy_policy_webView = 2131230897;

        public static final int lg_rl_card_et = 2131230898;

        public static final int lg_rl_id = 2131230899;

        public static final int lg_rl_ll = 2131230900;

        public static final int lg_rl_name = 2131230901;

        public static final int lg_rl_name_et = 2131230902;

        public static final int lg_rl_next = 2131230903;

        public static final int lg_submit_fl = 2131230904;

        public static final int real_name_msg_tv = 2131231219;

        public static final int real_name_msg_tv2 = 2131231220;

        public static final int root_view = 2131231226;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_ixberia_main = 2131427356;

        public static final int psdk_fragment_privacy_policy = 2131427510;

        public static final int psdk_fragment_real_name_authentication_default1 = 2131427511;

        public static final int psdk_fragment_real_name_authentication_default2 = 2131427512;

        private layout() {
        }
    }

    public static final class string {

        public static final int FreeformWindowOrientation_landscape = 2131623936;

        public static final int FreeformWindowOrientation_portrait = 2131623937;

        public static final int FreeformWindowSize_maximize = 2131623938;

        public static final int FreeformWindowSize_phone = 2131623939;

        public static final int FreeformWindowSize_tablet = 2131623940;

        public static final int btn_text_cancel = 2131623994;

        public static final int btn_text_continue = 2131623995;

        public static final int btn_text_message = 2131623996;

        public static final int btn_text_retry = 2131623997;

        public static final int btn_text_title = 2131623998;

        public static final int lg_age_tips_landscape_text = 2131624010;

        public static final int lg_age_tips_portrait_text = 2131624011;

        public static final int lg_browser_loading_fail = 2131624012;

        public static final int lg_browser_reload = 2131624013;

        public static final int lg_enter_game = 2131624014;

        public static final int lg_net_work_error = 2131624015;

        public static final int lg_no_net_work_tips = 2131624016;

        public static final int lg_privacy_policy_agree = 2131624017;

        public static final int lg_privacy_policy_deny = 2131624018;

        public static final int lg_privacy_policy_desc = 2131624019;

        public static final int lg_privacy_policy_desc_privacy_policy = 2131624020;

        public static final int lg_privacy_policy_desc_user_agreement = 2131624021;

        public static final int lg_privacy_policy_title = 2131624022;

        public static final int lg_privacy_policy_waring_agree = 2131624023;

        public static final int lg_privacy_policy_waring_deny = 2131624024;

        public static final int lg_privacy_policy_waring_desc = 2131624025;

        public static final int lg_privacy_policy_waring_title = 2131624026;

        public static final int lg_privacy_policy_waring_toast = 2131624027;

        public static final int lg_real_name_normal_style1_msg = 2131624028;

        public static final int lg_real_name_title = 2131624029;

        public static final int lg_real_name_title_tips = 2131624030;

        public static final int lg_request_permission_allow = 2131624031;

        public static final int lg_request_permission_deny = 2131624032;

        public static final int lg_request_permission_go_setting = 2131624033;

        public static final int lg_request_permission_title = 2131624034;

        public static final int lg_request_permission_waring1 = 2131624035;

        public static final int lg_request_permission_waring2 = 2131624036;

        public static final int lg_sdk_common_dialog_title = 2131624037;

        public static final int lg_sdk_common_enhance_btn = 2131624038;

        public static final int lg_sdk_common_weakness_btn = 2131624039;

        public static final int lg_tt_ss_anti_addi_real_name_teenager = 2131624040;

        public static final int lg_tt_ss_real_name_msg = 2131624041;

        public static final int lg_tt_ss_real_name_msg2 = 2131624042;

        public static final int lg_tt_ss_real_name_msg3 = 2131624043;

        public static final int lg_tt_ss_real_name_msg4 = 2131624044;

        public static final int lg_tt_ss_real_name_msg_for_pay = 2131624045;

        public static final int lg_v_bind_account_desc = 2131624046;

        public static final int lg_v_bind_account_later = 2131624047;

        public static final int lg_v_bind_account_now = 2131624048;

        public static final int lg_v_bind_account_title = 2131624049;

        public static final int lg_v_bind_success = 2131624050;

        public static final int lg_v_douyin = 2131624051;

        public static final int lg_v_float_ad_use_tips = 2131624052;

        public static final int lg_v_float_hide_tips_close = 2131624053;

        public static final int lg_v_has_bind_account_desc = 2131624054;

        public static final int lg_v_has_bind_account_title = 2131624055;

        public static final int lg_v_has_bind_i_know = 2131624056;

        public static final int lg_v_phone_user = 2131624057;

        public static final int lg_v_toutiao = 2131624058;

        public static final int lg_v_visitor = 2131624059;

        private string() {
        }
    }

    public static final class style {

        public static final int ActionSheetDialogStyle = 2131689472;

        public static final int BaseUnityTheme = 2131689636;

        public static final int UnityThemeSelector = 2131689756;

        public static final int UnityThemeSelector_Translucent = 2131689757;

        private style() {
        }
    }
}
