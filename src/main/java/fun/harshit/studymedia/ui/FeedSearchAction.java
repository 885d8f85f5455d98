/*
 * Serves as a one-argument callback for two targets, fixed by which constructor is used: opening a
 * YtItem from the feed, or submitting a String input in YouTubeUiKt. The context and handler
 * fields are typed Object so both constructors can store differently typed values there, and
 * invoke() casts them back according to kind.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import android.content.Context;

import fun.harshit.studymedia.data.YtItem;

public final class FeedSearchAction implements p3.c_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final O.l0_2 stateA;
   public final Object context;
   public final O.l0_2 stateB;
   public final O.l0_2 stateC;
   public final g2_2 launcher;
   public final Object handler;
   public final O.l0_2 stateD;

   /**
    * Sets kind 1. Here context holds an A3.y_2 and handler a p3.c_2, and invoke then expects a
    * String argument.
    */
   public FeedSearchAction(final O.l0_2 stateA, final A3.y_2 context, final O.l0_2 stateB, final O.l0_2 stateC, final g2_2 launcher, final p3.c_2 handler, final O.l0_2 stateD) {
      this.kind = 1;
      this.stateA = stateA;
      this.context = context;
      this.stateB = stateB;
      this.stateC = stateC;
      this.launcher = launcher;
      this.handler = handler;
      this.stateD = stateD;
   }

   /**
    * Sets kind 0. Here context holds an Android Context and handler an F3.c_2, and invoke then
    * expects a YtItem argument. The four O.l0_2 values come in a different parameter order than in
    * the other constructor.
    */
   public FeedSearchAction(final Context context, final F3.c_2 handler, final O.l0_2 stateA, final O.l0_2 stateB, final O.l0_2 stateC, final O.l0_2 stateD, final g2_2 launcher) {
      this.kind = 0;
      this.context = context;
      this.handler = handler;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke(final Object value) {
      Object result;
      switch (this.kind) {
         case 0:
            result = YouTubeFeedUiKt.openFeedItem((Context) this.context, (F3.c_2) this.handler, this.stateA, this.stateB, this.stateC, this.stateD, this.launcher, (YtItem) value);
            break;
         default:
            // Only the kind-1 constructor leads here, so the A3.y_2 and p3.c_2 casts match what
            // that constructor stored.
            result = YouTubeUiKt.submitInput(this.stateA, (A3.y_2) this.context, this.stateB, this.stateC, this.launcher, (p3.c_2) this.handler, this.stateD, (String) value);
      }

      return result;
   }
}
