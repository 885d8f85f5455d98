/*
 * Holds every argument of one ControlsKt.showSelectableItem call and replays them with the
 * composer received on invoke. The second invoke argument is cast to Number and its value is
 * discarded.
 */
package app.ui;

/// 屏幕内容渲染器.
public final class ScreenContentRenderer implements p3.e_2 {
    public final a0.q_2 theme;
    public final String title;
    public final String subtitle;
    public final p3.e_2 leadingContent;
    public final String label;
    public final long duration;
    public final p3.e_2 trailingContent;
    public final boolean expanded;
    public final p3.a_2 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final int width;
    public final int padding;
    public final int flags;
    public final int changed;

    public ScreenContentRenderer(String title, a0.q_2 theme, String subtitle, p3.e_2 leadingContent, String label,
                                 long duration, p3.e_2 trailingContent, boolean expanded, p3.a_2 onClick, boolean enabled,
                                 boolean selected, int width, int changed, int flags, int padding) {
        // The constructor takes width, changed, flags and padding in that order. The call below
        // passes width, then the composer, then the two derived flag values, then padding. Keep
        // both orders in step when adding parameters.
        this.title = title;
        this.theme = theme;
        this.subtitle = subtitle;
        this.leadingContent = leadingContent;
        this.label = label;
        this.duration = duration;
        this.trailingContent = trailingContent;
        this.expanded = expanded;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.width = width;
        this.changed = changed;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.n_2 composer = (O.n_2) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the lowest bit of changed before O.d_2.b0, so even a changed value of 0
        // goes in as 1. flags goes through O.d_2.b0 unchanged.
        int changedFlags = O.d_2.b0(this.changed | 1);
        int changedFlags2 = O.d_2.b0(this.flags);
        int widthValue = this.width;
        int paddingValue = this.padding;
        ControlsKt.showSelectableItem(this.title, this.theme, this.subtitle, this.leadingContent, this.label, this.duration, this.trailingContent, this.expanded, this.onClick, this.enabled, this.selected, widthValue, composer, changedFlags, changedFlags2, paddingValue);
        return c3.F_2.a;
    }
}
