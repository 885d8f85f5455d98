/*
 * Maps logical icon names to catalog entries and resolves them to an IconPainter while
 * ControlsKt.isPhosphorTheme returns true. findIcon looks the name up in the static icons map,
 * then looks the resulting IconSpec's catalog name up in IconCatalog.byName, and finally picks the
 * painter variant from the spec's style. A miss at any of these steps yields null.
 */
package app.ui;

import collections.MapUtils;
import core.IconEntry;
import errors.NoWhenBranchError;
import graphics.IconPainter;
import java.util.Map;

public abstract class IconRegistry {
    /**
     * Keyed by logical name. Several names share one catalog name: ChevronUp reuses caret-down
     * with Rotated180, Back and ChevronLeft share caret-left with Mirrored, and Snooze and Clock
     * share clock. Entries with a null spec, such as Play or Download, resolve to no icon.
     */
    public static final Object icons = MapUtils.toMap(new IconEntry[] {
        new IconEntry("Search", new IconSpec("magnifying-glass")),
        new IconEntry("Settings", new IconSpec("gear")),
        new IconEntry("Refresh", new IconSpec("arrow-clockwise")),
        new IconEntry("More", new IconSpec("dots-three")),
        new IconEntry("Menu", new IconSpec("list")),
        new IconEntry("Add", new IconSpec("plus")),
        new IconEntry("Close", new IconSpec("x")),
        new IconEntry("Back", new IconSpec("caret-left", IconStyle.Mirrored)),
        new IconEntry("Check", new IconSpec("check")),
        new IconEntry("Edit", new IconSpec("pencil-simple")),
        new IconEntry("Delete", new IconSpec("trash")),
        new IconEntry("Share", new IconSpec("share-network")),
        new IconEntry("Send", new IconSpec("paper-plane-tilt", IconStyle.Mirrored)),
        new IconEntry("Lock", new IconSpec("lock")),
        new IconEntry("Bell", new IconSpec("bell")),
        new IconEntry("Info", new IconSpec("info")),
        new IconEntry("Warning", new IconSpec("warning-circle")),
        new IconEntry("Person", new IconSpec("user")),
        new IconEntry("Star", new IconSpec("star", IconStyle.Fill)),
        new IconEntry("Calendar", new IconSpec("calendar-blank")),
        new IconEntry("ChevronDown", new IconSpec("caret-down")),
        new IconEntry("ChevronUp", new IconSpec("caret-down", IconStyle.Rotated180)),
        new IconEntry("ChevronRight", new IconSpec("caret-right", IconStyle.Mirrored)),
        new IconEntry("ChevronLeft", new IconSpec("caret-left", IconStyle.Mirrored)),
        new IconEntry("Home", new IconSpec("house", IconStyle.Fill)),
        new IconEntry("HomeOutline", new IconSpec("house")),
        new IconEntry("Book", new IconSpec("book-open", IconStyle.Fill)),
        new IconEntry("BookOutline", new IconSpec("book-open")),
        new IconEntry("Chart", new IconSpec("chart-line-up", IconStyle.Fill)),
        new IconEntry("ChartOutline", new IconSpec("chart-line-up")),
        new IconEntry("Mic", new IconSpec("microphone", IconStyle.Fill)),
        new IconEntry("Clock", new IconSpec("clock")),
        new IconEntry("Remove", new IconSpec("minus")),
        new IconEntry("Snooze", new IconSpec("clock")),
        new IconEntry("Bookmark", new IconSpec("bookmark-simple")),
        new IconEntry("Play", null),
        new IconEntry("Paw", null),
        new IconEntry("PawOutline", null),
        new IconEntry("Dish", null),
        new IconEntry("DishOutline", null),
        new IconEntry("Toolbox", null),
        new IconEntry("ToolboxOutline", null),
        new IconEntry("Sparkle", null),
        new IconEntry("SparkleOutline", null),
        new IconEntry("Expand", null),
        new IconEntry("SkipNext", null),
        new IconEntry("SkipPrevious", null),
        new IconEntry("PlayPause", null),
        new IconEntry("VolumeUp", null),
        new IconEntry("VolumeDown", null),
        new IconEntry("VolumeMute", null),
        new IconEntry("Pause", null),
        new IconEntry("Headphones", null),
        new IconEntry("HeadphonesOutline", null),
        new IconEntry("Download", null),
        new IconEntry("Rewind", null),
        new IconEntry("Forward", null)
    });

    /**
     * Returns null rather than throwing in every non-matching case, so a caller needs its own
     * fallback painter.
     */
    public static IconPainter findIcon(String name) {
        if (!ControlsKt.isPhosphorTheme()) return null;
        // The map is held as Object and cast here. A name that is absent and a name stored with a
        // null spec both give null from get.
        IconSpec spec = (IconSpec) ((Map) icons).get(name);
        if (spec == null) return null;
        // This is the second lookup, by the spec's catalog name. For example, Home gives the spec
        // house with Fill, so the catalog entry house is fetched.
        VectorIcon icon = (VectorIcon) ((Map) IconCatalog.byName.getValue()).get(spec.name);
        if (icon == null) return null;
        // picks the variant by IconStyle ordinal
        switch (spec.style.ordinal()) {
            // Ordinals 0 and 1 use the plain getters, while 2 and 3 read rtlIcon and rotatedIcon
            // through getValue. An ordinal beyond 3 throws NoWhenBranchError.
            case 0:
                return icon.getDefaultIcon();
            case 1:
                return icon.getFilledIcon();
            case 2:
                return (IconPainter) icon.rtlIcon.getValue();
            case 3:
                return (IconPainter) icon.rotatedIcon.getValue();
            default:
                throw new NoWhenBranchError();
        }
    }
}
