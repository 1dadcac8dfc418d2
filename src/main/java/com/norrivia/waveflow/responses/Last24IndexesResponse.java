/*
 * Parses a reply carrying the last 24 logged index values. The fixed layout is a mode byte, a
 * status byte, twenty-four unsigned 32-bit counters, a six-byte last-logged date for
 * Conversion.fromBytes, and a measurement-period byte. That comes to 105 bytes after the
 * application code.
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

public class Last24IndexesResponse extends CommandResponse {

    protected final OperationMode operationMode;
    protected final ApplicationStatus applicationStatus;
    protected final long[] last24Indexes;
    protected final Date lastLoggedDate;
    protected final MeasurementPeriod datalogMeasurementPeriod;

    public Last24IndexesResponse(final Command command, final Response response) {
        super(command, response);
        final ByteBuffer buffer = payloadNoAppCode();
        // operation mode
        byte fieldByte = buffer.get();
        operationMode = new OperationMode(fieldByte);
        // application status
        fieldByte = buffer.get();
        applicationStatus = new ApplicationStatus(fieldByte);
        // indexes
        last24Indexes = new long[24];
        for (int i = 0; i < last24Indexes.length; i++) {
            // Big-endian read masked to unsigned. For example, 80 00 00 00 yields 2147483648
            // instead of a negative number.
            last24Indexes[i] = buffer.getInt() & 0x00000000FFFFFFFFl;
        }
        // date
        byte[] raw = new byte[6];
        // The date starts at body offset 2 + 96 = 98.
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

    public long[] getLast24Indexes() {
        return last24Indexes;
    }

    public Date getLastLoggedDate() {
        return lastLoggedDate;
    }

    public OperationMode getOperationMode() {
        return operationMode;
    }

    @Override
    public String toString() {
        return "Last24IndexesResponse{" +
                "operationMode=" + operationMode +
                ", applicationStatus=" + applicationStatus +
                ", last24Indexes=" + Arrays.toString(last24Indexes) +
                ", lastLoggedDate=" + lastLoggedDate +
                ", datalogMeasurementPeriod=" + datalogMeasurementPeriod +
                "} " + super.toString();
    }
}
