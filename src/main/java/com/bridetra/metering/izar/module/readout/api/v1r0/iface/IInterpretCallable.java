/*
 * Empty supertype for the callables passed as varargs to interpretFull.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.iface;

public interface IInterpretCallable {

}
