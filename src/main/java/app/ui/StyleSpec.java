/*
 * Immutable style description that pairs a name with two styles and a weight; the tag is always
 * null.
 */
package app.ui;

import n0.g_2;

public final class StyleSpec {
   public static final StyleSpecCompanion Companion = new StyleSpecCompanion();
   public final String name;
   public final g_2 primaryStyle;
   public final g_2 secondaryStyle;
   public final int weight;
   public final String tag;

   /**
    * For example, a defaults value of 12 sets both bits, so secondaryStyle becomes primaryStyle
    * and weight becomes 0. A defaults value of 0 keeps the arguments as passed.
    */
   public StyleSpec(String name, g_2 primaryStyle, g_2 secondaryStyle, int weight, int defaults) {
      // Bits of the mask mark arguments that take their default value
      if ((defaults & 4) != 0) {
         secondaryStyle = primaryStyle;
      }

      if ((defaults & 8) != 0) {
         weight = 0;
      }

      this.name = name;
      this.primaryStyle = primaryStyle;
      this.secondaryStyle = secondaryStyle;
      this.weight = weight;
      this.tag = null;
   }
}
