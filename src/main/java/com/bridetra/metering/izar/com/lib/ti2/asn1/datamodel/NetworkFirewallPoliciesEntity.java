/*
 * Keeps a device's firewall rule list as child NetworkFirewallPolicyEntity objects and moves it
 * between device telegrams, XML tertiary data and a flat string profile. Capabilities, from
 * setCapabilities or the description response, set the maximum element count and the
 * supported-interface and supported-action lists. getOwnMessageSet reads those lists when it
 * encodes rules, so capabilities need to be loaded before rules are sent. Rules arrive through the
 * rules response, setConfiguration or setProfileOwn, and only setProfileOwn removes existing rules
 * first. Once the list is dirty, getOwnMessageSet emits a clear telegram followed by one set
 * telegram that carries every rule.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.asn1.ti2.FIREWALL_RULE_POLICY;
import com.bridetra.metering.asn1.ti2.MAIN_NETWORK_INTERFACE;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumFireWallAction;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumNetworkInterface;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall.FirewallRulesClearTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall.FirewallRulesDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall.FirewallRulesDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall.FirewallRulesGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall.FirewallRulesResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.firewall.FirewallRulesSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallAction;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallPolicies;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallPolicy;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv4;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv6;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Array of firewall rules. The supported-interface and supported-action lists are filled by
 * setCapabilities and by the description response. setCapabilities clears them before it fills
 * them; the description response only appends, so each further description response adds them
 * again.
 */
