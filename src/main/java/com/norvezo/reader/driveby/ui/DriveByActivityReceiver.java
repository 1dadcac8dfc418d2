/*
 * Reacts to any broadcast it receives by asking the drive-by activity to re-check its location
 * warning with the delivering context; the intent's contents are ignored.
 */
package com.norvezo.reader.driveby.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DriveByActivityReceiver extends BroadcastReceiver {
    public final DriveByActivity activity;

    public DriveByActivityReceiver(DriveByActivity driveByActivity) {
        this.activity = driveByActivity;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        this.activity.updateLocationWarning(ctx);
    }
}
