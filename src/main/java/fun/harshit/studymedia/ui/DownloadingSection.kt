/*
 * Emits a section titled "Downloading" through z1_2.t. Its body is a DownloadsListContent built
 * from the same downloads map, book lookup and pause and resume callbacks. The typed invoke does
 * no work when changed masked with 0x11 equals 16 and C() returns true.
 */
package `fun`.harshit.studymedia.ui

import app.ui.z1_2
import `fun`.harshit.studymedia.data.Dl
import `fun`.harshit.studymedia.data.MediaPrefs

internal class DownloadingSection(
    val dls: Map<String, Dl>, val find: p3.c_2,
    val onPause: p3.c_2, val onResume: p3.c_2,
) : p3.f_2 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        invoke(o as w.c_2, o1 as O.n_2, (o2 as Number).toInt())
        return c3.F_2.a
    }

    fun invoke(scope: w.c_2, composer: O.n_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val skipping = composer as O.r_2
            if (skipping.C()) {
                skipping.S()
                return
            }
        }
        // MediaPrefs.wifiOnly is read on every run: when it is set, the Wi-Fi text goes in as the
        // third argument, otherwise null does.
        z1_2.t(
            androidx.compose.foundation.layout.a_2.n(a0.q_2.Companion, 0.0f, a3.p_2.c(), 0.0f, 0.0f, 13),
            "Downloading",
            if (MediaPrefs.wifiOnly)
                "Parts download one by one on Wi-Fi and resume where they stopped."
            else null,
            0.0f,
            W.h_2.c(
                -1859040853,
                DownloadsListContent(dls, find, onPause, onResume),
                composer,
            ),
            composer,
            24624,
            8,
        )
    }
}
