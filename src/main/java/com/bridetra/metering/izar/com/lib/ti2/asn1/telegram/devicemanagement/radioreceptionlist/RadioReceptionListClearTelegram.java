/*
 * Builds and reads the request that tells a device to clear its radio reception list. Outgoing, an
 * empty CLEAR_RADIO_RECEPTION_LIST is wrapped in the nested choice chain message, device
 * management, radio reception list, clear. Incoming, the same chain is walked back to reach it.
 * The message has no fields, so decoding stores nothing. The reply this request expects is an
 * acknowledgement.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.radioreceptionlist;

import com.bridetra.metering.asn1.ti2.CLEAR_RADIO_RECEPTION_LIST;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Radio_reception_listChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class RadioReceptionListClearTelegram
    extends AbstractTertiaryRequestTelegram<CLEAR_RADIO_RECEPTION_LIST> {

    /**
     * The clear message carries no fields, so there is nothing to copy into this telegram.
     */
    @Override
    public void performMappingFromAsn1(
        final CLEAR_RADIO_RECEPTION_LIST protocolDataUnit) {
        // nothing
    }

    @Override
    public CLEAR_RADIO_RECEPTION_LIST performExtractFromAsn1(
        final PDU protocolDataUnit) {
        // Walks the chain that performMappingToAsn1 builds, so the PDU must hold this choice at
        // every level.
        return protocolDataUnit
            .getMessage()
            .getDevice_management()
            .getRadio_reception_list()
            .getClear_radio_reception_list();
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement>
        getExpectedResponseTelegram() {
        // A fresh AckTelegram is returned on each call, so one reply's decoded state is never
        // shared with another request.
        return new AckTelegram();
    }

    @Override
    public Class<CLEAR_RADIO_RECEPTION_LIST> getMessageType() {
        return CLEAR_RADIO_RECEPTION_LIST.class;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void performMappingToAsn1(final PDU protocolDataUnit) {
        final MessageChoiceType messageChoice = new MessageChoiceType();
        final Device_managementChoiceType deviceManagementChoice =
            new Device_managementChoiceType();
        final Radio_reception_listChoiceType radioReceptionChoice =
            new Radio_reception_listChoiceType();

        final CLEAR_RADIO_RECEPTION_LIST clearRadioReceptionList =
            new CLEAR_RADIO_RECEPTION_LIST();

        // Each level selects its fully built child before being handed to its parent, innermost
        // first, and only the finished chain is set on the PDU.
        radioReceptionChoice.selectClear_radio_reception_list(clearRadioReceptionList);
        deviceManagementChoice.selectRadio_reception_list(radioReceptionChoice);
        messageChoice.selectDevice_management(deviceManagementChoice);
        protocolDataUnit.setMessage(messageChoice);
    }
}
