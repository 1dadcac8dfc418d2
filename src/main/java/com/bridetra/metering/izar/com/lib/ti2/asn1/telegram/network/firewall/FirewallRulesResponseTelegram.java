/*
 * Holds the firewall rule items carried by a rule response and reads each rule's index, policy,
 * interface and status by list position. Decoding appends the items from the ASN.1 element to the
 * list. Encoding wraps that list in a RESP_FIREWALL_RULES element under the firewall, network and
 * message choices of the PDU. The position accessors accept 0 to getFirewallRuleCount() - 1 and
 * throw IndexOutOfBoundsException outside that range.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall;

import com.bridetra.metering.asn1.ti2.FIREWALL_RULE_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.FIREWALL_RULE_POLICY;
import com.bridetra.metering.asn1.ti2.MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_FIREWALL_RULES;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public final class FirewallRulesResponseTelegram
        extends AbstractTertiaryResponseTelegram<RESP_FIREWALL_RULES> {

    @Getter
    private final List<FIREWALL_RULE_LIST_ITEM> items = new ArrayList<>();

    public int getFirewallRuleCount() {
        return this.items.size();
    }

    /**
     * Returns the rule's own INDEX value, not its position in the list; nothing in this class
     * keeps the two equal.
     */
    public int getIndex(final int index) {
        return this.items.get(index).getIndex().getValue();
    }

    public FIREWALL_RULE_POLICY.EnumType getPolicy(final int index) {
        return this.items.get(index).getRule().getPolicy().getValue();
    }

    public MAIN_NETWORK_INTERFACE.EnumType getInterface(final int index) {
        return this.items.get(index).getRule().getInterface_().getValue();
    }

    /**
     * A rule with no status reads as false, so callers cannot tell an unset status from an
     * explicit false.
     */
    public boolean getStatus(final int index) {
        Boolean status = this.items.get(index).getRule().getStatus();
        if (status == null) {
        	return false;
        }
        return status;
    }  

    @Override
    public Class<RESP_FIREWALL_RULES> getMessageType() {
        return RESP_FIREWALL_RULES.class;
    }

    @Override
    public void performMappingFromAsn1(final RESP_FIREWALL_RULES asn1Data) {
        // A null element leaves the list unchanged. Items are appended, so decoding twice into one
        // object keeps both sets of items.
        if (asn1Data != null) {
            this.items.addAll(asn1Data.getValue());
        }
    }

    @Override
    public void performMappingToAsn1(final PDU addDataPdu) {
        final PDU.MessageChoiceType messageSelection = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();

        final PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType firewallChoice = new PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType();

        final RESP_FIREWALL_RULES asn1Data = new RESP_FIREWALL_RULES();
        // The telegram's own items list is handed to the element.
        asn1Data.setValue(this.items);

        firewallChoice.selectResponse_firewall_rules(asn1Data);

        networkChoice.selectFirewall(firewallChoice);

        messageSelection.selectNetwork(networkChoice);
        addDataPdu.setMessage(messageSelection);
    }

    @Override
    public RESP_FIREWALL_RULES performExtractFromAsn1(final PDU decodedPDU) {
        return decodedPDU.getMessage().getNetwork().getFirewall()
                .getResponse_firewall_rules();
    }
}
