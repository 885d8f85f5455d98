/*
 * Holds divider, a W.b_2 built once at class load around ComposableSingleton.DIVIDER with key
 * 413958174.
 */
package app.ui;

public abstract class ExpandStates {
    public static final W.b_2 divider;

    static {
        ComposableSingleton content = ComposableSingleton.DIVIDER;
        divider = new W.b_2(413958174, content, false);
    }
}
