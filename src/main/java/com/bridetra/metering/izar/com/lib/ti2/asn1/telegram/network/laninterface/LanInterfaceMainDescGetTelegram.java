/*
 * Builds and reads a request for the LAN interface description, a message with no payload fields
 * of its own. performMappingToAsn1 wraps an empty GET_LAN_INTERFACE_MAIN_DESC in the LAN
 * interface, network and message choices and stores it on the PDU, and performExtractFromAsn1
 * walks the same path back. getExpectedResponseTelegram ties this request to
 * LanInterfaceMainDescResponseTelegram, which holds the reply.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface;

import com.bridetra.metering.asn1.ti2.GET_LAN_INTERFACE_MAIN_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class LanInterfaceMainDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_LAN_INTERFACE_MAIN_DESC> {

    @Override
    public void performMappingFromAsn1(GET_LAN_INTERFACE_MAIN_DESC asnMessage) {

    }

    @Override
    public GET_LAN_INTERFACE_MAIN_DESC performExtractFromAsn1(PDU asnTelegram) {
        return asnTelegram.getMessage().getNetwork().getLan_interface().getGet_lan_interface_main_desc();
    }

    @Override
    public void performMappingToAsn1(PDU asnTelegram) {
        PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType.Lan_interfaceChoiceType interfaceChoice = new PDU.MessageChoiceType.NetworkChoiceType.Lan_interfaceChoiceType();

        // The empty message object still has to exist so that the interface choice has a selected
        // alternative.
        GET_LAN_INTERFACE_MAIN_DESC sms = new GET_LAN_INTERFACE_MAIN_DESC();

        interfaceChoice.selectGet_lan_interface_main_desc(sms);

        networkChoice.selectLan_interface(interfaceChoice);

        message.selectNetwork(networkChoice);

        asnTelegram.setMessage(message);
    }

    @Override
    public Class<GET_LAN_INTERFACE_MAIN_DESC> getMessageType() {
        return GET_LAN_INTERFACE_MAIN_DESC.class;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new LanInterfaceMainDescResponseTelegram();
    }
}
