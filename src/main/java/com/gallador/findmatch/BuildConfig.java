package com.gallador.findmatch;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gallador.findmatch";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1706884996;
  public static final String VERSION_NAME = "1.4.0";
}
