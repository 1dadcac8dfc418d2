package com.bridetra.metering.izar.module.internal.readout.mbus;

/**
 * <p>Class Name: TextField2</p>
 *
 */
public final class TextField2 extends ReadingFlags {
    /**
     * Constructor for TextField2
     */
    public TextField2 () {
    }

}
