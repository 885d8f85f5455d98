/*
 * Binds an int to a no-argument action. Kind 0 passes it to the first settings option handler, and
 * any other kind to the ninth, so kind 1 with 3 calls onOptionSelected(3) there.
 */
package fun.harshit.studymedia.ui;

public final class SettingsIntLambda implements p3.a_2 {
    public final int kind;
    public final int arg0;

    public SettingsIntLambda(int arg0, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$SettingsUiKt$1.onOptionSelected(this.arg0);
            default:
                return ComposableSingletons$SettingsUiKt$9.onOptionSelected(this.arg0);
        }
    }
}
