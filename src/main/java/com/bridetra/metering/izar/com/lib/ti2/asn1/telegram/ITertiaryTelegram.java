package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.session.Ti2Session;

public interface ITertiaryTelegram {

    /**
     * Codes are consecutive: GET 0, SET 1, RESPONSE 2, CLEAR 3, EXEC 4, OTHER 5. Inserting a
     * constant shifts every value after it.
     */
    int TYPE_GET = 0;
    int TYPE_SET = TYPE_GET + 1;
    int TYPE_RESPONSE = TYPE_SET + 1;
    int TYPE_CLEAR = TYPE_RESPONSE + 1;
    int TYPE_EXEC = TYPE_CLEAR + 1;
    int TYPE_OTHER = TYPE_EXEC + 1;

    /**
     * @return the TI2 operation type.
     * @see #TYPE_GET
     * @see #TYPE_SET
     * @see #TYPE_RESPONSE
     * @see #TYPE_CLEAR
     * @see #TYPE_EXEC
     * @see #TYPE_OTHER
     */
    int getType();

    /**
     * @return the message ID of this TI2 message.
     */
    byte[] getMessageId();

    /**
     * @return <code>true</code> if this message belongs to a data stream.
     */
    boolean isStreamTelegram();

    /**
     * convert the current message to PDU.
     *
     * @param session
     *            The Session which owns this.
     * @return the PDU generated from this message.
     */
    PDU write(Ti2Session session);
}
