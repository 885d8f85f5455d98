/*
 * Defines twelve fixed FontSpec constants that make up the type scale, and a helper that buckets a
 * font size into one of four values. The static block builds name and spec pairs for all twelve
 * and passes them to MapBuilders.mapOf.
 */
package app.ui;

import collections.MapBuilders;
import lang.KeyValue;

public abstract class TypeScale {
    /**
     * Sizes step down from 34 to 11. Headline and bodyLarge share their first three arguments and
     * differ only in the last (600 and 400).
     */
    public static final FontSpec largeTitle = new FontSpec(34.0F, 41.0F, -0.74F, 700);
    public static final FontSpec title1 = new FontSpec(28.0F, 34.0F, -0.58F, 700);
    public static final FontSpec title2 = new FontSpec(22.0F, 28.0F, -0.4F, 700);
    public static final FontSpec title3 = new FontSpec(20.0F, 25.0F, -0.33F, 600);
    public static final FontSpec headline = new FontSpec(17.0F, 22.0F, -0.22F, 600);
    public static final FontSpec bodyLarge = new FontSpec(17.0F, 22.0F, -0.22F, 400);
    public static final FontSpec body = new FontSpec(16.0F, 21.0F, -0.18F, 400);
    public static final FontSpec subhead = new FontSpec(15.0F, 20.0F, -0.14F, 400);
    public static final FontSpec footnote = new FontSpec(13.0F, 18.0F, -0.04F, 400);
    public static final FontSpec caption1 = new FontSpec(12.0F, 16.0F, 0.0F, 400);
    public static final FontSpec caption2 = new FontSpec(11.0F, 14.0F, 0.05F, 500);
    /**
     * This spec matches footnote except for its third argument, which is 0 instead of -0.04.
     */
    public static final FontSpec sectionHeader = new FontSpec(13.0F, 18.0F, 0.0F, 400);

    static {
        KeyValue[] entries = new KeyValue[12];
        KeyValue largeTitleEntry = new KeyValue("largeTitle", largeTitle);
        KeyValue title1Entry = new KeyValue("title1", title1);
        KeyValue title2Entry = new KeyValue("title2", title2);
        KeyValue title3Entry = new KeyValue("title3", title3);
        KeyValue headlineEntry = new KeyValue("headline", headline);
        // Two keys differ from the field names: bodyLarge is registered as "bodyL" and body as
        // "callout".
        KeyValue bodyLargeEntry = new KeyValue("bodyL", bodyLarge);
        KeyValue bodyEntry = new KeyValue("callout", body);
        KeyValue subheadEntry = new KeyValue("subhead", subhead);
        KeyValue footnoteEntry = new KeyValue("footnote", footnote);
        KeyValue caption1Entry = new KeyValue("caption1", caption1);
        KeyValue caption2Entry = new KeyValue("caption2", caption2);
        KeyValue sectionHeaderEntry = new KeyValue("sectionHeader", sectionHeader);
        entries[0] = largeTitleEntry;
        entries[1] = title1Entry;
        entries[2] = title2Entry;
        entries[3] = title3Entry;
        entries[4] = headlineEntry;
        entries[5] = bodyLargeEntry;
        entries[6] = bodyEntry;
        entries[7] = subheadEntry;
        entries[8] = footnoteEntry;
        entries[9] = caption1Entry;
        entries[10] = caption2Entry;
        entries[11] = sectionHeaderEntry;
        MapBuilders.mapOf(entries);
    }

    // Rounds a font size to the nearest size bucket.
    public static int snapFontSize(float size) {
        // Below 17 gives 14, from 17 up to 22 gives 18, from 22 up to 30 gives 24, and anything
        // else gives 32. For example, 16 gives 14, 17 gives 18, 28 gives 24 and 34 gives 32. NaN
        // fails every comparison and gives 32.
        return size < 17.0F ? 14 : size < 22.0F ? 18 : size < 30.0F ? 24 : 32;
    }
}
