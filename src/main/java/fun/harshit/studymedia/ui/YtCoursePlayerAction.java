/*
 * Captures a YtCourse, a YtVideo and a YtPlayerCtl so that a no-argument invoke() can act on that
 * video. Kind 0 calls YouTubeUiKt.playCourseVideo and any other kind calls queueCourseVideo, both
 * with the same three values in the same order.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtVideo;

public final class YtCoursePlayerAction implements p3.a_2 {
    public final int kind;
    public final YtCourse arg0;
    public final YtVideo arg1;
    public final YtPlayerCtl arg2;

    public YtCoursePlayerAction(YtCourse arg0, YtVideo arg1, YtPlayerCtl arg2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return YouTubeUiKt.playCourseVideo(this.arg0, this.arg1, this.arg2);
            default:
                return YouTubeUiKt.queueCourseVideo(this.arg0, this.arg1, this.arg2);
        }
    }
}
