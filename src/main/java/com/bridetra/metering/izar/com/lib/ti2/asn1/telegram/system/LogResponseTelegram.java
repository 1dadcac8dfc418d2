package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.LOG_ENTRY;
import com.bridetra.metering.asn1.ti2.LOG_ENTRY_STREAM;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SystemChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_LOG;
import com.bridetra.metering.asn1.ti2.STREAM_INFO;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import java.util.Date;

import lombok.Generated;

public final class LogResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_LOG> {

    @Override
    public final RESP_LOG performExtractFromAsn1(final PDU p_PDU) {
        return p_PDU.getMessage().getSystem().getResponse_log();
    }

    @Override
    public final void performMappingFromAsn1(final RESP_LOG p_msg) {
        m_streamInfo = p_msg.getValue().getStreaming_information();
        m_entry = p_msg.getValue().getData();
    }

    private LOG_ENTRY m_entry = new LOG_ENTRY();

    @Generated
    public final LOG_ENTRY getEntry() {
        return m_entry;
    }

    /**
     * @return the logString An easy to read String which represents the log entry.
     */
    public final String getLogString() {
        return new Date(m_entry.getTimestamp().getValue().getValue().longValue() * 1000) + ", " +
                "Level: " + m_entry.getLevel().getValue().name() + ", " +
                "Domain: " + m_entry.getDomain().getValue() + ", " +
                "Event: " + m_entry.getEvent().getValue() + ", " +
                "Source: " + m_entry.getSource().getValue() + ", " +
                "Message: " + m_entry.getMessage().getValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Class<RESP_LOG> getMessageType() {
        return RESP_LOG.class;
    }

    private STREAM_INFO m_streamInfo = new STREAM_INFO();

    /**
     * {@inheritDoc}
     */
    @Override
    @Generated
    public final STREAM_INFO getStreamInfo() {
        return m_streamInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final long getStreamPackageNumber() {
        return m_streamInfo.getPackage_count().getValue();
    }

    @Override
    public final void performMappingToAsn1(final PDU p_outputPDU) {
        final MessageChoiceType l_mainChoice = new MessageChoiceType();
        final SystemChoiceType l_system = new SystemChoiceType();
        final RESP_LOG l_response = new RESP_LOG();
        final LOG_ENTRY_STREAM l_data = new LOG_ENTRY_STREAM();

        l_data.setStreaming_information(m_streamInfo);
        l_data.setData(m_entry);
        l_response.setValue(l_data);
        l_system.selectResponse_log(l_response);
        l_mainChoice.selectSystem(l_system);
        p_outputPDU.setMessage(l_mainChoice);
    }

    @Generated
    public final void setEntry(final LOG_ENTRY p_entry) {
        m_entry = p_entry;
    }

    @Generated
    public final void setStreamInfo(final STREAM_INFO p_streamInfo) {
        m_streamInfo = p_streamInfo;
    }

}
