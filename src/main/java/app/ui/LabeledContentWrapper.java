/*
 * Stores every argument of a ControlsKt.GroupRow call and replays it when invoked with a composer.
 * The incoming flag value is read but not used. The first set of changed bits gets its low bit set
 * before O.d_2.b0; the second set, changed1, goes through b0 unchanged. All other fields,
 * including defaults and lines, are forwarded as stored.
 */
package app.ui;

public final class LabeledContentWrapper implements p3.e_2 {
   public final a0.q_2 modifier;

   public final u.k_2 interactionSource;

   public final boolean enabled;

   public final String title;

   public final String subtitle;

   public final p3.e_2 leading;

   public final String valueText;

   /**
    * A long value that is passed straight through as GroupRow's eighth argument.
    */
   public final long accentColor;

   public final p3.e_2 trailing;

   public final boolean showChevron;

   public final boolean highlighted;

   public final boolean dense;

   /**
    * Passed to GroupRow just after dense and just before the composer.
    */
   public final int lines;

   public final int changed;

   /**
    * A second group of change bits. Unlike changed, it does not have bit 0 set before b0.
    */
   public final int changed1;

   public final int defaults;

   public LabeledContentWrapper(
      a0.q_2 modifier,
      u.k_2 interactionSource,
      boolean enabled,
      String title,
      String subtitle,
      p3.e_2 leading,
      String valueText,
      long accentColor,
      p3.e_2 trailing,
      boolean showChevron,
      boolean highlighted,
      boolean dense,
      int lines,
      int changed,
      int changed1,
      int defaults
   ) {
      this.modifier = modifier;
      this.interactionSource = interactionSource;
      this.enabled = enabled;
      this.title = title;
      this.subtitle = subtitle;
      this.leading = leading;
      this.valueText = valueText;
      this.accentColor = accentColor;
      this.trailing = trailing;
      this.showChevron = showChevron;
      this.highlighted = highlighted;
      this.dense = dense;
      this.lines = lines;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      O.n_2 composer = (O.n_2)composerArg;
      ((Number)changedArg).intValue();
      // For example, stored changed 4 and changed1 4 reach b0 as 5 and 4 respectively.
      int updatedChanged = O.d_2.b0(changed | 1);
      int updatedChanged1 = O.d_2.b0(changed1);
      int lines = this.lines;
      int defaults = this.defaults;
      ControlsKt.GroupRow(
         modifier,
         interactionSource,
         enabled,
         title,
         subtitle,
         leading,
         valueText,
         this.accentColor,
         trailing,
         showChevron,
         highlighted,
         dense,
         lines,
         composer,
         updatedChanged,
         updatedChanged1,
         defaults
      );
      return c3.F_2.a;
   }
}
