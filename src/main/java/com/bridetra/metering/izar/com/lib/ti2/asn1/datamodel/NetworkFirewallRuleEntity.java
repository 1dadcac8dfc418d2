/*
 * Holds one firewall rule as a child of a rules list: its index, network interface,
 * accept/drop/reject action, enabled flag, source, IPv4 or IPv6 protocol and destination port.
 * Each setter stores its value and marks the entity dirty. getProfileOwn writes the index,
 * interface, action and enabled flag into a flat key/value profile. The keys are built from the
 * parent's prefix and the rule index. NetworkFirewallRulesEntity.setProfileOwn reads those same
 * keys back, so the two sides must use the same key names.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumFireWallAction;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumNetworkInterface;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv4;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv6;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class NetworkFirewallRuleEntity extends AbstractEntityImpl<ITertiaryTelegram> implements
     IIndexedEntity<ITertiaryTelegram> {

  /**
   * These suffixes follow the rule key and a dot. The parent's setProfileOwn looks up the same
   * suffixes, so renaming one stops saved profiles from being read back.
   */
  public static final String PARAM_INTERFACE = "Interface";
  public static final String PARAM_POLICY = "Policy";
  public static final String PARAM_STATUS = "Status";

  private Long index;
  /**
   * A rule built without calling the setters reports LAN, ACCEPT and disabled in its profile.
   */
  private EnumNetworkInterface networkInterface = EnumNetworkInterface.LAN;
  private EnumFireWallAction firewallAction = EnumFireWallAction.ACCEPT;
  private boolean enabled = false;

  // Source
  private String source;

  private DmFirewallProtocolIpv4 protocolv4;

  private DmFirewallProtocolIpv6 protocolv6;

  private String destinationPort;

  public void setEnabled(final boolean enabled) {
    this.enabled = enabled;
    setDirty(true);
  }

  public NetworkFirewallRuleEntity(final AbstractEntityImpl<ITertiaryTelegram> parent) {
    super(parent);
  }

  public void setProtocolv4(final DmFirewallProtocolIpv4 protocol) {
    this.protocolv4 = protocol;
    setDirty(true);
  }

  public void setProtocolv6(final DmFirewallProtocolIpv6 protocol) {
    this.protocolv6 = protocol;
    setDirty(true);
  }

  @Override
  public void setIndex(final Long index) {
    this.index = index;
    setDirty(true);
  }

  public void setFirewallAction(final EnumFireWallAction firewallAction) {
    this.firewallAction = firewallAction;
    setDirty(true);
  }

  /**
   * Has the same effect as setFirewallAction. The configuration parser calls this one, and the
   * profile reader calls the other.
   */
  public void setPolicy(final EnumFireWallAction firewallAction) {
    this.firewallAction = firewallAction;
    setDirty(true);
  }

  public void setNetworkInterface(final EnumNetworkInterface networkInterface) {
    this.networkInterface = networkInterface;
    setDirty(true);
  }

  /**
   * Rules are not filled from telegrams here; the parent builds them from the device configuration
   * instead.
   */
  @Override
  public boolean setMessageResponse(final ITertiaryTelegram messageFragment) {
    return false;
  }

  @Override
  public boolean setMessageResponse2(final HyTertiary hyTertiary) {
    return false;
  }

  @Override
  public List<ITertiaryTelegram> getOwnMessageSet() {
    return null;
  }

  public void setSource(final String source) {
    this.source = source;
    setDirty(true);
  }

  public void setDestinationPort(final String destinationPort) {
    this.destinationPort = destinationPort;
    setDirty(true);
  }

  @Override
  public Map<String, String> getProfileOwn() {

    // The cast requires the constructor's parent to be a NetworkFirewallRulesEntity; any other
    // parent raises ClassCastException here.
    final NetworkFirewallRulesEntity firewallRules = (NetworkFirewallRulesEntity) getParent();
    final Map<String, String> profile = new HashMap<>();

    // A list that is not supported yields an empty map for each of its rules.
    if (firewallRules.isSupported()) {

      // With prefix P and index 3, the keys are P3 (holding "3"), P3.Interface, P3.Policy and
      // P3.Status. getIndex must be non-null or the toString call below throws.
      final String prefix = getProfileKeyPrefix(firewallRules) + getIndex();
      final String param = prefix + '.';

      profile.put(prefix, getIndex().toString());
      profile.put(param + PARAM_INTERFACE, getNetworkInterface().name());
      profile.put(param + PARAM_POLICY, getFirewallAction().name());
      profile.put(param + PARAM_STATUS, Boolean.toString(isEnabled()));

    }

    return profile;

  }

  /**
   * Left empty because the parent restores each rule's fields from the profile itself when it
   * rebuilds its rules.
   */
  @Override
  public void setProfileOwn(final Map<String, String> map) {
  }

}
