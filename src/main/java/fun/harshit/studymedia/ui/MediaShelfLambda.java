/*
 * One-argument callback for the listen tab. It casts its argument to w.r_2 and passes it, with
 * captured data, to one of two shelf builders. The constructor used decides which builder runs:
 * the List-based constructor sets kind 0 and calls buildShelf, and the MediaShelf-based
 * constructor sets kind 1 and calls buildShelfItems.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.MediaShelf;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediaShelfLambda implements p3.c_2 {
    public final int kind;
    /**
     * These fields are typed Object because the two constructors put different types in them, and
     * invoke casts them back according to kind.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final String arg3;
    public final p3.c_2 arg4;

    /**
     * arg2 is the last parameter here and becomes the fifth argument to buildShelf.
     */
    public MediaShelfLambda(List arg0, p3.e_2 arg1, String arg3, p3.c_2 arg4, p3.c_2 arg2) {
        this.kind = 0;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg2 = arg2;
    }

    public MediaShelfLambda(MediaShelf arg0, Map arg1, Set arg2, String arg3, p3.c_2 arg4) {
        this.kind = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                w.r_2 scope = (w.r_2) value;

                return MediaUiKt$ListenTab$2$1$1$3.buildShelf((List) this.arg0, (p3.e_2) this.arg1, this.arg3, this.arg4, (p3.c_2) this.arg2, scope);
            default:
                // scope was declared in case 0 and is reused here, because both cases share one
                // switch block.
                scope = (w.r_2) value;

                return MediaUiKt$ListenTab$2$1$1$5$2.buildShelfItems((MediaShelf) this.arg0, (Map) this.arg1, (Set) this.arg2, this.arg3, this.arg4, scope);
        }
    }
}
