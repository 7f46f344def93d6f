package com.alterel.echat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alterel.echat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "amor";
  public static final int VERSION_CODE = 10013;
  public static final String VERSION_NAME = "1.0.13";
  public static final String HOST = "https://api.sample.example";
}
