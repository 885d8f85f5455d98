/*
 * Holds content, a W.b_2 built once at class load around SettingsLambdas.CONTENT with key
 * -2135217725.
 */
package app.ui;

public abstract class SettingsPreviews {
    public static final W.b_2 content;

    static {
        SettingsLambdas lambda = SettingsLambdas.CONTENT;
        content = new W.b_2(-2135217725, lambda, false);
    }
}
