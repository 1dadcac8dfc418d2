/*
 * Parses an extended-indexes reply whose length depends on the operation mode. The mode byte comes
 * first, followed by the status byte. The number of inputs reported by the mode then sizes three
 * groups of unsigned 32-bit counters: immediate, end-of-month and four earlier values per input. A
 * six-byte last-logged date and a measurement-period byte close the record.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norrivia.waveflow.structure.ApplicationStatus;
import com.norrivia.waveflow.structure.MeasurementPeriod;
import com.norrivia.waveflow.structure.OperationMode;
import com.norrivia.waveflow.utils.Conversion;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Date;

public class ExtendedReadingResponse extends CommandResponse {

    protected final OperationMode operationMode;
    protected final ApplicationStatus applicationStatus;
    protected final long[] immediateIndexes;
    protected final long[] endOfMonthIndexes;
    /**
     * One row per input, each holding four values in the order they appear in the payload.
     */
    protected final long[][] last4Indexes;
    protected final Date lastLoggedDate;
    protected final MeasurementPeriod datalogMeasurementPeriod;

    public ExtendedReadingResponse(final Command command, final Response response) {
        super(command, response);
        final ByteBuffer buffer = payloadNoAppCode();
        // operation mode
        byte fieldByte = buffer.get();
        operationMode = new OperationMode(fieldByte);
        // application status
        fieldByte = buffer.get();
        applicationStatus = new ApplicationStatus(fieldByte);
        // indexes
        final int inputs = operationMode.getInputs();
        immediateIndexes = new long[inputs];
        endOfMonthIndexes = new long[inputs];
        last4Indexes = new long[inputs][4];
        for (int i = 0; i < inputs; i++) {
            // ByteBuffer reads big-endian. The mask keeps the value unsigned, so bytes FF FF FF FF
            // become 4294967295 rather than -1.
            immediateIndexes[i] = buffer.getInt() & 0x00000000FFFFFFFFl;
        }
        for (int i = 0; i < inputs; i++) {
            endOfMonthIndexes[i] = buffer.getInt() & 0x00000000FFFFFFFFl;
        }
        // All four values for input i are contiguous, so with two inputs input 0 occupies 16 bytes
        // before input 1 begins.
        for (int i = 0; i < inputs; i++) {
            last4Indexes[i][0] = buffer.getInt() & 0x00000000FFFFFFFFl;
            last4Indexes[i][1] = buffer.getInt() & 0x00000000FFFFFFFFl;
            last4Indexes[i][2] = buffer.getInt() & 0x00000000FFFFFFFFl;
            last4Indexes[i][3] = buffer.getInt() & 0x00000000FFFFFFFFl;
        }
        // date
        byte[] raw = new byte[6];
        // The date follows directly after the last counter, at offset 2 + 24 × inputs in the body.
        buffer.get(raw);
        lastLoggedDate = Conversion.fromBytes(raw);
        // measurement period
        fieldByte = buffer.get();
        datalogMeasurementPeriod = new MeasurementPeriod(fieldByte);
    }

    public ApplicationStatus getApplicationStatus() {
        return applicationStatus;
    }

    public MeasurementPeriod getDatalogMeasurementPeriod() {
        return datalogMeasurementPeriod;
    }

    public long[] getEndOfMonthIndexes() {
        return endOfMonthIndexes;
    }

    public long[] getImmediateIndexes() {
        return immediateIndexes;
    }

    public long[][] getLast4Indexes() {
        return last4Indexes;
    }

    public Date getLastLoggedDate() {
        return lastLoggedDate;
    }

    public OperationMode getOperationMode() {
        return operationMode;
    }

    @Override
    public String toString() {
        return "ExtendedReadingResponse{" +
                "operationMode=" + operationMode +
                ", applicationStatus=" + applicationStatus +
                ", immediateIndexes=" + Arrays.toString(immediateIndexes) +
                ", endOfMonthIndexes=" + Arrays.toString(endOfMonthIndexes) +
                ", last4Indexes=" + Arrays.deepToString(last4Indexes) +
                ", dateTime=" + lastLoggedDate +
                ", datalogMeasurementPeriod=" + datalogMeasurementPeriod +
                "} " + super.toString();
    }
}
