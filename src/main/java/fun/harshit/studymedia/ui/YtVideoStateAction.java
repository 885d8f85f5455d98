/*
 * Binds a video and one state object into a no-argument action. Every branch passes the state
 * before the video, although the constructor takes the video first.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.YtVideo;

import kotlin.jvm.functions.Function0;

// kind:
// 0: setNotesVideo(state, video)
// 1: setWebVideo(state, video)
// other: createSelectVideoAction(state, video)
public final class YtVideoStateAction implements Function0 {
    public final int kind;
    public final YtVideo video;
    public final O.l0_2 state;

    public YtVideoStateAction(YtVideo video, O.l0_2 state, int kind) {
        this.kind = kind;
        this.video = video;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched, so any other value, such as 2, reaches createSelectVideoAction
        // from the player screen code.
        switch (kind) {
            case 0:
                return YouTubeUiKt$YtCourseDetail$3$7.setNotesVideo(state, video);
            case 1:
                return YouTubeUiKt$YtCourseDetail$3$7.setWebVideo(state, video);
            default:
                return YouTubeUiKt$YtPlayerScreen$videoBox$1.createSelectVideoAction(state, video);
        }
    }
}
