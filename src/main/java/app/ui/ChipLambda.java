/*
 * Stores every argument of UiHelpers.iconOrTextSlot and, on invoke, calls it again with the given
 * first argument, so the slot can be drawn again without its caller. Only flags is adjusted, by
 * setting its lowest bit before O.d_2.b0; extraFlags and all other fields pass through as stored.
 */
package app.ui;

public final class ChipLambda implements p3.e_2 {
    public final p3.a_2 onClick;
    public final String text;
    public final a0.q_2 modifier;
    public final boolean enabled;
    public final long color;
    public final boolean checked;
    public final String description;
    public final p3.e_2 content;
    public final n0.g_2 contentColor;
    public final int flags;
    public final int extraFlags;

    /**
     * Arguments are kept in the order iconOrTextSlot takes them, with color held as a long and
     * contentColor as an n0.g_2.
     */
    public ChipLambda(p3.a_2 onClick, String text, a0.q_2 modifier, boolean enabled, long color, boolean checked, String description, p3.e_2 content, n0.g_2 contentColor, int flags, int extraFlags) {
        this.onClick = onClick;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.checked = checked;
        this.description = description;
        this.content = content;
        this.contentColor = contentColor;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.n_2 composer = (O.n_2) composerArg;
        ((Number) changedArg).intValue();
        int changedFlags = O.d_2.b0(this.flags | 1);
        n0.g_2 contentColor = this.contentColor;
        int extraFlags = this.extraFlags;
        UiHelpers.iconOrTextSlot(this.onClick, this.text, this.modifier, this.enabled, this.color, this.checked, this.description, this.content, contentColor, composer, changedFlags, extraFlags);
        return c3.F_2.a;
    }
}
