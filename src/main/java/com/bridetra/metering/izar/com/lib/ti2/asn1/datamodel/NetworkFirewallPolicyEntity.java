/*
 * Holds one firewall rule (index, interface, action, enabled flag) as a child of
 * NetworkFirewallPoliciesEntity. It builds no telegrams and reads no responses; the parent encodes
 * and decodes rules. This class only writes its own profile keys, which the parent's setProfileOwn
 * reads back.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumFireWallAction;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumNetworkInterface;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode(callSuper = true)
public class NetworkFirewallPolicyEntity
    extends AbstractEntityImpl<ITertiaryTelegram> implements IIndexedEntity<ITertiaryTelegram> {

    /**
     * Suffixes added after the rule key and a dot to name each field in the profile map.
     */
    public static final String PARAM_INTERFACE = "Interface";
    public static final String PARAM_POLICY = "Policy";
    public static final String PARAM_STATUS = "Status";

    /**
     * Null until set. The parent's getOwnMessageSet and removeFirewallRulesEntity, and
     * getProfileOwn here, call methods on it, so it must be set first.
     */
    @Getter
    private Long index;
    @Getter
    private EnumNetworkInterface networkInterface = EnumNetworkInterface.LAN;
    @Getter
    private EnumFireWallAction firewallAction = EnumFireWallAction.ACCEPT;
    @Getter
    private boolean enabled = false;

    public NetworkFirewallPolicyEntity(final AbstractEntityImpl<ITertiaryTelegram> pParent) {
        super(pParent);
    }

    @Override
    protected boolean canEqual(final Object o) {
        return o instanceof NetworkFirewallPolicyEntity;
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        // Returns null rather than a list, because the parent's set telegram carries this rule.
        return null;
    }

    @Override
    public Map<String, String> getProfileOwn() {
        // Assumes the parent is a NetworkFirewallPoliciesEntity. For index 2 it maps the prefix
        // plus "2" to "2", and the prefix plus "2.Interface", "2.Policy" and "2.Status" to the
        // enum names and to "true" or "false".
        final NetworkFirewallPoliciesEntity parent = (NetworkFirewallPoliciesEntity)getParent();
        final Map<String, String> profiles = new HashMap<>();
        if (parent.isSupported()) {
            final String prefix = getProfileKeyPrefix(parent) + getIndex();
            profiles.put(prefix, getIndex().toString());
            final String innerPrefix = prefix + ".";
            profiles.put(innerPrefix + NetworkFirewallPolicyEntity.PARAM_INTERFACE,
                    getNetworkInterface().name());
            profiles.put(innerPrefix + NetworkFirewallPolicyEntity.PARAM_POLICY,
                    getFirewallAction().name());
            profiles.put(innerPrefix + NetworkFirewallPolicyEntity.PARAM_STATUS,
                    Boolean.toString(isEnabled()));
        }
        return profiles;
    }

    @Override
    public boolean setMessageResponse(final ITertiaryTelegram response) {
        return false;
    }

    /**
     * Every setter marks this rule dirty.
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        setDirty(true);
    }

    public void setFirewallAction(final EnumFireWallAction firewallAction) {
        this.firewallAction = firewallAction;
        setDirty(true);
    }

    @Override
    public void setIndex(final Long index) {
        this.index = index;
        setDirty(true);
    }

    @Override
    public boolean setMessageResponse2(final HyTertiary tertiary) {
        return false;
    }

    public void setNetworkInterface(final EnumNetworkInterface aNetworkInterface) {
        networkInterface = aNetworkInterface;
        setDirty(true);
    }

    /**
     * Sets the same field as setFirewallAction.
     */
    public void setPolicy(final EnumFireWallAction aFireWallAction) {
        firewallAction = aFireWallAction;
        setDirty(true);
    }

    @Override
    public void setProfileOwn(final Map<String, String> theValues) {
        // the profile values are read by the parent entity
    }
}
