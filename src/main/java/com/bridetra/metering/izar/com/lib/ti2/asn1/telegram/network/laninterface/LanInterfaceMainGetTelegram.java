/*
 * Builds and reads the request for the LAN interface's main settings, which has no payload of its
 * own. performMappingToAsn1 places an empty GET_LAN_INTERFACE_MAIN under the LAN interface and
 * network choices and sets it as the PDU's message. performExtractFromAsn1 follows that path back,
 * and getExpectedResponseTelegram names LanInterfaceMainResponseTelegram as the reply type.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface;

import com.bridetra.metering.asn1.ti2.GET_LAN_INTERFACE_MAIN;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class LanInterfaceMainGetTelegram extends AbstractTertiaryRequestTelegram<GET_LAN_INTERFACE_MAIN> {

    @Override
    public void performMappingFromAsn1(GET_LAN_INTERFACE_MAIN asnMessage) {

    }

    @Override
    public GET_LAN_INTERFACE_MAIN performExtractFromAsn1(PDU asnTelegram) {
        return asnTelegram.getMessage().getNetwork().getLan_interface().getGet_lan_interface_main();
    }

    @Override
    public void performMappingToAsn1(PDU asnTelegram) {
        PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType.Lan_interfaceChoiceType interfaceChoice = new PDU.MessageChoiceType.NetworkChoiceType.Lan_interfaceChoiceType();


        GET_LAN_INTERFACE_MAIN sms = new GET_LAN_INTERFACE_MAIN();

        interfaceChoice.selectGet_lan_interface_main(sms);

        networkChoice.selectLan_interface(interfaceChoice);

        message.selectNetwork(networkChoice);

        // Replaces any message the PDU already held.
        asnTelegram.setMessage(message);
    }

    @Override
    public Class<GET_LAN_INTERFACE_MAIN> getMessageType() {
        return GET_LAN_INTERFACE_MAIN.class;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new LanInterfaceMainResponseTelegram();
    }

}
