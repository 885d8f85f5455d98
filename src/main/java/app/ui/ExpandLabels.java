/*
 * Holds sheetHandle, a W.b_2 built once at class load around ComposableSingleton.SHEET_HANDLE with
 * key 343184742.
 */
package app.ui;

public abstract class ExpandLabels {
    public static final W.b_2 sheetHandle;

    static {
        ComposableSingleton content = ComposableSingleton.SHEET_HANDLE;
        sheetHandle = new W.b_2(343184742, content, false);
    }
}
