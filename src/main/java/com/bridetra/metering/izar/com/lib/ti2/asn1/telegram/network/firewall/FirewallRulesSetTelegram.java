/*
 * Builds a request that writes a list of firewall rules, and expects an AckTelegram in reply.
 * Callers add a rule with addFirewallRule, which returns the rule's list position, then fill that
 * rule through setInterface, setPolicy, setStatus and setFirewallRuleIndex using the same
 * position. listindex gives both the next position and the next rule index; decoding appends the
 * received items and moves listindex to the list size, so later additions follow them. Encoding
 * puts the items list into a SET_FIREWALL_RULES element under the firewall, network and message
 * choices of the PDU.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall;

import com.bridetra.metering.asn1.ti2.FIREWALL_RULE;
import com.bridetra.metering.asn1.ti2.FIREWALL_RULE_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.FIREWALL_RULE_POLICY;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.SET_FIREWALL_RULES;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bn.coders.IASN1PreparedElement;

public final class FirewallRulesSetTelegram
        extends AbstractTertiaryRequestTelegram<SET_FIREWALL_RULES> {

    @Getter
    private final List<FIREWALL_RULE_LIST_ITEM> items = new ArrayList<>();

    /**
     * Counts the rules created by addFirewallRule, starting at 0. Decoding moves it past the
     * decoded rules.
     */
    private int listindex;

    public int addFirewallRule() {

        final FIREWALL_RULE_LIST_ITEM firewallRuleListItem = new FIREWALL_RULE_LIST_ITEM();

        // The current counter becomes this rule's index, and then the counter is advanced. On a
        // new telegram the first call uses 0 and leaves listindex at 1.
        final INDEX index = new INDEX(this.listindex++);
        firewallRuleListItem.setIndex(index);

        final FIREWALL_RULE firewallRule = new FIREWALL_RULE();

        // The interface and policy start as new, empty objects and the status is left unset, until
        // the setters replace them.
        firewallRule.setInterface_(new MAIN_NETWORK_INTERFACE());
        firewallRule.setPolicy(new FIREWALL_RULE_POLICY());

        firewallRuleListItem.setRule(firewallRule);
        // Recovers the value used for the index, so position and index match; a second call gives
        // index 1 at position 1.
        final int firewallRuleNdx = this.listindex - 1;
        // Inserting at this position appends only while listindex equals the list size. add(int,
        // E) throws IndexOutOfBoundsException when the position exceeds the size, for example
        // after items are removed through getItems.
        this.items.add(firewallRuleNdx, firewallRuleListItem);

        return firewallRuleNdx;
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new AckTelegram();
    }

    @Override
    public final Class<SET_FIREWALL_RULES> getMessageType() {
        return SET_FIREWALL_RULES.class;
    }

    @Override
    public final void performMappingFromAsn1(final SET_FIREWALL_RULES asn1Data) {
        if (asn1Data != null) {
            this.items.addAll(asn1Data.getValue());
            // Sets the counter to the list size, so after three decoded rules the next
            // addFirewallRule gives index 3 at position 3.
            this.listindex = this.items.size();
        }
    }

    @Override
    public final void performMappingToAsn1(final PDU addDataPdu) {
        final PDU.MessageChoiceType messageSelection = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();

        final PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType firewallChoice = new PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType();

        final SET_FIREWALL_RULES asn1Data = new SET_FIREWALL_RULES();
        // The telegram's own items list is handed to the element, including rules that were
        // decoded earlier.
        asn1Data.setValue(this.items);

        firewallChoice.selectSet_firewall_rules(asn1Data);

        networkChoice.selectFirewall(firewallChoice);

        messageSelection.selectNetwork(networkChoice);

        addDataPdu.setMessage(messageSelection);
    }

    @Override
    public final SET_FIREWALL_RULES performExtractFromAsn1(final PDU decodedPDU) {
        return decodedPDU.getMessage().getNetwork().getFirewall().getSet_firewall_rules();
    }

    /**
     * itemNdx picks the list position and index sets the rule's INDEX value, so after this call
     * the two may differ.
     */
    public final void setFirewallRuleIndex(final int itemNdx, final int index) {
        this.items.get(itemNdx).setIndex(new INDEX(index));
    }

    public final void setInterface(final int index, final MAIN_NETWORK_INTERFACE iface) {
        // The position must come from addFirewallRule or from decoded items, because List.get
        // throws for positions outside the list.
        this.items.get(index).getRule().setInterface_(iface);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.
     * AbstractTertiaryRequestTelegram#getType()
     */
    @Override
    public final int getType() {
        return 0x0001; // SET
    }

    public final void setPolicy(final int itemNdx, final FIREWALL_RULE_POLICY policy) {
        // Replaces the empty policy object that addFirewallRule created for the rule at this
        // position.
        this.items.get(itemNdx).getRule().setPolicy(policy);
    }

    public final void setStatus(final int index, final boolean status) {
        // Stored as a Boolean. FirewallRulesResponseTelegram reads a missing status as false.
        this.items.get(index).getRule().setStatus(Boolean.valueOf(status));
    }
}
