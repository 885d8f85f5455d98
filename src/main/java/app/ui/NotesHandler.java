/*
 * Replays one of four composable calls, chosen by kind, as a function of the composer and the
 * changed mask. The untyped first and second fields are cast differently for each kind: an action
 * and a list for kind 0, a string and a modifier for kind 1, an action and text for kind 2, and a
 * video with its details otherwise. Kinds 0 and 1 call UiHelpers with the low flag bit set and
 * return unit. Kinds 2 and 3 pass the flags and the mask unchanged and return whatever the feed
 * function returns.
 */
package app.ui;

import O.d_2;
import O.n_2;
import a0.q_2;
import c3.F_2;
import fun.harshit.studymedia.data.YtDetails;
import fun.harshit.studymedia.data.YtVideo;
import fun.harshit.studymedia.ui.YouTubeFeedUiKt;
import java.util.List;
import p3.a_2;
import p3.e_2;

public final class NotesHandler implements e_2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final boolean enabled;
   public final int flags;

   public NotesHandler(boolean enabled, a_2 action, List items, int flags) {
      this.kind = 0;
      this.enabled = enabled;
      this.first = action;
      this.second = items;
      this.flags = flags;
   }

   /**
    * Stores the text in second and the action in first, matching the casts that kind 2 performs.
    */
   public NotesHandler(boolean enabled, String text, a_2 action, int flags) {
      this.kind = 2;
      this.enabled = enabled;
      this.second = text;
      this.first = action;
      this.flags = flags;
   }

   public NotesHandler(Object first, Object second, boolean enabled, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.enabled = enabled;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      switch(this.kind) {
         case 0:
            n_2 menuComposer = (n_2)composerArg;
            ((Number)changed).intValue();
            int menuFlags = d_2.b0(this.flags | 1);
            UiHelpers.MenuCard(this.enabled, (a_2)this.first, (List)this.second, menuComposer, menuFlags);
            return F_2.a;
         // Kind 1 has no dedicated constructor, so only the five-argument form can build it, with
         // the string in first and the modifier in second.
         case 1:
            n_2 textComposer = (n_2)composerArg;
            ((Number)changed).intValue();
            int textFlags = d_2.b0(this.flags | 1);
            UiHelpers.showActionText((String)this.first, (q_2)this.second, this.enabled, textComposer, textFlags);
            return F_2.a;
         case 2:
            n_2 searchComposer = (n_2)composerArg;
            int searchChanged = ((Number)changed).intValue();
            a_2 searchAction = (a_2)this.first;
            int searchFlags = this.flags;
            return YouTubeFeedUiKt.searchTab(this.enabled, (String)this.second, searchAction, searchFlags, searchComposer, searchChanged);
         default:
            n_2 watchComposer = (n_2)composerArg;
            int watchChanged = ((Number)changed).intValue();
            boolean watchEnabled = this.enabled;
            int watchFlags = this.flags;
            return YouTubeFeedUiKt.watchActions(
               (YtVideo)this.first, (YtDetails)this.second, watchEnabled, watchFlags, watchComposer, watchChanged
            );
      }
   }
}
