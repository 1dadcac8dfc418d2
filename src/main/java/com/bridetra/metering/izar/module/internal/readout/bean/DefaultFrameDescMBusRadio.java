package com.bridetra.metering.izar.module.internal.readout.bean;

/**
 * The Class DefaultFrameDescMBusRadio.
 */
public final class DefaultFrameDescMBusRadio extends FrameDescMBusRadio {
}
