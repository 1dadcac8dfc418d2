/*
 * Forwards every broadcast it receives to the owning DriveByActivity's checkLocationService,
 * ignoring the intent's action and extras, so the filter it is registered with decides when the
 * check runs.
 */
package com.norvezo.reader.driveby.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class LocationServiceReceiver extends BroadcastReceiver {
    public final DriveByActivity activity;

    public LocationServiceReceiver(DriveByActivity driveByActivity) {
        this.activity = driveByActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        this.activity.checkLocationService();
    }
}
