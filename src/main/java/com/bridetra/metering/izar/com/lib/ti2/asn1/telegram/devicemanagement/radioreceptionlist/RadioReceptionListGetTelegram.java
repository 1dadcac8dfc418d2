/*
 * Builds and reads the request that asks a device for its radio reception list. Outgoing, an empty
 * GET_RADIO_RECEPTION_LIST is wrapped in the choice chain message, device management, radio
 * reception list, get. Incoming, that chain is walked back to reach it. The request has no fields
 * of its own. It is flagged as a stream telegram, and each answer is mapped by
 * RadioReceptionListResponseTelegram, which carries a package count and a last-package flag.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.radioreceptionlist;

import com.bridetra.metering.asn1.ti2.GET_RADIO_RECEPTION_LIST;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Radio_reception_listChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class RadioReceptionListGetTelegram
    extends AbstractTertiaryRequestTelegram<GET_RADIO_RECEPTION_LIST> {

    /**
     * The get request carries no fields, so nothing is copied out of it.
     */
    @Override
    public void performMappingFromAsn1(final GET_RADIO_RECEPTION_LIST protocolDataUnit) {
        // nothing
    }

    @Override
    public GET_RADIO_RECEPTION_LIST performExtractFromAsn1(
        final PDU protocolDataUnit) {
        // Mirrors the chain built by performMappingToAsn1 and expects the PDU to hold this choice
        // at every level.
        return protocolDataUnit
            .getMessage()
            .getDevice_management()
            .getRadio_reception_list()
            .getGet_radio_reception_list();
    }

    @Override
    public boolean isStreamTelegram() {
        // Answers arrive as a stream, with each response carrying its own package count and
        // last-package flag in STREAM_INFO.
        return true;
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement>
        getExpectedResponseTelegram() {
        // Each call returns a new, empty response telegram, ready to be filled by decoding.
        return new RadioReceptionListResponseTelegram();
    }

    @Override
    public Class<GET_RADIO_RECEPTION_LIST> getMessageType() {
        return GET_RADIO_RECEPTION_LIST.class;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void performMappingToAsn1(final PDU protocolDataUnit) {
        final MessageChoiceType messageChoice = new MessageChoiceType();
        final Device_managementChoiceType deviceManagementChoice =
            new Device_managementChoiceType();
        final Radio_reception_listChoiceType radioReceptionChoice =
            new Radio_reception_listChoiceType();

        final GET_RADIO_RECEPTION_LIST getRadioReceptionList =
            new GET_RADIO_RECEPTION_LIST();

        // The inner choice is fully built before it is attached to its parent, and the PDU
        // receives only the finished chain.
        radioReceptionChoice.selectGet_radio_reception_list(getRadioReceptionList);
        deviceManagementChoice.selectRadio_reception_list(radioReceptionChoice);
        messageChoice.selectDevice_management(deviceManagementChoice);
        protocolDataUnit.setMessage(messageChoice);
    }
}
