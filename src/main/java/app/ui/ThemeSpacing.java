package app.ui;

public abstract class ThemeSpacing {
   public static final float DefaultGap = 2.0F;

   /**
    * Each getter reads AppContainer.current() on every call. Only DefaultGap is a fixed value.
    */
   public static float getGutter() {
      return AppContainer.current().spacing.gutter;
   }

   public static float getPadding() {
      return AppContainer.current().spacing.padding;
   }

   public static float getRadius() {
      return AppContainer.current().spacing.radius;
   }

   public static float getIconSize() {
      return AppContainer.current().spacing.iconSize;
   }

   public static float getElevation() {
      return AppContainer.current().spacing.elevation;
   }

   /** Gap between sections and rows: the theme's gutter. */
   public static float sectionGap() {
      return getGutter();
   }

   /** Gap between lines of one item. */
   public static float lineGap() {
      return DefaultGap;
   }

   /** What an avatar gives up inside a touch target: the theme's gutter. */
   public static float avatarInset() {
      return getGutter();
   }
}
