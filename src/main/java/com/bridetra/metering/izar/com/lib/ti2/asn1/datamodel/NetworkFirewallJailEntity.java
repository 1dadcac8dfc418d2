/*
 * Models one firewall jail: the service it guards, its retry limit, find time, ban time, active
 * flag and index. Each setter stores its value and marks the entity dirty. getProfileOwn turns the
 * jail into flat string entries under a key built from the parent collection's prefix and the
 * jail's index. The parent collection reads those same keys back in its setProfileOwn, so the two
 * must stay in step.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallJailService;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class NetworkFirewallJailEntity extends AbstractEntityImpl<ITertiaryTelegram>
        implements IIndexedEntity<ITertiaryTelegram> {
    /**
     * These key suffixes are also used by NetworkFirewallJailsEntity.setProfileOwn, so renaming
     * one stops saved profiles from loading back.
     */
    public static final String PARAM_JAIL_SERVICE = "Jailservice";
    public static final String PARAM_MAX_RETRIES = "maxRetries";
    public static final String PARAM_FIND_TIME = "findTime";
    public static final String PARAM_BAN_TIME = "banTime";
    public static final String PARAM_ACTIVE = "active";

    private boolean active;
    /**
     * Position of the jail in its collection; it is also the number in every profile key this jail
     * writes.
     */
    private Long index;
    private Integer maxRetry;
    private Integer findTime;
    private Integer banTime;
    private DmFirewallJailService jailService;

    @SuppressWarnings("this-escape")
    public NetworkFirewallJailEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        isSupported();
    }


    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        return null;
    }

    @Override
    public Map<String, String> getProfileOwn() {
        // The parent must be a NetworkFirewallJailsEntity or this cast throws ClassCastException;
        // the collection always passes itself as parent.
        NetworkFirewallJailsEntity parent = (NetworkFirewallJailsEntity) getParent();

        Map<String, String> profile = new HashMap<>();
        if (parent.isSupported()) {
            /* add element to profile */
            String prefix = getProfileKeyPrefix(parent);
            // With index 2, jailKey is the prefix followed by "2", and its value is "2"; the
            // parent's loader checks this bare key with containsKey to decide that jail 2 exists.
            String jailKey = prefix + getIndex();
            profile.put(jailKey, getIndex().toString());
            String suffix = jailKey + ".";
            // Every field must be set before this call, because a null service, index or number
            // throws NullPointerException here. Using name() lets the loader rebuild the enum with
            // DmFirewallJailService.valueOf.
            profile.put(ToStringHelper.concat(suffix, PARAM_JAIL_SERVICE), getJailService().name());
            profile.put(suffix + PARAM_MAX_RETRIES, getMaxRetry().toString());
            profile.put(suffix + PARAM_FIND_TIME, getFindTime().toString());
            profile.put(suffix + PARAM_BAN_TIME, getBanTime().toString());
            profile.put(suffix + PARAM_ACTIVE, Boolean.toString(isActive()));
        }
        return profile;
    }

    @Override
    public void setProfileOwn(Map<String, String> profile) {

    }


    @Override
    public boolean setMessageResponse2(HyTertiary response) {
        return false;
    }

    @Override
    public boolean setMessageResponse(ITertiaryTelegram ot) {
        return false;
    }

    /**
     * Every setter below also calls setDirty(true), so any change, even to the same value, flags
     * the entity.
     */
    public void setActive(boolean active) {
        this.active = active;
        setDirty(true);
    }

    public void setBanTime(Integer banTime) {
        this.banTime = banTime;
        setDirty(true);
    }

    public void setFindTime(Integer findTime) {
        this.findTime = findTime;
        setDirty(true);
    }

    @Override
    public void setIndex(Long index) {
        this.index = index;
        setDirty(true);
    }

    public void setJailService(DmFirewallJailService jailService) {
        this.jailService = jailService;
        setDirty(true);
    }

    public void setMaxRetry(Integer maxRetry) {
        this.maxRetry = maxRetry;
        setDirty(true);
    }
}
