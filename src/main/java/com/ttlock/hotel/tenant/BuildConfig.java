package com.ttlock.hotel.tenant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tthotel.guest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.2.4";
  public static final String HT_API = "https://hotel.example";
}
