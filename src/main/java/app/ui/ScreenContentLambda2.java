/*
 * Forwards stored arguments to one of six screen-level composable calls chosen by variant. Three
 * constructors fill the same fields in different parameter orders, and the first one fixes variant
 * to 2. Variants 0 and 1 set the lowest bit of flags, pass it through O.d_2.b0 and return
 * c3.F_2.a. The others pass flags and the integer value of changed unchanged and return whatever
 * the callee returns.
 */
package app.ui;

import fun.harshit.studymedia.data.YtItem;
import fun.harshit.studymedia.ui.MediaPlayerUiKt;
import fun.harshit.studymedia.ui.MediaSpotifyUiKt;
import fun.harshit.studymedia.ui.SpActions;
import fun.harshit.studymedia.ui.SpView;
import fun.harshit.studymedia.ui.YouTubeFeedUiKt;
import fun.harshit.studymedia.ui.YouTubeWatchUiKt;

public final class ScreenContentLambda2 implements p3.e_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final float weight;
    public final int flags;

    /**
     * Fixed to variant 2, so this callback pair always reaches MediaControlPanel.
     */
    public ScreenContentLambda2(float weight, p3.c_2 first, p3.a_2 second, int flags) {
        this.variant = 2;
        this.weight = weight;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Here second comes after weight and is typed as c3.f_2, whereas the third constructor takes
     * both objects before weight.
     */
    public ScreenContentLambda2(Object first, float weight, c3.f_2 second, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.weight = weight;
        this.second = second;
        this.flags = flags;
    }

    public ScreenContentLambda2(Object first, Object second, float weight, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.weight = weight;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                O.n_2 composer2 = (O.n_2) composer;
                ((Integer) changed).getClass();
                // flags 4 becomes 5 after | 1, and an odd value passes through unchanged.
                int flags2 = O.d_2.b0(flags | 1);
                InstrumentsProvider.SplitColumn((a0.q_2) first, weight, (W.b_2) second, composer2, flags2);
                return c3.F_2.a;
            case 1:
                O.n_2 composer3 = (O.n_2) composer;
                ((Integer) changed).getClass();
                int flags3 = O.d_2.b0(flags | 1);
                ExpandableContent.CapacitySummaryCard((a0.q_2) first, weight, (p3.e_2) second, composer3, flags3);
                return c3.F_2.a;
            case 2:
                O.n_2 composer4 = (O.n_2) composer;
                int int2 = ((Integer) changed).intValue();
                return MediaPlayerUiKt.MediaControlPanel(weight, (p3.c_2) first, (p3.a_2) second, flags, composer4, int2);
            case 3:
                O.n_2 composer5 = (O.n_2) composer;
                int int3 = ((Integer) changed).intValue();
                return MediaSpotifyUiKt.SpotifyGrantedContent((SpView) first, (SpActions) second, weight, flags, composer5, int3);
            case 4:
                O.n_2 composer6 = (O.n_2) composer;
                int int4 = ((Integer) changed).intValue();
                return YouTubeFeedUiKt.StorageDownloadDialog((YtItem) first, weight, (p3.a_2) second, flags, composer6, int4);
            // Reached by variant 5 and by any variant outside 0 to 4, so first and second must
            // both be strings for the casts here.
            default:
                O.n_2 composer7 = (O.n_2) composer;
                int int5 = ((Integer) changed).intValue();
                return YouTubeWatchUiKt.VideoPlayer((String) first, (String) second, weight, flags, composer7, int5);
        }
    }
}
