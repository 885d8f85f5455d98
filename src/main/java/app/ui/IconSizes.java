/*
 * Holds fixed size constants, with DefaultSize equal to MediumSize, and picks the theme's icon
 * size for the current window size class.
 */
package app.ui;

public abstract class IconSizes {
    public static final float SmallSize = 28;
    public static final float MediumSize = 52;
    public static final float LargeSize = 58;
    public static final float TinySize = 36;
    public static final float SpacingSize = 44;
    public static final float DefaultSize = MediumSize;

    public static float getIconSize(O.n_2 composer) {
        O.r_2 composerImpl = (O.r_2) composer;
        composerImpl.Y(1818999684);
        WindowSizeClass sizeClass = PaneLayoutKt.rememberWindowSize(composerImpl).sizeClass;
        ThemeExtras themeExtras = ThemeManager.current().extras;
        int ordinal = sizeClass.ordinal();
        float size;
        // Ordinal 0 takes iconSizeSmall, 1 takes iconSizeMedium and 2 takes iconSizeLarge. Any
        // other ordinal throws A3.q_2 after the Y call and before q(false) is reached.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new A3.q_2();
                }
                size = themeExtras.iconSizeLarge;
            } else {
                size = themeExtras.iconSizeMedium;
            }
        } else {
            size = themeExtras.iconSizeSmall;
        }
        composerImpl.q(false);
        return size;
    }
}
