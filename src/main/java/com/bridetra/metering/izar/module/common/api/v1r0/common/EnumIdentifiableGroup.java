/*
 * Six constants naming the group that Identifiable.getIdentifiableGroup returns, from a plain
 * sensor up to a data concentrator.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.common;

public enum EnumIdentifiableGroup {
    SENSOR,
    SUB_DEVICE,
    RADIO_2_WIREDMBUS_ADAPTER,
    RADIO_ADAPTER,
    DATA_CONCENTRATOR,
    OTHER
}
