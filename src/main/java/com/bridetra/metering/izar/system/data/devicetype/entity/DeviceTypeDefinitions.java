package com.bridetra.metering.izar.system.data.devicetype.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Entity Class {@link DeviceTypeDefinitions}
 * </p>
 *
 *
 */
@Root(name = "deviceTypeDefinitions")
public final class DeviceTypeDefinitions {

    /** The Constant ROOT_ELEMENT_NAME. */
    public static final String ROOT_ELEMENT_NAME = "deviceTypeDefinitions";

    /**
     * Entries are read as repeated deviceTypeDefinition elements directly under the root element.
     */
    @ElementList(entry = "deviceTypeDefinition", inline = true)
    private List<DeviceTypeDefinition> deviceTypeDefinitions = new ArrayList<>();

    /**
     * Adds the device type definition to this bean.
     *
     * @param deviceTypeDefinition the device type definition
     */
    public void addDeviceTypeDefinition(final DeviceTypeDefinition deviceTypeDefinition) {
        this.deviceTypeDefinitions.add(deviceTypeDefinition);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DeviceTypeDefinitions other = (DeviceTypeDefinitions) obj;
        // List equality, so the same definitions in a different order are not equal.
        return deviceTypeDefinitions.equals(other.deviceTypeDefinitions);
    }

    /**
     * Gets a (non-modifiable) list of the stored device type definitions from this bean.
     *
     * @return the device type definitions
     */
    public List<DeviceTypeDefinition> getDeviceTypeDefinitions() {
        // Live read-only view: it reflects later addDeviceTypeDefinition and setMediumDefinitions
        // calls, but not a list swapped in by setDeviceTypeDefinitions.
        return Collections.unmodifiableList(this.deviceTypeDefinitions);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return deviceTypeDefinitions.hashCode();
    }

    /**
     * Sets the list of the stored device type definitions in this bean
     * to a copy of the given list.
     *
     * @param deviceTypeDefinitions the new device type definitions
     */
    @Deprecated
    public void setDeviceTypeDefinitions(final List<DeviceTypeDefinition> deviceTypeDefinitions) {
        // Installs a copy of the given list; null gives an empty list.
        List<DeviceTypeDefinition> deviceList = new ArrayList<>();
        if (deviceTypeDefinitions != null) {
            deviceList.addAll(deviceTypeDefinitions);
        }
        this.deviceTypeDefinitions = deviceList;
    }

    /**
     * Replaces the list of the stored device type definitions in this bean.
     *
     * @param deviceTypeDefinitions the new device type definitions
     */
    public void setMediumDefinitions(final List<DeviceTypeDefinition> deviceTypeDefinitions) {
        // Clears and refills the existing list in place. Passing the view from
        // getDeviceTypeDefinitions therefore empties this bean, because the source is cleared
        // before it is copied.
        this.deviceTypeDefinitions.clear();
        if (deviceTypeDefinitions != null) {
            this.deviceTypeDefinitions.addAll(deviceTypeDefinitions);
        }
    }
}
