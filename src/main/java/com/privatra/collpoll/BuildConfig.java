package com.privatra.collpoll;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.privatra.collpoll";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 263;
  public static final String VERSION_NAME = "1.114.1";
  public static final String HUB_ROOT = "http://hub.campus.example";
  public static final String DEFAULT_SCHEME = "http";
  public static final String LOCALHOST = "";
  public static final Boolean LOG = false;
  public static final Boolean PROD = true;
  public static final String REDIRECT_SCHEME = "https";
  public static final Boolean REDIRECT_ENABLED = PROD;
  public static final Boolean instance_specific = LOG;
}
