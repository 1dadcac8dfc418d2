/*
 * Its three accessors take Compose's Composer and change flags and return State for the pending
 * replacement, missing photo and missing read.
 */
package com.norvezo.syvivik.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Compose state for a pending meter replacement.
 */
public interface ReplaceMeterState2 {
    State collectPendingReplacementAsState(Composer $composer, int $changed);

    State collectMissingPhotoAsState(Composer $composer, int $changed);

    State collectMissingReadAsState(Composer $composer, int $changed);
}
