/*
 * Each invoke returns the result of one of twelve no-argument static calls, picked by selector.
 * Selectors 2 to 5 read from MediaEnv.INSTANCE, 6 and up call MediaHomeKt methods, and 0 and 1
 * reach two other classes.
 */
package fun.harshit.studymedia;

/** No-argument factory callback without captured state, chosen by selector. */
public final class MediaEnvironmentSource implements p3.a_2 {

    public final int selector;

    public MediaEnvironmentSource(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached. Every invoke repeats the call, so each caller gets whatever the
        // callee returns at that moment.
        switch (selector) {
            case 0: return MediaHomeKt$MediaHome$6$5.closeSheet();
            case 1: return YtVideoHost.noopSwipeBegin();
            case 2: return MediaEnv.INSTANCE.getApi();
            case 3: return MediaEnv.INSTANCE.getIdentity();
            case 4: return MediaEnv.INSTANCE.getStore();
            case 5: return MediaEnv.INSTANCE.currentToken();
            case 6: return MediaHomeKt.newEmptyLangState();
            case 7: return MediaHomeKt.newNullStringState();
            case 8: return MediaHomeKt.newFalseState();
            case 9: return MediaHomeKt.newListenTabState();
            case 10: return MediaHomeKt.newEmptySearchState();
            default: return MediaHomeKt.newAllFilterState();
        }
    }
}
