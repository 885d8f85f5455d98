/*
 * Handles an item selection by first calling a() on whatever task holder.b holds, then launching a
 * new TimedActionCoroutine on scope.
 */
package app.ui;

public final class CoroutineActionHandler implements OnItemSelectedListener {
    public final L.m1_2 holder;
    public final F3.c_2 scope;

    public CoroutineActionHandler(L.m1_2 holder, F3.c_2 scope) {
        this.holder = holder;
        this.scope = scope;
    }

    @Override
    public final void onItemSelected(final String str, final String str2, final p3.a_2 onDone) {
        L.j1_2 task = (L.j1_2) holder.b.getValue();
        // An empty holder is skipped, so the first selection launches without touching any task.
        if (task != null) {
            task.a();
        }
        TimedActionCoroutine coroutine = new TimedActionCoroutine(str2, this, str, onDone);
        A3.B_2.u(scope, null, null, coroutine, 3);
    }
}
