/*
 * Reads the single status byte that follows the application code in a write-current-reading reply.
 * Zero is recorded as success.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norvezo.waveport.radioexchange.Response;

public class ConfigureIndexResponse extends CommandResponse{
    private boolean success;

    public ConfigureIndexResponse(Command command, Response response) {
        super(command, response);
        // Any nonzero byte, for example 0x01, yields success = false.
        success = payloadNoAppCode().get() == 0;
    }

    @Override
    public String toString() {
        return "ConfigureIndexResponse{" +
                "success=" + success + "} " +
                super.toString();
    }
}
