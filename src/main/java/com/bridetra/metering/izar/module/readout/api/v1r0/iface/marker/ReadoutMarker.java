package com.bridetra.metering.izar.module.readout.api.v1r0.iface.marker;

/**
 * Marker interface.
 */
public interface ReadoutMarker {
}
