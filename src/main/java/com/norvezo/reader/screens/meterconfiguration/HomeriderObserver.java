/*
 * Bridges the view model's string actions to the configure activity; the kind fixed at
 * construction decides which action string it reacts to.
 */
package com.norvezo.reader.screens.meterconfiguration;

import androidx.lifecycle.Observer;

import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.reader.db.utils.ResourceUtils;

public final class HomeriderObserver implements Observer {

    public final HomeriderLPWANConfigureActivity activity;
    public final int kind;

    public HomeriderObserver(HomeriderLPWANConfigureActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // Values that are null or do not match the expected string are ignored, so clearing the
        // live data triggers nothing.
        String action = (String) o;

        switch (kind) {

            case 0:
                if (action != null && action.equals("read_wirelessly_after_config")) {
                    activity.readWirelessly();
                }
                return;

            case 1:
                if (action != null && action.equals("launch_rfct")) {
                    // Blocking task id 2 runs HomeriderTask kind 1, which closes the RFCT
                    // connections and then opens the configuration tool.
                    BackgroundTask.startUIBlockingTask(activity, 2, ResourceUtils.getString(2131821280), new HomeriderTask(activity, 1));
                }
                return;

            // Kind 2 and any other unlisted kind land here.
            default:
                if (action != null && action.equals("skip_configuration")) {
                    activity.onBackPressed();
                }

        }

    }

}
