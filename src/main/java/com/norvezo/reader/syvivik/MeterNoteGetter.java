/*
 * Maps a Meter to one of two text fields, so one class serves as either extractor depending on the
 * selector fixed at construction.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.common.model.Meter;

import java.util.function.Function;

// Selects the safeguard notice (0) or the original special instruction of a meter
public final class MeterNoteGetter implements Function {
    public final int selector;

    public MeterNoteGetter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        Meter meter = (Meter) input;
        switch (selector) {
            case 0:
                return meter.getSafeguardNotice();
            // Any selector other than 0, including negatives, falls here.
            default:
                return meter.getOriginalSpecialInstruction();
        }
    }
}
