/*
 * Carries the LAN interface main settings sent in reply to LanInterfaceMainGetTelegram, held in a
 * LanInterfaceMainHelper rather than in fields of this class. Decoding extracts the response
 * through the network and LAN interface choices and hands its value to the helper's readLan.
 * Encoding wraps the helper's writeLan result in a new response and rebuilds the choice chain on
 * the PDU.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_LAN_INTERFACE_MAIN;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.experimental.Delegate;

public final class LanInterfaceMainResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_LAN_INTERFACE_MAIN> {

    // Über Delegation, um Helper-Methoden zu kapseln.. somit sind identische Methoden über diese
    // Klasse als auch über LanInterfaceMainSetTelegram verfügbar.
    @Delegate
    private final LanInterfaceMainHelper helper = new LanInterfaceMainHelper();


    @Override
    public RESP_LAN_INTERFACE_MAIN performExtractFromAsn1(PDU asnTelegram) {
        return asnTelegram.getMessage().getNetwork().getLan_interface().getResponse_lan_interface_main();
    }

    @Override
    public void performMappingFromAsn1(RESP_LAN_INTERFACE_MAIN asnMessage) {
        helper.readLan(asnMessage.getValue());
    }

    @Override
    public void performMappingToAsn1(PDU asnTelegram) {
        PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType.Lan_interfaceChoiceType interfaceChoice = new PDU.MessageChoiceType.NetworkChoiceType.Lan_interfaceChoiceType();


        RESP_LAN_INTERFACE_MAIN sms = new RESP_LAN_INTERFACE_MAIN();
        sms.setValue(helper.writeLan());

        interfaceChoice.selectResponse_lan_interface_main(sms);

        networkChoice.selectLan_interface(interfaceChoice);

        message.selectNetwork(networkChoice);

        asnTelegram.setMessage(message);
    }


    @Override
    public Class<RESP_LAN_INTERFACE_MAIN> getMessageType() {
        return RESP_LAN_INTERFACE_MAIN.class;
    }


}
