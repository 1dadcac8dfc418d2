/*
 * Memberless marker type implemented by the SITP data structure classes.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

public interface ISitpData {
    // marker interface
}
