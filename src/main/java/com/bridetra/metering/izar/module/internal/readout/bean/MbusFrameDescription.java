package com.bridetra.metering.izar.module.internal.readout.bean;

/**
 * Frame description of a radio M-Bus frame read in the extended frame format, as the optical
 * HyGroup IrDA layer with TPL encryption delivers it: its C field tells the frame direction by
 * bit 0x80 alone.
 */
public final class MbusFrameDescription extends FrameDescMBusRadio {
}
