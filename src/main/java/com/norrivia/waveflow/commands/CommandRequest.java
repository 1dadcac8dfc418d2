/*
 * Builds the hex text of a request to a transponder: the command's request code followed by each
 * parameter byte, each written as two uppercase hex digits. The transponder id is kept as given
 * and converted to hex only when getHexId is called.
 */
package com.norrivia.waveflow.commands;

import com.norrivia.waveflow.utils.Conversion;

public abstract class CommandRequest {

    private final Command command;
    private final byte[] parameters;
    private final String transponderId;

    public CommandRequest(String transponderId, Command command) {
        this.transponderId = transponderId;
        this.command = command;
        // An empty array here means getCommand yields only the request code's two digits.
        parameters = new byte[]{};
    }

    public CommandRequest(String transponderId, Command command, byte... parameters) {
        this.transponderId = transponderId;
        this.command = command;
        this.parameters = parameters;
    }

    public String getCommand() {
        return getCommandString(command, parameters);
    }

    public String getCommandString(Command command, byte... parameters) {
        StringBuilder stringBuilder = new StringBuilder(String.format("%1$02X", command.getRequestCode()));
        for (byte parameter : parameters) {
            // Masking with 255 gives the unsigned value 0 to 255, so a parameter of -1 adds FF and
            // a parameter of 10 adds 0A.
            stringBuilder.append(String.format("%1$02X", parameter & 255));
        }
        return stringBuilder.toString();
    }

    public String getHexId() {
        return Conversion.convertSerialToHex(transponderId);
    }

    public String getTransponderId() {
        return transponderId;
    }
}
