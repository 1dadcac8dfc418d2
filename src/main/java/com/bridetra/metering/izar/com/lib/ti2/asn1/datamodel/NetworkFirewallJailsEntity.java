/*
 * Holds a device's list of firewall jails, the most it may hold and the jail services it supports.
 * setMessageResponse2 fills it from a device response in two steps: setCapabilities reads the
 * capacity and services, then setConfiguration adds a NetworkFirewallJailEntity for each
 * configured jail. setProfileOwn rebuilds the jails from a flat string map by probing indexes from
 * zero up to the capacity. The collection writes no profile entries itself; each jail writes its
 * own.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;


import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallJailsCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJail;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallJailService;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJails;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class NetworkFirewallJailsEntity extends AbstractArrayEntityImpl<NetworkFirewallJailEntity, ITertiaryTelegram> {

    /**
     * Replaced each time capabilities are read; it is final, so its contents change but the list
     * object stays the same.
     */
    private final List<DmFirewallJailService> supportedJailServices = new ArrayList<>();

    @SuppressWarnings("this-escape")
    public NetworkFirewallJailsEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
    }

    @Override
    public boolean setMessageResponse(ITertiaryTelegram ot) {
        return true;
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        return new ArrayList<>();
    }

    @Override
    public Map<String, String> getProfileOwn() {
        return new HashMap<>();
    }

    @Override
    public void setProfileOwn(Map<String, String> profile) {
        clearData();
        if (isSupported()) {
            setDirty(true);
            String prefix = getProfileKeyPrefix();
            // The capacity set from the capabilities bounds the probe. For example, with a
            // capacity of 3 and profile keys for jails 0, 2 and 5, two jails are built, with
            // indexes 0 and 2, and jail 5 is skipped.
            int maxElements = getMaxElements();
            for (int index = 0; index < maxElements; index++) {
                String jailKey = prefix + index;
                if (profile.containsKey(jailKey)) {
                    String jailPrefix = (jailKey + ".");
                    NetworkFirewallJailEntity jail = addNewElement();
                    jail.setIndex((long) index);
                    // Only the bare jail key is checked, so each detail key must also be present.
                    // A missing or unknown service name throws from valueOf. A missing or
                    // non-numeric number throws NumberFormatException. A missing active entry
                    // becomes false, because Boolean.valueOf(null) returns false.
                    jail.setJailService(DmFirewallJailService.valueOf(profile.get(jailPrefix + NetworkFirewallJailEntity.PARAM_JAIL_SERVICE)));
                    jail.setMaxRetry(Integer.valueOf(profile.get(jailPrefix + NetworkFirewallJailEntity.PARAM_MAX_RETRIES)));
                    jail.setFindTime(Integer.valueOf(profile.get(jailPrefix + NetworkFirewallJailEntity.PARAM_FIND_TIME)));
                    jail.setBanTime(Integer.valueOf(profile.get(jailPrefix + NetworkFirewallJailEntity.PARAM_BAN_TIME)));
                    jail.setActive(Boolean.valueOf(profile.get(jailPrefix + NetworkFirewallJailEntity.PARAM_ACTIVE)));
                    setDirty(true);
                }

            }
        }
    }

    @Override
    public final NetworkFirewallJailEntity addNewElement() {
        // The jail gets this collection as its parent, which its getProfileOwn needs for its cast
        // and key prefix.
        NetworkFirewallJailEntity jail = new NetworkFirewallJailEntity(this);
        addSubEntity(jail);
        setDirty(true);
        return jail;
    }

    public boolean setCapabilities(HyTertiary response) {
        // The response is checked level by level (capabilities, network firewall, jails) so that a
        // device without firewall jail data returns false instead of throwing.
        DmCapabilities capabilites = HyTertiary24Helper.INSTANCE
                .getCapabilitesForTertiary(response, DmDeviceDataId.networkFirewall);
        if (capabilites != null && capabilites.getNetworkFirewall() != null
                && capabilites.getNetworkFirewall().getJails() != null) {
            DmConfigNetworkFirewallJailsCapabilities jailCapabilities = capabilites.getNetworkFirewall().getJails();
            // The device's capacity becomes the maximum element count, which later limits the
            // index probe in setProfileOwn.
            setMaxElements(jailCapabilities.getCapacity());
            // The list is cleared first, so each call replaces the device's services.
            supportedJailServices.clear();
            supportedJailServices.addAll(jailCapabilities.getServices().getJailService());
            return true;
        }
        return false;
    }

    public boolean setConfiguration(HyTertiary response) {
        DmDeviceConfiguration configuration = HyTertiary24Helper.INSTANCE
                .getDeviceConfigurationForTertiary(response);
        if (configuration != null && configuration.getNetworkFirewall() != null) {
            // read jails
            DmFirewallJails jails = configuration.getNetworkFirewall().getJails();
            if (jails != null) {
                // Jails are appended in the device's list order, but each one takes its index from
                // the device's jail id, not from its position in the list.
                for (DmFirewallJail dmJail : jails.getJail()) {
                    NetworkFirewallJailEntity jail = new NetworkFirewallJailEntity(this);
                    jail.setJailService(dmJail.getService());
                    jail.setMaxRetry(dmJail.getMaxRetry());
                    jail.setFindTime(dmJail.getFindTime());
                    jail.setBanTime(dmJail.getBanTime());
                    jail.setActive(dmJail.getActive());
                    jail.setIndex(dmJail.getId().longValue());
                    addSubEntity(jail);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setMessageResponse2(HyTertiary response) {
        // The result of setCapabilities is ignored, so a response without capabilities still loads
        // the configured jails, and the earlier capacity and services stay in place. Only the
        // configuration result is returned.
        setCapabilities(response);
        return setConfiguration(response);
    }


}
