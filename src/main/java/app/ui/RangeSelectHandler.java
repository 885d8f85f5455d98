/*
 * Replays a UiHelpers.progressBar call as a two-argument function. It passes the stored width,
 * modifier, color, alpha and extra value together with the composer taken from the first argument.
 */
package app.ui;

import O.d_2;
import O.n_2;
import a0.q_2;
import c3.F_2;
import p3.e_2;

public final class RangeSelectHandler implements e_2 {
   public final float width;
   public final q_2 modifier;
   public final long color;
   public final float alpha;
   public final int flags;
   public final int extra;

   public RangeSelectHandler(float width, q_2 modifier, long color, float alpha, int flags, int extra) {
      this.width = width;
      this.modifier = modifier;
      this.color = color;
      this.alpha = alpha;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      n_2 composer = (n_2)composerArg;
      ((Number)changed).intValue();
      // Only the flags get the low bit set and pass through d_2.b0; the extra value is forwarded
      // unchanged.
      int updatedFlags = d_2.b0(this.flags | 1);
      float alpha = this.alpha;
      int extra = this.extra;
      UiHelpers.progressBar(this.width, this.modifier, this.color, alpha, composer, updatedFlags, extra);
      return F_2.a;
   }
}
