package fun.harshit.studymedia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.studymedia";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "0.8.0";
  public static final String BASE_URL = "https://api.studymedia.example";
}
