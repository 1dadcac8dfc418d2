package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionNorm;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Lombok leaves the initialised final tenants map out of the all-args constructor. Every instance
 * starts with an empty map, and tags are added through getTenants().
 */
@NoArgsConstructor
@AllArgsConstructor
public class NsmDeviceElt
{
    /**
     * The tags of the device, keyed by tenant.
     */
    @Getter
    private final Map<String, Set<String>> tenants = new HashMap<>();

    /**
     * The IZAR device unique id.
     */
    @Getter
    @Setter
    private String uid;

    /**
     * General transmission norm (VRC/IEC)
     */
    @Getter
    @Setter
    private EnumTransmissionNorm transmission;

    /**
     * Extended radio ID 'Long ID' (16 hex digits) of the device.
     */
    @Getter
    @Setter
    private String longId;

    /**
     * Radio ID 'Short ID' (8 hex digits) of the device.
     */
    @Getter
    @Setter
    private String shortId;

    /**
     * Flag for considering the device as BC or BIDI.
     */
    @Getter
    @Setter
    private boolean bidi;

    @Getter
    @Setter
    private String type;

    /**
     * Lombok accessors hand over the array reference itself, so the caller and this object share
     * one array.
     */
    @Getter
    @Setter
    private byte[] keyTransport;

    @Getter
    @Setter
    private byte[] keySignature;

    @Getter
    @Setter
    private byte[] keyApplication;

    @Getter
    @Setter
    private byte[] keyMaster;

    /**
     * The MPDU counter (8 MSB bits) of the device.
     */
    @Getter
    @Setter
    private int mpduCountMsb;

    @Getter
    @Setter
    private String protocolVersion;

    public Set<String> getTags4Tenant(String tenant)
    {
        // Returns null for a tenant with no entry. Otherwise it returns the stored set itself, so
        // any change to it changes this device.
        return tenants.get(tenant);
    }
}
