/*
 * Single-argument callback that uses the stored float in one of two ways. Kind 0 sets a property
 * on an F0 receiver through the key F0.w_2.c, and any other kind calls MediaHub.setSpeedOn.
 */
package app.ui;

import c3.F_2;
import fun.harshit.studymedia.MediaHub;
import p3.c_2;

public final class ShadowDrawer implements c_2 {
   public final int kind;
   public final float radius;

   public ShadowDrawer(float radius, int kind) {
      this.kind = kind;
      this.radius = radius;
   }

   @Override
   public final Object invoke(Object arg) {
      float value = this.radius;
      switch(this.kind) {
         case 0:
            F0.A_2 receiver = (F0.A_2)arg;
            // The float is paired with a u3.a_2 built from 1.0F.
            F0.i_2 info = new F0.i_2(value, new u3.a_2(1.0F));
            v3.i_2[] properties = F0.y_2.a;
            F0.z_2 key = F0.w_2.c;
            v3.i_2 property = F0.y_2.a[1];
            key.a(receiver, info);
            return F_2.a;
         default:
            return MediaHub.setSpeedOn(value, (y2.y_2)arg);
      }
   }
}
