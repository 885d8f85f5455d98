/*
 * Classifies a width in dp: below 480 is Compact, 480 to 719 is Medium, and 720 or more is
 * Expanded. For example, 600 gives Medium.
 */
package app.ui;

public final class WindowSpec {
   public final int widthDp;
   public final WindowSizeClass sizeClass;

   public WindowSpec(int widthDp) {
      this.widthDp = widthDp;
      WindowSizeClass sizeClass;
      if (widthDp < 480) {
         sizeClass = WindowSizeClass.Compact;
      } else if (widthDp < 720) {
         sizeClass = WindowSizeClass.Medium;
      } else {
         sizeClass = WindowSizeClass.Expanded;
      }

      this.sizeClass = sizeClass;
   }
}
