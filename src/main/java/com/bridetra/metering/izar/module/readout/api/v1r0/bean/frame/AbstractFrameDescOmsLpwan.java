/*
 * Attaches a parsed OMS LPWAN frame to the MBus frame description and prints that frame first
 * inside a braced, type-tagged text form.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import com.bridetra.metering.izar.module.common.api.v1r0.mbus.OmsLpwanFrame;

import lombok.Getter;
import lombok.Setter;

/**
 * Frame description for OMS LPWAN frames
 * 
 *
 */
public abstract class AbstractFrameDescOmsLpwan extends AbstractFrameDescMBus {

    @Getter
    @Setter
    private OmsLpwanFrame omsLpwanFrame;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("{ type=FrameDescOmsLpwan, "); //$NON-NLS-1$
        // A null frame is left out entirely, so the text goes straight from the type tag to the
        // inherited MBus fields.
        if (omsLpwanFrame != null) {
            buffer.append("omsLpwanFrame="); //$NON-NLS-1$
            buffer.append(omsLpwanFrame.toString());
            buffer.append(", "); //$NON-NLS-1$
        }
        buffer.append(super.toString());
        buffer.append(" }"); //$NON-NLS-1$
        return buffer.toString();
    }

}
