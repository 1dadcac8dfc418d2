/*
 * Builds and reads the request telegram that asks for the firewall rules to be cleared, and names
 * AckTelegram as the reply to expect. The request carries no data of its own. Encoding puts an
 * empty CLEAR_FIREWALL_RULES element inside the firewall, network and message choices of the PDU.
 * Extraction walks the same path back down.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall;

import com.bridetra.metering.asn1.ti2.CLEAR_FIREWALL_RULES;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class FirewallRulesClearTelegram
        extends AbstractTertiaryRequestTelegram<CLEAR_FIREWALL_RULES> {

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        // Each call returns a new AckTelegram, so every request gets its own reply object to
        // decode into.
        return new AckTelegram();
    }

    @Override
    public Class<CLEAR_FIREWALL_RULES> getMessageType() {
        return CLEAR_FIREWALL_RULES.class;
    }

    /**
     * Left empty because this telegram holds no state to fill from the decoded element.
     */
    @Override
    public void performMappingFromAsn1(final CLEAR_FIREWALL_RULES asn1Data) {
        // nothing to do in this case
    }

    @Override
    public void performMappingToAsn1(final PDU addDataPdu) {
        final PDU.MessageChoiceType messageSelection = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType firewallChoice = new PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType();

        // The choices are filled from the innermost one outward, which mirrors the getter chain in
        // performExtractFromAsn1.
        firewallChoice.selectClear_firewall_rules(new CLEAR_FIREWALL_RULES());

        networkChoice.selectFirewall(firewallChoice);

        messageSelection.selectNetwork(networkChoice);
        addDataPdu.setMessage(messageSelection);
    }

    @Override
    public CLEAR_FIREWALL_RULES performExtractFromAsn1(final PDU decodedPDU) {
        // Expects a PDU whose message follows the message, network, firewall path that
        // performMappingToAsn1 builds.
        return decodedPDU.getMessage().getNetwork().getFirewall().getClear_firewall_rules();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.
     * AbstractTertiaryRequestTelegram#getType()
     */
    @Override
    public int getType() {
        // Differs from the 0x0000 returned by the GET telegrams in this package.
        return 0x0003;
    }
}
