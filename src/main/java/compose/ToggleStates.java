/*
 * Maps a boolean to Compose's toggle state: true gives On, false Off, never Indeterminate.
 */
package compose;

import androidx.compose.ui.state.ToggleableState;

public abstract class ToggleStates {
    public static final ToggleableState ToggleableState(boolean checked) {
        return checked ? ToggleableState.On : ToggleableState.Off;
    }
}
