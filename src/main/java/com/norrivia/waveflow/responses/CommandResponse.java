/*
 * Base type for decoded radio replies. fromResponse maps the reply's application command code to a
 * Command and picks the subclass that parses it. Subclass constructors call the super constructor
 * first and then read fields from payloadNoAppCode, which gives each call a fresh buffer over the
 * first payload.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norvezo.waveport.radioexchange.Response;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class CommandResponse {
    protected final Command command;
    protected final Response response;

    public CommandResponse(Command command, Response response) {
        this.command = command;
        this.response = response;
    }

    /**
     * Command.fromResponseCode translates the reply code. The switch then chooses the parser, and
     * each parser reads its fields eagerly in its constructor, so a malformed payload fails here.
     */
    public static CommandResponse fromResponse(Response response) throws IOException {
        final Command command = Command.fromResponseCode(response.getAppCommand());
        switch (command) {
            case ModuleFirmware:
                return new FirmwareResponse(command, response);
            case ModuleType:
                return new ModuleTypeResponse(command, response);
            case CurrentReading:
                return new CurrentReadingResponse(command, response);
            case GlobalIndexes:
                return new GlobalReadingResponse(command, response);
            case ExtendedIndexes:
                return new ExtendedReadingResponse(command, response);
            case DateTime:
                return new DateTimeResponse(command, response);
            case Leakage:
                return new LeakageResponse(command, response);
            case Backflow:
                return new BackflowResponse(command, response);
            case ExtendedDataLogging:
                return new LogsResponse(command, response);
            case WriteCurrentReading:
                return new ConfigureIndexResponse(command, response);
            case ReadInternalParametersOld:
                return new ReadParametersResponse(command, response);
            case RestartDataLogging:
                return new RestartLoggingResponse(command, response);
            case WriteDateTime:
                return new WriteDateTimeResponse(command, response);
            case Read24Indexes:
                return new Last24IndexesResponse(command, response);
            // Any command without a dedicated parser, including ones that are only sent, is
            // wrapped as UnknownResponse.
            default:
                return new UnknownResponse(command, response);
        }
    }

    /**
     * Returns a buffer over the whole first payload, with the application code still at index 0.
     * It returns null when there are no payloads, and later frames are never consulted.
     */
    public ByteBuffer bytesFromFirstFrame() {
        List<byte[]> payloads = response.getPayloads();
        if (payloads.size() > 0) {
            final byte[] rawPayload = payloads.get(0);
            return ByteBuffer.wrap(rawPayload);
        }

        return null;
    }

    public Command getCommand() {
        return command;
    }

    /**
     * Each call wraps the first payload anew, starting at position 1 so the leading
     * application-code byte is skipped. Subclasses can therefore read independently of one
     * another. It returns null when there are no payloads.
     */
    public ByteBuffer payloadNoAppCode() {
        final List<byte[]> payloads = response.getPayloads();
        if (payloads.size() > 0) {
            final byte[] rawPayload = payloads.get(0);
            // The wrapped buffer keeps the whole array. position() starts at 1, not 0, and the
            // limit is the array length.
            return ByteBuffer.wrap(rawPayload, 1, rawPayload.length - 1);
        }

        return null;
    }

    @Override
    public String toString() {
        return "CommandResponse{" +
                "command=" + command + "\n" +
                "raw=" + "}";
    }

}
