package com.taldavan.serviceapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taldavan.serviceapp";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_API = "http://api.service.example/index.php/";
  public static final String isProduction = "1";
  public static final Integer Version_Code = 426;
  public static final int VERSION_CODE = 426;
  public static final String VERSION_NAME = "4.2.6";
}
