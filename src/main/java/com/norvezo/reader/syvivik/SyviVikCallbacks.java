package com.norvezo.reader.syvivik;

import app.menu.NavAction;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;

/**
 * Passed to the module when GarraLinRepoFactory builds the hardware-change gateway.
 */
public interface SyviVikCallbacks {
    /**
     * Called when a meter is displayed.
     */
    void onMeterDisplayed(Meter meter);

    /**
     * Called when a read has been saved.
     */
    void onReadSaved(Meter meter, Read read);

    /**
     * Returns the pending forced action and consumes it.
     */
    NavAction consumePendingForceAction();
}
