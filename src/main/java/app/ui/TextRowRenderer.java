/*
 * Stores the content, title, subtitle, weight and click slot, and passes them to
 * ControlsKt.labeledSection with the composer received on invoke.
 */
package app.ui;

public final class TextRowRenderer implements p3.e_2 {
    public final a0.q_2 content;
    public final String title;
    public final String subtitle;
    public final float weight;
    public final p3.e_2 onClick;
    public final int index;
    public final int count;

    public TextRowRenderer(a0.q_2 content, String title, String subtitle, float weight, p3.e_2 onClick, int index, int count) {
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.weight = weight;
        this.onClick = onClick;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.n_2 composer = (O.n_2) obj;
        ((Number) obj2).intValue();
        // index, not count, is OR-ed with 1 and run through O.d_2.b0 to give the change flags.
        // count is passed unmodified as the final argument. The second invoke argument is read and
        // ignored.
        int changedFlags = O.d_2.b0(index | 1);
        p3.e_2 action = onClick;
        int defaults = count;
        ControlsKt.labeledSection(content, title, subtitle, weight, action, composer, changedFlags, defaults);
        return c3.F_2.a;
    }
}
