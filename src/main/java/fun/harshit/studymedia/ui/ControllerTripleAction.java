/*
 * Holds three state objects and, when invoked, passes them in a fixed order to a selection routine
 * chosen by kind. That routine either finishes a selection or selects or deselects in bulk.
 */
package fun.harshit.studymedia.ui;

import kotlin.jvm.functions.Function0;

// kind:
// 0: finishSelection(firstState, secondState, thirdState)
// 1: bulkSelect(firstState, secondState, thirdState)
// other: bulkDeselect(firstState, secondState, thirdState)
public final class ControllerTripleAction implements Function0 {
    public final int kind;
    public final O.l0_2 firstState;
    public final O.l0_2 secondState;
    public final O.l0_2 thirdState;

    /**
     * The states are forwarded by position, so swapping constructor arguments quietly changes
     * which state each handler receives; all three share one type, so the compiler cannot catch
     * the swap.
     */
    public ControllerTripleAction(O.l0_2 firstState, O.l0_2 secondState, O.l0_2 thirdState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return YouTubeUiKt$YtCourseDetail$3$6$2.finishSelection(firstState, secondState,
                        thirdState);
            case 1:
                return YouTubeUiKt.bulkSelect(firstState, secondState,
                        thirdState);
            default:
                return YouTubeUiKt.bulkDeselect(firstState, secondState,
                        thirdState);
        }
    }
}
