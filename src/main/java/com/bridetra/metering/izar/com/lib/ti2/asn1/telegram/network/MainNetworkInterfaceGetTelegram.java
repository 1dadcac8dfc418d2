/*
 * Builds and reads the request that asks a device which main network interface is currently
 * selected. It has no payload. performMappingToAsn1 places an empty GET_MAIN_NETWORK_INTERFACE in
 * the network choice of the PDU message, and performExtractFromAsn1 reads it from that same path.
 * getExpectedResponseTelegram hands out a MainNetworkInterfaceResponseTelegram, which receives the
 * selected interface type.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network;

import com.bridetra.metering.asn1.ti2.GET_MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * Implementation of the tertiary protocol "NETWORK" service "GET_MAIN_NETWORK_INTERFACE".
 * Requests the currently selected main network interface
 */
public final class MainNetworkInterfaceGetTelegram extends AbstractTertiaryRequestTelegram<GET_MAIN_NETWORK_INTERFACE> {

    /**
     * Nothing is mapped, because the request element holds no fields to copy into this telegram.
     */
    @Override
    public void performMappingFromAsn1(GET_MAIN_NETWORK_INTERFACE data) {
        // nothing to do here...
    }

    @Override
    public GET_MAIN_NETWORK_INTERFACE performExtractFromAsn1(PDU pdu) {
        return pdu.getMessage().getNetwork().getGet_main_network_interface();
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new MainNetworkInterfaceResponseTelegram();
    }

    @Override
    public Class<GET_MAIN_NETWORK_INTERFACE> getMessageType() {
        return GET_MAIN_NETWORK_INTERFACE.class;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        // Although the element is empty, selecting it in the network choice is what identifies
        // this service in the PDU.
        final GET_MAIN_NETWORK_INTERFACE setMainInterface = new GET_MAIN_NETWORK_INTERFACE();
        network.selectGet_main_network_interface(setMainInterface);
        message.selectNetwork(network);
        pdu.setMessage(message);
    }
}
