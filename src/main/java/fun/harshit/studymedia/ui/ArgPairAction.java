/*
 * Holds two captured values plus a selector, and when invoke() is called with no arguments it
 * casts both values to the types one handler expects and returns that handler's result. The pair
 * is stored untyped, so the types are checked only at call time. A pair built for one kind but
 * labelled with another fails with a ClassCastException inside invoke(), not in the constructor.
 * Kinds 0 through 20 each map to one handler.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import android.content.Context;

import fun.harshit.studymedia.data.Audiobook;
import fun.harshit.studymedia.data.LocalAudio;
import fun.harshit.studymedia.data.SpNow;
import fun.harshit.studymedia.data.SpPlaylist;
import fun.harshit.studymedia.data.YtChapter;
import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtHit;
import fun.harshit.studymedia.data.YtItem;
import fun.harshit.studymedia.data.YtNote;
import fun.harshit.studymedia.data.YtVideo;

import java.util.List;

public final class ArgPairAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   /**
    * First captured value, whose expected type depends on kind: for example a Context for kinds 9
    * and 20, or a YtCourse for kind 8.
    */
   public final Object first;
   public final Object second;

   /**
    * The selector sits between the two values in the argument order, unlike the field order, so
    * callers pass (first, kind, second).
    */
   public ArgPairAction(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      // Every branch passes first and second in their stored order and none swaps them, so each
      // handler receives the pair in the order it was built.
      switch (this.kind) {
         case 0:
            return MediaSpotifyUiKt$SpotifyView$lists$1$2.openPlaylistAction((SpActions)this.first, (SpPlaylist)this.second);
         case 1:
            return MediaUiKt$PhoneTab$2$1$1$2$2.openAudio((p3.c_2)this.first, (LocalAudio)this.second);
         case 2:
            return MediaUiKt$PhoneTab$2$1$1$2$2$2$3.confirmDelete((LocalAudio)this.first, (O.l0_2)this.second);
         case 3:
            return SettingsUiKt$SettingsScreen$2$1$1$1.checkDevicesAction((A3.y_2)this.first, (O.l0_2)this.second);
         case 4:
            return YouTubeFeedUiKt$YtListTab$2$1$3$1.onChannelClick((p3.c_2)this.first, (YtItem)this.second);
         case 5:
            return YouTubeMineKt$YtMineSheet$2.selectHitTitle((YtHit)this.first, (O.l0_2)this.second);
         case 6:
            return YouTubeUiKt$YtCourseDetail$3$6$2.selectAllIds((List)this.first, (O.l0_2)this.second);
         case 7:
            return YouTubeUiKt$YtLibraryPane$2$6.openCourse((p3.c_2)this.first, (YtCourse)this.second);
         case 8:
            return YouTubeUiKt$YtLibraryPane$2$6.removeCourse((YtCourse)this.first, (O.l0_2)this.second);
         case 9:
            return YouTubeUiKt$YtPlayerScreen$videoBox$1.createExternalAction((Context)this.first, (YtVideo)this.second);
         case 10:
            return YouTubeWatchUiKt$YtChapterStrip$2$1.seekToChapter((p3.c_2)this.first, (YtChapter)this.second);
         case 11:
            return MediaPlayerUiKt.onPlayerAction((g2_2)this.first, (O.l0_2)this.second);
         case 12:
            return MediaSpotifyUiKt.updateNowTrack((SpNow)this.first, (O.l0_2)this.second);
         case 13:
            return MediaUiKt.audiobookDetail((Audiobook)this.first, (g2_2)this.second);
         case 14:
            return MediaUiKt.audioDetailHost((String)this.first, (g2_2)this.second);
         case 15:
            return MediaUiKt.audioDetailView((p3.a_2)this.first, (O.l0_2)this.second);
         case 16:
            return YouTubeUiKt.onActionWithCount((p3.a_2)this.first, (O.i0_2)this.second);
         case 17:
            return YouTubeUiKt.onNoteClick((p3.c_2)this.first, (YtNote)this.second);
         case 18:
            return YouTubeUiKt.editNote((YtNote)this.first, (O.l0_2)this.second);
         case 19:
            return YouTubeUiKt.onCourseMenu((YtCourse)this.first, (g2_2)this.second);
         case 20:
            return YouTubeUiKt.shareCourse((Context)this.first, (YtCourse)this.second);
         // Reached for kind 21 and for any value outside 0–20, including negatives, so an
         // out-of-range kind runs bindPlayerCtl rather than throwing.
         default:
            return YouTubeUiKt.bindPlayerCtl((O.l0_2)this.first, (YtPlayerCtl)this.second);
      }
   }
}
