/*
 * Carries the main network interface that a device reports as selected, and converts it to and
 * from the RESP_MAIN_NETWORK_INTERFACE element of a PDU. Decoding unwraps two layers, the response
 * and its MAIN_NETWORK_INTERFACE, to reach the enum constant stored in selectedInterfaceType.
 * Encoding rebuilds both layers from that field and selects them as the network choice of a new
 * message.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network;

import com.bridetra.metering.asn1.ti2.MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;

/**
 * Implementation of the tertiary protocol "NETWORK" service "RESP_MAIN_NETWORK_INTERFACE".
 * Contains the currently selected main network interface of a device.
 */
@Getter
public final class MainNetworkInterfaceResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_MAIN_NETWORK_INTERFACE> {

    private MAIN_NETWORK_INTERFACE.EnumType selectedInterfaceType;

    @Override
    public RESP_MAIN_NETWORK_INTERFACE performExtractFromAsn1(PDU pdu) {
        return pdu.getMessage().getNetwork().getResponse_main_network_interface();
    }

    @Override
    public void performMappingFromAsn1(RESP_MAIN_NETWORK_INTERFACE data) {
        // The outer getValue yields the MAIN_NETWORK_INTERFACE wrapper, and the inner one yields
        // its enum constant.
        selectedInterfaceType = data.getValue().getValue();
    }

    @Override
    public Class<RESP_MAIN_NETWORK_INTERFACE> getMessageType() {
        return RESP_MAIN_NETWORK_INTERFACE.class;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        final RESP_MAIN_NETWORK_INTERFACE mainInterfaceResponse = new RESP_MAIN_NETWORK_INTERFACE();
        // setting the AsnClass.Enumeration field...
        final MAIN_NETWORK_INTERFACE mainInterface = new MAIN_NETWORK_INTERFACE();
        // The field is written as it stands, so a telegram never mapped from ASN.1 encodes a null
        // constant.
        mainInterface.setValue(selectedInterfaceType);
        mainInterfaceResponse.setValue(mainInterface);
        network.selectResponse_main_network_interface(mainInterfaceResponse);
        message.selectNetwork(network);
        pdu.setMessage(message);
    }
}
