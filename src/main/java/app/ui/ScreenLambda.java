/*
 * Dispatches to one of five screen-level calls according to kind: 0 is ControlsKt.container, 1 is
 * MediaUiKt.noDetailPane, 2 is SettingsUiKt.settingsScreenEntry, 3 is SettingsUiKt.ctlRowEntry,
 * and any other value is YouTubeFeedUiKt.itemThumb. The caller supplies kind, and payload and
 * target are cast to the types that call expects. Only kind 0 sets the low bit of changed and
 * returns c3.F_2.a; the others forward raw changed bits and incoming flags and return the callee's
 * result.
 */
package app.ui;

import fun.harshit.studymedia.data.YtItem;
import fun.harshit.studymedia.ui.MediaUiKt;
import fun.harshit.studymedia.ui.SettingsUiKt;
import fun.harshit.studymedia.ui.YouTubeFeedUiKt;

public final class ScreenLambda implements p3.e_2 {
   public final int kind;

   public final Object payload;

   public final Object target;

   public final int changed;

   public final int defaults;

   /**
    * The two constructors differ only in parameter order and in target's declared type; neither
    * infers kind.
    */
   public ScreenLambda(Object payload, a0.q_2 target, int changed, int defaults, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
      this.changed = changed;
      this.defaults = defaults;
   }

   public ScreenLambda(Object target, Object payload, int changed, int defaults, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         O.n_2 composer = (O.n_2)composerArg;
         ((Number)changedArg).intValue();
         int updatedChanged = O.d_2.b0(this.changed | 1);
         p3.f_2 content = (p3.f_2)this.payload;
         int defaults = this.defaults;
         // Here target must be an a0.q_2 and payload a p3.f_2.
         ControlsKt.container((a0.q_2)target, content, composer, updatedChanged, defaults);
         return c3.F_2.a;
      }
      case 1: {
         O.n_2 composer = (O.n_2)composerArg;
         int changedFlags = (Integer)changedArg;
         int changed = this.changed;
         int defaults = this.defaults;
         // target is the first String argument and payload the second.
         return MediaUiKt.noDetailPane((String)target, (String)this.payload, changed, defaults, composer, changedFlags);
      }
      case 2: {
         O.n_2 composer = (O.n_2)composerArg;
         int changedFlags = (Integer)changedArg;
         int changed = this.changed;
         int defaults = this.defaults;
         return SettingsUiKt.settingsScreenEntry((p3.a_2)this.payload, (a0.q_2)target, changed, defaults, composer, changedFlags);
      }
      case 3: {
         O.n_2 composer = (O.n_2)composerArg;
         int changedFlags = (Integer)changedArg;
         int changed = this.changed;
         int defaults = this.defaults;
         return SettingsUiKt.ctlRowEntry((String)target, (p3.e_2)this.payload, changed, defaults, composer, changedFlags);
      }
      default: {
         O.n_2 composer = (O.n_2)composerArg;
         int changedFlags = (Integer)changedArg;
         int changed = this.changed;
         int defaults = this.defaults;
         // Used for every kind above 3 as well as 4; payload must be a YtItem.
         return YouTubeFeedUiKt.itemThumb((YtItem)this.payload, (a0.q_2)target, changed, defaults, composer, changedFlags);
      }
      }
   }
}
