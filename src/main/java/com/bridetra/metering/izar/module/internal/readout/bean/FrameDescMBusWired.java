package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.internal.readout.mbus.MBusDataField;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusWired;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * The Class FrameDescMBusWired.
 */
public final class FrameDescMBusWired extends AbstractFrameDescMBusWired {

    /** The error flags. */
    private final Set<EnumErrorFlag> errorFlags = EnumSet.noneOf(EnumErrorFlag.class);

    /** The error descs. */
    private final List<DeviceErrorDesc> errorDescs = new LinkedList<>();

    /** the MBus frames. */
    private final List<MBusDataField> mbusFrames;

    /**
     * Instantiates a new frame desc m bus wired.
     */
    public FrameDescMBusWired() {
        super();
        mbusFrames = new LinkedList<MBusDataField>();
    }

    /**
     * Gets the error desc.
     *
     * @return the error desc
     */
    @Override
    public List<DeviceErrorDesc> getErrorDesc() {
        // Read-only view over the internal list that reflects later updates.
        return Collections.unmodifiableList(errorDescs);
    }

    /**
     * Gets the error flags.
     *
     * @return the error flags
     */
    @Override
    public Set<EnumErrorFlag> getErrorFlags() {
        return Collections.unmodifiableSet(errorFlags);
    }

    /**
     * Sets the error descs.
     *
     * @param pDescs the new error descs
     */
    @Override
    public void setErrorDescs(List<DeviceErrorDesc> pDescs) {
        // pDescs must not be null, because addAll throws on null after both collections have
        // already been cleared.
        this.errorDescs.clear();
        this.errorFlags.clear();

        this.errorDescs.addAll(pDescs);
        EnumSeverity severity = EnumSeverity.INFO;
        for (DeviceErrorDesc ede : pDescs) {
            errorFlags.addAll(ede.getErrorFlags());

            EnumSeverity es = ede.getSeverity();
            if (es == EnumSeverity.ALARM) {
                severity = es;
                // Later descriptors still add their error flags, but cannot lower the ALARM.
                continue;
            }
            if (es == EnumSeverity.ERROR && severity != EnumSeverity.ALARM) {
                severity = es;
            }
        }
        setWithAlarm(severity == EnumSeverity.ALARM);
        // withError is true for ERROR and ALARM alike.
        setWithError(severity != EnumSeverity.INFO);
    }

}
