/*
 * Serves the kit's default values by index and maps icon names to Material icon drawings. Each
 * IconCatalog instance is bound to one index, and invoke returns a value for index 10 and a
 * do-nothing selection listener for all other indices. byName builds its map once, on first
 * access. Each entry is a VectorIcon. Its regular and filled painters are made on each request,
 * while its mirrored and rotated painters are cached after first use.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.automirrored.filled.ShowChart
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.automirrored.outlined.ShowChart
import androidx.compose.material.icons.filled.*
import androidx.compose.material.icons.outlined.*
import androidx.compose.ui.graphics.vector.ImageVector
import graphics.IconPainter

/**
 * The kit's default-value factories by index: 9 is the action handler outside any host (it drops the message), 10 the
 * kit's default family (FontWeightCache.defaultFont), Inter, whose optical sizes span the 14..32 that
 * FontWeightCache builds.
 */
class IconCatalog(private val index: Int) : p3.a_2 {
    /**
     * Only index 10 yields the font value. Every other index, not only 9, gets a listener with an
     * empty body, so any selection passed to it is dropped.
     */
    override fun invoke(): Any? = if (index == 10) M0.r_2(interFontFamily.value) else OnItemSelectedListener { _, _, _ -> }

    companion object {
        /**
         * The icon catalog of the Phosphor theme packs by icon name. The Phosphor art is not bundled:
         * each name draws the Material icon of the same meaning (outlined as is, filled for Fill).
         */
        @JvmField
        val byName: Lazy<Map<String, VectorIcon>> = lazy {
            // Short aliases for the outlined and filled Material sets, so each entry reads as
            // i.Name for its regular drawing and f.Name for its filled one.
            val i = Icons.Outlined
            val f = Icons.Filled
            // mapOf keeps insertion order and, for a repeated key, the last pair. A name not
            // listed here makes byName.value[name] return null.
            mapOf(
                "magnifying-glass" to VectorIcon(i.Search, f.Search),
                "gear" to VectorIcon(i.Settings, f.Settings),
                "arrow-clockwise" to VectorIcon(i.Refresh, f.Refresh),
                "dots-three" to VectorIcon(i.MoreHoriz, f.MoreHoriz),
                "list" to VectorIcon(i.Menu, f.Menu),
                "plus" to VectorIcon(i.Add, f.Add),
                "x" to VectorIcon(i.Close, f.Close),
                "caret-left" to VectorIcon(i.KeyboardArrowLeft, f.KeyboardArrowLeft, Icons.AutoMirrored.Outlined.KeyboardArrowLeft),
                "caret-right" to VectorIcon(i.KeyboardArrowRight, f.KeyboardArrowRight, Icons.AutoMirrored.Outlined.KeyboardArrowRight),
                "caret-down" to VectorIcon(i.KeyboardArrowDown, f.KeyboardArrowDown, i.KeyboardArrowDown, i.KeyboardArrowUp),
                "check" to VectorIcon(i.Check, f.Check),
                "pencil-simple" to VectorIcon(i.Edit, f.Edit),
                "trash" to VectorIcon(i.Delete, f.Delete),
                "share-network" to VectorIcon(i.Share, f.Share),
                "paper-plane-tilt" to VectorIcon(i.Send, f.Send, Icons.AutoMirrored.Outlined.Send),
                "lock" to VectorIcon(i.Lock, f.Lock),
                "bell" to VectorIcon(i.Notifications, f.Notifications),
                "info" to VectorIcon(i.Info, f.Info),
                "warning-circle" to VectorIcon(i.ErrorOutline, f.Error),
                "user" to VectorIcon(i.Person, f.Person),
                "star" to VectorIcon(i.StarOutline, f.Star),
                "calendar-blank" to VectorIcon(i.CalendarToday, f.CalendarToday),
                "house" to VectorIcon(i.Home, f.Home),
                "book-open" to VectorIcon(Icons.AutoMirrored.Outlined.MenuBook, Icons.AutoMirrored.Filled.MenuBook),
                "chart-line-up" to VectorIcon(Icons.AutoMirrored.Outlined.ShowChart, Icons.AutoMirrored.Filled.ShowChart),
                "microphone" to VectorIcon(i.Mic, f.Mic),
                "clock" to VectorIcon(i.Schedule, f.Schedule),
                "minus" to VectorIcon(i.Remove, f.Remove),
                "bookmark-simple" to VectorIcon(i.BookmarkBorder, f.Bookmark),
            )
        }
    }
}

/** One catalog icon in its four drawings: as is, filled, for right-to-left layouts, and turned half round. */
class VectorIcon(
    private val regular: ImageVector,
    private val filled: ImageVector,
    mirrored: ImageVector = regular,
    rotated: ImageVector = regular,
) {
    /**
     * Builds a new IconPainter on every call, whereas the mirrored and rotated painters below are
     * made once per VectorIcon and then reused.
     */
    fun getDefaultIcon() = IconPainter(regular)
    fun getFilledIcon() = IconPainter(filled)
    /**
     * With the defaults, an icon given no mirrored or rotated drawing shows its regular one. For
     * example, book-open passes only two vectors, so its rtlIcon paints the auto-mirrored outlined
     * book. By contrast, caret-down's rotated drawing is KeyboardArrowUp, which is down turned
     * half round.
     */
    @JvmField val rtlIcon: Lazy<IconPainter> = lazy { IconPainter(mirrored) }
    @JvmField val rotatedIcon: Lazy<IconPainter> = lazy { IconPainter(rotated) }
}
