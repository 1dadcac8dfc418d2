/*
 * Reports completion by returning the meter's mid to the calling activity under the extra key
 * meter_id with result code 2, then closes the activity.
 */
package com.norvezo.reader.screens.progresstracking;

import android.content.Intent;
import android.os.Bundle;

import com.norvezo.common.model.Meter;

public final class ProgressTrackingResultSender implements ProgressTrackingListener {

    public final ProgressTrackingActivity activity;

    public ProgressTrackingResultSender(ProgressTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressTrackingComplete(Meter meter) {
        Intent progressTrackingComplete = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("meter_id", Meter.Companion.getMid(meter));
        progressTrackingComplete.putExtras(bundle);
        // The result is set before finish so that it is delivered as the activity closes.
        activity.setResult(2, progressTrackingComplete);
        activity.finish();
    }
}
