// Stands in for androidx.compose.ui.unit.TextUnit's packing under the invented name units.TextUnits: a packed
// text unit holds its unit type (0x1_0000_0000 sp, 0x2_0000_0000 em) over the float's bits, as TextUnit does.
package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextUnits {
    @JvmStatic fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The real TextUnit of a packed one. */
    fun unpack(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
