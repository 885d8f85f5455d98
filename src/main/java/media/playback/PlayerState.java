/*
 * Exposes a replaceable S_2 state and a position; loading defaults to false.
 */
package media.playback;

import v1.S_2;

public interface PlayerState {

    S_2 getState();

    void setState(S_2 state);

    default boolean isLoading()
    {
        return false;
    }

    long getPosition();
}
