/*
 * Holds named int constants that the rest of the program reads by name, with no methods and no
 * instance state. Most fields are compile-time constants, so their literal values are copied into
 * any class that reads them. Three are blank finals that the static initializer fills in, so
 * reading one of those loads this class and runs that block first. No two fields share a value,
 * but the values do not follow declaration order, so a run of fields in the source is not a
 * numeric range.
 */
package com.google.b.a.a;

/**
 * Every field is public static final, so callers read values as c.name and can never reassign
 * them.
 */
public final class c
{

    /**
     * These nineteen fields run consecutively from 0x7f080000 to 0x7f080012 in declaration order.
     * Any new value here must skip the ones used further down, starting with 0x7f080013.
     */
    public static final int abc_action_bar_home_description = 0x7f080000;
    public static final int abc_action_bar_home_description_format = 0x7f080001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f080002;
    public static final int abc_action_bar_up_description = 0x7f080003;
    public static final int abc_action_menu_overflow_description = 0x7f080004;
    public static final int abc_action_mode_done = 0x7f080005;
    public static final int abc_activity_chooser_view_see_all = 0x7f080006;
    public static final int abc_activitychooserview_choose_application = 0x7f080007;
    public static final int abc_capital_off = 0x7f080008;
    public static final int abc_capital_on = 0x7f080009;
    public static final int abc_search_hint = 0x7f08000a;
    public static final int abc_searchview_description_clear = 0x7f08000b;
    public static final int abc_searchview_description_query = 0x7f08000c;
    public static final int abc_searchview_description_search = 0x7f08000d;
    public static final int abc_searchview_description_submit = 0x7f08000e;
    public static final int abc_searchview_description_voice = 0x7f08000f;
    public static final int abc_shareactionprovider_share_with = 0x7f080010;
    public static final int abc_shareactionprovider_share_with_application = 0x7f080011;
    public static final int abc_toolbar_collapse_description = 0x7f080012;
    /**
     * From here the values jump to 0x7f080083, and later fields mix ranges, so look a value up by
     * name rather than by its position in the source.
     */
    public static final int auth_google_play_services_client_facebook_display_name = 0x7f080083;
    public static final int auth_google_play_services_client_google_display_name = 0x7f080084;
    /**
     * Blank final with no initializer here; the class compiles only because the static block
     * assigns it exactly once. Since it is not a compile-time constant, it can't be a case label
     * in a switch, and its value is read at run time instead of being copied into callers.
     */
    public static final int app_misconfigured;
    /**
     * Out of numeric order: this value is above those of the two fields after it.
     */
    public static final int cast_notification_disconnect = 0x7f080087;
    public static final int cast_notification_connected_message = 0x7f080085;
    public static final int cast_notification_connecting_message = 0x7f080086;
    public static final int gamehelper_app_misconfigured = 0x7f08008c;
    /**
     * Also out of order: this value is above license_failed's on the next line.
     */
    public static final int gamehelper_sign_in_failed = 0x7f08008e;
    public static final int gamehelper_license_failed = 0x7f08008d;
    public static final int gamehelper_unknown_error = 0x7f08008f;
    public static final int accept = 0x7f080056;
    public static final int create_calendar_message = 0x7f080088;
    public static final int create_calendar_title = 0x7f080089;
    public static final int decline = 0x7f08008a;
    /**
     * A second blank final, assigned in the static block. Its value differs from its gamehelper_
     * counterpart above.
     */
    public static final int license_failed;
    public static final int unknown_error = 0x7f0800b6;
    /**
     * A consecutive run from 0x7f080013 to 0x7f080036 starts here and carries on through the mr_
     * fields, picking up where the first block's values stopped.
     */
    public static final int common_android_wear_notification_needs_update_text = 0x7f080013;
    public static final int common_android_wear_update_text = 0x7f080014;
    public static final int common_android_wear_update_title = 0x7f080015;
    public static final int common_google_play_services_api_unavailable_text = 0x7f080016;
    public static final int common_google_play_services_enable_button = 0x7f080017;
    public static final int common_google_play_services_enable_text = 0x7f080018;
    public static final int common_google_play_services_enable_title = 0x7f080019;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f08001a;
    public static final int common_google_play_services_install_button = 0x7f08001b;
    public static final int common_google_play_services_install_text_phone = 0x7f08001c;
    public static final int common_google_play_services_install_text_tablet = 0x7f08001d;
    public static final int common_google_play_services_install_title = 0x7f08001e;
    public static final int common_google_play_services_invalid_account_text = 0x7f08001f;
    public static final int common_google_play_services_invalid_account_title = 0x7f080020;
    public static final int common_google_play_services_needs_enabling_title = 0x7f080021;
    public static final int common_google_play_services_network_error_text = 0x7f080022;
    public static final int common_google_play_services_network_error_title = 0x7f080023;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f080024;
    public static final int common_google_play_services_notification_ticker = 0x7f080025;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f080026;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f080027;
    public static final int common_google_play_services_unknown_issue = 0x7f080028;
    public static final int common_google_play_services_unsupported_text = 0x7f080029;
    public static final int common_google_play_services_unsupported_title = 0x7f08002a;
    public static final int common_google_play_services_update_button = 0x7f08002b;
    public static final int common_google_play_services_update_text = 0x7f08002c;
    public static final int common_google_play_services_update_title = 0x7f08002d;
    public static final int common_google_play_services_updating_text = 0x7f08002e;
    public static final int common_google_play_services_updating_title = 0x7f08002f;
    public static final int common_open_on_phone = 0x7f080030;
    public static final int common_signin_button_text = 0x7f080031;
    public static final int common_signin_button_text_long = 0x7f080032;
    public static final int mr_media_route_button_content_description = 0x7f080033;
    public static final int mr_media_route_chooser_searching = 0x7f080034;
    public static final int mr_media_route_chooser_title = 0x7f080035;
    public static final int mr_media_route_controller_disconnect = 0x7f080036;
    /**
     * These four jump to 0x7f0800a4 through 0x7f0800a7, and the run then resumes at 0x7f080037
     * with mr_system_route_name.
     */
    public static final int mr_media_route_controller_pause = 0x7f0800a4;
    public static final int mr_media_route_controller_play = 0x7f0800a5;
    public static final int mr_media_route_controller_settings_description = 0x7f0800a6;
    public static final int mr_media_route_controller_stop = 0x7f0800a7;
    public static final int mr_system_route_name = 0x7f080037;
    public static final int mr_user_route_category_name = 0x7f080038;
    public static final int status_bar_notification_info_overflow = 0x7f080039;
    public static final int store_picture_message = 0x7f0800b4;
    public static final int store_picture_title = 0x7f0800b5;
    public static final int wallet_buy_button_place_holder = 0x7f08003a;
    /**
     * The third blank final, also set only in the static block below.
     */
    public static final int sign_in_failed;
    
    /**
     * Runs once, when the class is first initialized. Reading any of the three blank finals
     * triggers this, while reads of the inlined constants do not.
     */
    static 
    {
        // Each blank final must be assigned exactly once here; both a missing assignment and a
        // second one are compile errors.
        app_misconfigured = 0x7f080082;
        license_failed = 0x7f0800a3;
        sign_in_failed = 0x7f0800ad;
    }
}
