package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status;

/**
 * The answer to a battery status request; the secondary module reports it whether or not the
 * device sent battery values.
 */
public class BatteryStatus {
}
