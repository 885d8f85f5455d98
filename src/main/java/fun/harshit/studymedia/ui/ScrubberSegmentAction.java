/*
 * Uses one two-argument callback shape for two unrelated jobs. Kind 0 forwards a scrubber drag
 * change; any other kind calls openPlayer with a course and a video. Both stored fields are
 * Object, so their real types depend on kind and are checked only by the casts in invoke.
 */
package fun.harshit.studymedia.ui;

import android.content.Context;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtVideo;

public final class ScrubberSegmentAction implements p3.e_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Object owner;
   public final Object context;

   /**
    * Nothing here ties kind to the stored types. With kind 0, owner must be an s0.w_2 and context
    * an O.o1_2; otherwise they must be an e.h_2 and an Android Context.
    */
   public ScrubberSegmentAction(final Object owner, final int kind, final Object context) {
      this.kind = kind;
      this.owner = owner;
      this.context = context;
   }

   @Override
   public final Object invoke(final Object first, final Object second) {
      Object result;
      switch (this.kind) {
         case 0:
            result = MediaPlayerUiKt$Scrubber$3$1.onDragChange((s0.w_2) this.owner, (O.o1_2) this.context, (s0.t_2) first, (Float) second);
            break;
         default:
            result = YouTubeUiKt$YouTubeSegment$2.openPlayer((e.h_2) this.owner, (Context) this.context, (YtCourse) first, (YtVideo) second);
      }

      return result;
   }
}
