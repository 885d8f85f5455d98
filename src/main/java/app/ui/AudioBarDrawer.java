/*
 * Single-argument callback whose kind chooses between two uses of the stored long. Kind 0 draws a
 * rounded rectangle in a draw scope, and any other kind delegates to MediaHub.seekInChapterOn.
 */
package app.ui;

import c3.F_2;
import fun.harshit.studymedia.MediaHub;
import j0.f_2;
import p3.c_2;

public final class AudioBarDrawer implements c_2 {
   public final int kind;
   public final long amount;

   public AudioBarDrawer(int kind, long amount) {
      this.kind = kind;
      this.amount = amount;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            f_2 scope = (f_2)arg;
            long color = h0.A_2.b(0.22F, this.amount);
            // The corner radius is half of g0.o_2.b applied to the scope size, so a value of 8
            // gives a radius of 4 on both axes.
            float radius = g0.o_2.b(scope.d()) / 2.0F;
            f_2.s0(scope, color, 0L, 0L, d3.r_2.b(radius, radius), null, 246);
            return F_2.a;
         default:
            return MediaHub.seekInChapterOn(this.amount, (y2.y_2)arg);
      }
   }
}
