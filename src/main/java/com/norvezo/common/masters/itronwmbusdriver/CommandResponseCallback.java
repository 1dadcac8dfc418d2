package com.norvezo.common.masters.itronwmbusdriver;

/**
 * Receives each response the driver sends back for an asynchronous command.
 */
public interface CommandResponseCallback {
    void receivedResponse(CommandResponse response);
}
