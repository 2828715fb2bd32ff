package com.Cyrilin.Fruit.Crush;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.Cyrilin.Fruit.Crush";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int CORE_VER = 1;
  // Field from default config.
  public static final int VERSION_CODE = 202412080;
  // Field from default config.
  public static final String VERSION_NAME = "1.0.3.0";
}
