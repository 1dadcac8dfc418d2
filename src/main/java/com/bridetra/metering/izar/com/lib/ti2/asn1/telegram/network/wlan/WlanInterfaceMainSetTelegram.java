/*
 * Request that carries main WLAN interface settings, using the same WlanInterfaceMainHelper type
 * as WlanInterfaceMainResponseTelegram so the set request and the get reply share one settings
 * layout. Fields are filled through the helper methods that @Delegate exposes.
 * performMappingToAsn1 then wraps helper.write in a SET_WLAN_INTERFACE_MAIN under the network WLAN
 * interface choice, and decoding feeds the element's value to helper.read. The reply is expected
 * to be an AckTelegram rather than a data response.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.wlan;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.SET_WLAN_INTERFACE_MAIN;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.experimental.Delegate;

import org.bn.coders.IASN1PreparedElement;

public final class WlanInterfaceMainSetTelegram extends AbstractTertiaryRequestTelegram<SET_WLAN_INTERFACE_MAIN> {
    @Delegate
    private final WlanInterfaceMainHelper helper = new WlanInterfaceMainHelper();

    @Override
    public final SET_WLAN_INTERFACE_MAIN performExtractFromAsn1(final PDU pdu) {
        return pdu.getMessage().getNetwork().getWlan_interface().getSet_wlan_interface_main();
    }

    @Override
    public final void performMappingFromAsn1(final SET_WLAN_INTERFACE_MAIN element) {
        helper.read(element.getValue());
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new AckTelegram();
    }

    @Override
    public final Class<SET_WLAN_INTERFACE_MAIN> getMessageType() {
        return SET_WLAN_INTERFACE_MAIN.class;
    }

    @Override
    public final int getType() {
        // Fixed code reported by this request; the matching get telegram reports 0.
        return 1;
    }

    @Override
    public final void performMappingToAsn1(final PDU element) {
        final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.Wlan_interfaceChoiceType wlan_interface = new PDU.MessageChoiceType.NetworkChoiceType.Wlan_interfaceChoiceType();
        final SET_WLAN_INTERFACE_MAIN request = new SET_WLAN_INTERFACE_MAIN();

        // Put any settings on the helper before encoding; otherwise the request carries the
        // helper's initial state.
        request.setValue(helper.write());

        wlan_interface.selectSet_wlan_interface_main(request);
        network.selectWlan_interface(wlan_interface);
        message.selectNetwork(network);
        element.setMessage(message);
    }
}
