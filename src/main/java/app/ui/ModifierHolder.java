package app.ui;

public final class ModifierHolder implements w0.S_2 {
    public final T0.g_2 constraints;
    public final boolean enabled;

    public ModifierHolder(T0.g_2 constraints, boolean enabled) {
        this.constraints = constraints;
        this.enabled = enabled;
    }

    /**
     * h() returns this holder itself.
     */
    @Override
    public final Object h() {
        return this;
    }
}
