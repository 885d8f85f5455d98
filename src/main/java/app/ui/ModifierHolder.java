/*
 * Stores a T0.g_2 value and a boolean flag; h() returns the holder itself rather than a derived
 * object.
 */
package app.ui;

public final class ModifierHolder implements w0.S_2 {
    public final T0.g_2 thickness;
    public final boolean showDivider;

    public ModifierHolder(T0.g_2 constraints, boolean enabled) {
        this.thickness = constraints;
        this.showDivider = enabled;
    }

    @Override
    public final Object h() {
        return this;
    }
}
