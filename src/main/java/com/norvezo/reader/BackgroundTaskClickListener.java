/*
 * Click handler for an alert action: it hides the current Alerter alert and asks the activity to
 * start a sync tagged with an extra chosen by mode.
 */
package com.norvezo.reader;

import android.view.View;

import com.tapadoo.alerter.Alerter;

public final class BackgroundTaskClickListener implements View.OnClickListener {

    public final int mode;
    public final BackgroundTaskActivity activity;

    public BackgroundTaskClickListener(BackgroundTaskActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 sends START_RELOAD_UPFRONT; any other value, for example 1, falls to default
        // and sends SWITCH_ROUTE_UPFRONT.
        switch (this.mode) {
            case 0: {
                Alerter.hide();
                activity.startSyncWithExtra("START_RELOAD_UPFRONT");
                break;
            }
            default: {
                Alerter.hide();
                activity.startSyncWithExtra("SWITCH_ROUTE_UPFRONT");
                break;
            }
        }
    }
}
