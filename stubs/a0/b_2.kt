// Stands in for Alignment.Companion (a0.b_2), its constants as static fields.
package a0

import androidx.compose.ui.Alignment

/**
 * Holds only eight of Alignment.Companion's fifteen constants.
 */
object b_2 {
    @JvmField val b: Alignment = Alignment.TopStart
    @JvmField val d: Alignment = Alignment.TopEnd
    @JvmField val e: Alignment = Alignment.CenterStart
    @JvmField val f: Alignment = Alignment.Center
    @JvmField val k: Alignment.Vertical = Alignment.Top
    @JvmField val l: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val n: Alignment.Horizontal = Alignment.Start
    @JvmField val o: Alignment.Horizontal = Alignment.CenterHorizontally
}
