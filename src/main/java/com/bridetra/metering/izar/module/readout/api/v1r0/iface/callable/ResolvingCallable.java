package com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

public interface ResolvingCallable extends IInterpretCallable {

    String resolve(String parameterName);

    /**
     * The uid of the manufacturer is the identifier of a manufacturer.
     * 
     * @param parameterName the expected parameterName
     * @param manufacturer the manufacturer we are looking for
     * @return the resolved value of the parameter
     */
    default String resolveForManufacturer(String parameterName,
            Identifiable manufacturer) {
        // currently the uid is just "ignored"
        manufacturer.getUid();
        // The result equals resolve(parameterName) for every manufacturer. The getUid call above
        // throws NullPointerException when manufacturer is null.
        return resolve(parameterName);
    }
}
