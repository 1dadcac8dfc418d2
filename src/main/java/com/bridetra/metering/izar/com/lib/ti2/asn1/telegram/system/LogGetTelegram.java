/*
 * Builds the request that asks the device for its log and names LogResponseTelegram as the type of
 * its reply. When sending, the PDU gets an empty GET_LOG nested in the system choice. When
 * receiving, the same path is walked back and no data is read. It is marked as a stream telegram,
 * and each reply carries one log entry together with its stream info.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.GET_LOG;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SystemChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class LogGetTelegram extends AbstractTertiaryRequestTelegram<GET_LOG> {

    /**
     * {@inheritDoc}
     */
    @Override
    public final void performMappingFromAsn1(final GET_LOG p_msg) {
        // empty get message has got no data
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final GET_LOG performExtractFromAsn1(final PDU p_PDU) {
        return p_PDU.getMessage().getSystem().getGet_log();
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        // Each call gives a fresh response object, so one request's reply never reuses another
        // reply's parsed entry.
        return new LogResponseTelegram();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Class<GET_LOG> getMessageType() {
        return GET_LOG.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getType() {
        return 0;
    }

    /**
     * {@inheritDoc}
     * 
     * @return Always true, because this is a stream telegram.
     */
    @Override
    public final boolean isStreamTelegram() {
        return true;
    }

    @Override
    public final void performMappingToAsn1(final PDU p_outputPDU) {

        // The nesting order here (GET_LOG into the system choice, that into the message choice) is
        // the path performExtractFromAsn1 reads back, so the two must be changed together.
        final MessageChoiceType l_mainChoice = new MessageChoiceType();
        final SystemChoiceType l_system = new SystemChoiceType();

        GET_LOG l_data = new GET_LOG();
        l_system.selectGet_log(l_data);
        l_mainChoice.selectSystem(l_system);
        p_outputPDU.setMessage(l_mainChoice);
    }

}
