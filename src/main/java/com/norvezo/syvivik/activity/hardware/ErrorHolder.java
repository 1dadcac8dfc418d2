/*
 * Contract for an error message that can be set, dismissed, and observed from Compose as State.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface ErrorHolder {
    State collectErrorAsState(Composer composer, int changed);

    void dismissError();

    void setError(String error);
}
