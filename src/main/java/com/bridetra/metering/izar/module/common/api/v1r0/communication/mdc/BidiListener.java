package com.bridetra.metering.izar.module.common.api.v1r0.communication.mdc;

/**
 * this interface is a marker interface for listeners of the
 * bidirectional communication with the MDC.
 * 
 */
public interface BidiListener {}
