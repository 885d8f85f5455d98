/*
 * Adapts two state objects into a one-argument callback and routes the argument to one of eight
 * handlers. The handlers cover course opening and search input in the YouTube segment, the library
 * pane and Spotify search. Because kind is final, each instance serves only the one handler chosen
 * at construction, and both states go first in every branch.
 */
package fun.harshit.studymedia.ui;

import kotlin.jvm.functions.Function1;

// kind:
// 0: openCourse(firstState, secondState, text)
// 1: onSearchInput(firstState, secondState, text)
// 2: onSearchQuery(firstState, secondState, text)
// 3: onSearchSubmit(firstState, secondState, text)
// 4: onSearchConfirm(firstState, secondState, text)
// 5: onInputChanged(firstState, secondState, text)
// 6: onSearchQueryChanged(firstState, secondState, text)
// other: searchScopeChange(firstState, secondState, scope)
public final class YtStringAction implements Function1 {
    public final int kind;
    public final O.l0_2 firstState;
    /**
     * Passed second to every handler, after firstState.
     */
    public final O.l0_2 secondState;

    public YtStringAction(O.l0_2 firstState, O.l0_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 0 to 6 cast the argument to String: a null passes through to the handler, but a
        // value of another type throws ClassCastException.
        switch (kind) {
            case 0:
                return YouTubeUiKt$YouTubeSegment$2.openCourse(firstState, secondState, (String) arg);
            case 1:
                return YouTubeUiKt$YouTubeSegment$2.onSearchInput(firstState, secondState, (String) arg);
            case 2:
                return YouTubeUiKt$YouTubeSegment$2.onSearchQuery(firstState, secondState, (String) arg);
            case 3:
                return YouTubeUiKt$YouTubeSegment$2.onSearchSubmit(firstState, secondState, (String) arg);
            case 4:
                return YouTubeUiKt$YouTubeSegment$2.onSearchConfirm(firstState, secondState, (String) arg);
            case 5:
                return YouTubeUiKt$YtLibraryPane$2$3$1.onInputChanged(firstState, secondState, (String) arg);
            case 6:
                return MediaSpotifyUiKt.onSearchQueryChanged(firstState, secondState, (String) arg);
            default:
                // Any kind above 6 or below 0 expects an O.L_2 argument instead of a string; kind
                // 7, for example, routes that value to searchScopeChange.
                return YouTubeUiKt.searchScopeChange(firstState, secondState, (O.L_2) arg);
        }
    }
}
