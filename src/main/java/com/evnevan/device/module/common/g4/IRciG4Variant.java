/*
 * Declares boolean flags describing the capabilities of a device variant.
 */
package com.evnevan.device.module.common.g4;

public interface IRciG4Variant {

    boolean isInverseCompactProfileAvailable();

    boolean isMioty();

    boolean isLight();

    boolean isWaterbox();

}
