package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Each collect method takes the Composer and changed flags of its calling composable.
 */
public interface ReaderCodeSelectionState {
    State collectMainReaderCodeStatuses(Composer composer, int changed);

    State collectSearchQuery(Composer composer, int changed);

    State collectSelected(Composer composer, int changed);

    w9.e getReaderCodeStatuses();
}
