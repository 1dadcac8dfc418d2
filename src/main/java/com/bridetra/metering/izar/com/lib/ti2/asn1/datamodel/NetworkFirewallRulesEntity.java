/*
 * Keeps the firewall rule entities of a device together with what the device says it supports.
 * setMessageResponse2 takes a HyTertiary document and first loads capabilities: rule capacity,
 * allowed interfaces, actions, and IPv4/IPv6 protocols. It then turns each configured IPv4 or IPv6
 * rule into a NetworkFirewallRuleEntity and adds it as a sub-entity. setProfileOwn works the other
 * way, rebuilding rules from the profile keys that each rule's getProfileOwn writes. The number of
 * rules it rebuilds is bounded by getMaxElements, which setCapabilities sets from the device's
 * rule capacity.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumFireWallAction;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumNetworkInterface;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallAction;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv4;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv6;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRule;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRuleIpv4;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRuleIpv6;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRules;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class NetworkFirewallRulesEntity extends AbstractArrayEntityImpl<NetworkFirewallRuleEntity, ITertiaryTelegram> {

  /**
   * setCapabilities clears these four lists and then fills them again whenever the device
   * reports rule capabilities, so each such call replaces their entries.
   */
  private final List<EnumFireWallAction> supportedAction = new ArrayList<>();

  private final List<EnumNetworkInterface> supportedNetworkInterfaces = new ArrayList<>();

  private final List<DmFirewallProtocolIpv4> supportedFirewallsIpv4 = new ArrayList<>();

  private final List<DmFirewallProtocolIpv6> supportedFirewallsIpv6 = new ArrayList<>();

  public NetworkFirewallRulesEntity(final AbstractEntityImpl<ITertiaryTelegram> parent) {
    super(parent);
  }

  @Override
  public boolean setMessageResponse(final ITertiaryTelegram messageFragment) {
    return false;
  }

  @Override
  public List<ITertiaryTelegram> getOwnMessageSet() {
    return new ArrayList<>();
  }

  public final void clearAllFirewallRules() {
    clearData();
  }

  public final NetworkFirewallRuleEntity findFirewallRuleByIndex(final int index) {
    return (NetworkFirewallRuleEntity) findSubEntity(index);
  }

  @Override
  public final NetworkFirewallRuleEntity addNewElement() {
    // The new rule has no index yet, so callers such as setProfileOwn set it right after this
    // returns.
    final NetworkFirewallRuleEntity entity = new NetworkFirewallRuleEntity(this);
    addSubEntity(entity);
    setDirty(true);
    return entity;
  }

  public final void removeFirewallRulesEntity(final NetworkFirewallRuleEntity entity) {
    // Removal goes by the rule's own index, so setIndex must have been called first; a null index
    // throws NullPointerException.
    removeSubEntity(entity.getIndex().intValue());
    setDirty(true);
  }

  public boolean setCapabilities(final HyTertiary hyTertiary) {

    final DmCapabilities capParam = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(hyTertiary, DmDeviceDataId.networkFirewall);

    // Without a network firewall capability block, the supported lists and the max element count
    // keep their earlier values.
    if ((capParam == null)
         || (capParam.getNetworkFirewall() == null)) {
      return false;

    }
    else {
      final DmConfigNetworkFirewallCapabilities caps = capParam.getNetworkFirewall();

      // If the rule capabilities are absent, nothing is cleared and the method falls through to
      // return false.
      if (caps.getRules() != null) {

        setMaxElements(caps.getRules().getCapacity());

        supportedAction.clear();
        supportedNetworkInterfaces.clear();
        supportedFirewallsIpv4.clear();
        supportedFirewallsIpv6.clear();

        for (final DmNetworkInterfaceType dmNetworkInterfaceType : caps.getRules().getInterfaces().getType()) {
          // WWAN is stored as CELLUAR_MODEM, and any other interface type adds nothing to the
          // list.
          switch (dmNetworkInterfaceType) {
            case LAN:
              supportedNetworkInterfaces.add(EnumNetworkInterface.LAN);
            break;
            case WLAN:
              supportedNetworkInterfaces.add(EnumNetworkInterface.WLAN);
            break;
            case WWAN:
              supportedNetworkInterfaces.add(EnumNetworkInterface.CELLUAR_MODEM);
            break;
          }
        }

        for (final DmFirewallAction action : caps.getRules().getActions().getAction()) {
          // Any action other than these three is skipped.
          switch (action) {
            case ACCEPT:
              supportedAction.add(EnumFireWallAction.ACCEPT);
            break;
            case DROP:
              supportedAction.add(EnumFireWallAction.DROP);
            break;
            case REJECT:
              supportedAction.add(EnumFireWallAction.REJECT);
            break;
          }
        }
        // Protocols
        if ((caps.getRules() != null)
             && (caps.getRules().getProtocols() != null)) {

          // The IPv4 and IPv6 protocol lists are each optional. An absent one leaves its list
          // empty after the clear above.
          if (caps.getRules().getProtocols().getIpv4Protocols() != null) {
            supportedFirewallsIpv4.addAll(caps.getRules().getProtocols().getIpv4Protocols().getProtocol());

          }
          if (caps.getRules().getProtocols().getIpv6Protocols() != null) {
            supportedFirewallsIpv6.addAll(caps.getRules().getProtocols().getIpv6Protocols().getProtocol());

          }
        }
        return true;
      }
    }
    return false;

  }

  public boolean setConfiguration(final HyTertiary hyTertiary) {

    final DmDeviceConfiguration deviceConfiguration = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(hyTertiary);

    if ((deviceConfiguration == null)
         || (deviceConfiguration.getNetworkFirewall() == null)) {
      return false;

    }
    else {
      final DmFirewallRules config = deviceConfiguration.getNetworkFirewall().getRules();

      // Existing sub-entities are not cleared here, so parsed rules are added to whatever the list
      // already holds. A firewall section without rules still returns true.
      if (config != null) {

        for (final DmFirewallRule rule : config.getRule()) {

          // One DmFirewallRule may carry both an IPv4 and an IPv6 part. Each present part becomes
          // its own entity with its own id, so one rule can yield two entities.
          if (rule.getIpv4() != null) {

            final DmFirewallRuleIpv4 dmRules = rule.getIpv4();
            final NetworkFirewallRuleEntity entity = new NetworkFirewallRuleEntity(this);
            // The id passes through intValue, so the stored index is the id's int value widened to
            // long.
            entity.setIndex((long) dmRules.getId().intValue());

            // An action other than these three leaves the entity at its default of ACCEPT.
            if (DmFirewallAction.ACCEPT == dmRules.getAction()) {
              entity.setPolicy(EnumFireWallAction.ACCEPT);
            }
            else if (DmFirewallAction.DROP == dmRules.getAction()) {
              entity.setPolicy(EnumFireWallAction.DROP);
            }
            else if (DmFirewallAction.REJECT == dmRules.getAction()) {
              entity.setPolicy(EnumFireWallAction.REJECT);

            }

            entity.setEnabled(dmRules.getActive());

            // Interfaces that match no case keep the entity's default of LAN.
            switch (dmRules.getInterface()) {
              case LAN:
                entity.setNetworkInterface(EnumNetworkInterface.LAN);
              break;
              case WLAN:
                entity.setNetworkInterface(EnumNetworkInterface.WLAN);
              break;
              case WWAN:
                entity.setNetworkInterface(EnumNetworkInterface.CELLUAR_MODEM);
              break;
              default:
              break;

            }

            entity.setProtocolv4(dmRules.getProtocol());
            entity.setSource(dmRules.getSource());

            if (dmRules.getDestinationPort() != null) {
              // A missing port leaves destinationPort null. Otherwise its toString form is kept,
              // so 443 is stored as "443".
              entity.setDestinationPort(dmRules.getDestinationPort().toString());
            }
            // Each setter above marked the entity dirty, so rules parsed from the device start out
            // dirty.
            addSubEntity(entity);

          }

          // This branch mirrors the IPv4 one, except that the protocol is stored in protocolv6.
          if (rule.getIpv6() != null) {

            final DmFirewallRuleIpv6 dmRules = rule.getIpv6();
            final NetworkFirewallRuleEntity entity = new NetworkFirewallRuleEntity(this);
            entity.setIndex((long) dmRules.getId().intValue());

            if (DmFirewallAction.ACCEPT == dmRules.getAction()) {
              entity.setPolicy(EnumFireWallAction.ACCEPT);
            }
            else if (DmFirewallAction.DROP == dmRules.getAction()) {
              entity.setPolicy(EnumFireWallAction.DROP);
            }
            else if (DmFirewallAction.REJECT == dmRules.getAction()) {
              entity.setPolicy(EnumFireWallAction.REJECT);

            }

            entity.setEnabled(dmRules.getActive());

            switch (dmRules.getInterface()) {
              case LAN:
                entity.setNetworkInterface(EnumNetworkInterface.LAN);
              break;
              case WLAN:
                entity.setNetworkInterface(EnumNetworkInterface.WLAN);
              break;
              case WWAN:
                entity.setNetworkInterface(EnumNetworkInterface.CELLUAR_MODEM);
              break;
              default:
              break;

            }

            entity.setProtocolv6(dmRules.getProtocol());
            entity.setSource(dmRules.getSource());

            if (dmRules.getDestinationPort() != null) {
              entity.setDestinationPort(dmRules.getDestinationPort().toString());
            }
            addSubEntity(entity);

          }
        }
      }
    }

    // Returns true once a network firewall section exists, whether or not it held any rules.
    return true;

  }

  @Override
  public boolean setMessageResponse2(final HyTertiary hyTertiary) {

    // Capabilities are loaded first, setting max elements and the supported lists, before rules
    // are added. Their result is ignored, so the return value reflects only whether a
    // configuration was found.
    setCapabilities(hyTertiary);

    return setConfiguration(hyTertiary);
  }

  @Override
  public Map<String, String> getProfileOwn() {
    // The list adds no keys of its own; each rule writes its keys in its own getProfileOwn.
    return new HashMap<>();

  }

  @Override
  public void setProfileOwn(final Map<String, String> map) {

    // Rules are dropped before the support check, so a list that is not supported ends up empty.
    clearData();

    if (isSupported()) {

      setDirty(true);

      final String prefix = getProfileKeyPrefix();
      final int maxElements = getMaxElements();

      // Only indexes 0 to maxElements-1 are probed, so with a capacity of 4 a saved key P5 is
      // ignored. Indexes that are missing are skipped, so keys P0 and P2 give two entities with
      // indexes 0 and 2.
      for (int i = 0; i < maxElements; i++) {

        final String key = prefix + i;
        final String param = key + '.';

        if (map.containsKey(key)) {

          final NetworkFirewallRuleEntity entity = addNewElement();
          entity.setIndex(Long.valueOf(i));
          // valueOf throws NullPointerException when a key is missing and IllegalArgumentException
          // when a value is not an enum name. Status is parsed as false unless it equals "true",
          // ignoring case.
          entity.setNetworkInterface(EnumNetworkInterface.valueOf(map.get(param + NetworkFirewallRuleEntity.PARAM_INTERFACE)));
          entity.setFirewallAction(EnumFireWallAction.valueOf(map.get(param + NetworkFirewallRuleEntity.PARAM_POLICY)));
          entity.setEnabled(Boolean.parseBoolean(map.get(param + NetworkFirewallRuleEntity.PARAM_STATUS)));
          setDirty(true);
        }
      }
    }
  }

}
