package com.mirorex.maxvpn;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.mirorex.maxvpnsuper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "3.2.5";
  public static final String BASE_URL_NEW = "http://203.0.113.22/";
  public static final boolean FULL_VERSION = false;
  public static final String BASE_URL = "https://mock.example/";
  public static final boolean LOGGABLE = false;
  public static final boolean SHOW_AD = true;
  public static final boolean TEST_AD = false;
}
