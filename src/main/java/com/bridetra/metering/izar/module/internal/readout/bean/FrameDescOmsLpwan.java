/*
 * Describes an OMS LPWAN frame through its error state alone: the error descriptors and the union
 * of their flags. Both collections are private and exposed only as unmodifiable views.
 */
package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescOmsLpwan;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class FrameDescOmsLpwan extends AbstractFrameDescOmsLpwan {
    /** The error flags. */
    private final Set<EnumErrorFlag> errorFlags = EnumSet.noneOf(EnumErrorFlag.class);
    /** The error descs. */
    private final List<DeviceErrorDesc> errorDescs = new LinkedList<>();

    public FrameDescOmsLpwan() {
        new LinkedList<>();
    }

    /**
     * Gets the error desc.
     *
     * @return the error desc
     */
    @Override
    public List<DeviceErrorDesc> getErrorDesc() {
        // The view wraps the live list, so it reflects later calls to setErrorDescs.
        return Collections.unmodifiableList(errorDescs);
    }

    /**
     * Gets the error flags.
     *
     * @return the error flags
     */
    @Override
    public Set<EnumErrorFlag> getErrorFlags() {
        // A read-only view; the set itself changes only inside setErrorDescs.
        return Collections.unmodifiableSet(errorFlags);
    }

    /**
     * Clears and refills both collections, then summarises severity: once ALARM is seen it stays,
     * otherwise ERROR replaces INFO. Alarm is set only for ALARM, and error for ERROR or ALARM. A
     * null list clears everything and sets both to false.
     */
    @Override
    public void setErrorDescs(List<DeviceErrorDesc> pErrorDescs) {
        this.errorDescs.clear();
        this.errorFlags.clear();
        EnumSeverity severity = EnumSeverity.INFO;
        if (pErrorDescs != null) {
            errorDescs.addAll(pErrorDescs);
            for (DeviceErrorDesc ede : pErrorDescs) {
                // Flags are collected from every descriptor regardless of its severity.
                errorFlags.addAll(ede.getErrorFlags());
                EnumSeverity es = ede.getSeverity();
                if (es == EnumSeverity.ALARM || severity == EnumSeverity.ALARM) {
                    severity = EnumSeverity.ALARM;
                } //wenn weder Alarm noch error war und ein Error kommt, setze auf Error
                else if (es == EnumSeverity.ERROR) {
                    severity = EnumSeverity.ERROR;
                }
            }
        }
        setWithAlarm(severity == EnumSeverity.ALARM);
        setWithError(severity != EnumSeverity.INFO);
    }

}
