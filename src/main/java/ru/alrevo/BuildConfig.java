package ru.alrevo;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "ru.alrevo";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "alrevo";
}
