package com.bridetra.metering.izar.module.common.api.v1r0.exception;

import java.io.Serializable;

/**
 * Can be implemented to expose a dedicated {@link GeneralException} error code.
 **/
public interface IEnumErrorCode<E extends Enum<E>> extends Serializable {
    /**
     * Gets the ordinal number of the enum.
     *
     * @return the ordinal for the enum value.
     */
    int ordinal();

    /**
     * Gets the name of the enum value.
     *
     * @return the name for the enum value.
     */
    String name();
}
