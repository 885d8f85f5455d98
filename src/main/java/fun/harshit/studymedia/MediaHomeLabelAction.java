package fun.harshit.studymedia;

import O.l0_2;

import p3.c_2;

/** Writes an entered text into one of the media home states, chosen by selector. */
public final class MediaHomeLabelAction implements c_2 {

    public final int selector;
    public final l0_2 state;

    public MediaHomeLabelAction(l0_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Every selector writes into the one captured state. Only 0 and 1 are fixed; any other
        // value calls setLangText. value must be a String or null.
        switch (selector) {
            case 0: return MediaHomeKt$MediaHome$6$4.setScopeText(state, (String) value);
            case 1: return MediaHomeKt$MediaHome$6$4.setSearchText(state, (String) value);
            default: return MediaHomeKt$MediaHome$6$4.setLangText(state, (String) value);
        }
    }
}
