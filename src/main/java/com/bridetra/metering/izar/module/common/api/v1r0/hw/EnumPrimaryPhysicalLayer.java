/*
 * Names the physical layers for primary modules: SERIAL, BT, ETHERNET, USB.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.hw;

public enum EnumPrimaryPhysicalLayer {

    SERIAL, BT, ETHERNET, USB
}
