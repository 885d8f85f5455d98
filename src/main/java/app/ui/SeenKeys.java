/*
 * Holds one mutable HashSet shared by all callers through a static field.
 */
package app.ui;

import java.util.HashSet;

public abstract class SeenKeys {
   public static final HashSet keys = new HashSet();
}
