/*
 * Captures every argument of one UI call so that invoke can repeat it later with a new first
 * argument. Kind 0 or 1 replays UiHelpers.button, and any other kind replays UiHelpers.LabeledTab.
 * The constructor that ran decides both kind and what the Object-typed fields hold, and invoke
 * casts them back, so a kind that does not match the stored types ends in a ClassCastException.
 * Only flags is changed on replay; changedBits is passed through as given.
 */
package app.ui;

public final class ButtonLambda implements p3.e_2 {
    public final String title;
    public final a0.q_2 modifier;
    public final p3.a_2 onClick;
    public final String label;
    public final Object content;
    public final Object target;
    public final boolean enabled;
    public final Object colors;
    public final int flags;
    public final int changedBits;
    public final int kind;

    /**
     * Builds the LabeledTab form. kind is fixed at 2, so invoke always takes the default branch,
     * which casts content to p3.f_2, target to p3.e_2 and colors to W.b_2.
     */
    public ButtonLambda(String title, a0.q_2 modifier, p3.a_2 onClick, String label, p3.f_2 content, p3.e_2 target, boolean enabled, W.b_2 colors, int flags, int changedBits) {
        this.kind = 2;
        this.title = title;
        this.modifier = modifier;
        this.onClick = onClick;
        this.label = label;
        this.content = content;
        this.target = target;
        this.enabled = enabled;
        this.colors = colors;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * Builds the button form. The caller picks kind, and only 0 or 1 fit these field types,
     * because the style is kept in target and the String content in content.
     */
    public ButtonLambda(String title, p3.a_2 onClick, a0.q_2 modifier, ButtonStyle style, String label, boolean enabled, String content, n0.g_2 colors, int flags, int changedBits, int kind) {
        this.kind = kind;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.target = style;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.colors = colors;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                O.n_2 composer = (O.n_2) composerArg;
                ((Number) changedArg).intValue();
                // The lowest bit of flags is set before O.d_2.b0 receives it, and every branch
                // repeats the same step.
                int changedFlags = O.d_2.b0(this.flags | 1);
                Object target = this.target;
                int changedBits = this.changedBits;
                UiHelpers.button(this.title, this.onClick, this.modifier, (ButtonStyle) target, this.label, this.enabled, (String) this.content, (n0.g_2) this.colors, composer, changedFlags, changedBits);
                return c3.F_2.a;
            }
            case 1: {
                O.n_2 composer = (O.n_2) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = O.d_2.b0(this.flags | 1);
                Object target = this.target;
                int changedBits = this.changedBits;
                UiHelpers.button(this.title, this.onClick, this.modifier, (ButtonStyle) target, this.label, this.enabled, (String) this.content, (n0.g_2) this.colors, composer, changedFlags, changedBits);
                return c3.F_2.a;
            }
            default: {
                O.n_2 composer = (O.n_2) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = O.d_2.b0(this.flags | 1);
                String title = this.title;
                Object colors = this.colors;
                int changedBits = this.changedBits;
                UiHelpers.LabeledTab(title, this.modifier, this.onClick, this.label, (p3.f_2) this.content, (p3.e_2) this.target, this.enabled, (W.b_2) colors, composer, changedFlags, changedBits);
                return c3.F_2.a;
            }
        }
    }
}
