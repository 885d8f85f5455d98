/*
 * Bundles the arguments of two separate course actions into one no-argument action:
 * toggleDoneOrPick for a video and addHit for a search hit. The subject, detail and target fields
 * change type with kind. Each constructor fixes kind, so invoke knows which casts to apply.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtHit;
import fun.harshit.studymedia.data.YtProgress;
import fun.harshit.studymedia.data.YtVideo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind:
// 0: toggleDoneOrPick(video, progress, firstState, secondState, thirdState, course, host)
// 1: addHit(hit, scope, firstState, secondState, host, callback, thirdState)
public final class YtHitAction implements Function0 {
    public final int kind;
    public final Object subject;
    public final Object detail;
    public final O.l0_2 firstState;
    public final O.l0_2 secondState;
    /**
     * host is stored in the same field by both constructors and is passed to either routine
     * without a cast.
     */
    public final g2_2 host;
    public final Object target;
    public final O.l0_2 thirdState;

    /**
     * Sets kind 1: subject holds the hit, detail holds the scope and target holds the callback.
     */
    public YtHitAction(YtHit hit, A3.y_2 scope, O.l0_2 firstState, O.l0_2 secondState, g2_2 host,
            Function1 callback, O.l0_2 thirdState) {
        kind = 1;
        this.subject = hit;
        this.detail = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.host = host;
        this.target = callback;
        this.thirdState = thirdState;
    }

    /**
     * Sets kind 0: subject holds the video, detail holds the progress entry and target holds the
     * course.
     */
    public YtHitAction(YtVideo video, YtProgress.ProgressEntry progress, O.l0_2 firstState, O.l0_2 secondState,
            O.l0_2 thirdState, YtCourse course, g2_2 host) {
        kind = 0;
        this.subject = video;
        this.detail = progress;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.target = course;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // The casts must match the constructor that set kind. Only 0 and 1 are ever assigned, so
        // the default branch is reached only by instances built with the hit constructor.
        switch (kind) {
            case 0:
                return YouTubeUiKt$YtCourseDetail$3$7.toggleDoneOrPick(
                        (YtVideo) subject, (YtProgress.ProgressEntry) detail, firstState, secondState, thirdState,
                        (YtCourse) target, host
                );
            default:
                return YouTubeUiKt$YtLibraryPane$2$4$4$5.addHit(
                        (YtHit) subject, (A3.y_2) detail, firstState, secondState, host, (Function1) target,
                        thirdState
                );
        }
    }
}
