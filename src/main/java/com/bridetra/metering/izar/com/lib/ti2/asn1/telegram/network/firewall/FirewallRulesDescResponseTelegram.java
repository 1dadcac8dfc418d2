package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall;

import com.bridetra.metering.asn1.ti2.FIREWALL_RULE_DESC;
import com.bridetra.metering.asn1.ti2.FIREWALL_RULE_LIST_DESC;
import com.bridetra.metering.asn1.ti2.FIREWALL_RULE_POLICY;
import com.bridetra.metering.asn1.ti2.FIREWALL_RULE_POLICY_DESC;
import com.bridetra.metering.asn1.ti2.LIST_DESC;
import com.bridetra.metering.asn1.ti2.MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.asn1.ti2.MAIN_NETWORK_INTERFACE_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_FIREWALL_RULES_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Describes which firewall settings the device supports. It also holds the maximum and current
 * number of rule list items.
 */
public final class FirewallRulesDescResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_FIREWALL_RULES_DESC> {

	/**
	 * Decoding only ever appends to these lists and never clears them, so mapping twice into the
	 * same object duplicates the entries. The getters return the live lists, and encoding reads
	 * from them.
	 */
	@Getter
    private final List<FIREWALL_RULE_POLICY> supportedPolicies = new ArrayList<>();
	@Getter
    private final List<MAIN_NETWORK_INTERFACE> supportedNetworkInterfaces = new ArrayList<>();
	/**
	 * Both counters stay 0 when the decoded response has no list description.
	 */
	@Getter
	@Setter
	private int maxItems;
	@Getter
	@Setter
	private int currentItem;
	
	//*****
	// Firewall policies
	//*****

    /**
     * Answers the question if an accept firewall rule is supported
     *
     * @return TRUE, if firewall access can be / shall be set to allow, false otherwise
     */
    public boolean isPolicyAcceptSupported() {
        // Scans linearly. An empty list gives false, and duplicate entries do no harm.
        for (final FIREWALL_RULE_POLICY rule : this.supportedPolicies) {
            if (rule.getValue() == FIREWALL_RULE_POLICY.EnumType.accept) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers the question if a drop firewall rule is supported
     *
     * @return TRUE, if firewall access can be / shall be set to drop, false otherwise
     */
    public boolean isPolicyDropSupported() {
        for (final FIREWALL_RULE_POLICY rule : this.supportedPolicies) {
            if (rule.getValue() == FIREWALL_RULE_POLICY.EnumType.drop) {
                return true;
            }
        }
        return false;
    }

	//*****
	// Network interface
	//*****

    /**
     * Answers the question if a firewall is supported for the main gateway
     *
     * @return TRUE, if firewall configuration is supported for the main gateway, false otherwise or if the gateway
     *         does not support any firewall configuration
     */
    public boolean isNetworkLanSupported() {
        // Scans linearly. No decoded interfaces means false for every interface check.
        for (final MAIN_NETWORK_INTERFACE iter : this.supportedNetworkInterfaces) {
            if (iter.getValue() == MAIN_NETWORK_INTERFACE.EnumType.lan_interface_main) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers the question if a firewall is supported for the mobile communication gateway
     *
     * @return TRUE, if firewall configuration is supported for the mobile communication gateway, false otherwise or if
     *         the gateway does not support any firewall configuration
     */
    public boolean isNetworkCellModemSupported() {
        for (final MAIN_NETWORK_INTERFACE iter : this.supportedNetworkInterfaces) {
            if (iter.getValue() == MAIN_NETWORK_INTERFACE.EnumType.cell_modem_interface_main) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers the question if a firewall is supported for the WIFI communication gateway
     *
     * @return TRUE, if firewall configuration is supported for the WIFI communication gateway, false otherwise or if
     *         the gateway does not support any firewall configuration
     */
    public boolean isNetworkWlanSupported() {
        for (final MAIN_NETWORK_INTERFACE iter : this.supportedNetworkInterfaces) {
            if (iter.getValue() == MAIN_NETWORK_INTERFACE.EnumType.wlan_interface_main) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Class<RESP_FIREWALL_RULES_DESC> getMessageType() {
        return RESP_FIREWALL_RULES_DESC.class;
    }

    @Override
    public void performMappingFromAsn1(final RESP_FIREWALL_RULES_DESC asn1Data) {
    	
    	// A null response leaves the object unchanged. Below that, the rule description and its
    	// policy and interface parts are read with no null checks, so they must be present.
    	if (asn1Data != null) {
    		this.supportedPolicies.addAll(asn1Data.getValue().getRule_desc().getPolicy_desc().getValue());
			this.supportedNetworkInterfaces
					.addAll(asn1Data.getValue().getRule_desc().getInterface_desc().getValue());
			
		
			
			// The list description is optional. Only when it is present are maxItems and
			// currentItem overwritten.
			LIST_DESC listDesc = asn1Data.getValue().getList_desc(); 
			
			if (listDesc != null) {
				this.maxItems = listDesc.getMax_items();
				final Integer curItems = listDesc.getCurrent_items(); 
				// current_items is optional. When it is absent it maps to 0.
				this.currentItem = curItems == null ? 0 : curItems.intValue(); 
			}
    	}	
        
    }

    @Override
    public void performMappingToAsn1(final PDU addDataPdu) {
        final PDU.MessageChoiceType messageSelection = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();

        final PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType firewallChoice = new PDU.MessageChoiceType.NetworkChoiceType.FirewallChoiceType();
        
        // Builds the same shape the decoding path reads: value.list_desc plus value.rule_desc with
        // its interface and policy descriptions.
        final RESP_FIREWALL_RULES_DESC asn1Data = new RESP_FIREWALL_RULES_DESC();
        final FIREWALL_RULE_LIST_DESC rListDesc = new FIREWALL_RULE_LIST_DESC();
        final LIST_DESC listDesc = new LIST_DESC();
        listDesc.setMax_items(maxItems);
        // Always written, even when 0. A response decoded without current_items is re-encoded with
        // an explicit 0.
        listDesc.setCurrent_items(currentItem);
        rListDesc.setList_desc(listDesc);
        
        
        final MAIN_NETWORK_INTERFACE_DESC ifDesc = new MAIN_NETWORK_INTERFACE_DESC(this.supportedNetworkInterfaces);
        
        final FIREWALL_RULE_POLICY_DESC ruleDesc = new FIREWALL_RULE_POLICY_DESC(this.supportedPolicies);
        
        final FIREWALL_RULE_DESC rDesc = new FIREWALL_RULE_DESC();
        rDesc.setInterface_desc(ifDesc);
        rDesc.setPolicy_desc(ruleDesc);
        rListDesc.setRule_desc(rDesc);
        asn1Data.setValue(rListDesc);
        
        firewallChoice.selectResponse_firewall_rules_desc(asn1Data);

        networkChoice.selectFirewall(firewallChoice);

        messageSelection.selectNetwork(networkChoice);

        addDataPdu.setMessage(messageSelection);
    }

    @Override
    public RESP_FIREWALL_RULES_DESC performExtractFromAsn1(final PDU decodedPDU) {
        return decodedPDU.getMessage().getNetwork().getFirewall()
                .getResponse_firewall_rules_desc();
    }
}
