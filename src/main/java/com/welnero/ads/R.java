package com.welnero.ads;

public final class R {
    public static final class anim {
        public static final int top_utils_progress_circle_animation = 2130968576;
    }
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771976;
        public static final int circleCrop = 2130771975;
        public static final int colorScheme = 2130771977;
        public static final int imageAspectRatio = 2130771974;
        public static final int imageAspectRatioAdjust = 2130771973;
        public static final int scopeUris = 2130771978;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131296272;
        public static final int common_google_signin_btn_text_dark_default = 2131296256;
        public static final int common_google_signin_btn_text_dark_disabled = 2131296257;
        public static final int common_google_signin_btn_text_dark_focused = 2131296258;
        public static final int common_google_signin_btn_text_dark_pressed = 2131296259;
        public static final int common_google_signin_btn_text_light = 2131296273;
        public static final int common_google_signin_btn_text_light_default = 2131296260;
        public static final int common_google_signin_btn_text_light_disabled = 2131296261;
        public static final int common_google_signin_btn_text_light_focused = 2131296262;
        public static final int common_google_signin_btn_text_light_pressed = 2131296263;
        public static final int toputils_material_dialog_color = 2131296271;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837505;
        public static final int common_google_signin_btn_icon_dark = 2130837506;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837507;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837508;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837509;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837510;
        public static final int common_google_signin_btn_icon_light = 2130837511;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837512;
        public static final int common_google_signin_btn_icon_light_focused = 2130837513;
        public static final int common_google_signin_btn_icon_light_normal = 2130837514;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837515;
        public static final int common_google_signin_btn_text_dark = 2130837516;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837517;
        public static final int common_google_signin_btn_text_dark_focused = 2130837518;
        public static final int common_google_signin_btn_text_dark_normal = 2130837519;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837520;
        public static final int common_google_signin_btn_text_light = 2130837521;
        public static final int common_google_signin_btn_text_light_disabled = 2130837522;
        public static final int common_google_signin_btn_text_light_focused = 2130837523;
        public static final int common_google_signin_btn_text_light_normal = 2130837524;
        public static final int common_google_signin_btn_text_light_pressed = 2130837525;
        public static final int ic_action_feedback_website = 2130837547;
        public static final int ic_action_help_website = 2130837548;
        public static final int ic_action_social_share_white = 2130837549;
        public static final int top_utils_button = 2130837564;
        public static final int top_utils_material_card = 2130837565;
        public static final int top_utils_material_card_nos = 2130837566;
        public static final int top_utils_material_card_nos_pressed = 2130837567;
        public static final int top_utils_material_dialog_window = 2130837568;
        public static final int top_utils_progress_circle = 2130837569;
        public static final int top_utils_progress_dot = 2130837570;
    }
    public static final class id {
        public static final int adView = 2131427352;
        public static final int adViewParent = 2131427351;
        public static final int adjust_height = 2131427328;
        public static final int adjust_width = 2131427329;
        public static final int auto = 2131427334;
        public static final int bottom_buttons_parent = 2131427359;
        public static final int btn_n = 2131427361;
        public static final int btn_p = 2131427362;
        public static final int buttonLayout = 2131427360;
        public static final int contentView = 2131427354;
        public static final int dark = 2131427335;
        public static final int dialog_view = 2131427363;
        public static final int icon_only = 2131427331;
        public static final int img = 2131427364;
        public static final int light = 2131427336;
        public static final int material_background = 2131427353;
        public static final int message = 2131427358;
        public static final int message_content_root = 2131427356;
        public static final int message_content_view = 2131427357;
        public static final int none = 2131427330;
        public static final int standard = 2131427332;
        public static final int tipTextView = 2131427365;
        public static final int title = 2131427355;
        public static final int wide = 2131427333;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131361794;
    }
    public static final class layout {
        public static final int top_ads_smart_layout = 2130903043;
        public static final int top_utils_materialdialog = 2130903044;
        public static final int top_utils_progress_dialog = 2130903045;
    }
    public static final class string {
        public static final int accept = 2131034112;
        public static final int common_google_play_services_enable_button = 2131034113;
        public static final int common_google_play_services_enable_text = 2131034114;
        public static final int common_google_play_services_enable_title = 2131034115;
        public static final int common_google_play_services_install_button = 2131034116;
        public static final int common_google_play_services_install_text = 2131034117;
        public static final int common_google_play_services_install_title = 2131034118;
        public static final int common_google_play_services_notification_ticker = 2131034119;
        public static final int common_google_play_services_unknown_issue = 2131034120;
        public static final int common_google_play_services_unsupported_text = 2131034121;
        public static final int common_google_play_services_update_button = 2131034122;
        public static final int common_google_play_services_update_text = 2131034123;
        public static final int common_google_play_services_update_title = 2131034124;
        public static final int common_google_play_services_updating_text = 2131034125;
        public static final int common_google_play_services_wear_update_text = 2131034126;
        public static final int common_open_on_phone = 2131034127;
        public static final int common_signin_button_text = 2131034128;
        public static final int common_signin_button_text_long = 2131034129;
        public static final int create_calendar_message = 2131034130;
        public static final int create_calendar_title = 2131034131;
        public static final int debug_menu_ad_information = 2131034132;
        public static final int debug_menu_creative_preview = 2131034133;
        public static final int debug_menu_title = 2131034134;
        public static final int debug_menu_troubleshooting = 2131034135;
        public static final int decline = 2131034136;
        public static final int store_picture_message = 2131034137;
        public static final int store_picture_title = 2131034138;
        public static final int top_exiting_app = 2131034146;
        public static final int top_loading_app = 2131034147;
        public static final int top_share_this_app = 2131034148;
        public static final int top_utils_feedback = 2131034149;
        public static final int top_utils_help = 2131034150;
    }
    public static final class style {
        public static final int Theme_IAPTheme = 2131165186;
        public static final int TopUtilsProgressCircle = 2131165187;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 2130771973, 2130771974, 2130771975 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 2130771976, 2130771977, 2130771978 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
