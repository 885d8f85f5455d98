/*
 * Stores sixteen arguments for videoPlayerContent, and on invoke(composer, changed) appends those
 * two call-time values and forwards all eighteen in a fixed order. It has no selector, and its
 * fields are final, so every call renders with the same course, video, progress and flags. Several
 * neighbouring parameters share a type, such as the booleans, the ints and the three p3.a_2
 * callbacks. The constructor's positional order is therefore the only thing keeping each value on
 * its intended parameter.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtProgress;
import fun.harshit.studymedia.data.YtVideo;

import java.util.List;

public final class VideoPlayerStateAction implements p3.e_2 {
   public final YtCourse course;
   public final YtVideo video;
   public final YtProgress.Entry progress;
   public final boolean compact;
   public final int index;
   public final boolean canGoBack;
   public final p3.a_2 onBack;
   public final List videos;
   public final boolean canGoForward;
   public final p3.a_2 onForward;
   public final boolean fullscreen;
   public final boolean notesOpen;
   public final p3.a_2 onToggleNotes;
   public final int total;
   /**
    * This captured int is passed fifteenth, just before defaults. It is separate from the Integer
    * given to invoke(), which is passed last.
    */
   public final int changed;
   public final int defaults;

   public VideoPlayerStateAction(YtCourse course, YtVideo video, YtProgress.Entry progress, boolean compact, int index, boolean canGoBack, p3.a_2 onBack, List videos, boolean canGoForward, p3.a_2 onForward, boolean fullscreen, boolean notesOpen, p3.a_2 onToggleNotes, int total, int changed, int defaults) {
      this.course = course;
      this.video = video;
      this.progress = progress;
      this.compact = compact;
      this.index = index;
      this.canGoBack = canGoBack;
      this.onBack = onBack;
      this.videos = videos;
      this.canGoForward = canGoForward;
      this.onForward = onForward;
      this.fullscreen = fullscreen;
      this.notesOpen = notesOpen;
      this.onToggleNotes = onToggleNotes;
      this.total = total;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // changedArg is unboxed, so a null there throws a NullPointerException before
      // videoPlayerContent is reached.
      return YouTubeUiKt.videoPlayerContent(this.course, this.video, this.progress, this.compact, this.index, this.canGoBack, this.onBack, this.videos, this.canGoForward, this.onForward, this.fullscreen, this.notesOpen, this.onToggleNotes, this.total, this.changed, this.defaults, (O.n_2)composerArg, (Integer)changedArg);
   }
}
