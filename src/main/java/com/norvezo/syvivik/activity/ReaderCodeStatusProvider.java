/*
 * Source of reader-code data: a composable read of the current selection and the list of statuses.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.B1_2;
import androidx.compose.runtime.Composer;

public interface ReaderCodeStatusProvider {
    B1_2 collectSelected(Composer composer, int i);

    A8.e getReaderCodeStatuses();
}
