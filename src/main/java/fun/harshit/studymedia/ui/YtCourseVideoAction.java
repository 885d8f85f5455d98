/*
 * Pairs a course with a video and, when invoked, applies one of four per-video operations chosen
 * by kind. Three of them come from one course detail routine; savedPosition comes from a different
 * one.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtVideo;

import kotlin.jvm.functions.Function0;

// kind:
// 0: resetProgress(course, video)
// 1: unskipVideo(course, video)
// 2: skipVideo(course, video)
// other: savedPosition(course, video)
public final class YtCourseVideoAction implements Function0 {
    public final int kind;
    public final YtCourse course;
    public final YtVideo video;

    public YtCourseVideoAction(YtCourse course, YtVideo video, int kind) {
        this.kind = kind;
        this.course = course;
        this.video = video;
    }

    @Override
    public final Object invoke() {
        // Any kind above 2 or below 0, such as 3 or -1, reaches savedPosition rather than failing.
        switch (kind) {
            case 0:
                return YouTubeUiKt$YtCourseDetail$3$7.resetProgress(course,
                        video);
            case 1:
                return YouTubeUiKt$YtCourseDetail$3$7.unskipVideo(course,
                        video);
            case 2:
                return YouTubeUiKt$YtCourseDetail$3$7.skipVideo(course,
                        video);
            default:
                return YouTubeUiKt$YtCourseDetail$5$2.savedPosition(course, video);
        }
    }
}
