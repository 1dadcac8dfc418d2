package com.bridetra.metering.izar.system.data.device.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is designed to support SimpleXML's automatic mapping of the device definitions to the object graph during
 * initialization.
 */
@Root(name = DeviceDefinitions.ROOT_ELEMENT_NAME)
public final class DeviceDefinitions {
    /**
     * Used as the root element name for the XML mapping.
     */
    public static final String ROOT_ELEMENT_NAME = "deviceDefinitions";

    private final static Logger LOG = LoggerFactory.getLogger(DeviceDefinitions.class);

    /* the manufacturers and associated device definitions */
    @ElementList(inline = true, entry = "manufacturer")
    private List<Manufacturer> manufacturers = new ArrayList<Manufacturer>();

    /**
     * Add a device definition for the specified manufacturer code.
     *
     * @param manufacturerCode the manufacturer code
     * @param deviceDefinition the device definition
     * @return the added device definition or {@null}, if the manufacturer code is invalid
     *
     */
    @SuppressWarnings("javadoc")
    public DeviceDefinition addDeviceDefinition(final String manufacturerCode,
            final DeviceDefinition deviceDefinition) {
        // Empty codes are rejected like null ones; the device key must be non-empty too.
        if (manufacturerCode == null || manufacturerCode.isEmpty()) {
            LOG.error("The manufacturer code is null. Cannot add device definition to unknown manufacturer.");
            return null;
        }
        if (deviceDefinition == null || deviceDefinition.getDeviceKey() == null
                || deviceDefinition.getDeviceKey().isEmpty()) {
            LOG.error("The device definition is null. Cannot add null to the manufacturers device definitions.");
            return null;
        }

        final Manufacturer manufacturer = getManufacturer(manufacturerCode);
        if (manufacturer == null) {
            LOG.error("Cannot add device definition: manufacturer {} not found.", manufacturerCode);
            return null;
        }

        // Duplicate keys are refused within this manufacturer only; the same key under another
        // manufacturer is accepted.
        if (getDeviceDefinition(manufacturerCode, deviceDefinition.getDeviceKey()) != null) {
            LOG.error("Cannot add device definiton. A device definition with the key {} already exists.",
                    deviceDefinition.getDeviceKey());
            return null;
        } else {
            return manufacturer.addDeviceDefinition(deviceDefinition);
        }
    }

    /**
     * Add a manufacturer to the device definitions.
     *
     * @param manufacturer the manufacturer to add.
     * @return the added manufacturer or {@null}, if the manufacturer is invalid.
     */
    public Manufacturer addManufacturer(Manufacturer manufacturer) {
        // Only null or empty codes are refused. A manufacturer whose code already exists is
        // appended as well, and getManufacturer keeps returning the first one.
        if (manufacturer == null || manufacturer.getCode() == null || manufacturer.getCode().isEmpty()) {
            LOG.error("The manufacturer is null. Cannot add null to the device definitions.");
            return null;
        }

        manufacturers.add(manufacturer);
        return manufacturer;
    }

    @Override
    public boolean equals(Object obj) {
        // Ignores order: sizes must match and every manufacturer of the other list must be
        // contained in this one.
        boolean result = false;
        if (obj == this) {
            result = true;
        } else if (obj != null) {
            Class<?> clazz = obj.getClass();
            if (DeviceDefinitions.class == clazz) {
                DeviceDefinitions other = (DeviceDefinitions) obj;
                if (manufacturers == null) {
                    result = (other.manufacturers == null);
                } else if (manufacturers.size() == other.manufacturers.size()) {
                    result = manufacturers.containsAll(other.manufacturers);
                }
            }
        }

        return result;
    }

    /**
     * Get the device definition belonging to the manufacturer code and the device key.
     *
     * @param manufacturerCode the manufacturer code
     * @param deviceKey the device key
     * @return the device definition or {@null} the manufacturer code or device key is invalid.
     */
    public DeviceDefinition getDeviceDefinition(final String manufacturerCode, final String deviceKey) {
        if (manufacturerCode == null || manufacturerCode.isEmpty()) {
            LOG.error("The manufacturer code is null. Cannot find device definition for unknown manufacturer.");
            return null;
        }
        if (deviceKey == null || deviceKey.isEmpty()) {
            LOG.error("The device key is null. Cannot find device definition without device key.");
            return null;
        }
        final Manufacturer manufacturer = getManufacturer(manufacturerCode);
        if (manufacturer == null) {
            LOG.error("A manufacturer with the code {} does not exist.", manufacturerCode);
            return null;
        }
        return manufacturer.getDeviceDefinition(deviceKey);
    }

