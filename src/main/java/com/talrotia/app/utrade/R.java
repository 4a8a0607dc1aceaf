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
public static int com_google_firebase_crashlytics_mapping_file_id = 2131624149;
public static int default_web_client_id = 2131624208;
public static int firebase_database_url = 2131624310;
public static int gcm_defaultSenderId = 2131624322;
public static int google_api_key = 2131624323;
public static int google_app_id = 2131624324;
public static int google_crash_reporting_api_key = 2131624325;
public static int google_storage_bucket = 2131624326;
public static int project_id = 2131624770;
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
public static int splashscreen_background = 2131165482;
public static int utrade_fcm_icon = 2131165499;
public static int utrade_small_logo = 2131165500;
private drawable(){}}
}
