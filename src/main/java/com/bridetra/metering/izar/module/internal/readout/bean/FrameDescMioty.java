package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarEui64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * The Class FrameDescMioty.
 */
public final class FrameDescMioty extends AbstractFrameDescMioty {

    /** The manufacturer code. */
    @Getter
    @Setter
    private String manufacturerCode;

    /** The MPF byte. */
    @Getter
    @Setter
    private Integer mpfByte;

    /** The ep eui. */
    @Getter
    private EUI64 epEui;

    /** The bs eui. */
    @Setter
    @Getter
    private EUI64 bsEui;

    /** The bi di. */
    @Setter
    private boolean biDi;

    /** The packet cnt rx. */
    @Getter
    @Setter
    private int packetCntRx;

    /** The packet cnt tx. */
    @Getter
    @Setter
    private int packetCntTx;

    /** The error flags. */
    private final Set<EnumErrorFlag> errorFlags = EnumSet.noneOf(EnumErrorFlag.class);

    /** The error descs. */
    private final List<DeviceErrorDesc> errorDescs = new LinkedList<>();

    /** The embedded MBus frame. */
    @Getter
    @Setter
    private EmbeddedFrame embeddedMBusFrame;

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
    public Set<EnumErrorFlag> getErrorFlags() {
        return Collections.unmodifiableSet(errorFlags);
    }

    /**
     * Checks for embedded m bus frame.
     *
     * @return true, if successful
     */
    @Override
    public boolean hasEmbeddedMBusFrame() {
        // Presence of an embedded frame is judged only by the field being non-null.
        return embeddedMBusFrame != null;
    }

    /**
     * Checks if is bi di.
     *
     * @return true, if is bi di
     */
    @Override
    public boolean isBiDi() {
        // The biDi field has only a Lombok setter, so this override supplies the accessor.
        return biDi;
    }

    /**
     * Sets the error descs.
     *
     * @param pDescs the new error descs
     */
    @Override
    public void setErrorDescs(List<DeviceErrorDesc> pDescs) {
        // pDescs must not be null, because addAll would throw after the existing descriptors and
        // flags were already cleared.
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
        // Any ALARM or ERROR sets withError, while only ALARM sets withAlarm.
        setWithError(severity != EnumSeverity.INFO);
    }

    /**
     * Sets the ep eui.
     *
     * @param pEui the new ep eui
     */
    public void setEpEui(EUI64 pEui) {
        this.epEui = pEui;
        if (pEui != null) {
            // Only the meter id is derived from the endpoint EUI, and no device number is set
            // here. A null EUI leaves the meter id unchanged.
            setMeterId(new IzarEui64(pEui));
        }
    }

}
