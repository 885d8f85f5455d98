/*
 * Wraps one named SharedPreferences file in private mode for nullable string reads and writes.
 */
package app.analytics;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * String storage in private SharedPreferences of the application context; failed reads yield null.
 */
public final class PrefsStore {
    public final SharedPreferences prefs;

    public final String readString(String key) {
        Object obj;
        try {
            // Any throwable here is caught, such as a ClassCastException when the key holds a
            // non-string value, and the read returns null just as for a missing key.
            obj = prefs.getString(key, null);
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        return (String)(obj instanceof Result.Failure ? null : obj);
    }

    /** Kotlin's `store[key]`: the same as [readString]. */
    public final String get(String key) {
        return readString(key);
    }

    public final void writeString(String key, String value) {
        SharedPreferences.Editor edit = prefs.edit();
        // Writing null deletes the key, so a later read returns null.
        if (value == null) {
            edit.remove(key);
        } else {
            edit.putString(key, value);
        }
        // apply() updates memory at once and writes to disk in the background without reporting
        // failure.
        edit.apply();
    }

    public PrefsStore(Application application, String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = application.getApplicationContext().getSharedPreferences(name, 0);
    }
}
