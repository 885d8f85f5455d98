/*
 * Stores the arguments of UiHelpers.showTintedText, the same call HeaderLambda makes for its
 * leading element, and repeats it on invoke with the given first argument.
 */
package app.ui;

public final class ProgressLambda implements p3.e_2 {
    public final n0.g_2 color;
    public final String text;
    public final a0.q_2 modifier;
    public final long offset;
    public final float elevation;
    public final int flags;
    public final int extraFlags;

    public ProgressLambda(n0.g_2 tintColor, String text, a0.q_2 modifier, long offset, float elevation, int flags, int extraFlags) {
        this.color = tintColor;
        this.text = text;
        this.modifier = modifier;
        this.offset = offset;
        this.elevation = elevation;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.n_2 composer = (O.n_2) composerArg;
        ((Number) changedArg).intValue();
        // Only flags is changed, by setting its lowest bit before O.d_2.b0; offset, elevation and
        // extraFlags pass through as stored.
        int changedFlags = O.d_2.b0(this.flags | 1);
        float elevation = this.elevation;
        int extraFlags = this.extraFlags;
        UiHelpers.showTintedText(this.color, this.text, this.modifier, this.offset, elevation, composer, changedFlags, extraFlags);
        return c3.F_2.a;
    }
}
