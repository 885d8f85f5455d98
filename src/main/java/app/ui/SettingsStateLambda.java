/*
 * A one-argument callback that writes into shared state. Kinds 0 and 1 read b() or a() from an
 * f0.u_2 argument and store it with setValue. Any other kind unboxes a Boolean and hands it,
 * together with the state, to SyncSettingsKt.onSyncToggle, returning that result.
 */
package app.ui;

import fun.harshit.studymedia.sync.SyncSettingsKt;

public final class SettingsStateLambda implements p3.c_2 {
   public final int kind;

   public final O.l0_2 state;

   public SettingsStateLambda(O.l0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
      case 0:
         Boolean focused = ((f0.u_2)arg).b();
         this.state.setValue(focused);
         return c3.F_2.a;
      case 1:
         Boolean hasFocus = ((f0.u_2)arg).a();
         this.state.setValue(hasFocus);
         return c3.F_2.a;
      default:
         boolean enabled = (Boolean)arg;
         return SyncSettingsKt.onSyncToggle(this.state, enabled);
      }
   }
}
