/*
 * Runnable that performs one DriveByActivity step chosen by lambdaId. Ids 0 and 1 check GPS, 2
 * initializes the fragments, 3 starts DriveByService, and 4 or any other id refreshes the
 * counters.
 */
package com.norvezo.reader.driveby.ui;

import android.content.Intent;

import com.norvezo.common.reading.core.DriveByService;

public final class DriveByActivityRunnable implements Runnable {
    public final int lambdaId;
    public final DriveByActivity activity;

    public DriveByActivityRunnable(DriveByActivity driveByActivity, int lambdaId) {
        this.lambdaId = lambdaId;
        this.activity = driveByActivity;
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
            case 1:
                this.activity.checkGps();
                return;
            case 2:
                // Both arguments are read when the runnable runs, not when it is created.
                this.activity.initializeFragments(this.activity.getPanelBinding(), this.activity.getMapBoxFragment());
                return;
            case 3:
                this.activity.startService(new Intent(this.activity, DriveByService.class));
                return;
            case 4:
                this.activity.refreshCounters();
                return;
            default:
                this.activity.refreshCounters();
                return;
        }
    }
}
