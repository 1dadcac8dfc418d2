/*
 * Adds the wireless-only CRC mode and frame format as abstract accessors to the MBus frame
 * description, and wraps the inherited text form in a braced, type-tagged block.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumCrcMode;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumFrameFormat;

/**
 * Frame description for MBus Wireless frames
 * 
 *
 */
public abstract class AbstractFrameDescMBusRadio extends AbstractFrameDescMBus {

    public abstract EnumCrcMode getCrc();

    public abstract void setCrc(EnumCrcMode crcMode);

    public abstract EnumFrameFormat getFrameFormat();

    public abstract void setFrameFormat(EnumFrameFormat frameFormat);

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("{ type=FrameDescMBusRadio, "); //$NON-NLS-1$

        // The inherited MBus and common fields follow the type tag and end with " }", so the text
        // reads "{ type=FrameDescMBusRadio, ..., sitpContainer=... }".
        buffer.append(super.toString());
        buffer.append(" }"); //$NON-NLS-1$
        return buffer.toString();
    }

}
