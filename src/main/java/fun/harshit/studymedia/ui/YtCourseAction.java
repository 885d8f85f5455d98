/*
 * Binds a course, a host and three state objects into a no-argument action. By kind it marks the
 * course watched or unwatched, and both routines belong to the same course detail code.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.YtCourse;

import kotlin.jvm.functions.Function0;

// kind:
// 0: markWatched(firstState, course, host, secondState, thirdState)
// other: markUnwatched(firstState, course, host, secondState, thirdState)
public final class YtCourseAction implements Function0 {
    public final int kind;
    public final O.l0_2 firstState;
    public final YtCourse course;
    public final g2_2 host;
    public final O.l0_2 secondState;
    public final O.l0_2 thirdState;

    /**
     * Both the constructor and the forwarded calls place the course and host between the first and
     * second states. Keep that order aligned, because three arguments share one type and the
     * compiler cannot catch a swap.
     */
    public YtCourseAction(O.l0_2 firstState, YtCourse course, g2_2 host, O.l0_2 secondState, O.l0_2 thirdState,
            int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.course = course;
        this.host = host;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return YouTubeUiKt$YtCourseDetail$3$6$1.markWatched(firstState,
                        course, host, secondState, thirdState);
            default:
                return YouTubeUiKt$YtCourseDetail$3$6$1.markUnwatched(firstState,
                        course, host, secondState, thirdState);
        }
    }
}
