package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;

import java.util.List;

/**
 * <p>Class Name: DibVibData</p>
 * <p>Description: Internal class to hold DIB and VIB data</p>
 *
 */
public final class DibVibData implements IDibVib {

    private final byte[] dib;
    private final byte[] vib;

    /**
     * Constructor for DibVibData
     */
    private DibVibData(final MBusDataField ref) {
        // A null record or null raw or extra data yields empty arrays, never null. Copies are
        // stored, so later changes to the field do not show here.
        if (ref == null) {
            this.dib = new byte[0];
            this.vib = new byte[0];
        } else {
            if (ref.getRawData() == null) {
                this.dib = new byte[0];
            } else {
                this.dib = ref.getRawData().clone();
            }
            if (ref.getExtraData() == null) {
                this.vib = new byte[0];
            } else {
                this.vib = ref.getExtraData().clone();
            }
        }
    }

    /**
     * Constructor for DibVibData from a parsed data block: its data bytes are the DIB, its extra
     * bytes the VIB.
     */
    private DibVibData(final TorteTixState2 block) {
        this.dib = block.getDataBytes() == null ? new byte[0] : block.getDataBytes();
        this.vib = block.getExtraBytes() == null ? new byte[0] : block.getExtraBytes();
    }

    /**
     * Convert the data blocks of a parsed telegram to list of IDibVib, one entry per block.
     * @param result list the converted entries are appended to
     * @param from data blocks to convert
     */
    public static void collect(final List<IDibVib> result, final List<TorteTixState2> from) {
        for (TorteTixState2 block : from) {
            result.add(new DibVibData(block));
        }
    }

    /**
     * Convert list of MBusDataField to list of IDibVib. If the provided set is empty just return 0 entries.
     * @param result list the converted entries are appended to
     * @param from records to convert
     */
    public static void fromRecords (final List<IDibVib> result, final List<MBusDataField> from) {
        // One entry is appended per record, null records included as empty pairs. An empty list
        // appends nothing, and existing entries in result are kept.
        for (MBusDataField i:from) {
            result.add(new DibVibData(i));
        }
    }

    @Override
    public final byte[] getDib() {
        // Copies are returned so callers cannot alter the stored bytes.
        return dib.clone();
    }

    @Override
    public final byte[] getVib() {
        return vib.clone();
    }
}
