/*
 * Decodes a date-time reply by handing the six bytes after the application code to
 * Conversion.fromBytes and keeping the resulting Date.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norrivia.waveflow.utils.Conversion;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;
import java.util.Date;

public class DateTimeResponse  extends CommandResponse {

    protected final Date dateTime;

    public DateTimeResponse(final Command command, final Response response) {
        super(command, response);

        final ByteBuffer buffer = payloadNoAppCode();
        // date time
        byte[] datetimeBytes = new byte[6];
        // Throws BufferUnderflowException if the payload holds fewer than six bytes after the
        // application code.
        buffer.get(datetimeBytes);
        dateTime = Conversion.fromBytes(datetimeBytes);
    }

    public Date getDateTime() {
        return dateTime;
    }

    @Override
    public String toString() {
        return "DateTimeResponse{" +
                "dateTime=" + dateTime + "} " +
                super.toString();
    }
}
