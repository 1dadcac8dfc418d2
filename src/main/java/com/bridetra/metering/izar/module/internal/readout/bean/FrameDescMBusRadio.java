/*
 * Holds the descriptive state of a radio M-Bus frame: the CRC mode and frame format, both UNKNOWN
 * until set, the contained M-Bus data fields, and the error descriptors with the flags and
 * severity summary derived from them. setErrorDescs is the only method here that changes the error
 * state, and it pushes the summary into the inherited alarm and error indicators.
 */
package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumCrcMode;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumFrameFormat;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusDataField;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * The Class FrameDescMBusRadio.
 */
public class FrameDescMBusRadio extends AbstractFrameDescMBusRadio {
    /** The crc. */
    private EnumCrcMode crc = EnumCrcMode.UNKNOWN;
    private EnumFrameFormat frameFormat = EnumFrameFormat.UNKNOWN;

    /** The error flags. */
    private final Set<EnumErrorFlag> errorFlags = EnumSet.noneOf(EnumErrorFlag.class);

    /** The error descs. */
    private final List<DeviceErrorDesc> errorDescs = new LinkedList<>();

    /** the contained MBus frames. */
    private final List<MBusDataField> mbusFrames = new LinkedList<MBusDataField>();

    /**
     * Returns the list itself rather than a view, so callers fill and empty it directly.
     */
    public final List<MBusDataField> getMbusFrames() {
        return mbusFrames;
    }

    @Override
    public EnumCrcMode getCrc() {
        return crc;
    }

    /**
     * Gets the error desc.
     *
     * @return the error desc
     */
    @Override
    public List<DeviceErrorDesc> getErrorDesc() {
        return Collections.unmodifiableList(errorDescs);
    }

    /**
     * Gets the error flags.
     *
     * @return the error flags
     */
    @Override
    public final Set<EnumErrorFlag> getErrorFlags() {
        return Collections.unmodifiableSet(errorFlags);
    }

    /**
     * Sets the error descs.
     *
     * @param pDescs the new error descs
     */
    @Override
    public void setErrorDescs(List<DeviceErrorDesc> pDescs) {
        // The call replaces rather than merges: earlier descriptors and flags are dropped, and a
        // null or empty list leaves both indicators false.
        this.errorDescs.clear();
        this.errorFlags.clear();
        EnumSeverity severity = EnumSeverity.INFO;
        if (pDescs != null) {
            errorDescs.addAll(pDescs);
            for (DeviceErrorDesc ede : pDescs) {
                // Flags from every descriptor are added to the union, even after an ALARM has been
                // seen.
                errorFlags.addAll(ede.getErrorFlags());
                EnumSeverity es = ede.getSeverity();
                // Once reached, ALARM stays; ERROR only raises the level from INFO. Example:
                // ERROR, ALARM, INFO ends as ALARM, so alarm and error are both true; INFO, ERROR
                // ends as ERROR, so only error is true.
                if (es == EnumSeverity.ALARM || severity == EnumSeverity.ALARM) {
                    severity = EnumSeverity.ALARM;
                } else if (es == EnumSeverity.ERROR) {
                    severity = EnumSeverity.ERROR;
                }
            }
        }
        setWithAlarm(severity == EnumSeverity.ALARM);
        setWithError(severity != EnumSeverity.INFO);
    }

    @Override
    public void setCrc(EnumCrcMode crc) {
        this.crc = crc;
    }

    @Override
    public EnumFrameFormat getFrameFormat() {
        return frameFormat;
    }

    @Override
    public void setFrameFormat(EnumFrameFormat frameFormat) {
        this.frameFormat = frameFormat;
    }
}
