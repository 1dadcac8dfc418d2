package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import lombok.Getter;
import lombok.Setter;

/**
 * Frame description for MBus wired frames
 * 
 *
 */
public abstract class AbstractFrameDescMBusWired extends AbstractFrameDescMBus {

    /** the unprocessed primary address */
    @Getter
    @Setter
    private byte primaryAddress;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        // The signed byte widens to int before appending, so addresses above 127 print negative,
        // e.g. 0xFA prints as -6.
        buffer.append("{ type=FrameDescMBusWired, primaryAddress=").append(primaryAddress).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

        buffer.append(super.toString());
        buffer.append(" }"); //$NON-NLS-1$
        return buffer.toString();
    }

}
