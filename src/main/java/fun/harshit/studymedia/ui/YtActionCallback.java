/*
 * No-argument callback for five YouTube and audio actions, chosen by kind. Only callback has a
 * fixed type; subject, secondary and tertiary are Object, and each branch of invoke casts them to
 * what its helper needs. The constructor used and the kind passed must therefore agree with that
 * branch.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.Audiobook;
import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtNote;
import fun.harshit.studymedia.data.YtVideo;

public final class YtActionCallback implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Object subject;
   public final O.l0_2 callback;
   public final Object secondary;
   public final Object tertiary;

   /**
    * Fixes kind 0 for beginSelect, storing the video as subject along with two more O.l0_2 values.
    */
   public YtActionCallback(final YtVideo subject, final O.l0_2 callback, final O.l0_2 secondary, final O.l0_2 tertiary) {
      this.kind = 0;
      this.subject = subject;
      this.callback = callback;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   /**
    * For a subject that is not a video. Kind 2 expects a String subject and an Audiobook; kind 4
    * expects a YtCourse subject and a p3.a_2. In both, tertiary is a g2_2.
    */
   public YtActionCallback(final Object subject, final Object secondary, final g2_2 tertiary, final O.l0_2 callback, final int kind) {
      this.kind = kind;
      this.subject = subject;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.callback = callback;
   }

   /**
    * Takes the video second so it lands in subject. Kind 1 expects a YtPlayerCtl and a YtCourse;
    * kind 3 expects a YtCourse and a YtNote.
    */
   public YtActionCallback(final Object secondary, final YtVideo subject, final Object tertiary, final O.l0_2 callback, final int kind) {
      this.kind = kind;
      this.secondary = secondary;
      this.subject = subject;
      this.tertiary = tertiary;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = YouTubeUiKt$YtCourseDetail$3$7.beginSelect((YtVideo) this.subject, this.callback, (O.l0_2) this.secondary, (O.l0_2) this.tertiary);
            break;
         case 1:
            result = YouTubeUiKt$YtPlayerScreen$titleBar$1.createWebViewAction((YtPlayerCtl) this.secondary, (YtVideo) this.subject, (YtCourse) this.tertiary, this.callback);
            break;
         case 2:
            result = MediaUiKt.audioDetailHostItem((String) this.subject, (Audiobook) this.secondary, (g2_2) this.tertiary, this.callback);
            break;
         case 3:
            result = YouTubeUiKt.onVideoNote((YtCourse) this.secondary, (YtVideo) this.subject, (YtNote) this.tertiary, this.callback);
            break;
         // Any kind outside 0 to 3 lands here and treats subject as a YtCourse.
         default:
            result = YouTubeUiKt.onCourseAction((YtCourse) this.subject, (p3.a_2) this.secondary, (g2_2) this.tertiary, this.callback);
      }

      return result;
   }
}
