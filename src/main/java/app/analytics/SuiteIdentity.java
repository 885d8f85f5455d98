/*
 * Looks up the suite token, checking the "suite" preferences first and then querying sibling apps'
 * content providers in a fixed order. The first provider that returns a non-blank token has its
 * trimmed token, and its device id when present, saved to preferences, and its package recorded in
 * source. After that, getToken reads the stored value without further queries. Each provider
 * lookup is a content-resolver query on the calling thread. source is "own" for a token found at
 * construction, a package name after a provider succeeds, and otherwise null.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

/** Finds the suite token, stored locally or read from a sibling app's content provider. */
public final class SuiteIdentity {
  public static final SuiteIdentityCompanion Companion = new SuiteIdentityCompanion();
  public static final List<String> tokenProviderPackages = CollectionsKt.listOf(new String[]{"example.studio.leetcodecompanion", "example.studio.leetcodecompanion.debug"});
  public static final List<String> identityProviderPackages = CollectionsKt.listOf(new String[]{"example.studio.studymedia", "example.studio.studybooks", "example.studio.studynews", "example.studio.studymarkets"});
  public final Context context;

  public final PrefsStore store;
  public String source;

  /**
   * Returns true as soon as a stored token exists or any provider yields one, so the remaining
   * packages are not queried.
   */
  public static boolean isSuiteInstalled(SuiteIdentity identity) {
    String it = identity.getToken();
    if (it != null) {
      return true;
    }
    Iterator iterator2 = tokenProviderPackages.iterator();
    while (iterator2.hasNext()) {
      String pkg = (String) iterator2.next();
      if (identity.readProviderIdentity(Uri.parse("content://" + pkg + ".token/token"), pkg)) {
        return true;
      }
    }
    Iterator iterator3 = identityProviderPackages.iterator();
    while (iterator3.hasNext()) {
      String pkg2 = (String) iterator3.next();
      if (identity.readProviderIdentity(Uri.parse("content://" + pkg2 + ".suite/identity"), pkg2)) {
        return true;
      }
    }
    // Reached only after every provider has failed; it reads the stored token once more.
    return identity.getToken() != null;
  }

  public SuiteIdentity(Application application) {
      PrefsStore prefsStore = new PrefsStore(application, "suite");
      this.store = prefsStore;
      // Every provider query goes through this application context.
      this.context = application.getApplicationContext();
      String it = this.store.readString("token");
      boolean z = false;
      if (it != null && !StringsKt.isBlank(it)) {
          z = true;
      }
      // source is "own" only when a non-blank token is already stored; otherwise it stays null
      // until a provider supplies one.
      this.source = z ? "own" : null;
  }

  /**
   * Reads token and device id from the given provider; on a non-blank token stores both and records
   * the provider's package as source.
   */
  public final boolean readProviderIdentity(Uri uri, String pkg) {
      // deviceId keeps whatever was read before a failure. token takes the failure instead, so a
      // query that throws always ends in false.
      String deviceId = null;
      Object token;
      try {
          Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
          if (cursor == null) {
              deviceId = null;
              token = null;
          } else {
              try {
                  // Only the first row is read, so an empty cursor gives no token.
                  if (cursor.moveToFirst()) {
                      int index = cursor.getColumnIndex("deviceId");
                      Integer num = Integer.valueOf(index);
                      // getColumnIndex returns -1 for a missing column; that is mapped to null so
                      // column -1 is never read.
                      if (!(index >= 0)) {
                          num = null;
                      }
                      if (num != null) {
                          deviceId = cursor.getString(num.intValue());
                      } else {
                          deviceId = null;
                      }
                      int index3 = cursor.getColumnIndex("token");
                      Integer num2 = Integer.valueOf(index3);
                      if (!(index3 >= 0)) {
                          num2 = null;
                      }
                      if (num2 != null) {
                          token = cursor.getString(num2.intValue());
                      } else {
                          token = null;
                      }
                  } else {
                      deviceId = null;
                      token = null;
                  }
              } catch (Throwable th) {
                  // Closes the cursor with the original error attached, then rethrows it to the
                  // outer catch.
                  try {
                      throw th;
                  } finally {
                      CloseableKt.closeFinally(cursor, th);
                  }
              }
              CloseableKt.closeFinally(cursor, null);
          }
      } catch (Throwable th2) {
          token = ResultKt.createFailure(th2);
      }
      String tokenValue = (String) (token instanceof Result.Failure ? null : token);
      if (tokenValue != null && !StringsKt.isBlank(tokenValue)) {
          // The stored token is trimmed, so " abc " is saved as "abc".
          String it2 = StringsKt.trim(tokenValue).toString();
          PrefsStore prefsStore = this.store;
          prefsStore.writeString("token", it2);
          // A null device id leaves any device id already stored in place.
          if (deviceId != null) {
              prefsStore.writeString("deviceId", deviceId);
          }
          this.source = pkg;
          return true;
      }
      return false;
  }

  public final String getToken() {
    String it = this.store.readString("token");
    // A blank stored token counts as absent, which matches the constructor's check.
    return (it == null || StringsKt.isBlank(it)) ? null : it;
  }

}
