/*
 * Holds every argument of UiHelpers.ListRow and calls it again on invoke with the given first
 * argument. Both switch branches make the identical call, so kind does not change the result. Only
 * flags is adjusted, by setting its lowest bit before O.d_2.b0; extraFlags passes through as
 * stored.
 */
package app.ui;

public final class IconButtonLambda implements p3.e_2 {
    public final String text;
    public final a0.q_2 modifier;
    public final String contentDescription;
    public final p3.e_2 leadingIcon;
    public final p3.e_2 trailingIcon;
    public final p3.a_2 onClick;
    public final boolean enabled;
    public final boolean checked;
    public final int flags;
    public final int extraFlags;
    /**
     * Any value other than 0 reaches the default branch, which matches the case 0 call argument
     * for argument.
     */
    public final int kind;

    /**
     * Parameters arrive in ListRow order: text, modifier and contentDescription, then the leading
     * and trailing slots, onClick, and finally enabled and checked just before the composer.
     */
    public IconButtonLambda(String text, a0.q_2 modifier, String contentDescription, p3.e_2 leadingIcon, p3.e_2 trailingIcon, p3.a_2 onClick, boolean enabled, boolean checked, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
        this.enabled = enabled;
        this.checked = checked;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                O.n_2 composer = (O.n_2) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = O.d_2.b0(this.flags | 1);
                boolean checked = this.checked;
                UiHelpers.ListRow(this.text, this.modifier, this.contentDescription, this.leadingIcon, this.trailingIcon, this.onClick, this.enabled, checked, composer, changedFlags, this.extraFlags);
                return c3.F_2.a;
            }
            default: {
                O.n_2 composer = (O.n_2) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = O.d_2.b0(this.flags | 1);
                boolean checked = this.checked;
                UiHelpers.ListRow(this.text, this.modifier, this.contentDescription, this.leadingIcon, this.trailingIcon, this.onClick, this.enabled, checked, composer, changedFlags, this.extraFlags);
                return c3.F_2.a;
            }
        }
    }
}