    /**
     * Get the device definitions belonging to the manufacturer code.
     *
     * @param manufacturerCode the manufacturer code
     * @return the device definitions or the empty list if the manufacturer code is invalid.
     */
    public List<DeviceDefinition> getDeviceDefinitions(final String manufacturerCode) {
        // Null or empty codes are not checked separately; getManufacturer returns null for them,
        // which gives the empty list.
        final Manufacturer manufacturer = getManufacturer(manufacturerCode);
        if (manufacturer == null) {
            LOG.error("A manufacturer with the code {} does not exist.", manufacturerCode);
            return Collections.emptyList();
        } else {
            return manufacturer.getDevices();
        }
    }

    /**
     * Gets the manufacturer for the specified manufacturer code
     *
     * @param manufacturerCode the manufacturer code
     * @return the manufacturer or {@null}, if the manufacturer code is invalid.
     */
    public Manufacturer getManufacturer(final String manufacturerCode) {
        // Linear scan, ignoring case. Null or empty codes give null, and with duplicate codes the
        // first in list order is returned.
        if (manufacturerCode != null && !manufacturerCode.isEmpty()) {
            for (Manufacturer manufacturer : manufacturers) {
                if (manufacturer.getCode().equalsIgnoreCase(manufacturerCode)) {
                    return manufacturer;
                }
            }
        }
        return null;
    }

    /**
     * Gets the list of manufacturers, unmodifiable.
     *
     * @return the manufacturers.
     */
    public List<Manufacturer> getManufacturers() {
        // A snapshot: later adds or removes here are not reflected, and the Manufacturer objects
        // are shared, not copied.
        return Collections.unmodifiableList(new ArrayList<Manufacturer>(manufacturers));
    }

    @Override
    public int hashCode() {
        return manufacturers.size();
    }

    /**
     * Remove a device definition.
     *
     * @param manufacturerCode the manufacturer code.
     * @param deviceKey the device key.
     */
    public void removeDeviceDefinition(String manufacturerCode, String deviceKey) {
        Manufacturer manufacturer = getManufacturer(manufacturerCode);
        if (manufacturer == null) {
            LOG.error("Cannot remove device: manufacturer {} does not exist.", manufacturerCode);
            return;
        }
        manufacturer.removeDeviceDefinition(deviceKey);
    }

    /**
     * Remove a manufacturer.
     *
     * @param manufacturerCode the manufacturer code.
     */
    public void removeManufacturer(final String manufacturerCode) {
        Manufacturer manufacturer = getManufacturer(manufacturerCode);
        if (manufacturer == null) {
            LOG.warn("Cannot remove not existing manufacturer (code {}).", manufacturerCode);
            return;
        }
        // Removes one list entry per call; another manufacturer with the same code stays.
        manufacturers.remove(manufacturer);
    }

    @Deprecated
    public void setManufacturers(List<Manufacturer> manufacturers) {
        // Copies the given list so later changes by the caller do not reach this object; null
        // gives an empty list.
        final ArrayList<Manufacturer> manufacturerList = new ArrayList<Manufacturer>();
        if (manufacturers != null) {
            manufacturerList.addAll(manufacturers);
        }
        this.manufacturers = manufacturerList;
    }

    /**
     * Update a device definition. If the definition exists, the old one will be removed. The new device definition will be added.
     *
     * @param manufacturerCode the manufacturer code
     * @param deviceDefinition the device definition
     * @return the added device definition.
     */
    public DeviceDefinition updateDeviceDefinition(String manufacturerCode, DeviceDefinition deviceDefinition) {
        if (manufacturerCode == null || manufacturerCode.isEmpty()) {
            LOG.error("The manufacturer code is null. Cannot update device definition for unknown manufacturer.");
            return null;
        }
        if (deviceDefinition == null || deviceDefinition.getDeviceKey() == null
                || deviceDefinition.getDeviceKey().isEmpty()) {
            LOG.error("The device definition is null. Cannot update null device definition.");
            return null;
        }

        final Manufacturer manufacturer = getManufacturer(manufacturerCode);
        if (manufacturer == null) {
            LOG.error("The manufacturer with the code {} does not exist.", manufacturerCode);
            return null;
        }
        // Unlike addDeviceDefinition, an existing key is replaced instead of refused: the old
        // definition is removed first.
        if (manufacturer.getDeviceDefinition(deviceDefinition.getDeviceKey()) != null) {
            manufacturer.removeDeviceDefinition(deviceDefinition.getDeviceKey());
        }
        return manufacturer.addDeviceDefinition(deviceDefinition);
    }

}
