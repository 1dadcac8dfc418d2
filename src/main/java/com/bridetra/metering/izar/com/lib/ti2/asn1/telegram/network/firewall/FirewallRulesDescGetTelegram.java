/*
 * Builds and reads the request that asks for the firewall rule description, and pairs it with a
 * FirewallRulesDescResponseTelegram as the expected reply. Encoding puts an empty
 * GET_FIREWALL_RULES_DESC element in the firewall choice, wraps that in the network and message
 * choices, and sets the result on the PDU. Extraction reads the element back along the same path.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall;

import com.bridetra.metering.asn1.ti2.GET_FIREWALL_RULES_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class FirewallRulesDescGetTelegram
        extends AbstractTertiaryRequestTelegram<GET_FIREWALL_RULES_DESC> {

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        // A new response object is returned on each call, so the lists of supported policies and
        // interfaces it fills while decoding start out empty.
        return new FirewallRulesDescResponseTelegram();
    }

    @Override
    public Class<GET_FIREWALL_RULES_DESC> getMessageType() {
        return GET_FIREWALL_RULES_DESC.class;
    }

    /**
     * There is nothing to copy, because this telegram keeps no state of its own.
     */
    @Override
    public void performMappingFromAsn1(final GET_FIREWALL_RULES_DESC asn1Data) {
        // nothing to do in this case
    }

    @Override
    public void performMappingToAsn1(final PDU addDataPdu) {
        final PDU.MessageChoiceType messageSelection = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType firewallChoice = new PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType();

        // Only the element differs from the other firewall telegrams. The three-level nesting is
        // the same, and only the select call made on the firewall choice changes.
        firewallChoice.selectGet_firewall_rules_desc(new GET_FIREWALL_RULES_DESC());

        networkChoice.selectFirewall(firewallChoice);
        messageSelection.selectNetwork(networkChoice);

        addDataPdu.setMessage(messageSelection);
    }

    @Override
    public GET_FIREWALL_RULES_DESC performExtractFromAsn1(final PDU decodedPDU) {
        // Expects the message, network, firewall path that performMappingToAsn1 builds.
        return decodedPDU.getMessage().getNetwork().getFirewall()
                .getGet_firewall_rules_desc();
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
