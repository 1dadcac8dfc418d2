/*
 * Maps one device entry of an XML document to a bean through Simple XML attribute annotations;
 * deviceKey and alarmType must be present when reading, and every other attribute may be missing
 * and then stays null. Instances are ordered by device key alone, ignoring case, while equals and
 * hashCode compare six fields exactly: alarm type, device key, due date offset, generation,
 * subcode and supplier code. Comment, integration status and limitations take part in neither, so
 * two definitions that differ only there are equal and hash alike.
 */
package com.bridetra.metering.izar.system.data.device.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public final class DeviceDefinition implements Comparable<DeviceDefinition> {

    @Attribute(name = "comment", required = false)
    private String comment;

    /**
     * Required by default in Simple XML, so reading an element without deviceKey fails;
     * Manufacturer looks entries up by this value, ignoring case.
     */
    @Attribute(name = "deviceKey")
    private String deviceKey;

    /**
     * Boxed Long so an absent attribute stays null instead of 0; to equals, null and 0 are
     * different values.
     */
    @Attribute(name = "dueDateOffset", required = false)
    private Long dueDateOffset;

    @Attribute(name = "generation", required = false)
    private String generation;

    @Attribute(name = "integrationStatus", required = false)
    private String integrationStatus;

    @Attribute(name = "limitations", required = false)
    private String limitations;

    @Attribute(name = "subcode", required = false)
    private String subCode;

    @Attribute(name = "supplier_code", required = false)
    private String supplierCode;

    /**
     * The XML name is alarmType while the field and accessors spell it alarmtype; it is required
     * like deviceKey.
     */
    @Attribute(name = "alarmType")
    private String alarmtype;

    /**
     * Leaves every field null; the XML reader can instantiate through it and then fill the
     * annotated fields.
     */
    public DeviceDefinition() {
    }

    /**
     * Sets only key, generation and alarm type; the optional attributes stay null.
     */
    public DeviceDefinition(final String pDeviceKey, final String pGeneration, final String pAlarmType) {
        deviceKey = pDeviceKey;
        generation = pGeneration;
        alarmtype = pAlarmType;
    }

    @Override
    public final int compareTo(final DeviceDefinition pOtherDeviceDefinition) {
        // Case-insensitive on the key only: "wmb" and "WMB" compare as 0 even when equals returns
        // false, so sorted sets keep just one of them. A null key on either side throws
        // NullPointerException.
        return getDeviceKey().compareToIgnoreCase(pOtherDeviceDefinition.getDeviceKey());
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
        // Each field is compared null-safely and case-sensitively; a null field matches only
        // another null.
        final DeviceDefinition other = (DeviceDefinition) pObj;
        if (alarmtype == null) {
            if (other.alarmtype != null) {
                return false;
            }
        } else if (!alarmtype.equals(other.alarmtype)) {
            return false;
        }
        if (deviceKey == null) {
            if (other.deviceKey != null) {
                return false;
            }
        } else if (!deviceKey.equals(other.deviceKey)) {
            return false;
        }
        if (dueDateOffset == null) {
            if (other.dueDateOffset != null) {
                return false;
            }
        } else if (!dueDateOffset.equals(other.dueDateOffset)) {
            return false;
        }
        if (generation == null) {
            if (other.generation != null) {
                return false;
            }
        } else if (!generation.equals(other.generation)) {
            return false;
        }
        if (subCode == null) {
            if (other.subCode != null) {
                return false;
            }
        } else if (!subCode.equals(other.subCode)) {
            return false;
        }
        if (supplierCode == null) {
            if (other.supplierCode != null) {
                return false;
            }
        } else if (!supplierCode.equals(other.supplierCode)) {
            return false;
        }
        return true;
    }

    public final String getAlarmtype() {
        return alarmtype;
    }

    public final String getComment() {
        return comment;
    }

    public final String getDeviceKey() {
        return deviceKey;
    }

    public final Long getDueDateOffset() {
        return dueDateOffset;
    }

    public final String getGeneration() {
        return generation;
    }

    public final String getIntegrationStatus() {
        return integrationStatus;
    }

    public final String getLimitations() {
        return limitations;
    }

    public final String getSubCode() {
        return subCode;
    }

    public final String getSupplierCode() {
        return supplierCode;
    }

    @Override
    public final int hashCode() {
        // Folds the same six fields that equals checks, each null as 0, so equal objects always
        // hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((alarmtype == null) ? 0 : alarmtype.hashCode());
        result = prime * result + ((deviceKey == null) ? 0 : deviceKey.hashCode());
        result = prime * result + ((dueDateOffset == null) ? 0 : dueDateOffset.hashCode());
        result = prime * result + ((generation == null) ? 0 : generation.hashCode());
        result = prime * result + ((subCode == null) ? 0 : subCode.hashCode());
        result = prime * result + ((supplierCode == null) ? 0 : supplierCode.hashCode());
        return result;
    }

    public final void setAlarmtype(final String pAlarmtype) {
        alarmtype = pAlarmtype;
    }

    public final void setComment(final String pComment) {
        comment = pComment;
    }

    public final void setDeviceKey(final String pDeviceKey) {
        deviceKey = pDeviceKey;
    }

    public final void setDueDateOffset(final Long pDueDateOffset) {
        dueDateOffset = pDueDateOffset;
    }

    public final void setGeneration(final String pGeneration) {
        generation = pGeneration;
    }

    public final void setIntegrationStatus(final String pIntegrationStatus) {
        integrationStatus = pIntegrationStatus;
    }

    public final void setLimitations(final String pLimitations) {
        limitations = pLimitations;
    }

    public final void setSubCode(final String pSubCode) {
        subCode = pSubCode;
    }

    public final void setSupplierCode(final String pSupplierCode) {
        supplierCode = pSupplierCode;
    }

}
