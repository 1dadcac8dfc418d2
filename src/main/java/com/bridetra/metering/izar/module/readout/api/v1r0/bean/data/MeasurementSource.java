/*
 * Holds a measurement source's identifier, which starts null until setUid runs, and a string info
 * map that callers fill through the reference getInfo returns.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.data;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;

import java.util.HashMap;
import java.util.Map;

public class MeasurementSource {
    private Identifiable uid;

    /**
     * Created once and never replaced, so getInfo never returns null.
     */
    private final Map<String, String> info = new HashMap<>();

    public final Map<String, String> getInfo() {
        return info;
    }

    public final Identifiable getUid() {
        return uid;
    }

    public final void setUid(Identifiable uid) {
        this.uid = uid;
    }
}
