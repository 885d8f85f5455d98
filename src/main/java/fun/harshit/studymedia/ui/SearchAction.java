/*
 * Eight one-argument callbacks share this class, chosen by kind; any value outside 0 to 6 behaves
 * as the default. The three stored fields are untyped, and each branch casts them to what its
 * target expects, so their meaning changes with kind. Kinds 0 and 1 handle scrubber dragging, 2
 * adds search-tab content, 3, 4 and the default take a query String, 5 takes a SpTrack and 6 takes
 * an Integer.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.SpTrack;

import g0.f_2;

public final class SearchAction implements p3.c_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Object receiver;
   public final Object second;
   public final Object third;

   public SearchAction(final Object receiver, final Object second, final Object third, final int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes kind at 1. It takes the O.o1_2 last but stores it in second, which is the slot
    * onDragStart reads it from.
    */
   public SearchAction(final s0.w_2 receiver, final O.l0_2 third, final O.o1_2 second) {
      this.kind = 1;
      this.receiver = receiver;
      this.third = third;
      this.second = second;
   }

   @Override
   public final Object invoke(final Object value) {
      Object result;
      switch (this.kind) {
         case 0:
            result = MediaPlayerUiKt$Scrubber$2$1.onScrubberDrag((s0.w_2) this.receiver, (O.o1_2) this.second, (O.o1_2) this.third, (f_2) value);
            break;
         case 1:
            result = MediaPlayerUiKt$Scrubber$3$1.onDragStart((s0.w_2) this.receiver, (O.l0_2) this.third, (O.o1_2) this.second, (f_2) value);
            break;
         case 2:
            result = YouTubeFeedUiKt$YtSearchTab$3$1.addContent((p3.e_2) this.receiver, (p3.e_2) this.second, (p3.e_2) this.third, (w.r_2) value);
            break;
         case 3:
            result = YouTubeFeedUiKt$YtSearchTab$field$1.onSearchSubmit((O.l0_2) this.receiver, (O.l0_2) this.second, (O.l0_2) this.third, (String) value);
            break;
         case 4:
            result = MediaSpotifyUiKt.submitSearch((F3.c_2) this.receiver, (O.l0_2) this.second, (O.l0_2) this.third, (String) value);
            break;
         case 5:
            result = MediaUiKt.onSpTrackClick((F3.c_2) this.receiver, (g2_2) this.second, (p3.a_2) this.third, (SpTrack) value);
            break;
         case 6:
            // In this branch third holds a String rather than a state object, and the argument
            // must be an Integer.
            result = MediaUiKt.listenSearchRow((AudioSearch) this.receiver, (F3.c_2) this.second, (String) this.third, (Integer) value);
            break;
         default:
            // Reached by kind 7 and any other unlisted value; receiver must then be a p3.a_2 and
            // third an O.i0_2.
            result = YouTubeUiKt.onSearchQuery((p3.a_2) this.receiver, (O.l0_2) this.second, (O.i0_2) this.third, (String) value);
      }

      return result;
   }
}
