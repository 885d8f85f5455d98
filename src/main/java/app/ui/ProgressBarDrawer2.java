/*
 * Draws a progress bar in a draw scope. It first makes a full-size call with the first color, then
 * draws a rounded bar in trackColor whose width follows the progress state.
 */
package app.ui;

import O.o1_2;
import c3.F_2;
import j0.f_2;
import p3.c_2;

public final class ProgressBarDrawer2 implements c_2 {
   public final long color;
   public final o1_2 progress;
   public final long trackColor;

   public ProgressBarDrawer2(long color, o1_2 progress, long trackColor) {
      this.color = color;
      this.progress = progress;
      this.trackColor = trackColor;
   }

   @Override
   public final Object invoke(Object arg) {
      f_2 scope = (f_2)arg;
      f_2.a0(0.0F, 126, this.color, 0L, scope);
      float width = g0.o_2.d(scope.d());
      float fraction = ((Number)this.progress.getValue()).floatValue();
      // NaN counts as no progress; otherwise the fraction is clamped to 0..1
      float filled = (Float.isNaN(fraction) ? 0.0F : g0.j_2.p(fraction, 0.0F, 1.0F)) * width;
      // For example, a width of 200 with progress 0.35 gives a filled length of 70. Progress of
      // 1.4 clamps to 1 and gives 200. Zero or negative progress skips the bar entirely.
      if (filled > 0.0F) {
         long size = g0.p_2.d(g0.j_2.k(filled, g0.o_2.b(scope.d())), g0.o_2.b(scope.d()));
         float radius = g0.o_2.b(scope.d()) / 2.0F;
         long cornerRadius = d3.r_2.b(radius, radius);
         f_2.s0(scope, this.trackColor, 0L, size, cornerRadius, null, 242);
      }

      return F_2.a;
   }
}
