/*
 * Builds and reads the request that tells a device which main network interface to use. The caller
 * sets selectedInterfaceType through the Lombok setter before calling performMappingToAsn1. That
 * method wraps the value in MAIN_NETWORK_INTERFACE and SET_MAIN_NETWORK_INTERFACE inside the PDU's
 * network choice, and performMappingFromAsn1 unwraps the same two layers. The device answers only
 * with a confirmation, so getExpectedResponseTelegram supplies an AckTelegram instead of a network
 * response telegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network;

import com.bridetra.metering.asn1.ti2.MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.SET_MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

/**
 * Implementation of the tertiary protocol "NETWORK" service "SET_MAIN_NETWORK_INTERFACE".
 * Set the main network interface
 */
@Getter
@Setter
public final class MainNetworkInterfaceSetTelegram extends AbstractTertiaryRequestTelegram<SET_MAIN_NETWORK_INTERFACE> {

    /**
     * Must be set before encoding, because performMappingToAsn1 copies it without a check.
     * Decoding overwrites it.
     */
    private MAIN_NETWORK_INTERFACE.EnumType selectedInterfaceType;

    @Override
    public SET_MAIN_NETWORK_INTERFACE performExtractFromAsn1(PDU pdu) {
        return pdu.getMessage().getNetwork().getSet_main_network_interface();
    }

    @Override
    public void performMappingFromAsn1(SET_MAIN_NETWORK_INTERFACE data) {
        // Reverses the wrapping in performMappingToAsn1: the request's value is the
        // MAIN_NETWORK_INTERFACE, and that object's value is the enum constant.
        selectedInterfaceType = data.getValue().getValue();
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new AckTelegram();
    }

    @Override
    public Class<SET_MAIN_NETWORK_INTERFACE> getMessageType() {
        return SET_MAIN_NETWORK_INTERFACE.class;
    }

    @Override
    public int getType() {
        // Returns 1, while both get telegrams in this package return 0.
        return 1;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        final SET_MAIN_NETWORK_INTERFACE setMainInterface = new SET_MAIN_NETWORK_INTERFACE();
        // setting the AsnClass.Enumeration field...
        final MAIN_NETWORK_INTERFACE mainInterface = new MAIN_NETWORK_INTERFACE();
        mainInterface.setValue(selectedInterfaceType);
        setMainInterface.setValue(mainInterface);
        network.selectSet_main_network_interface(setMainInterface);
        message.selectNetwork(network);
        pdu.setMessage(message);
    }
}