@EqualsAndHashCode(callSuper = true)
public class NetworkFirewallPoliciesEntity
        extends AbstractArrayEntityImpl<NetworkFirewallPolicyEntity, ITertiaryTelegram> {

    /**
     * Filled from capabilities. getOwnMessageSet encodes only ACCEPT and DROP, and only when that
     * action is listed here.
     */
    @Getter
    private final List<EnumFireWallAction> supportedAction = new ArrayList<>();
    /**
     * The tertiary WWAN type is stored as CELLUAR_MODEM. A rule's interface is encoded only when
     * it is listed here.
     */
    @Getter
    private final List<EnumNetworkInterface> supportedNetworkInterfaces = new ArrayList<>();
    /**
     * Filled only by setCapabilities, from the optional rules protocol capabilities.
     */
    @Getter
    private final List<DmFirewallProtocolIpv4> supportedFirewallsIpv4 = new ArrayList<>();

    @Getter
    private final List<DmFirewallProtocolIpv6> supportedFirewallsIpv6 = new ArrayList<>();

    /**
     * Registers the four rule telegrams this entity handles: the description query flagged false,
     * and get, clear and set flagged true.
     */
    public NetworkFirewallPoliciesEntity(final AbstractEntityImpl<ITertiaryTelegram> pEntity) {
        super(pEntity);
        addFeature(
                new EntityFeature(
                        new FirewallRulesDescGetTelegram(),
                        false));
        addFeature(
                new EntityFeature(
                        new FirewallRulesGetTelegram(),
                        true));
        addFeature(
                new EntityFeature(
                        new FirewallRulesClearTelegram(),
                        true));
        addFeature(
                new EntityFeature(
                        new FirewallRulesSetTelegram(),
                        true));
    }

    @Override
    protected boolean canEqual(final Object o) {
        return o instanceof NetworkFirewallPoliciesEntity;
    }

    public final void clearAllFirewallRules() {
        clearData();
    }

    /**
     * Looks the child up by rule index and casts it, so every child must be a
     * NetworkFirewallPolicyEntity.
     */
    public final NetworkFirewallPolicyEntity findFirewallRuleByIndex(final int ruleIndex) {
        return (NetworkFirewallPolicyEntity)findSubEntity(ruleIndex);
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        // Stays empty while the entity is not dirty, so an unchanged list sends nothing.
        final List<ITertiaryTelegram> messageList = new ArrayList<>();
        if (isDirty()) {
            // All rules go into one set telegram. Each addFirewallRule call returns the slot that
            // the following setters fill.
            final FirewallRulesSetTelegram set = new FirewallRulesSetTelegram();
            final Iterator<IEntity<ITertiaryTelegram>> iSubs = getSubEntities().iterator();
            while (iSubs.hasNext()) {
                final NetworkFirewallPolicyEntity subEntity = (NetworkFirewallPolicyEntity)iSubs.next();
                final int rule = set.addFirewallRule();
                set.setFirewallRuleIndex(rule,
                        subEntity.getIndex().intValue());
                // The interface gets a value only when the rule's interface is one of these three
                // cases and also appears in supportedNetworkInterfaces. Otherwise the
                // MAIN_NETWORK_INTERFACE is passed on as constructed. For example, with only LAN
                // supported, a WLAN rule falls through all three branches.
                final MAIN_NETWORK_INTERFACE mainInterface = new MAIN_NETWORK_INTERFACE();
                if ((supportedNetworkInterfaces.contains(EnumNetworkInterface.LAN)) &&
                        (subEntity.getNetworkInterface() == EnumNetworkInterface.LAN)) {
                    mainInterface.setValue(MAIN_NETWORK_INTERFACE.EnumType.lan_interface_main);
                    // Value and integer form are set together, and the integer form is the
                    // constant's ordinal in MAIN_NETWORK_INTERFACE.EnumType.
                    mainInterface.setIntegerForm(MAIN_NETWORK_INTERFACE.EnumType.lan_interface_main.ordinal());
                } else if ((supportedNetworkInterfaces.contains(EnumNetworkInterface.WLAN)) &&
                        (subEntity.getNetworkInterface() == EnumNetworkInterface.WLAN)) {
                    mainInterface.setValue(MAIN_NETWORK_INTERFACE.EnumType.wlan_interface_main);
                    mainInterface.setIntegerForm(MAIN_NETWORK_INTERFACE.EnumType.wlan_interface_main.ordinal());
                } else if ((supportedNetworkInterfaces.contains(EnumNetworkInterface.CELLUAR_MODEM)) &&
                        (subEntity.getNetworkInterface() == EnumNetworkInterface.CELLUAR_MODEM)) {
                    mainInterface.setValue(MAIN_NETWORK_INTERFACE.EnumType.cell_modem_interface_main);
                    mainInterface.setIntegerForm(MAIN_NETWORK_INTERFACE.EnumType.cell_modem_interface_main.ordinal());
                }
                set.setInterface(rule,
                        mainInterface);
                // Only ACCEPT and DROP have a mapping here. A REJECT rule, or an action missing
                // from supportedAction, leaves the policy as constructed.
                final FIREWALL_RULE_POLICY firewallPolicy = new FIREWALL_RULE_POLICY();
                if ((supportedAction.contains(EnumFireWallAction.ACCEPT)) &&
                        (subEntity.getFirewallAction() == EnumFireWallAction.ACCEPT)) {
                    firewallPolicy.setValue(FIREWALL_RULE_POLICY.EnumType.accept);
                    firewallPolicy.setIntegerForm(FIREWALL_RULE_POLICY.EnumType.accept.ordinal());
                } else if ((supportedAction.contains(EnumFireWallAction.DROP)) &&
                        (subEntity.getFirewallAction() == EnumFireWallAction.DROP)) {
                    firewallPolicy.setValue(FIREWALL_RULE_POLICY.EnumType.drop);
                    firewallPolicy.setIntegerForm(FIREWALL_RULE_POLICY.EnumType.drop.ordinal());
                }
                set.setPolicy(rule,
                        firewallPolicy);
                set.setStatus(rule,
                        subEntity.isEnabled());
            }
            // The clear telegram is listed before the set telegram, which carries the full list. A
            // dirty list with no children still yields both: a clear and a set holding no rules.
            messageList.add(new FirewallRulesClearTelegram());
            messageList.add(set);
        }
        return messageList;
    }

    @Override
    public Map<String, String> getProfileOwn() {
        // The list adds no profile keys of its own. Each rule's keys are written by
        // NetworkFirewallPolicyEntity.getProfileOwn and read back by setProfileOwn here.
        return new HashMap<>();
    }

    @Override
    public final NetworkFirewallPolicyEntity addNewElement() {
        // The new child has a null index and the defaults LAN, ACCEPT and disabled, so callers
        // such as setProfileOwn set the index afterwards. Marking dirty makes the next
        // getOwnMessageSet resend the whole list.
        final NetworkFirewallPolicyEntity firewallRuleEntity = new NetworkFirewallPolicyEntity(this);
        addSubEntity(firewallRuleEntity);
        setDirty(true);
        return firewallRuleEntity;
    }

    public final void removeFirewallRulesEntity(final NetworkFirewallPolicyEntity rule) {
        // Removal goes by the rule's index, so the rule must have one; a null index throws
        // NullPointerException on intValue.
        removeSubEntity(rule.getIndex().intValue());
        setDirty(true);
    }

    public boolean setCapabilities(final HyTertiary tertiary) {
        // Returns true only when the network firewall capabilities include a policies section.
        // Otherwise the lists and the maximum element count stay as they were.
        final DmCapabilities capabilities =
                HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(
                        tertiary,
                        DmDeviceDataId.networkFirewall);
        // sanity check
        if ((capabilities != null) && (capabilities.getNetworkFirewall() != null)) {
            final DmConfigNetworkFirewallCapabilities fireWallCaps =
                    capabilities.getNetworkFirewall();
            if (fireWallCaps.getPolicies() != null) {
                // The policies capacity bounds the rule count, and setProfileOwn reads it back
                // through getMaxElements.
                setMaxElements(fireWallCaps.getPolicies().getCapacity());
                // Clearing first makes a repeated call replace the lists, whereas the description
                // response only appends.
                supportedNetworkInterfaces.clear();
                supportedAction.clear();
                supportedFirewallsIpv4.clear();
                supportedFirewallsIpv6.clear();

                for (final DmNetworkInterfaceType nwIfaceType : fireWallCaps
                        .getPolicies().getInterfaces().getType()) {
                    // Tertiary WWAN maps to CELLUAR_MODEM, and types outside these three cases are
                    // skipped.
                    switch (nwIfaceType) {
                        case LAN: {
                            supportedNetworkInterfaces.add(EnumNetworkInterface.LAN);
                            break;
                        }
                        case WWAN: {
                            supportedNetworkInterfaces.add(EnumNetworkInterface.CELLUAR_MODEM);
                            break;
                        }
                        case WLAN: {
                            supportedNetworkInterfaces.add(EnumNetworkInterface.WLAN);
                            break;
                        }
                    }
                }

                for (final DmFirewallAction aFireWallAction : fireWallCaps
                        .getPolicies().getActions().getAction()) {
                    // REJECT is recorded here, although getOwnMessageSet encodes only ACCEPT and
                    // DROP.
                    switch (aFireWallAction) {
                        case ACCEPT: {
                            supportedAction.add(EnumFireWallAction.ACCEPT);
                            break;
                        }

                        case REJECT: {
                            supportedAction.add(EnumFireWallAction.REJECT);
                            break;
                        }

                        case DROP: {
                            supportedAction.add(EnumFireWallAction.DROP);
                            break;
                        }
                    }
                }

                // The rules section is optional. Missing rules, protocols or protocol lists leave
                // the protocol lists empty after the clear above, and the method still returns
                // true.
                if ((fireWallCaps.getRules() != null) && (fireWallCaps
                            .getRules().getProtocols() != null)) {
                    if (fireWallCaps.getRules().getProtocols().getIpv4Protocols() != null) {
                        supportedFirewallsIpv4
                                .addAll(
                                        fireWallCaps.getRules()
                                                .getProtocols().getIpv4Protocols().getProtocol());
                    }

                    if (fireWallCaps.getRules().getProtocols().getIpv6Protocols() != null) {
                        supportedFirewallsIpv6
                                .addAll(
                                        fireWallCaps.getRules()
                                                .getProtocols().getIpv6Protocols().getProtocol());
                    }
                }
                // well done
                return true;
            }
        }
        // nope
        return false;
    }

    public boolean setConfiguration(final HyTertiary tertiary) {
        // Appends one child per configured policy without removing existing children, so calling
        // it again, or after a rules response, adds further children. Returns true once the
        // network firewall section exists, even when it holds no policies.
        final DmDeviceConfiguration configuration =
            HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(tertiary);
        // sanity check
        if ((configuration != null) && (configuration.getNetworkFirewall() != null)) {
            final DmFirewallPolicies policies = configuration.getNetworkFirewall().getPolicies();
            if (policies != null) {
                for (final DmFirewallPolicy policy : policies.getPolicy()) {
                    final NetworkFirewallPolicyEntity entity = new NetworkFirewallPolicyEntity(this);
                    // An interface or action outside the listed cases keeps the child's defaults,
                    // LAN and ACCEPT.
                    switch (policy.getInterface()) {
                        case LAN: {
                            entity.setNetworkInterface(EnumNetworkInterface.LAN);
                            break;
                        }
                        case WLAN: {
                            entity.setNetworkInterface(EnumNetworkInterface.WLAN);
                            break;
                        }
                        case WWAN: {
                            entity.setNetworkInterface(EnumNetworkInterface.CELLUAR_MODEM);
                            break;
                        }
                    }
                    switch (policy.getAction()) {
                        case ACCEPT: {
                            entity.setPolicy(EnumFireWallAction.ACCEPT);
                            break;
                        }
                        case DROP: {
                            entity.setPolicy(EnumFireWallAction.DROP);
                            break;
                        }
                        case REJECT: {
                            entity.setPolicy(EnumFireWallAction.REJECT);
                            break;
                        }
                    }
                    // The policy id becomes the rule index that getOwnMessageSet later sends.
                    entity.setIndex(policy.getId().longValue());
                    entity.setEnabled(policy.getActive());
                    addSubEntity(entity);
                }
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setMessageResponse(final ITertiaryTelegram response) {
        // Unlike setCapabilities, this branch appends without clearing, so a second description
        // response lists each supported value twice. REJECT is never added here.
        if (response instanceof FirewallRulesDescResponseTelegram) {
            final FirewallRulesDescResponseTelegram descResponse =
                    (FirewallRulesDescResponseTelegram) response;
            setMaxElements(descResponse.getMaxItems());
            if (descResponse.isNetworkCellModemSupported()) {
                supportedNetworkInterfaces.add(EnumNetworkInterface.CELLUAR_MODEM);
            }
            if (descResponse.isNetworkLanSupported()) {
                supportedNetworkInterfaces.add(EnumNetworkInterface.LAN);
            }
            if (descResponse.isNetworkWlanSupported()) {
                supportedNetworkInterfaces.add(EnumNetworkInterface.WLAN);
            }
            if (descResponse.isPolicyAcceptSupported()) {
                supportedAction.add(EnumFireWallAction.ACCEPT);
            }
            if (descResponse.isPolicyDropSupported()) {
                supportedAction.add(EnumFireWallAction.DROP);
            }
            return true;
        } else if (response instanceof FirewallRulesResponseTelegram) {
            final FirewallRulesResponseTelegram resp =
                    (FirewallRulesResponseTelegram) response;

            // Each rule entry becomes a new child appended to the existing ones. The policy is
            // converted through the ordinal of its ASN.1 constant.
            for (int i = 0,
                    max = resp.getFirewallRuleCount(); i < max; i++) {
                final NetworkFirewallPolicyEntity entity = new NetworkFirewallPolicyEntity(this);
                entity.setIndex((long)resp.getIndex(i));
                entity.setNetworkInterface(EnumNetworkInterface.getEnumFilterDimension(resp.getInterface(i)));
                entity.setPolicy(EnumFireWallAction.findByNumber(resp.getPolicy(i).ordinal()));
                entity.setEnabled(resp.getStatus(i));
                addSubEntity(entity);
            }
            return true;
        }
        // Any other telegram type is left unhandled and reports false.
        return false;
    }

    @Override
    public boolean setMessageResponse2(final HyTertiary tertiary) {
        // Capabilities are loaded first so the maximum element count and supported lists are in
        // place. Their result is ignored, and only the configuration result is returned.
        setCapabilities(tertiary);

        return setConfiguration(tertiary);
    }

    @Override
    public void setProfileOwn(final Map<String, String> theValues) {
        // Replaces all rules: clearData runs first, and when the feature is not supported the list
        // is left empty.
        clearData();
        if (isSupported()) {
            // Marking dirty before the loop means even a profile with no rules produces a clear
            // telegram and an empty set telegram.
            setDirty(true);

            final String prefix = getProfileKeyPrefix();
            final int maxElements = getMaxElements();
            // Only indexes 0 to maxElements-1 are probed. For example, with maxElements 3 and keys
            // only for index 1, one rule with index 1 is built, and keys for index 3 or above are
            // ignored.
            for (int i = 0; i < maxElements; i++) {
                final String name = prefix + i;
                if (theValues.containsKey(name)) {
                    final String innerPrefix = name + '.';
                    final NetworkFirewallPolicyEntity firewallRuleEntity = addNewElement();
                    firewallRuleEntity.setIndex((long)i);
                    // valueOf expects the enum names written by
                    // NetworkFirewallPolicyEntity.getProfileOwn, and a missing or unknown name
                    // throws. A missing status parses as false.
                    firewallRuleEntity.setNetworkInterface(
                            EnumNetworkInterface.valueOf(
                                    theValues.get(innerPrefix + NetworkFirewallPolicyEntity.PARAM_INTERFACE)));
                    firewallRuleEntity.setPolicy(
                            EnumFireWallAction.valueOf(
                                    theValues.get(innerPrefix + NetworkFirewallPolicyEntity.PARAM_POLICY)));
                    firewallRuleEntity.setEnabled(
                            Boolean.parseBoolean(
                                    theValues.get(innerPrefix + NetworkFirewallPolicyEntity.PARAM_STATUS)));
                    setDirty(true);
                }
            }
        }
    }
}
