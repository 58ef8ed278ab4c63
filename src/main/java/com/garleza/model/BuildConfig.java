package com.garleza.model;

/**
 * 自动生成的 常量类，不能修改
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garleza.model";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from default config.
  public static final String URL = "http://203.0.113.10/";

  public static final String HTTPS_URL = "http://203.0.113.10/";
}
