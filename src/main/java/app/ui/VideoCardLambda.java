/*
 * Re-invokes ConfirmationBar with the title, modifier, both click callbacks, subtitle, thumbnail
 * string and enabled flag it captured. changed is only checked to be a non-null Integer, and flags
 * gets its lowest bit set before O.d_2.b0.
 */
package app.ui;

public final class VideoCardLambda implements p3.e_2 {
    public final String title;
    public final a0.q_2 modifier;
    public final p3.a_2 onClick;
    public final p3.a_2 onLongClick;
    public final String subtitle;
    public final String thumbnailUrl;
    public final boolean enabled;
    public final int flags;

    public VideoCardLambda(String title, a0.q_2 modifier, p3.a_2 onClick, p3.a_2 onLongClick, String subtitle, String thumbnailUrl, boolean enabled, int flags2) {
        this.title = title;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.subtitle = subtitle;
        this.thumbnailUrl = thumbnailUrl;
        this.enabled = enabled;
        this.flags = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        O.n_2 composer2 = (O.n_2) composer;
        ((Integer) changed).getClass();
        // flags 0 becomes 1 here, while an odd flags value passes through the | unchanged.
        int flags$iv = O.d_2.b0(flags | 1);
        String str = thumbnailUrl;
        boolean z = enabled;
        UiHelpers.ConfirmationBar(title, modifier, onClick, onLongClick, subtitle, str, z, composer2, flags$iv);
        return c3.F_2.a;
    }
}
