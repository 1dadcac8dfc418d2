package com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

/**
 * Callback through which a Mioty device plugin asks the caller for meta information kept per
 * meter (e.g. its MIOTY_TYPE, alarm handling or unit settings); null or empty when none is kept.
 */
public interface MiotyTypeCallable extends IInterpretCallable {

    String getMetaInformation(String key, Identifiable meterId);
}
