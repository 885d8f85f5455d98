/*
 * Holds the captured arguments for three library actions, runs one when invoked, and returns its
 * result. The actions are playing or picking a course video, adding a course, and loading the next
 * comments page. The fields first, second and third change type with kind, while the three states
 * keep the same fields in every case. Each constructor hardcodes kind, and the casts in invoke
 * depend on that pairing.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtVideo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind:
// 0: playOrPick(video, handler, course, firstState, secondState, thirdState)
// 1: addCourse(firstState, scope, secondState, thirdState, host, callback)
// 2: loadNextPage(scope, firstState, secondState, text, thirdState, extraState)
public final class YtLibraryAction implements Function0 {
    public final int kind;
    public final Object first;
    public final O.l0_2 firstState;
    public final O.l0_2 secondState;
    public final Object second;
    public final O.l0_2 thirdState;
    public final Object third;

    /**
     * Kind 2: first is the scope, second is the text and third is the extra state, which
     * loadNextPage receives last.
     */
    public YtLibraryAction(A3.y_2 scope, O.l0_2 firstState, O.l0_2 secondState, String text, O.l0_2 thirdState,
            O.l0_2 extraState) {
        kind = 2;
        this.first = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.second = text;
        this.thirdState = thirdState;
        this.third = extraState;
    }

    /**
     * Kind 1: first is the scope, second is the host and third is the callback; addCourse receives
     * firstState before the scope.
     */
    public YtLibraryAction(O.l0_2 firstState, A3.y_2 scope, O.l0_2 secondState, O.l0_2 thirdState, g2_2 host,
            Function1 callback) {
        kind = 1;
        this.firstState = firstState;
        this.first = scope;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.second = host;
        this.third = callback;
    }

    /**
     * Kind 0: first is the video, second is the handler and third is the course, matching the
     * argument order of playOrPick.
     */
    public YtLibraryAction(YtVideo video, p3.f_2 handler, YtCourse course, O.l0_2 firstState, O.l0_2 secondState,
            O.l0_2 thirdState) {
        kind = 0;
        this.first = video;
        this.second = handler;
        this.third = course;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        // A new kind needs its own constructor and a branch whose casts match how that constructor
        // fills first, second and third. A mismatch surfaces as ClassCastException only when
        // invoke runs.
        switch (kind) {
            case 0:
                return YouTubeUiKt$YtCourseDetail$3$7.playOrPick(
                        (YtVideo) first, (p3.f_2) second, (YtCourse) third, firstState, secondState, thirdState
                );
            case 1:
                return YouTubeUiKt$YtLibraryPane$2$3$2.addCourse(
                        firstState, (A3.y_2) first, secondState, thirdState, (g2_2) second, (Function1) third
                );
            // Reached only through the constructor that sets kind 2.
            default:
                return YouTubeWatchUiKt$YtComments$5.loadNextPage(
                        (A3.y_2) first, firstState, secondState, (String) second, thirdState, (O.l0_2) third
                );
        }
    }
}
