package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarEui64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * The Class FrameDescLora.
 */
public final class FrameDescLora extends AbstractFrameDescLora {

    /** The manufacturer code. */
    @Getter
    @Setter
    private String manufacturerCode;

    /** The dev eui. */
    @Getter
    private EUI64 devEui;

    /** The device addr. */
    @Getter
    private HexString deviceAddr;

    /** The error flags. */
    private final Set<EnumErrorFlag> errorFlags = EnumSet.noneOf(EnumErrorFlag.class);

    /** The error descs. */
    private final List<DeviceErrorDesc> errorDescs = new LinkedList<>();

    /**
     * Gets the error desc.
     *
     * @return the error desc
     */
    @Override
    public List<DeviceErrorDesc> getErrorDesc() {
        // Read-only view, so later setErrorDescs calls show through it.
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
        // Both collections are rebuilt from scratch. Null input leaves them empty and both
        // indicators false.
        this.errorDescs.clear();
        this.errorFlags.clear();
        EnumSeverity severity = EnumSeverity.INFO;
        if (pDescs != null) {
            errorDescs.addAll(pDescs);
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
        }
        setWithAlarm(severity == EnumSeverity.ALARM);
        // withError is also true on ALARM, since only INFO counts as error-free.
        setWithError(severity != EnumSeverity.INFO);
    }

    /**
     * Sets the dev eui.
     *
     * @param pEui the new dev eui
     */
    public void setDevEui(EUI64 pEui) {
        this.devEui = pEui;
        if (pEui != null) {
            setMeterId(new IzarEui64(pEui));
            // The device id must be at least 16 characters long. Characters 8 to 15 become the
            // device number, so 0123456789ABCDEF gives 89ABCDEF. A null EUI leaves meter id and
            // number unchanged.
            setMeterDeviceNumber(pEui.getDeviceId().substring(8, 16));
        }
    }

}
