/*
 * Holds one manufacturer read from XML: a required code, an optional name and the device
 * definitions written inline as repeated device elements. Definitions enter through
 * addDeviceDefinition, which drops entries without a key, and are found and removed by key
 * ignoring case. Callers only get copies of the list, so changes go through this class. Equality
 * ignores list order, needing the same size and containment of the other list, and hashCode uses
 * just the list size to stay in line with that.
 */
package com.bridetra.metering.izar.system.data.device.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Root
public final class Manufacturer {

    public static final String ROOT_ELEMENT_NAME = "manufacturer";
    private static final Logger LOG = LoggerFactory.getLogger(Manufacturer.class);

    @Attribute(name = "code")
    private String code;

    @ElementList(entry = "device", inline = true, required = false)
    private List<DeviceDefinition> devices = new ArrayList<DeviceDefinition>();

    @Attribute(name = "name", required = false)
    private String name;

    public Manufacturer() {
    }

    public Manufacturer(final String pCode, final String pName) {
        code = pCode;
        name = pName;
    }

    public final DeviceDefinition addDeviceDefinition(final DeviceDefinition pNewDeviceDefinition) {

        // Null, null-key and empty-key definitions are refused with null as the result; duplicates
        // are not checked, so the same key can be added twice and lookups then return the first
        // one.
        if (pNewDeviceDefinition == null || pNewDeviceDefinition.getDeviceKey() == null
                || pNewDeviceDefinition.getDeviceKey().isEmpty()) {
            LOG.error("The device defininition is null. Cannot add null to the device definitions.");
            return null;
        }

        devices.add(pNewDeviceDefinition);

        return pNewDeviceDefinition;
    }

    @Override
    public final boolean equals(final Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (pObj == null) {
            return false;
        }
        if (getClass() != pObj.getClass()) {
            return false;
        }
        final Manufacturer other = (Manufacturer) pObj;
        if (code == null) {
            if (other.code != null) {
                return false;
            }
        } else if (!code.equals(other.code)) {
            return false;
        }
        if (devices == null) {
            if (other.devices != null) {
                return false;
            }
        } else {
            // Size check plus containsAll, so a list [A, B] equals [B, A].
            if (devices.size() != other.devices.size()) {
                return false;
            }
            if (!devices.containsAll(other.devices)) {
                return false;
            }
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    public final String getCode() {
        return code;
    }

    public final DeviceDefinition getDeviceDefinition(final String pDeviceKey) {

        if (pDeviceKey == null || pDeviceKey.isEmpty()) {
            return null;
        }

        for (final DeviceDefinition deviceDef : devices) {
            // First match wins, compared ignoring case, so "abc" finds a definition stored as
            // "ABC".
            if (deviceDef.getDeviceKey().equalsIgnoreCase(pDeviceKey)) {
                return deviceDef;
            }
        }

        return null;
    }

    public final List<DeviceDefinition> getDevices() {
        // Copies before wrapping, so later adds or removes do not show in the returned list and
        // callers cannot change the internal one.
        return Collections.unmodifiableList(new ArrayList<DeviceDefinition>(devices));
    }

    public final String getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((code == null) ? 0 : code.hashCode());
        result = prime * result + ((devices == null) ? 0 : devices.size());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    public final void removeDeviceDefinition(final String pDeviceKey) {

        // Reuses the case-insensitive lookup, so only the first matching definition is removed; an
        // unknown, null or empty key just logs a warning.
        final DeviceDefinition def = getDeviceDefinition(pDeviceKey);

        if (def == null) {
            LOG.warn("A device definition with the device key {} does not exist.", pDeviceKey);
            return;
        }

        devices.remove(def);
    }

    public final void setCode(final String pCode) {
        code = pCode;
    }

    @Deprecated
    public final void setDevices(final List<DeviceDefinition> pDevices) {
        // Copies the given list so later changes by the caller do not reach this instance; null
        // yields an empty list.
        final ArrayList<DeviceDefinition> newDevices = new ArrayList<DeviceDefinition>();

        if (pDevices != null) {
            newDevices.addAll(pDevices);
        }

        devices = newDevices;
    }

    public final void setName(final String pName) {
        name = pName;
    }

}
