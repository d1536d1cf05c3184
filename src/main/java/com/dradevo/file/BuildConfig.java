package com.dradevo.file;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dradevo.file";
  public static final String BUILD_TYPE = "release";
  public static final int MaxFileSize = 5;
  public static final int MaxFileSelect = 9;
  public static final boolean CountLimit = false;
}
