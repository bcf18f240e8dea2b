package ru.alrevo.mobile.tradingplatform;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "ru.alrevo.mobile.tradingplatform";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "alrevo";

  public static final String ENABLE_FEATURE_TECH_ANALYSIS = "false";

  public static final String MANAGE_ACCOUNTS_PAGE_URL = "https://my.broker.example/accounts";

  public static final String D2C_QUESTIONS_PAGE_URL = "https://broker.example/d2c-questions";

  public static final String IXVEVIO_LICENSE_KEY = "YOUR_IXVEVIO_LICENSE_KEY";
}
