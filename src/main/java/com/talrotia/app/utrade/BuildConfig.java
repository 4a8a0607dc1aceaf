package com.talrotia.app.utrade;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.dorridex.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionCert";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "5.0.0.0";
  public static final String BUILD_VARIANT = "release";
  public static final String BUILD_VERSION = "b26d";
  public static final String FCM_PID = "UOBKHFCM";
  public static final boolean skipCheckClientVersion = false;
}
