package com.bridetra.metering.izar.module.internal.readout.mbus;

/**
 * <p>Class Name: StatusField</p>
 * <p>Description: This class hold Status field bits</p>
 *
 */
public final class StatusField extends ReadingFlags {
    private final int bits;

    public StatusField (final String status) {
        int temp = 0;
        try {
            // The status is parsed as hex. A null or unparsable string gives 0, so every flag
            // reads false.
            temp = Integer.parseInt(status, 16);
        } catch (NumberFormatException ex) {
            temp = 0;
        }
        // carry temporary status
        this.bits = temp;
    }

    /**
     * Return if Access flag bit set
     * @return Boolean
     */
    @Override
    public final Boolean getAccessFlag() {
        // Bit 6: "40" gives TRUE and "3F" gives FALSE.
        return ((this.bits & 0x40) != 0) ? Boolean.TRUE : Boolean.FALSE;
    }
}
