/*
 * Implements ProgressTrackingListener with a completion callback that ignores the meter and does
 * nothing.
 */
package com.norvezo.reader.screens.progresstracking;

import com.norvezo.common.model.Meter;

public final class EmptyProgressTrackingListener implements ProgressTrackingListener {
    @Override
    public void onProgressTrackingComplete(Meter meter) {
    }
}
