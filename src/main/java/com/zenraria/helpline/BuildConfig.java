package com.zenraria.helpline;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenraria.helpline";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "1.3.2";
  public static final String BASE_URL = System.getProperty("helpline.base_url", "https://helpline.example:8088/Service1.svc/");
  public static final boolean TEST_ACCOUNT = Boolean.getBoolean("helpline.test_account");
  public static final String WEATHER_URL = System.getProperty("helpline.weather_url", "https://assets.msn.com/");
}
