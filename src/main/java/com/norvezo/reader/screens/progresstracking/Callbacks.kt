package com.norvezo.reader.screens.progresstracking

import com.norvezo.common.model.Meter

/**
 * **Callbacks** is an interface that defines a single method, [onProgressTrackingComplete],
 * which is used to notify when progress tracking for a specific meter is complete.
 */
interface Callbacks {
    /**
     * Called when a meter has finished progress tracking.
     *
     * This function is invoked to notify that the tracking of progress for the specified [meter]
     * is complete.
     *
     * @param meter The [Meter] object that represents the meter for which progress tracking has finished.
     */
    fun onProgressTrackingComplete(meter: Meter)
}
