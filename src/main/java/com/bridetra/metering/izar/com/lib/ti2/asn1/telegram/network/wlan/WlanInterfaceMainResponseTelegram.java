/*
 * Response carrying the main WLAN interface settings, sent in answer to
 * WlanInterfaceMainGetTelegram. The settings live in a WlanInterfaceMainHelper, and Lombok's
 * @Delegate exposes the helper's public methods on this class. Decoding passes the response's
 * value to helper.read, and encoding wraps helper.write in a new response under the network WLAN
 * interface choice.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.wlan;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_WLAN_INTERFACE_MAIN;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.experimental.Delegate;

public final class WlanInterfaceMainResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_WLAN_INTERFACE_MAIN> {

    /**
     * The helper is created once per telegram and never replaced, so what one read stores is what
     * a later write encodes unless it is changed in between.
     */
    @Delegate
    private final WlanInterfaceMainHelper helper = new WlanInterfaceMainHelper();


    @Override
    public final RESP_WLAN_INTERFACE_MAIN performExtractFromAsn1(final PDU pdu) {
        return pdu.getMessage().getNetwork().getWlan_interface().getResponse_wlan_interface_main();
    }

    @Override
    public final void performMappingFromAsn1(final RESP_WLAN_INTERFACE_MAIN element) {
        helper.read(element.getValue());
    }

    @Override
    public final Class<RESP_WLAN_INTERFACE_MAIN> getMessageType() {
        return RESP_WLAN_INTERFACE_MAIN.class;
    }

    @Override
    public final void performMappingToAsn1(final PDU element) {
        final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.Wlan_interfaceChoiceType wlan_interface = new PDU.MessageChoiceType.NetworkChoiceType.Wlan_interfaceChoiceType();
        final RESP_WLAN_INTERFACE_MAIN response = new RESP_WLAN_INTERFACE_MAIN();

        // This encodes whatever state the helper holds at this moment.
        response.setValue(helper.write());

        wlan_interface.selectResponse_wlan_interface_main(response);
        network.selectWlan_interface(wlan_interface);
        message.selectNetwork(network);
        element.setMessage(message);
    }
}
