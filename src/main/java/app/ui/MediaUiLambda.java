/*
 * One class that serves two content calls; the constructor chooses which. The signature taking
 * a0.q_2 target and String extras sets kind 0 and renders UiComponents.EmptyState. The signature
 * taking p3.c_2 extras and a w.z_2 list state sets kind 1 and delegates to
 * MediaUiKt.listenHostList. target, primaryExtra and secondaryExtra are stored as Object so both
 * shapes fit in one class, and invoke casts them back according to kind.
 */
package app.ui;

import fun.harshit.studymedia.ui.MediaUiKt;

public final class MediaUiLambda implements p3.e_2 {
   public final int kind;

   public final String primaryText;

   public final String secondaryText;

   /**
    * Holds an a0.q_2 for kind 0 and a w.z_2 for kind 1; a kind that does not match the stored type
    * fails the cast in invoke.
    */
   public final Object target;

   public final Object primaryExtra;

   public final Object secondaryExtra;

   public final p3.a_2 onClick;

   public final p3.e_2 content;

   public final int changed;

   /**
    * The parameter order differs from the other constructor; content comes before onClick here.
    */
   public MediaUiLambda(String primaryText, p3.c_2 primaryExtra, String secondaryText, p3.c_2 secondaryExtra, p3.e_2 content, p3.a_2 onClick, w.z_2 target, int changed) {
      this.kind = 1;
      this.primaryText = primaryText;
      this.primaryExtra = primaryExtra;
      this.secondaryText = secondaryText;
      this.secondaryExtra = secondaryExtra;
      this.content = content;
      this.onClick = onClick;
      this.target = target;
      this.changed = changed;
   }

   public MediaUiLambda(String primaryText, String secondaryText, a0.q_2 target, String primaryExtra, String secondaryExtra, p3.a_2 onClick, p3.e_2 content, int changed) {
      this.kind = 0;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.target = target;
      this.primaryExtra = primaryExtra;
      this.secondaryExtra = secondaryExtra;
      this.onClick = onClick;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         O.n_2 composer = (O.n_2)composerArg;
         ((Number)changedArg).intValue();
         // Kind 0 sets the low bit of changed, passes it through b0 and returns c3.F_2.a.
         int updatedChanged = O.d_2.b0(this.changed | 1);
         UiComponents.EmptyState(primaryText, secondaryText, (a0.q_2)this.target, (String)primaryExtra, (String)this.secondaryExtra, onClick, content, composer, updatedChanged);
         return c3.F_2.a;
      }
      // Reached for kind 1 and any other kind. Stored changed and the incoming flags are passed
      // raw, and whatever listenHostList returns is returned.
      default: {
         O.n_2 composer = (O.n_2)composerArg;
         int changedFlags = (Integer)changedArg;
         w.z_2 listState = (w.z_2)this.target;
         int changed = this.changed;
         return MediaUiKt.listenHostList(primaryText, (p3.c_2)primaryExtra, secondaryText, (p3.c_2)this.secondaryExtra, content, onClick, listState, changed, composer, changedFlags);
      }
      }
   }
}
