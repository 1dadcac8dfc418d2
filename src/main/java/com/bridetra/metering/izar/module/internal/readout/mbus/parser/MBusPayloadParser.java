package com.bridetra.metering.izar.module.internal.readout.mbus.parser;

import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;

import java.util.List;

/**
 * Decodes the manufacturer specific part of an M-Bus payload (after the DIF and the two
 * manufacturer bytes) of one manufacturer into data blocks.
 */
public interface MBusPayloadParser {

    /**
     * @param data the whole payload
     * @param idx where the manufacturer specific data starts
     * @param dataBlockList the blocks decoded so far (read for reference values)
     * @return the blocks decoded from the manufacturer specific data
     */
    List<TorteTixState2> parse(byte[] data, int idx, List<TorteTixState2> dataBlockList) throws MBusParseException;
}
