/*
 * Replays a UiHelpers.ItemList call with the stored list, title, click callback and modifier, as a
 * two-argument function. The composer comes from the first argument; the second is unboxed but not
 * used. Both kind branches make the identical call, so the kind value does not change the result.
 */
package app.ui;

import O.d_2;
import O.n_2;
import a0.q_2;
import c3.F_2;
import p3.c_2;
import p3.e_2;

import java.util.List;

public final class ContentLambda3 implements e_2 {
   public final int kind;
   public final List items;
   public final String title;
   public final c_2 onClick;
   public final q_2 modifier;
   public final int flags;

   public ContentLambda3(List items, String title, c_2 onClick, q_2 modifier, int flags, int kind) {
      this.kind = kind;
      this.items = items;
      this.title = title;
      this.onClick = onClick;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      switch(this.kind) {
         case 0: {
            n_2 composer = (n_2)composerArg;
            ((Number)changed).intValue();
            // The lowest bit of the flags is set before d_2.b0 rewrites them, as in the other
            // replay lambdas.
            int updatedFlags = d_2.b0(this.flags | 1);
            UiHelpers.ItemList(this.items, this.title, this.onClick, this.modifier, composer, updatedFlags);
            return F_2.a;
         }
         default: {
            n_2 composer = (n_2)composerArg;
            ((Number)changed).intValue();
            int updatedFlags = d_2.b0(this.flags | 1);
            UiHelpers.ItemList(this.items, this.title, this.onClick, this.modifier, composer, updatedFlags);
            return F_2.a;
         }
      }
   }
}
