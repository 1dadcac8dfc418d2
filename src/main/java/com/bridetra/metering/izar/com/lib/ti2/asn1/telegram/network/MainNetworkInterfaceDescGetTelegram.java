/*
 * Builds and reads the request that asks a device for the main network interface types it
 * supports. The request carries no payload. performMappingToAsn1 wraps an empty
 * GET_MAIN_NETWORK_INTERFACE_DESC in the network choice of a PDU message, and
 * performExtractFromAsn1 reads it back along the same path. getExpectedResponseTelegram supplies a
 * MainNetworkInterfaceDescResponseTelegram for decoding the reply.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network;

import com.bridetra.metering.asn1.ti2.GET_MAIN_NETWORK_INTERFACE_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * Implementation of the tertiary protocol "NETWORK" service "GET_MAIN_NETWORK_INTERFACE_DESC".
 * Requests the list of supported network interface types of the device.
 */
public final class MainNetworkInterfaceDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_MAIN_NETWORK_INTERFACE_DESC> {

    @Override
    public void performMappingFromAsn1(GET_MAIN_NETWORK_INTERFACE_DESC data) {
        // nothing to do here...
    }

    @Override
    public GET_MAIN_NETWORK_INTERFACE_DESC performExtractFromAsn1(PDU pdu) {
        // Follows the nesting that performMappingToAsn1 builds: message, then network, then the
        // description request.
        return pdu.getMessage().getNetwork().getGet_main_network_interface_desc();
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        // Each call creates a new instance, so every request decodes its reply into its own
        // response object.
        return new MainNetworkInterfaceDescResponseTelegram();
    }

    @Override
    public Class<GET_MAIN_NETWORK_INTERFACE_DESC> getMessageType() {
        return GET_MAIN_NETWORK_INTERFACE_DESC.class;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        // The empty element is still needed, because selecting it in the network choice marks
        // which service the PDU carries. The structure is built from the inside out and set on the
        // PDU last.
        final GET_MAIN_NETWORK_INTERFACE_DESC setMainInterface = new GET_MAIN_NETWORK_INTERFACE_DESC();
        network.selectGet_main_network_interface_desc(setMainInterface);
        message.selectNetwork(network);
        pdu.setMessage(message);
    }
}
