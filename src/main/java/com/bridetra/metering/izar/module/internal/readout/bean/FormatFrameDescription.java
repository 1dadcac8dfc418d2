package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame description of a radio M-Bus frame that also keeps the data blocks parsed from its
 * payload, so that they can be read again after the telegram was decoded.
 */
public class FormatFrameDescription extends FrameDescMBusRadio {

    private final List<TorteTixState2> dataBlocks = new ArrayList<>();

    /** The parsed data blocks; the parser fills this list in place. */
    public final List<TorteTixState2> getDataBlocks() {
        return dataBlocks;
    }
}
