/*
 * Static float constants. Because they are compile-time constants, their values are copied into
 * the code of callers at compile time.
 */
package app.ui;

public abstract class Sizes {
   public static final float Small = 1.0F;
   public static final float Medium = 2.0F;
}
