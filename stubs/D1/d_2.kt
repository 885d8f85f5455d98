// Stands in for D1.d_2, the R8-merged Runnable of the UI kit; class 12 is the theme-sync thread body:
// read the launcher's theme from its provider, apply it, and keep it for the next start.
package D1

import android.net.Uri
import app.ui.ThemeManager
import app.ui.ThemeSyncManager

class d_2(private val classId: Int, private val captured: Any?) : Runnable {
    override fun run() {
        val db = captured as E1.H
        val uri = Uri.parse("content://" + ThemeSyncManager.INSTANCE.resolveProvider(db.context).second + "/theme")
        // No provider, no row or a failed query leaves the current theme.
        val json = runCatching {
            db.context.contentResolver.query(uri, null, null, null, null)?.use { c ->
                if (c.moveToFirst()) c.getString(c.getColumnIndex("json").coerceAtLeast(0)) else null
            }
        }.getOrNull() ?: return
        if (ThemeManager.apply(json)) (db.i as A2.f_2).h.edit().putString("json", json).apply()
    }
}
