/*
 * Wraps a supplier and adapts its result by mode. Modes 0 and 1 run the supplier and return true.
 * Mode 2 returns the supplier's text, or "unknown" when x3.s_2.h0 is true for that text. Any other
 * mode delegates to SyncEngine.isNonBlank with the supplier itself.
 */
package app.ui;

import fun.harshit.studymedia.sync.SyncEngine;

public final class SourceMapper implements p3.a_2 {
    public final int mode;
    public final p3.a_2 source;

    public SourceMapper(p3.a_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                this.source.invoke();
                return Boolean.TRUE;
            }
            case 1 -> {
                this.source.invoke();
                return Boolean.TRUE;
            }
            case 2 -> {
                CharSequence text = (CharSequence) this.source.invoke();
                return (String) (x3.s_2.h0(text) ? "unknown" : text);
            }
            default -> {
                return SyncEngine.isNonBlank(this.source);
            }
        }
    }
}
