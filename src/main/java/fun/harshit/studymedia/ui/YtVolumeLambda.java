/*
 * Unboxes its argument as a Float level and calls YouTubeUiKt.onVolumeChange with the stored
 * float, the stored O.l0_2 and that level. A null or non-Float argument throws before the call.
 */
package fun.harshit.studymedia.ui;

public final class YtVolumeLambda implements p3.c_2 {
    public final float arg0;
    public final O.l0_2 arg1;

    public YtVolumeLambda(O.l0_2 arg1, float arg0) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object value) {
        float level = (Float) value;

        return YouTubeUiKt.onVolumeChange(this.arg0, this.arg1, level);
    }
}
