/*
 * Contract for receiving the meter once progress tracking completes.
 */
package com.norvezo.reader.screens.progresstracking;

import com.norvezo.common.model.Meter;

public interface ProgressTrackingListener {
    void onProgressTrackingComplete(Meter meter);
}
