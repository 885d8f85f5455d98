/*
 * Holds the settings for one button, where bits of defaultsMask override passed values: bit 4
 * forces enabled to false and bit 16 forces colors to null, so a mask of 20 does both.
 */
package app.ui;

public final class ButtonParams {
    public final String text;
    public final p3.a_2 onClick;
    public final boolean enabled;
    public final String description;
    public final n0.g_2 color;

    public ButtonParams(String text, p3.a_2 onClick, boolean enabled, n0.g_2 colors, int defaultsMask) {
        enabled = (defaultsMask & 4) != 0 ? false : enabled;
        colors = (defaultsMask & 16) != 0 ? null : colors;
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.description = null;
        this.color = colors;
    }
}
