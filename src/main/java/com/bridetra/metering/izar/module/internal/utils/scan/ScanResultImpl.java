/*
 * Holds the result of scanning one device. It records which optical head and protocol layer were
 * used, the device's version and identity data, the application layer opened for it and the raw
 * telegram received. Lombok makes every field private and final and generates a getter for each
 * and a constructor taking all fields. Equality and hashing use the identity and version fields
 * only, so two scans of the same device compare equal even with different status, layer or
 * telegram. disconnect releases the application layer when one is present.
 */
package com.bridetra.metering.izar.module.internal.utils.scan;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.EnumOpticalHead;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementation of a {@link IScanResult}.
 */
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@Getter
@AllArgsConstructor
public final class ScanResultImpl<L extends IApplicationLayer, I extends Identifiable> implements IScanResult<L, I> {

    /**
     * The generated constructor takes the fields in declaration order, and many are Strings, so
     * reordering these declarations silently swaps constructor arguments at every call site.
     */
    EnumOpticalHead opticalHead;
    EnumProtocolLayer protocolLayer;

    String generation;
    String radioModuleType;
    String manufacturer;
    String mainVersion;
    String subVersion;
    String patchVersion;
    I deviceIdentifier;

    String medium;
    String fabricationNumber;
    String deviceStatus;

    L applicationLayer;
    HexString rawtelegram;

    /**
     * Does nothing when no application layer was set; the result keeps its reference to the layer
     * after release.
     */
    @Override
    public void disconnect() {
        L l = getApplicationLayer();
        if (l != null) {
            l.release();
        }
    }

    @Override
    public String getGenerationOrRadioModuleType() {
        // Null, empty and whitespace-only values all count as absent, so a radio module type of "
        // " falls through to the generation.
        if (StringUtils.isNotBlank(radioModuleType)) {
            return radioModuleType;
        }
        if (StringUtils.isNotBlank(generation)) {
            return generation;
        }
        // Null means neither value holds any non-blank text.
        return null;
    }

    // device status, application layer and raw telegram do not take part in equality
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
        // The type arguments are not checked; only the eleven fields below decide equality, in the
        // same order hashCode uses them.
        ScanResultImpl<?, ?> other = (ScanResultImpl<?, ?>) obj;
        if (fabricationNumber == null) {
            if (other.fabricationNumber != null) {
                return false;
            }
        } else if (!fabricationNumber.equals(other.fabricationNumber)) {
            return false;
        }
        if (generation == null) {
            if (other.generation != null) {
                return false;
            }
        } else if (!generation.equals(other.generation)) {
            return false;
        }
        if (mainVersion == null) {
            if (other.mainVersion != null) {
                return false;
            }
        } else if (!mainVersion.equals(other.mainVersion)) {
            return false;
        }
        if (manufacturer == null) {
            if (other.manufacturer != null) {
                return false;
            }
        } else if (!manufacturer.equals(other.manufacturer)) {
            return false;
        }
        if (medium == null) {
            if (other.medium != null) {
                return false;
            }
        } else if (!medium.equals(other.medium)) {
            return false;
        }
        // Enum fields are compared by identity, which matches enum equality.
        if (opticalHead != other.opticalHead) {
            return false;
        }
        if (patchVersion == null) {
            if (other.patchVersion != null) {
                return false;
            }
        } else if (!patchVersion.equals(other.patchVersion)) {
            return false;
        }
        if (protocolLayer != other.protocolLayer) {
            return false;
        }
        if (radioModuleType == null) {
            if (other.radioModuleType != null) {
                return false;
            }
        } else if (!radioModuleType.equals(other.radioModuleType)) {
            return false;
        }
        if (deviceIdentifier == null) {
            if (other.deviceIdentifier != null) {
                return false;
            }
        } else if (!deviceIdentifier.equals(other.deviceIdentifier)) {
            return false;
        }
        if (subVersion == null) {
            if (other.subVersion != null) {
                return false;
            }
        } else if (!subVersion.equals(other.subVersion)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same eleven fields as equals with the usual 31 multiplier, each null adding 0, so
     * equal results always share a hash code.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (fabricationNumber == null ? 0 : fabricationNumber.hashCode());
        result = prime * result + (generation == null ? 0 : generation.hashCode());
        result = prime * result + (mainVersion == null ? 0 : mainVersion.hashCode());
        result = prime * result + (manufacturer == null ? 0 : manufacturer.hashCode());
        result = prime * result + (medium == null ? 0 : medium.hashCode());
        result = prime * result + (opticalHead == null ? 0 : opticalHead.hashCode());
        result = prime * result + (patchVersion == null ? 0 : patchVersion.hashCode());
        result = prime * result + (protocolLayer == null ? 0 : protocolLayer.hashCode());
        result = prime * result + (radioModuleType == null ? 0 : radioModuleType.hashCode());
        result = prime * result + (deviceIdentifier == null ? 0 : deviceIdentifier.hashCode());
        result = prime * result + (subVersion == null ? 0 : subVersion.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unlike equals, this prints all fourteen fields, including the application layer's own
        // string form and the raw telegram.
        return "ScanResult(opticalHead=" + getOpticalHead() + ", protocolLayer=" + getProtocolLayer() + ", generation="
                + getGeneration() + ", radioModuleType=" + getRadioModuleType() + ", manufacturer=" + getManufacturer()
                + ", mainVersion=" + getMainVersion() + ", subVersion=" + getSubVersion() + ", patchVersion="
                + getPatchVersion() + ", deviceIdentifier=" + getDeviceIdentifier() + ", medium=" + getMedium()
                + ", fabricationNumber=" + getFabricationNumber() + ", deviceStatus=" + getDeviceStatus()
                + ", applicationLayer=" + getApplicationLayer() + ", rawtelegram=" + getRawtelegram() + ")";
    }

}
