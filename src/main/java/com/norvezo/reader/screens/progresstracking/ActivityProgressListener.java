/*
 * Finishes ProgressTrackingActivity once tracking completes. It returns the meter's id under
 * "meter_id" with result code 2, so the launching screen can tell which meter finished.
 */
package com.norvezo.reader.screens.progresstracking;

import android.content.Intent;
import android.os.Bundle;

import com.norvezo.common.model.Meter;

public final class ActivityProgressListener implements ProgressTrackingListener {
    public final ProgressTrackingActivity activity;

    @Override
    public void onProgressTrackingComplete(Meter meter) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The id is put into a Bundle as a Serializable, and the Bundle is then merged into the
        // Intent's extras.
        bundle.putSerializable("meter_id", Meter.Companion.getMid(meter));
        intent.putExtras(bundle);
        // The result must be set before finish so it is delivered with the activity's closure.
        this.activity.setResult(2, intent);
        this.activity.finish();
    }

    public ActivityProgressListener(ProgressTrackingActivity progressTrackingActivity) {
        this.activity = progressTrackingActivity;
    }
}
