package com.bridetra.metering.izar.module.readout.api.v1r0.iface;

/**
 * Marker interface.
 */
public interface InterpretMarker {
}
