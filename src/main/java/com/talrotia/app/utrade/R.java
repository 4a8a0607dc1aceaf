package com.talrotia.app.utrade;

public final class R {private R(){}
public final static class xml{
public static int backup_rules = 2131820544;
public static int data_extraction_rules = 2131820545;
public static int filepaths = 2131820546;
public static int locales_config = 2131820549;
public static int network_security_config = 2131820550;
private xml(){}}
public final static class string{
public static int app_name = 2131624039;
public static int best_ask = 2131625552;
public static int best_bid = 2131625553;
public static int btn_ok = 2131625554;
public static int change = 2131625556;
public static int chart_settings_ti_bb = 2131625557;
public static int chart_settings_ti_dmi = 2131625558;
public static int chart_settings_ti_em = 2131625559;
public static int chart_settings_ti_ma = 2131625560;
public static int chart_settings_ti_macd = 2131625561;
public static int chart_settings_ti_obv = 2131625562;
public static int chart_settings_ti_roc = 2131625563;
public static int chart_settings_ti_rsi = 2131625564;
public static int chart_settings_ti_sar = 2131625565;
public static int chart_settings_ti_stc = 2131625566;
public static int chart_settings_ti_stc_slow = 2131625567;
public static int chart_settings_ti_vol = 2131625568;
public static int chart_settings_ti_will_pr = 2131625569;
public static int chart_settings_ti_wm = 2131625570;
public static int code = 2131625571;
public static int com_google_firebase_crashlytics_mapping_file_id = 2131624149;
public static int date = 2131625573;
public static int default_web_client_id = 2131624208;
public static int eipo_subscription_fail = 2131625577;
public static int eipo_subscription_success = 2131625578;
public static int firebase_database_url = 2131624310;
public static int gcm_defaultSenderId = 2131624322;
public static int google_api_key = 2131624323;
public static int google_app_id = 2131624324;
public static int google_crash_reporting_api_key = 2131624325;
public static int google_storage_bucket = 2131624326;
public static int label_cancel = 2131625588;
public static int name = 2131625590;
public static int pct = 2131625594;
public static int price = 2131625601;
public static int project_id = 2131624770;
public static int time = 2131625608;
public static int trade_symbol_hint = 2131625638;
public static int turnover = 2131625639;
public static int volume = 2131625641;
private string(){}}
public final static class style{
public static int NightAdjusted_Theme_Splash = 2131689645;
public static int Theme_Utrade = 2131689754;
public static int Theme_Utrade_Splash = 2131689755;
public static int Theme_Utrade_Transparent = 2131689756;
private style(){}}
public final static class color{
public static int utrade_push_color = 2131034382;
private color(){}}
public final static class drawable{
public static int app_icon = 2131165273;
public static int ic_camera = 2131165405;
public static int ic_gallery = 2131165407;
public static int ic_search = 2131165518;
public static int ic_search_android_24px = 2131165519;
public static int ic_star_menu_edit = 2131165520;
public static int rr_common_left_arrow = 2131165524;
public static int rr_common_share = 2131165525;
public static int splashscreen_background = 2131165482;
public static int utrade_fcm_icon = 2131165499;
public static int utrade_small_logo = 2131165500;
private drawable(){}}
}
