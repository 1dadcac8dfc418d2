/*
 * Holds the immutable result of one device scan: the optical head and protocol layer used, the
 * device's version and identity strings, its application layer and the raw telegram. Callers read
 * the values through the generated getters, and disconnect releases the application layer.
 * Equality and hashing use only the identity and version fields, so two scans of the same device
 * compare equal even when status, application layer or telegram differ.
 */
package com.bridetra.metering.izar.module.internal.utils.scan;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.EnumOpticalHead;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementation of {@link IScanResult}.
 */
@Getter
@AllArgsConstructor
@SuppressWarnings("hiding")
public final class ScanResultData<L extends IApplicationLayer, I extends Identifiable> implements IScanResult<L, I> {

    /**
     * Fields are final and set only through the generated all-arguments constructor, whose
     * parameter order follows this declaration order, so reordering or inserting a field changes
     * that constructor's signature for every caller.
     */
    private final EnumOpticalHead opticalHead;
    private final EnumProtocolLayer protocolLayer;
    private final String generation;
    private final String radioModuleType;
    private final String manufacturer;
    private final String mainVersion;
    private final String subVersion;
    private final String patchVersion;
    private final I deviceIdentifier;
    private final String medium;
    private final String fabricationNumber;
    private final String deviceStatus;
    private final L applicationLayer;
    private final HexString rawtelegram;

    /**
     * Prefers the radio module type over the generation; a value that is null, empty or only
     * whitespace counts as missing, so a blank radio module type falls through to the generation,
     * and null comes back when both are blank.
     */
    @Override
    public String getGenerationOrRadioModuleType() {
        if (StringUtils.isNotBlank(radioModuleType)) {
            return radioModuleType;
        }
        if (StringUtils.isNotBlank(generation)) {
            return generation;
        }
        return null;
    }

    /**
     * Releases the application layer when one is present; with a null layer the call does nothing,
     * and no fields of this object are cleared.
     */
    @Override
    public final void disconnect() {
        final L scanResult = this.getApplicationLayer();

        if (scanResult != null) {
            scanResult.release();
        }
    }

    /**
     * Combines the same eleven fields that equals compares, leaving out deviceStatus,
     * applicationLayer and rawtelegram, so equal objects get equal hash codes; a null field adds 0
     * before the next multiplication by 31.
     */
    @Override
    public final int hashCode() {

        final int prime = 31;
        int result = 1;

        result = prime * result + ((this.fabricationNumber == null) ? 0 : this.fabricationNumber.hashCode());
        result = prime * result + ((this.generation == null) ? 0 : this.generation.hashCode());
        result = prime * result + ((this.mainVersion == null) ? 0 : this.mainVersion.hashCode());
        result = prime * result + ((this.manufacturer == null) ? 0 : this.manufacturer.hashCode());
        result = prime * result + ((this.medium == null) ? 0 : this.medium.hashCode());
        result = prime * result + ((this.opticalHead == null) ? 0 : this.opticalHead.hashCode());
        result = prime * result + ((this.patchVersion == null) ? 0 : this.patchVersion.hashCode());
        result = prime * result + ((this.protocolLayer == null) ? 0 : this.protocolLayer.hashCode());
        result = prime * result + ((this.radioModuleType == null) ? 0 : this.radioModuleType.hashCode());
        result = prime * result + ((this.deviceIdentifier == null) ? 0 : this.deviceIdentifier.hashCode());
        result = prime * result + ((this.subVersion == null) ? 0 : this.subVersion.hashCode());

        return result;
    }

    /**
     * Compares each field with null-safe equality in the same order as hashCode, returning false
     * at the first field that differs.
     */
    @Override
    public final boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (this.getClass() != obj.getClass()) {
            return false;
        }

        final ScanResultData<?, ?> other = (ScanResultData<?, ?>) obj;

        if (this.fabricationNumber == null) {
            if (other.fabricationNumber != null) {

                return false;
            }
        } else if (!this.fabricationNumber.equals(other.fabricationNumber)) {

            return false;
        }

        if (this.generation == null) {
            if (other.generation != null) {

                return false;
            }
        } else if (!this.generation.equals(other.generation)) {

            return false;
        }

        if (this.mainVersion == null) {
            if (other.mainVersion != null) {

                return false;
            }
        } else if (!this.mainVersion.equals(other.mainVersion)) {

            return false;
        }

        if (this.manufacturer == null) {
            if (other.manufacturer != null) {

                return false;
            }

        } else if (!this.manufacturer.equals(other.manufacturer)) {

            return false;
        }

        if (this.medium == null) {
            if (other.medium != null) {

                return false;
            }
        } else if (!this.medium.equals(other.medium)) {

            return false;
        }

        // The optical head and protocol layer are enums and are compared by reference, which also
        // treats two nulls as equal.
        if (this.opticalHead != other.opticalHead) {

            return false;
        }

        if (this.patchVersion == null) {
            if (other.patchVersion != null) {

                return false;
            }
        } else if (!this.patchVersion.equals(other.patchVersion)) {

            return false;
        }

        if (this.protocolLayer != other.protocolLayer) {

            return false;
        }

        if (this.radioModuleType == null) {
            if (other.radioModuleType != null) {

                return false;
            }
        } else if (!this.radioModuleType.equals(other.radioModuleType)) {

            return false;
        }

        if (this.deviceIdentifier == null) {
            if (other.deviceIdentifier != null) {

                return false;
            }
        } else if (!this.deviceIdentifier.equals(other.deviceIdentifier)) {

            return false;
        }

        if (this.subVersion == null) {
            if (other.subVersion != null) {

                return false;
            }
        } else if (!this.subVersion.equals(other.subVersion)) {

            return false;
        }

        return true;
    }

    /**
     * Unlike equals and hashCode, the text lists all fourteen fields, including deviceStatus, the
     * application layer and the raw telegram.
     */
    @Override
    public final String toString() {
        return "ScanResult(opticalHead=" + this.getOpticalHead() + ", protocolLayer=" + this.getProtocolLayer()
                + ", generation=" + this.getGeneration() + ", radioModuleType=" + this.getRadioModuleType()
                + ", manufacturer=" + this.getManufacturer() + ", mainVersion=" + this.getMainVersion()
                + ", subVersion=" + this.getSubVersion() + ", patchVersion=" + this.getPatchVersion()
                + ", deviceIdentifier=" + this.getDeviceIdentifier() + ", medium=" + this.getMedium()
                + ", fabricationNumber=" + this.getFabricationNumber() + ", deviceStatus=" + this.getDeviceStatus()
                + ", applicationLayer=" + this.getApplicationLayer() + ", rawtelegram=" + this.getRawtelegram() + ")";
    }
}
