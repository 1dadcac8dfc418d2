package com.bridetra.metering.izar.module.internal.readout.mbus;

/**
 * <p>Class Name: NumericField</p>
 *
 */
public final class NumericField extends ReadingFlags {
    /**
     * Constructor for NumericField
     */
    public NumericField() {
    }

}
