package com.huawei.android.hms.push;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int upsdk_black = 2131099990;
        public static final int upsdk_blue_text_007dff = 2131099991;
        public static final int upsdk_category_button_select_pressed = 2131099992;
        public static final int upsdk_category_button_select_stroke = 2131099993;
        public static final int upsdk_white = 2131099994;
    }

    public static final class dimen {
        private dimen() {}

        public static final int upsdk_dialog_content_size = 2131165405;
        public static final int upsdk_dialog_subtitle_size = 2131165406;
    }

    public static final class drawable {
        private drawable() {}

        public static final int upsdk_btn_emphasis_normal_layer = 2131231202;
        public static final int upsdk_cancel_normal = 2131231203;
        public static final int upsdk_cancel_pressed = 2131231204;
        public static final int upsdk_third_download_bg = 2131231205;
        public static final int upsdk_update_all_button = 2131231206;
    }

    public static final class id {
        private id() {}

        public static final int action = 2131296277;
        public static final int appsize_textview = 2131296322;
        public static final int big_pic = 2131296343;
        public static final int cancel_imageview = 2131296437;
        public static final int content_layout = 2131296474;
        public static final int content_textview = 2131296475;
        public static final int divider = 2131296495;
        public static final int download_info_progress = 2131296498;
        public static final int hms_message_text = 2131296568;
        public static final int hms_progress_bar = 2131296569;
        public static final int hms_progress_text = 2131296570;
        public static final int icon = 2131296582;
        public static final int line1 = 2131296666;
        public static final int line3 = 2131296667;
        public static final int linear_buttons = 2131296669;
        public static final int linear_icons = 2131296670;
        public static final int name = 2131296753;
        public static final int name_layout = 2131296754;
        public static final int name_textview = 2131296755;
        public static final int right_btn = 2131296884;
        public static final int size = 2131296959;
        public static final int size_layout = 2131296960;
        public static final int small_btn = 2131296962;
        public static final int smallicon = 2131296963;
        public static final int status_bar_latest_event_content = 2131296982;
        public static final int text = 2131297005;
        public static final int third_app_dl_progress_text = 2131297016;
        public static final int third_app_dl_progressbar = 2131297017;
        public static final int third_app_warn_text = 2131297018;
        public static final int title = 2131297030;
        public static final int version = 2131297412;
        public static final int version_layout = 2131297413;
        public static final int version_textview = 2131297414;
    }

    public static final class layout {
        private layout() {}

        public static final int hms_download_progress = 2131427531;
        public static final int hwpush_buttons_layout = 2131427535;
        public static final int hwpush_icons_layout = 2131427536;
        public static final int hwpush_layout2 = 2131427537;
        public static final int hwpush_layout4 = 2131427538;
        public static final int hwpush_layout7 = 2131427539;
        public static final int hwpush_layout8 = 2131427540;
        public static final int upsdk_app_dl_progress_dialog = 2131427705;
        public static final int upsdk_ota_update_view = 2131427706;
    }

    public static final class string {
        private string() {}

        public static final int connect_server_fail_prompt_toast = 2131624016;
        public static final int getting_message_fail_prompt_toast = 2131624030;
        public static final int hms_abort = 2131624037;
        public static final int hms_abort_message = 2131624038;
        public static final int hms_bindfaildlg_message = 2131624039;
        public static final int hms_bindfaildlg_title = 2131624040;
        public static final int hms_cancel = 2131624041;
        public static final int hms_check_failure = 2131624042;
        public static final int hms_check_no_update = 2131624043;
        public static final int hms_checking = 2131624044;
        public static final int hms_confirm = 2131624045;
        public static final int hms_download_failure = 2131624046;
        public static final int hms_download_no_space = 2131624047;
        public static final int hms_download_retry = 2131624048;
        public static final int hms_downloading = 2131624049;
        public static final int hms_downloading_loading = 2131624050;
        public static final int hms_downloading_new = 2131624051;
        public static final int hms_gamebox_name = 2131624052;
        public static final int hms_install = 2131624053;
        public static final int hms_install_message = 2131624054;
        public static final int hms_push_channel = 2131624055;
        public static final int hms_retry = 2131624056;
        public static final int hms_update = 2131624057;
        public static final int hms_update_message = 2131624058;
        public static final int hms_update_message_new = 2131624059;
        public static final int hms_update_title = 2131624060;
        public static final int no_available_network_prompt_toast = 2131624095;
        public static final int third_app_dl_cancel_download_prompt_ex = 2131624115;
        public static final int third_app_dl_install_failed = 2131624116;
        public static final int third_app_dl_sure_cancel_download = 2131624117;
        public static final int upsdk_app_dl_installing = 2131624146;
        public static final int upsdk_app_download_info_new = 2131624147;
        public static final int upsdk_app_size = 2131624148;
        public static final int upsdk_app_version = 2131624149;
        public static final int upsdk_cancel = 2131624150;
        public static final int upsdk_checking_update_prompt = 2131624151;
        public static final int upsdk_choice_update = 2131624152;
        public static final int upsdk_detail = 2131624153;
        public static final int upsdk_install = 2131624154;
        public static final int upsdk_ota_app_name = 2131624155;
        public static final int upsdk_ota_cancel = 2131624156;
        public static final int upsdk_ota_force_cancel_new = 2131624157;
        public static final int upsdk_ota_notify_updatebtn = 2131624158;
        public static final int upsdk_ota_title = 2131624159;
        public static final int upsdk_update_check_no_new_version = 2131624160;
        public static final int upsdk_updating = 2131624161;
    }

    public static final class style {
        private style() {}

        public static final int upsdkDlDialog = 2131689979;
    }
}
