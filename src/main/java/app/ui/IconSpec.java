/*
 * Pairs a catalog icon name with an IconStyle; the one-argument constructor fills in
 * IconStyle.Regular.
 */
package app.ui;

public final class IconSpec {
    public final String name;
    public final IconStyle style;

    public IconSpec(String name) {
        this(name, IconStyle.Regular);
    }

    public IconSpec(String name, IconStyle style) {
        this.name = name;
        this.style = style;
    }
}
