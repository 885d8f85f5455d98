/*
 * Holds one lazily created E1.H per process. On first use it applies the theme JSON saved in that
 * E1.H's preferences, guarded by a flag. It then starts a daemon thread that runs D1.d_2 with the
 * same E1.H. startThemeSync creates the E1.H first, restores the saved theme, and only then starts
 * the thread, so the theme is applied before the background work begins.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.SharedPreferences;

/// 主题同步管理器.从SharedPreferences恢复主题并启动后台同步线程.
public final class ThemeSyncManager {
    public static final ThemeSyncManager INSTANCE = new ThemeSyncManager();

    public static volatile boolean themeSyncStarted;
    public static volatile E1.H database;

    /**
     * Double-checked locking: the volatile field is read without the lock, then read again inside
     * it. Callers that pass the inner check one after another under the lock therefore create only
     * one E1.H.
     */
    public final E1.H getDatabase(Context context) {
        E1.H db = database;
        if (db == null) {
            synchronized (this) {
                db = database;
                if (db == null) {
                    db = new E1.H(context);
                    database = db;
                }
            }
        }
        return db;
    }

    public final void restoreThemeFromPrefs(Context context) {
        // The flag is set before the preference is read, so a failed restore is not retried on
        // later calls.
        if (themeSyncStarted) return;
        themeSyncStarted = true;
        kotlin.Lazy themeState = ThemeManager.defaultTheme;
        A2.f_2 store = (A2.f_2) getDatabase(context).i;
        Object savedTheme;
        try {
            savedTheme = ((SharedPreferences) store.h).getString("json", null);
        } catch (Throwable t) {
            savedTheme = a.a_2.v(t);
        }
        // A result that is a c3.l_2 becomes null, which is also the value a missing "json" key
        // gives. Either way ThemeManager.apply receives null.
        String json = (String) (savedTheme instanceof c3.l_2 ? null : savedTheme);
        ThemeManager.apply(json);
    }

    /**
     * The launcher the theme follows and its theme provider's authority: the home app in use, else
     * the suite's launcher.
     */
    public final kotlin.Pair<String, String> resolveProvider(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, 0);
        // Example: a resolved package p gives the authority "p.theme". With no resolvable home
        // activity, the fixed fallback package name is used in the same way.
        String pkg = info != null && info.activityInfo != null ? info.activityInfo.packageName : "com.example.studylauncher";
        return new kotlin.Pair<>(pkg, pkg + ".theme");
    }

    public final void startThemeSync(Context context) {
        E1.H db = getDatabase(context);
        restoreThemeFromPrefs(context);
        Thread thread = new Thread(new D1.d_2(12, db));
        // Daemon status lets the process's JVM exit without waiting for this thread.
        thread.setDaemon(true);
        thread.setName("theme-sync");
        thread.start();
    }
}
