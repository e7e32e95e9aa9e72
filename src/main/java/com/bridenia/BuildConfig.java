package com.bridenia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zxg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Qloan";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "2.1.6";
  public static final int PACKAGE_TYPE = 1;
  public static final boolean LOG_DEBUG = false;
  public static final String SERVER_URL = "https://app.service.example/";
}
