/*
 * Request that asks for the main WLAN interface settings and carries no data of its own. Encoding
 * places an empty GET_WLAN_INTERFACE_MAIN under the WLAN interface choice of the network message,
 * and decoding only locates that element. The reply is expected as a
 * WlanInterfaceMainResponseTelegram, which holds the returned settings.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.wlan;

import com.bridetra.metering.asn1.ti2.GET_WLAN_INTERFACE_MAIN;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class WlanInterfaceMainGetTelegram extends AbstractTertiaryRequestTelegram<GET_WLAN_INTERFACE_MAIN> {
    @Override
    public final void performMappingFromAsn1(final GET_WLAN_INTERFACE_MAIN element) { }

    @Override
    public final GET_WLAN_INTERFACE_MAIN performExtractFromAsn1(final PDU pdu) {
        return pdu.getMessage().getNetwork().getWlan_interface().getGet_wlan_interface_main();
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new WlanInterfaceMainResponseTelegram();
    }

    @Override
    public final Class<GET_WLAN_INTERFACE_MAIN> getMessageType() {
        return GET_WLAN_INTERFACE_MAIN.class;
    }

    @Override
    public final int getType() {
        // Fixed code reported by this request; the set telegram in this package reports 1 instead.
        return 0;
    }

    @Override
    public final void performMappingToAsn1(final PDU element) {
        final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.Wlan_interfaceChoiceType wlan_interface = new PDU.MessageChoiceType.NetworkChoiceType.Wlan_interfaceChoiceType();

        wlan_interface.selectGet_wlan_interface_main(new GET_WLAN_INTERFACE_MAIN());

        network.selectWlan_interface(wlan_interface);
        message.selectNetwork(network);
        // This replaces any message already set on the given PDU.
        element.setMessage(message);
    }
}
