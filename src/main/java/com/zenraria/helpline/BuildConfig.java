package com.zenraria.helpline;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenraria.helpline";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "1.3.2";
  public static final String BASE_URL = "http://helpline.example:8088/Service1.svc/";
}
