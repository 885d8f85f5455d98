/*
 * Holds two W.b_2 values created once at class load: ComposableSingleton.ICON with key 2136982835
 * and INDICATOR with key -1555884467.
 */
package app.ui;

public abstract class SectionPreviews {
    public static final W.b_2 icon;
    public static final W.b_2 indicator;

    static {
        ComposableSingleton iconContent = ComposableSingleton.ICON;
        icon = new W.b_2(2136982835, iconContent, false);
        ComposableSingleton indicatorContent = ComposableSingleton.INDICATOR;
        indicator = new W.b_2(-1555884467, indicatorContent, false);
    }
}
