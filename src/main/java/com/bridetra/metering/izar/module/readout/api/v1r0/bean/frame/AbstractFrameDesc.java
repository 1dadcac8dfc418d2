package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSignatureStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTwoWayMode;

import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import org.apache.commons.lang3.StringUtils;

/**
 * Meta data describing a processed frame. Protocol (or technology) specific
 * information is contained in devicetype specific subclasses. The goal is to
 * provide a minimal set of <strong>technologically neutral</strong>
 * informations.
 */
public abstract class AbstractFrameDesc extends DeviceDesc {

    /** type of the received frame, see {@link EnumTelegramType}. */
    private EnumTelegramType frameType;

    /** {@code true}, if the frame signals an alarm condition */
    private boolean withAlarm;

    /** {@code true}, if the frame signals an error condition */
    private boolean withError;

    /** Unique ID of the meter */
    private Identifiable meterId;

    /** (Optional) device number of the meter */
    private String meterDeviceNumber;

    /** payload encryption status */
    private EnumEncryptionStatus encryptionStatus;

    /** (derived information) encrypted frame authenticity information */
    private EnumSignatureStatus signatureStatus;

    /** (derived information) two way communication status information */
    @Setter
    private EnumTwoWayMode bidiMode = EnumTwoWayMode.NONE;

    /**
     * Bitmask listing the active errors for all devices.
     */
    public abstract Set<EnumErrorFlag> getErrorFlags();

    /**
     * Produces a list of error descriptions.
     *
     * @return list of error descriptions
     */
    public abstract List<DeviceErrorDesc> getErrorDesc();

    /**
     * Fills in an error description list.
     *
     * @param value
     *            list of error descriptions
     */
    public abstract void setErrorDescs(List<DeviceErrorDesc> value);

    /** Indicates that frame-errors are explained. */
    @Getter
    @Setter
    private boolean statusInfoCapable = true;

    /** protocol layer of the frame */
    @Getter
    @Setter
    private EnumProtocolLayer protocolLayer = EnumProtocolLayer.UNKNOWN;

    /** Falls back to {@link EnumTwoWayMode#NONE} when no mode is set. */
    public EnumTwoWayMode getBidiMode() {
        // The Lombok setter also accepts null, so the getter maps a stored null back to NONE.
        // Callers never get null from this getter.
        return bidiMode == null ? EnumTwoWayMode.NONE : bidiMode;
    }

    /**
     * The common accessors are final, so subclasses cannot change how these shared fields are
     * stored or read.
     */
    public final EnumTelegramType getFrameType() {
        return frameType;
    }

    public final void setFrameType(EnumTelegramType frameType) {
        this.frameType = frameType;
    }

    public final boolean isWithAlarm() {
        return withAlarm;
    }

    public final void setWithAlarm(boolean withAlarm) {
        this.withAlarm = withAlarm;
    }

    public final boolean isWithError() {
        return withError;
    }

    public final void setWithError(boolean withError) {
        this.withError = withError;
    }

    public final Identifiable getMeterId() {
        return meterId;
    }

    public final void setMeterId(Identifiable meterId) {
        this.meterId = meterId;
    }

    public final String getMeterDeviceNumber() {
        return meterDeviceNumber;
    }

    public final void setMeterDeviceNumber(String meterDeviceNumber) {
        this.meterDeviceNumber = meterDeviceNumber;
    }

    public final EnumEncryptionStatus getEncryptionStatus() {
        return encryptionStatus;
    }

    public final void setEncryptionStatus(EnumEncryptionStatus encryptionStatus) {
        this.encryptionStatus = encryptionStatus;
    }

    public final EnumSignatureStatus getSignatureStatus() {
        return signatureStatus;
    }

    public final void setSignatureStatus(EnumSignatureStatus signatureStatus) {
        this.signatureStatus = signatureStatus;
    }

    @Override
    public String toString() {
        // The name is read once, so the emptiness check and the appended text use the same value.
        String name = getMeterName();

        StringBuilder builder = new StringBuilder();
        // Optional parts carry their own trailing ", " and are left out entirely when absent. This
        // keeps the output from starting with a separator, because telegramType always follows.
        builder.append(meterId == null ? "" : "meterId=" + meterId + ", ");
        builder.append(StringUtils.isEmpty(name) ? "" : "meterName=" + name + ", ");
        // frameType is appended without a check, so an unset type prints as "null". Example:
        // "meterId=..., telegramType=..., withAlarm=false, withError=true, protocolLayer=UNKNOWN".
        builder.append("telegramType=").append(frameType);
        builder.append(", withAlarm=").append(withAlarm);
        builder.append(", withError=").append(withError);
        // meterDeviceNumber is optional: when it is null or empty, the whole pair is omitted.
        builder.append(StringUtils.isNotEmpty(meterDeviceNumber) ? ", meterDeviceNumber=" + meterDeviceNumber : "");
        // This relies on protocolLayer being non-null, since name() is called directly. The field
        // starts as UNKNOWN.
        builder.append(", protocolLayer=").append(protocolLayer.name());
        return builder.toString();
    }

}
