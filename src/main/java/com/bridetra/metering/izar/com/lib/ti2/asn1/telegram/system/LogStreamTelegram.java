package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SystemChoiceType;
import com.bridetra.metering.asn1.ti2.STREAM_LOG;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Generated;

import org.bn.coders.IASN1PreparedElement;

public final class LogStreamTelegram extends AbstractTertiaryRequestTelegram<STREAM_LOG> {

    /**
     * {@inheritDoc}
     */
    @Override
    public final STREAM_LOG performExtractFromAsn1(final PDU p_PDU) {
        return p_PDU.getMessage().getSystem().getStream_log();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void performMappingFromAsn1(final STREAM_LOG p_msg) {
        m_streaming = p_msg.getValue();
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new LogResponseTelegram();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Class<STREAM_LOG> getMessageType() {
        return STREAM_LOG.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getType() {
        return 0;
    }

    /**
     * Flag to enable log streaming via this telegram.
     * 
     * <b>Note:</b> Default state is true.
     */
    private boolean m_streaming = true;

    @Generated
    public final boolean isStreaming() {
        return m_streaming;
    }

    @Generated
    public final void setStreaming(final boolean p_streaming) {
        m_streaming = p_streaming;
    }

    @Override
    public final void performMappingToAsn1(final PDU p_outputPDU) {

        final MessageChoiceType l_mainChoice = new MessageChoiceType();
        final SystemChoiceType l_system = new SystemChoiceType();

        STREAM_LOG l_data = new STREAM_LOG();
        l_data.setValue(m_streaming);
        l_system.selectStream_log(l_data);
        l_mainChoice.selectSystem(l_system);
        p_outputPDU.setMessage(l_mainChoice);

    }

}
