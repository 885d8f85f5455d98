/*
 * Emits one DownloadRow for each entry of dls, in the map's iteration order, after the usual skip
 * check; an empty map emits no rows.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.Dl

internal class DownloadsListContent(
    val dls: Map<String, Dl>,
    val find: p3.c_2,
    val onPause: p3.c_2,
    val onResume: p3.c_2,
) : p3.e_2 {

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as O.n_2, (o1 as Number).toInt())
        return c3.F_2.a
    }

    fun invoke(composer: O.n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skipping = composer as O.r_2
            if (skipping.C()) {
                skipping.S()
                return
            }
        }
        // One keyed row per download.
        for ((key, value) in dls) {
            val r = composer as O.r_2
            r.W(-2036768377, key)
            // The lookup result is cast to a nullable Audiobook, so a null from find reaches
            // DownloadRow as null, while any other non-Audiobook value throws.
            DownloadRow(find.invoke(key) as Audiobook?, key, value, onPause, onResume, r, 0)
            r.q(false)
        }
    }
}
