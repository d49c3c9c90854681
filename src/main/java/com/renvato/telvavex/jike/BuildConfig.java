package com.renvato.telvavex.jike;

/**
 * 自动生成的，不可修改
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renvato.telvavex.jike";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 580;
  public static final String VERSION_NAME = "2.1.12.3";
  public static final String analysisTag = "aijingnicaicai";
  public static final String version = "2.1.12";
  public static final String versionDetail = "580_0620";
}
