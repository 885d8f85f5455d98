/*
 * Packs the arguments of one of two composable calls into a two-argument function, so the call can
 * be replayed later with a composer and an int. The constructor that ran fixes kind, and kind
 * picks the branch in invoke: 0 builds an InfoCard from strings and one-argument callbacks, 1
 * renders a YtShortsActivity page. Both layouts share the Object-typed fields, so each field's
 * runtime type depends on kind, and invoke casts the fields back to match.
 */
package app.ui;

import fun.harshit.studymedia.YtShortsActivity;
import fun.harshit.studymedia.data.YtItem;

public final class ActivityAction implements p3.e_2 {
    /**
     * The first constructor sets this to 1 and the second to 0. It is never passed in.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean flag;
    public final c3.f_2 firstAction;
    public final c3.f_2 secondAction;
    public final Object extra;
    public final int changed;

    public ActivityAction(YtShortsActivity ytShortsActivity, YtItem ytItem, boolean z, p3.a_2 a_2Var, p3.a_2 a_2Var2, A3.y_2 y_2Var, int i) {
        this.kind = 1;
        this.primary = ytShortsActivity;
        this.secondary = ytItem;
        this.flag = z;
        this.firstAction = a_2Var;
        this.secondAction = a_2Var2;
        this.extra = y_2Var;
        this.changed = i;
    }

    public ActivityAction(String str, p3.c_2 c_2Var, a0.q_2 q_2Var, String str2, p3.c_2 c_2Var2, boolean z, int i) {
        this.kind = 0;
        this.primary = str;
        this.firstAction = c_2Var;
        this.extra = q_2Var;
        this.secondary = str2;
        this.secondAction = c_2Var2;
        this.flag = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                O.n_2 composer = (O.n_2) obj;
                ((Integer) obj2).intValue();
                // The int argument is read but not used here. Only the stored changed bits reach
                // InfoCard, ORed with 1 and passed through O.d_2.b0.
                int updatedChanged = O.d_2.b0(this.changed | 1);
                CommonComponents.InfoCard((String) this.primary, (p3.c_2) this.firstAction, (a0.q_2) this.extra, (String) this.secondary, (p3.c_2) this.secondAction, this.flag, composer, updatedChanged);
                return c3.F_2.a;
            }
            default: {
                O.n_2 composer = (O.n_2) obj;
                int intValue = (Integer) obj2;
                A3.y_2 scope = (A3.y_2) this.extra;
                int changed = this.changed;
                // Unlike kind 0, this branch passes the caller's int straight on and returns
                // whatever renderPage returns, not c3.F_2.a.
                return YtShortsActivity.renderPage((YtShortsActivity) this.primary, (YtItem) this.secondary, this.flag, (p3.a_2) this.firstAction, (p3.a_2) this.secondAction, scope, changed, composer,
                        intValue);
            }
        }
    }
}
