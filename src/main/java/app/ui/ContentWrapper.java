/*
 * Stores the arguments of a ControlsKt.drawSelectableOption call so it can be run later with a
 * composer. invoke ignores the incoming flag value, sets the low bit of the stored changed bits
 * and passes the result through O.d_2.b0. It then forwards every stored field, plus defaults
 * unchanged.
 */
package app.ui;

public final class ContentWrapper implements p3.e_2 {
   public final String title;

   public final boolean selected;

   public final p3.c_2 onSelect;

   public final a0.q_2 modifier;

   public final String subtitle;

   public final p3.e_2 trailing;

   public final boolean enabled;

   public final int changed;

   public final int defaults;

   public ContentWrapper(
      String title,
      boolean selected,
      p3.c_2 onSelect,
      a0.q_2 modifier,
      String subtitle,
      p3.e_2 trailing,
      boolean enabled,
      int changed,
      int defaults
   ) {
      this.title = title;
      this.selected = selected;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.subtitle = subtitle;
      this.trailing = trailing;
      this.enabled = enabled;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      O.n_2 composer = (O.n_2)composerArg;
      ((Number)changedArg).intValue();
      // Setting bit 0 turns a stored 6 into 7 and leaves 7 as 7 before b0 runs.
      int updatedChanged = O.d_2.b0(this.changed | 1);
      ControlsKt.drawSelectableOption(title, selected, onSelect, modifier, subtitle, trailing, enabled, composer, updatedChanged, defaults);
      return c3.F_2.a;
   }
}
