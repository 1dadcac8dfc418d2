/*
 * Error state contract covering Compose collection as State, dismissal, and setting a message
 * string.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface ErrorStateHolder {
    State collectErrorAsState(Composer composer, int changed);

    void dismissError();

    void setError(String error);
}
