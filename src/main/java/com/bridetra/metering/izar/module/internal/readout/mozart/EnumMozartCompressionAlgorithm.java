package com.bridetra.metering.izar.module.internal.readout.mozart;

/**
 * Compression algorithm named by a Mozart description pointer.
 */
public enum EnumMozartCompressionAlgorithm {
    RLBE,
    RL_C_BE
}
