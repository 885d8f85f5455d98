/*
 * Binds one string and, chosen by $r8$classId, either builds a result from a JsonObject through
 * YtFeed or MediaTools, or hands the string with an F0.A_2 argument to F0.y_2.e and returns Unit.
 */
package app.ui;

import fun.harshit.studymedia.data.MediaTools;
import fun.harshit.studymedia.data.YtFeed;

import kotlinx.serialization.json.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function1 {
    public final int $r8$classId;
    public final String $current;

    public DispatchLambda(String string, int n) {
        this.$r8$classId = n;
        this.$current = string;
    }

    @Override
    public final Object invoke(Object object) {
        // Ids 1 to 3 behave the same; 0 prefixes "Back to "; 4 runs MediaTools.runYouTube, 5
        // YtFeed.libraryItems and any other id YtFeed.searchPage.
        switch (this.$r8$classId) {
            default: {
                return YtFeed.searchPage(this.$current, (JsonObject) object);
            }
            case 5: {
                return YtFeed.libraryItems(this.$current, (JsonObject) object);
            }
            case 4: {
                return MediaTools.runYouTube(this.$current, (JsonObject) object);
            }
            case 3: {
                F0.y_2.e(this.$current, (F0.A_2) object);
                return Unit.INSTANCE;
            }
            case 2: {
                F0.y_2.e(this.$current, (F0.A_2) object);
                return Unit.INSTANCE;
            }
            case 1: {
                F0.y_2.e(this.$current, (F0.A_2) object);
                return Unit.INSTANCE;
            }
            case 0:
        }
        // Example: with $current "Library", e receives the text "Back to Library".
        F0.y_2.e("Back to " + this.$current, (F0.A_2) object);
        return Unit.INSTANCE;
    }
}
