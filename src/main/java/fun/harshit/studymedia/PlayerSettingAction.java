/*
 * Routes a two-argument call to one of three static methods chosen by selector, holding no other
 * state.
 */
package fun.harshit.studymedia;

import p3.e_2;

/** Two-argument callback without captured state, chosen by selector. */
public final class PlayerSettingAction implements e_2 {

    public final int selector;

    public PlayerSettingAction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object firstObj, Object secondObj) {
        // Selector 1 passes the arguments swapped: the second is cast to Integer and goes first,
        // and the first is cast to String and goes second.
        switch (selector) {
            case 0: return YtVideoHost.noopSwipe((Boolean) firstObj, (Float) secondObj);
            case 1: return YtPlayerActivity.ignoreIntString((Integer) secondObj, (String) firstObj);
            default: return YtPlayerActivity.ignoreFloats((Float) firstObj, (Float) secondObj);
        }
    }
}
