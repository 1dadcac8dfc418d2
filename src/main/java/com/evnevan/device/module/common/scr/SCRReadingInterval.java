/*
 * Lists the selectable reading intervals, each tied to a minute count, a two-byte HexString code
 * and a SelectableTimeInterval label built from a value, a time unit and that same code. Lookups
 * go from a code or a label back to a constant by equals, and a precomputed read-only list exposes
 * every label in declaration order.
 */
package com.evnevan.device.module.common.scr;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.evnevan.device.module.common.types.SelectableTimeInterval;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.measure.Unit;
import javax.measure.quantity.Time;

import tec.uom.se.unit.Units;

public enum SCRReadingInterval {
    MINUTES_15(15, new HexString(new byte[] { 0x00, 0x0F }), 15, Units.MINUTE),
    HOURS_6(6 * 60, new HexString(new byte[] { 0x01, 0x68 }), 6, Units.HOUR),
    HOUR(60, new HexString(new byte[] { 0x00, 0x3C }), 1, Units.HOUR), // 60 mins
    DAY(60 * 24, new HexString(new byte[] { (byte) 0xFF, (byte) 0xFF }), 1, Units.DAY);

    /**
     * Filled once in the static block below, which runs after all constants are built, so
     * getLabel() already returns a value there.
     */
    protected static final List<SelectableTimeInterval<HexString>> LABELS;

    /*
     * Initialize the label list
     * */
    static {
        final List<SelectableTimeInterval<HexString>> labels = new ArrayList<SelectableTimeInterval<HexString>>(values().length);
        for (final SCRReadingInterval scrReadingInterval : values()) {
            labels.add(scrReadingInterval.getLabel());
        }

        // Wrapped read-only so callers of getAllLabels cannot change the shared list.
        LABELS = Collections.unmodifiableList(labels);
    }

    public static List<SelectableTimeInterval<HexString>> getAllLabels() {
        return LABELS;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose code equals the
     * argument, or null when none matches. A null argument throws, because equals is called on it.
     */
    public static SCRReadingInterval getFromBytesMSB(final HexString bytes) {
        for (int i = 0; i < values().length; i++) {
            if (bytes.equals(values()[i].bytes)) {
                return values()[i];
            }
        }
        return null;
    }

    /**
     * Returns null for an unknown label, and a null label throws, just like getFromBytesMSB.
     */
    public static SCRReadingInterval getFromLabel(final SelectableTimeInterval<HexString> label) {
        for (int i = 0; i < values().length; i++) {
            final SCRReadingInterval tmp = values()[i];
            if (label.equals(tmp.label)) {
                return tmp;
            }
        }
        return null;
    }

    private final HexString bytes;

    private final SelectableTimeInterval<HexString> label;

    private final int minutes;

    /**
     * The label is given the same HexString as bytes, so a label and its code always agree.
     */
    private SCRReadingInterval(final int minutes, final HexString bytes, final int value, final Unit<Time> unit) {
        this.minutes = minutes;
        this.label = new SelectableTimeInterval<HexString>(value, unit, bytes);
        this.bytes = bytes;
    }

    public final HexString getBytes() {
        return this.bytes;
    }

    public final SelectableTimeInterval<HexString> getLabel() {
        return this.label;
    }

    public final int getMinutes() {
        return this.minutes;
    }

}
