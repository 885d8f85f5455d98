/*
 * Holds two shared style values, each built once in the static initializer from the same policy
 * and its own default factory. HighlightedContainer reads them back through the composer,
 * outlinedStyle as a string key and filledStyle as a boolean flag.
 */
package app.ui;

import androidx.compose.ui.Modifier;

public abstract class ChipStyles {
    public static final O.B_2 filledStyle;
    public static final O.B_2 outlinedStyle;

    static {
        DefaultValueFactory filledDefault = new DefaultValueFactory(5);
        O.a0_2 policy = O.a0_2.m;
        filledStyle = new O.B_2(policy, filledDefault);
        DefaultValueFactory outlinedDefault = new DefaultValueFactory(6);
        outlinedStyle = new O.B_2(policy, outlinedDefault);
    }

    /**
     * Zero duration and both flags false are passed, so f reaches HighlightedContainer only as its
     * elevation.
     */
    public static Modifier withBorder(Modifier modifier, float f) {
        return a0.a_2.b(modifier, new HighlightedContainer(0L, false, false, f));
    }
}
