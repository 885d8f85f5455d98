/*
 * Builds a table, sized to the ButtonType values, that maps ordinal slots to switch case labels.
 * Slots 0, 1 and 2 receive labels 1, 2 and 3, and a NoSuchFieldError leaves that slot at 0.
 */
package app.ui;

public abstract class ButtonTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ButtonType;

    static {
        int[] mapping = new int[ButtonType.values().length];
        try {
            ButtonType type = ButtonType.Primary;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ButtonType type = ButtonType.Primary;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ButtonType type = ButtonType.Primary;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ButtonType = mapping;
    }
}
