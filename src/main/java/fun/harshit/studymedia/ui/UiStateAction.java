/*
 * Thirty no-argument actions over a single O.l0_2 value share this class. Kinds 0 to 28 each
 * choose one helper, and any other value takes the last one, closeNotes. The helpers sit in the
 * player, audio, Spotify and YouTube screen files, and each receives only the stored state.
 */
package fun.harshit.studymedia.ui;

public final class UiStateAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final O.l0_2 state;

   /**
    * The kind must match the intended helper exactly, because neighbouring values reach unrelated
    * screens. For example, 12 calls togglePlayerMenu while 13 calls dismissPlayerMenu.
    */
   public UiStateAction(final O.l0_2 state, final int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Cases are grouped by the file holding the helper. Kinds 0 to 11 call classes with $ in
      // their names, 12 to 15 MediaPlayerUiKt, 16 and 17 MediaSpotifyUiKt, 18 to 20 MediaUiKt, and
      // 21 onward YouTubeUiKt.
      switch (this.kind) {
         case 0:
            result = MediaPlayerUiKt$PlayerView$1$6$1.showAllChapters(this.state);
            break;
         case 1:
            result = MediaPlayerUiKt$PlayerView$3.closeSpeedSheet(this.state);
            break;
         case 2:
            result = MediaPlayerUiKt$PlayerView$5.closeSleepSheet(this.state);
            break;
         case 3:
            result = MediaSpotifyUiKt$SpotifySection$8$2.hideAddDialog(this.state);
            break;
         case 4:
            result = MediaUiKt$AudioDetailView$3.expandChapters(this.state);
            break;
         case 5:
            result = YouTubeMineKt$YtMineSheet$2.clearChannelSelection(this.state);
            break;
         case 6:
            result = YouTubeUiKt$YouTubeSegment$2.clearSearch(this.state);
            break;
         case 7:
            result = YouTubeUiKt$YtCourseDetail$5$2.clearNotes(this.state);
            break;
         case 8:
            result = YouTubeUiKt$YtLibraryPane$2$3.openFind(this.state);
            break;
         case 9:
            result = YouTubeUiKt$YtLibraryPane$2$3.toggleFindOpen(this.state);
            break;
         case 10:
            result = YouTubeUiKt$YtPlayerScreen$controls$1.showNotesPanel(this.state);
            break;
         case 11:
            result = YouTubeWatchUiKt$YtDescription$2.toggleOpen(this.state);
            break;
         case 12:
            result = MediaPlayerUiKt.togglePlayerMenu(this.state);
            break;
         case 13:
            result = MediaPlayerUiKt.dismissPlayerMenu(this.state);
            break;
         case 14:
            result = MediaPlayerUiKt.showPlayerDialog(this.state);
            break;
         case 15:
            result = MediaPlayerUiKt.dismissPlayerDialog(this.state);
            break;
         case 16:
            result = MediaSpotifyUiKt.clearSelectedTrack(this.state);
            break;
         case 17:
            result = MediaSpotifyUiKt.clearSearchResults(this.state);
            break;
         case 18:
            result = MediaUiKt.audioDetailRow(this.state);
            break;
         case 19:
            result = MediaUiKt.audioDetailViewAction(this.state);
            break;
         case 20:
            result = MediaUiKt.phoneTabEntry(this.state);
            break;
         case 21:
            result = YouTubeUiKt.toggleCourseMenu(this.state);
            break;
         // From here, kinds come in open/close pairs: 22 and 23 for the add dialog, 24 and 25 for
         // rename, 26 and 27 for delete, then 28 and the default for notes.
         case 22:
            result = YouTubeUiKt.openAddDialog(this.state);
            break;
         case 23:
            result = YouTubeUiKt.closeAddDialog(this.state);
            break;
         case 24:
            result = YouTubeUiKt.openRenameDialog(this.state);
            break;
         case 25:
            result = YouTubeUiKt.closeRenameDialog(this.state);
            break;
         case 26:
            result = YouTubeUiKt.openDeleteDialog(this.state);
            break;
         case 27:
            result = YouTubeUiKt.closeDeleteDialog(this.state);
            break;
         case 28:
            result = YouTubeUiKt.openNotes(this.state);
            break;
         // Reached by kind 29 and by any negative or larger value, so an out-of-range kind calls
         // closeNotes rather than throwing.
         default:
            result = YouTubeUiKt.closeNotes(this.state);
      }

      return result;
   }
}
