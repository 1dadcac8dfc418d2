/*
 * Passes each received command response on to one of two spy handlers, together with the
 * callbacks. Which handler runs is set by an integer kind that is fixed at construction.
 */
package com.norvezo.common.masters.master5;

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback;
import com.norvezo.common.masters.michaelrac.MichaelRacReader;
import com.norvezo.common.reading.core.readerInterfaces.SpyCallbacks;

public final class ResponseRouter implements CommandResponseCallback {

    public final int kind;
    public final SpyCallbacks callbacks;

    public ResponseRouter(SpyCallbacks callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final void receivedResponse(final CommandResponse response) {
        // Only kind 0 goes to Master5Reader. Any other value, such as 1 or -1, goes to
        // MichaelRacReader.logSpyLine.
        switch (kind) {
            case 0 -> Master5Reader.invokeSpyResponse(callbacks, response);
            default -> MichaelRacReader.logSpyLine(callbacks, response);
        }
    }
}
