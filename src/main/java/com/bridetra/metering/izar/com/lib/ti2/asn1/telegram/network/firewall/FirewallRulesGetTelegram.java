/*
 * Builds and reads the request that asks for the current firewall rules, and pairs it with a
 * FirewallRulesResponseTelegram, which collects the returned rule items. Encoding puts an empty
 * GET_FIREWALL_RULES element in the firewall choice, wraps it in the network and message choices,
 * and sets it on the PDU. Extraction follows the same path back to the element.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall;

import com.bridetra.metering.asn1.ti2.GET_FIREWALL_RULES;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class FirewallRulesGetTelegram
        extends AbstractTertiaryRequestTelegram<GET_FIREWALL_RULES> {

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        // A fresh response object is returned on each call, so its item list starts empty before
        // decoding.
        return new FirewallRulesResponseTelegram();
    }

    @Override
    public Class<GET_FIREWALL_RULES> getMessageType() {
        return GET_FIREWALL_RULES.class;
    }

    /**
     * This telegram keeps no state, so there is nothing to map from the decoded element.
     */
    @Override
    public void performMappingFromAsn1(final GET_FIREWALL_RULES asn1Data) {
        // nothing to do in this case
    }

    @Override
    public void performMappingToAsn1(final PDU addDataPdu) {
        final PDU.MessageChoiceType messageSelection = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType firewallChoice = new PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType();

        // The firewall choice is the only level that differs between the firewall telegrams; the
        // network and message wrapping below is identical.
        firewallChoice.selectGet_firewall_rules(new GET_FIREWALL_RULES());

        networkChoice.selectFirewall(firewallChoice);
        messageSelection.selectNetwork(networkChoice);

        addDataPdu.setMessage(messageSelection);
    }

    @Override
    public GET_FIREWALL_RULES performExtractFromAsn1(final PDU decodedPDU) {
        // Expects the message, network, firewall path that performMappingToAsn1 builds.
        return decodedPDU.getMessage().getNetwork().getFirewall().getGet_firewall_rules();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.
     * AbstractTertiaryRequestTelegram#getType()
     */
    @Override
    public int getType() {
        return 0x0000; // GET
    }
}
