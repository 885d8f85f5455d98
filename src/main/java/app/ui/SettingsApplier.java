/*
 * Applies one preference change to the PreferenceScope passed to invoke, using the stored key and
 * flag. Kinds 0 and 2 set the flag and then write the key when it is non-null. Kind 1 stores the
 * key under PreferenceKeys.PREFERRED_KEY. Any other kind, which the two-argument constructor sets
 * to 3, hands off to an imported helper.
 */
package app.ui;

import core.Unit;
import fun.harshit.studymedia.ui.YouTubeUiKt;
import functions.Action1;
import preferences.PreferenceEditor;
import preferences.PreferenceHelpers;
import preferences.PreferenceKeys;
import preferences.PreferenceScope;
import properties.PrefEntry;

public final class SettingsApplier implements Action1 {
    public final int kind;
    public final boolean flag;
    public final String key;

    public SettingsApplier(String key, int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.key = key;
    }

    public SettingsApplier(String key, boolean flag) {
        this.kind = 3;
        this.key = key;
        this.flag = flag;
    }

    @Override // functions.Action1
    public final Object invoke(Object receiver) {
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        String key = this.key;
        PreferenceScope preferenceScope = (PreferenceScope) receiver;
        switch (this.kind) {
            case 0:
                PreferenceHelpers.setFlag(preferenceScope, flag);
                // A null key skips only the write; the flag has already been set.
                if (key != null) {
                    PreferenceHelpers.writeValue(key, preferenceScope);
                    break;
                }
                break;
            case 1:
                // Both conditions must hold; with flag false or key null, nothing is written. The
                // scope is cast to PreferenceEditor, so the receiver must be of that type.
                if (flag && key != null) {
                    PrefEntry[] prefEntries = PreferenceHelpers.entries;
                    ((PreferenceEditor) preferenceScope).putString(PreferenceKeys.PREFERRED_KEY, key);
                    break;
                }
                break;
            case 2:
                PreferenceHelpers.setFlag(preferenceScope, flag);
                if (key != null) {
                    PreferenceHelpers.writeValue(key, preferenceScope);
                    break;
                }
                break;
            default:
                // Returns the helper's result rather than Unit, unlike the other kinds.
                return YouTubeUiKt.applyYouTubeSetting(key, flag, preferenceScope);
        }
        return unit;
    }
}
