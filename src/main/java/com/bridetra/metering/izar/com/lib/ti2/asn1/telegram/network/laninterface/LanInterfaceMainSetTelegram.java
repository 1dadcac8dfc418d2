/*
 * Sends LAN interface main settings, keeping them in a LanInterfaceMainHelper. Encoding wraps the
 * helper's writeLan result in SET_LAN_INTERFACE_MAIN and places it under the LAN interface and
 * network choices. Decoding pulls that message back out and passes its value to readLan. The reply
 * expected for this request is a plain AckTelegram rather than a telegram carrying data.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.SET_LAN_INTERFACE_MAIN;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.experimental.Delegate;

import org.bn.coders.IASN1PreparedElement;

public final class LanInterfaceMainSetTelegram extends AbstractTertiaryRequestTelegram<SET_LAN_INTERFACE_MAIN> {


    // Über Delegation, um Helper-Methoden zu kapseln.. somit sind identische Methoden über diese
    // Klasse als auch über LanInterfaceMainResponseTelegram verfügbar.
    @Delegate
    private final LanInterfaceMainHelper helper = new LanInterfaceMainHelper();

    @Override
    public SET_LAN_INTERFACE_MAIN performExtractFromAsn1(PDU asnTelegram) {
        return asnTelegram.getMessage().getNetwork().getLan_interface().getSet_lan_interface_main();
    }

    @Override
    public void performMappingFromAsn1(SET_LAN_INTERFACE_MAIN asnMessage) {
        helper.readLan(asnMessage.getValue());
    }

    @Override
    public void performMappingToAsn1(PDU asnTelegram) {
        PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType.Lan_interfaceChoiceType interfaceChoice = new PDU.MessageChoiceType.NetworkChoiceType.Lan_interfaceChoiceType();


        SET_LAN_INTERFACE_MAIN sms = new SET_LAN_INTERFACE_MAIN();
        // Whatever the helper holds when this runs is what gets encoded, so set every value before
        // calling performMappingToAsn1.
        sms.setValue(helper.writeLan());


        interfaceChoice.selectSet_lan_interface_main(sms);

        networkChoice.selectLan_interface(interfaceChoice);

        message.selectNetwork(networkChoice);

        asnTelegram.setMessage(message);
    }

    @Override
    public Class<SET_LAN_INTERFACE_MAIN> getMessageType() {
        return SET_LAN_INTERFACE_MAIN.class;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new AckTelegram();
    }
}
