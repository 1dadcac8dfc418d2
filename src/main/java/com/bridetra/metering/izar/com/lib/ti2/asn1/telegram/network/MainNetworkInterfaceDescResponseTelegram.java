/*
 * Holds a device's list of supported main network interfaces and converts it to and from the
 * RESP_MAIN_NETWORK_INTERFACE_DESC element of a PDU. performMappingFromAsn1 copies the decoded
 * collection into the interfaces list. performMappingToAsn1 writes that list back out, and
 * getSupportedNetworkInterfaces turns it into enum ordinals. An empty list and an absent
 * description stand for each other: encoding omits the description when the list is empty, and
 * decoding leaves the list untouched when the description is absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network;

import com.bridetra.metering.asn1.ti2.MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.asn1.ti2.MAIN_NETWORK_INTERFACE_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_MAIN_NETWORK_INTERFACE_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;

/**
 * Implementation of the tertiary protocol "NETWORK" service "RESP_MAIN_NETWORK_INTERFACE_DESC".
 * Contains the list of supported network interface types of the device.
 */
@Getter
public final class MainNetworkInterfaceDescResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_MAIN_NETWORK_INTERFACE_DESC> {

    private final List<MAIN_NETWORK_INTERFACE> interfaces = new ArrayList<>();

    @Override
    public RESP_MAIN_NETWORK_INTERFACE_DESC performExtractFromAsn1(PDU pdu) {
        return pdu.getMessage().getNetwork().getResponse_main_network_interface_desc();
    }

    @Override
    public void performMappingFromAsn1(RESP_MAIN_NETWORK_INTERFACE_DESC data) {
        // the description is left out when the device reports no interfaces
        if (data.getValue() == null) {
            // An absent description keeps whatever interfaces were mapped before instead of
            // clearing them.
            return;
        }
        final Collection<MAIN_NETWORK_INTERFACE> interfaceCollection = data.getValue().getValue();
        // the received collection may be absent
        if (interfaceCollection != null) {
            // Clearing first makes a repeated mapping replace the list rather than append to it. A
            // null collection skips this step and keeps the old contents.
            interfaces.clear();
            interfaces.addAll(interfaceCollection);
        }
    }

    @Override
    public Class<RESP_MAIN_NETWORK_INTERFACE_DESC> getMessageType() {
        return RESP_MAIN_NETWORK_INTERFACE_DESC.class;
    }

    /**
     * Gets the interfaces which are supported by this device as array of their ordinals.
     */
    public int[] getSupportedNetworkInterfaces() {
        final int[] ifaces = new int[interfaces.size()];
        for (int i = 0; i < ifaces.length; i++) {
            // Each entry becomes the ordinal of its enum constant, which is its position in
            // declaration order. Entries holding the first and third constants yield {0, 2}, and
            // an empty list yields an empty array.
            ifaces[i] = interfaces.get(i).getValue().ordinal();
        }
        return ifaces;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        final RESP_MAIN_NETWORK_INTERFACE_DESC mainNetworkInterfaceDesc = new RESP_MAIN_NETWORK_INTERFACE_DESC();
        // Leaving the description unset for an empty list mirrors the early return in
        // performMappingFromAsn1, so the empty case survives a round trip.
        if (!interfaces.isEmpty()) {
            final MAIN_NETWORK_INTERFACE_DESC mainNetworkInterfaceDesc1 = new MAIN_NETWORK_INTERFACE_DESC();
            mainNetworkInterfaceDesc1.setValue(interfaces);
            mainNetworkInterfaceDesc.setValue(mainNetworkInterfaceDesc1);
        }
        network.selectResponse_main_network_interface_desc(mainNetworkInterfaceDesc);
        message.selectNetwork(network);
        pdu.setMessage(message);
    }
}
