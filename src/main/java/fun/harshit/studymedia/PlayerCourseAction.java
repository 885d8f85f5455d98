/*
 * Holds three references typed as Object and, on invoke, forwards them to one of five static
 * methods chosen by selector. Selectors 0 to 3 reach YtPlayerActivity with activity, video and
 * course in that order. Every other value reaches YtShortsActivity$SaveSheet$1.openFullPlayer.
 */
package fun.harshit.studymedia;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtItem;
import fun.harshit.studymedia.data.YtVideo;

/** No-argument callback for a course video, or for the shorts save sheet when selector is 4. */
public final class PlayerCourseAction implements p3.a_2 {

    public final int selector;
    // Typed as Object: for selector 4 these hold a callback, a YtShortsActivity and a YtItem.
    public final Object course;

    public final Object video;

    public final Object activity;

    /**
     * Typed constructor for selectors 0 to 3. Java picks it over the Object overload whenever the
     * arguments are statically a YtCourse, a YtVideo and a YtPlayerActivity.
     */
    public PlayerCourseAction(YtCourse course, YtVideo video, YtPlayerActivity activity, int selector) {
        this.selector = selector;
        this.course = course;
        this.video = video;
        this.activity = activity;
    }

    /**
     * The parameter order is reversed from the typed constructor: the first argument lands in
     * activity and the third in course.
     */
    public PlayerCourseAction(Object activity, Object video, Object course, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.video = video;
        this.course = course;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return YtPlayerActivity.openInWebView((YtPlayerActivity) activity, (YtVideo) video, (YtCourse) course);
            case 1: return YtPlayerActivity.markDoneAndSync((YtPlayerActivity) activity, (YtVideo) video, (YtCourse) course);
            case 2: return YtPlayerActivity.unmarkDoneAndSync((YtPlayerActivity) activity, (YtVideo) video, (YtCourse) course);
            case 3: return YtPlayerActivity.pauseAndOpenWeb((YtPlayerActivity) activity, (YtVideo) video, (YtCourse) course);
            default: return YtShortsActivity$SaveSheet$1.openFullPlayer((p3.a_2) activity, (YtShortsActivity) video, (YtItem) course);
        }
    }
}
