/*
 * Contract for keeping an error message, reading it in Compose, and clearing it.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.State;

public interface ErrorMessageState {
    State collectErrorAsState(androidx.compose.runtime.Composer $composer, int $changed);

    void dismissError();

    void setError(String error);
}
