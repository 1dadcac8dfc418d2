/*
 * Listener that ignores tracking completion, for callers that need one but want no effect.
 */
package com.norvezo.reader.screens.progresstracking;

import com.norvezo.common.model.Meter;

public final class NoOpProgressListener implements ProgressTrackingListener {
    @Override
    public void onProgressTrackingComplete(Meter meter) {
    }
}
