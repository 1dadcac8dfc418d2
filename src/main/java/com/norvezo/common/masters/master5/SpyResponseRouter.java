/*
 * Forwards each received command response to one of two spy-logging helpers, always with the same
 * callbacks, chosen by the mode fixed at construction.
 */
package com.norvezo.common.masters.master5;

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback;
import com.norvezo.common.masters.michaelrac.MichaelRacReader;
import com.norvezo.common.reading.core.readerInterfaces.SpyCallbacks;

public final class SpyResponseRouter implements CommandResponseCallback {
    public final int mode;
    public final SpyCallbacks callbacks;

    public SpyResponseRouter(SpyCallbacks callbacks, int mode) {
        this.mode = mode;
        this.callbacks = callbacks;
    }

    @Override
    public void receivedResponse(CommandResponse response) {
        // Only 0 selects Master5Reader; any other value, such as 1 or -1, goes to
        // MichaelRacReader.
        switch (mode) {
            case 0:
                Master5Reader.logMeterResponse(callbacks, response);
                break;
            default:
                MichaelRacReader.logSpyResponse(callbacks, response);
                break;
        }
    }
}
