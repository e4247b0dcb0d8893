package dp.android.Line8_9007;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "dp.android.Line8_9007";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "8";
  public static final int VERSION_CODE = 13;
}
