/*
 * Exposes the missing-photo, missing-read and pending-replacement values as Compose State objects,
 * each collected from inside a composition.
 */
package com.norvezo.syvivik.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface MissingReadState {
    State collectMissingPhotoAsState(Composer composer, int changed);

    State collectMissingReadAsState(Composer composer, int changed);

    State collectPendingReplacementAsState(Composer composer, int changed);
}
