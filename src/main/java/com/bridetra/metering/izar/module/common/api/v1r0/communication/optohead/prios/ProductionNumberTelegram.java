package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios;

import java.io.IOException;

/**
 * To receive the production number telegram.
 */
public final class ProductionNumberTelegram extends AbstractPriosTelegram {

    /** Length of this telegram. */
    public static final int TELLENGTH = 8;

    /** Production number (8 byte, reversed byte order of the telegram). */
    private final byte[] productionNumber = new byte[TELLENGTH];

    /**
     * Constructor.
     *
     * @param teleBytes
     *        Telegram received from encoder.
     * @throws IOException
     *         If given telegram does not match expected length.
     */
    public ProductionNumberTelegram(final byte[] teleBytes) throws IOException {
        // The base constructor guarantees exactly 8 bytes, so indices 0..7 below are in range.
        super(teleBytes, TELLENGTH);

        // Reverses byte order, e.g. telegram 01 02 03 04 05 06 07 08 gives production number 08 07
        // 06 05 04 03 02 01.
        for (int i = 0, j = TELLENGTH - 1; i < productionNumber.length; i++, j--) {
            productionNumber[i] = teleBytes[j];
        }
    }

    /**
     * @return a copy of production number array.
     */
    public final byte[] getProductionNumber() {
        return productionNumber.clone();
    }
}
