/*
 * Adds nothing; inherits every filter and all interpretation behaviour.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

public final class FilterSetAlpha extends DeviceFilters {
}
