/*
 * Stores three untyped values and a selector, and invoke() casts the three to the types the chosen
 * handler needs, then returns that handler's result. The casts happen only when invoke() runs, so
 * a value of the wrong type surfaces there as a ClassCastException. Kinds 0–10 pick named
 * handlers, and any other value, such as 11, reaches openCourseExternally.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import android.content.Context;

import fun.harshit.studymedia.data.LocalAudio;
import fun.harshit.studymedia.data.SpPlaylist;
import fun.harshit.studymedia.data.SpTrack;
import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtItem;
import fun.harshit.studymedia.data.YtVideo;

public final class DispatchAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * The selector is the last argument, after all three values.
    */
   public DispatchAction(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      // Values are forwarded in stored order, but their types differ per branch: first is a
      // Context in kind 2 and a YtCourse in the default branch, where the Context comes second.
      switch (this.kind) {
         case 0:
            return MediaSpotifyUiKt$PlaylistSheet$2.playPlaylistAndClose((p3.e_2)this.first, (SpPlaylist)this.second, (p3.a_2)this.third);
         case 1:
            return MediaSpotifyUiKt$PlaylistSheet$2$1$4.playTrackAndClose((p3.e_2)this.first, (SpTrack)this.second, (p3.a_2)this.third);
         case 2:
            return WebReaderKt$WebReaderDialog$3.copyLink((Context)this.first, (WebCtl)this.second, (g2_2)this.third);
         case 3:
            return YouTubeFeedUiKt$YtWatchActions$1.onSaveAsCourseClick((A3.y_2)this.first, (YtVideo)this.second, (g2_2)this.third);
         case 4:
            return YouTubeUiKt$YtCourseDetail$3$5.selectFilter((String)this.first, (O.l0_2)this.second, (O.i0_2)this.third);
         case 5:
            return YouTubeUiKt$YtLibraryPane$2$3$2.pasteFromClipboard((g2_2)this.first, (Context)this.second, (O.l0_2)this.third);
         case 6:
            return YouTubeUiKt$YtPlayerScreen$titleBar$1.createExternalAction((YtPlayerCtl)this.first, (Context)this.second, (YtVideo)this.third);
         case 7:
            return YouTubeUiKt$YtPlayerScreen$videoBox$1.createWebViewAction((YtVideo)this.first, (YtCourse)this.second, (O.l0_2)this.third);
         // Here both second and third are cast to O.l0_2, so swapping them at construction would
         // still pass the casts but would hand each state to the wrong parameter.
         case 8:
            return MediaSpotifyUiKt.toggleIfIdle((F3.c_2)this.first, (O.l0_2)this.second, (O.l0_2)this.third);
         case 9:
            return MediaUiKt.phoneTabItemClick((p3.c_2)this.first, (LocalAudio)this.second, (O.l0_2)this.third);
         case 10:
            return YouTubeFeedUiKt.itemMenu((F3.c_2)this.first, (YtItem)this.second, (g2_2)this.third);
         default:
            return YouTubeUiKt.openCourseExternally((YtCourse)this.first, (Context)this.second, (g2_2)this.third);
      }
   }
}
