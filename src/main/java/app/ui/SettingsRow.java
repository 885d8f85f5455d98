/*
 * Replays one of two composable calls. Kind 0 draws CommonComponents.Divider with the stored
 * changed bits ORed with 1 and passed through O.d_2.b0. Any other kind hands off to
 * SyncSettingsKt.restartSyncSettings and returns its result.
 */
package app.ui;

import fun.harshit.studymedia.sync.SyncSettingsKt;

public final class SettingsRow implements p3.e_2 {
    public final int kind;
    public final int changed;

    /**
     * The first argument is changed and the second is kind, the reverse of the field order.
     */
    public SettingsRow(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        O.n_2 composer = (O.n_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                CommonComponents.Divider(composer, O.d_2.b0(this.changed | 1));
                return c3.F_2.a;
            default:
                int iIntValue = num;
                return SyncSettingsKt.restartSyncSettings(this.changed, composer, iIntValue);
        }
    }
}
