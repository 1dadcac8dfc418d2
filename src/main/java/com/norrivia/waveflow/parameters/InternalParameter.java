/*
 * Maps each numeric parameter identifier to an enum constant carrying its byte size and a
 * read-only flag, and turns raw bytes for that parameter into a Parameter object. A lookup table
 * keyed by id is filled once when the enum class loads, so getById can resolve an id received from
 * a device. Constants with their own body pass parsing to a dedicated parameter class, and the
 * others fall back to a generic wrapper around the raw array.
 */
package com.norrivia.waveflow.parameters;

import android.util.SparseArray;

/**
 * List the different internal parameters and the information loaded according to their nature.
 */
public enum InternalParameter {
    //@formatter:off
    OperationMode(0x01) {
        @Override
        public Parameter fromBytes(byte[] data) {
            return OperationModeParameter.fromBytes(data);
        }
    },
    ExtendedOperationMode(0x0a),
    ApplicationStatus(0x20) {
        @Override
        public Parameter fromBytes(byte[] data) {
            return ApplicationStatusParameter.fromBytes(data);
        }
    },
    GroupNumberPollingMode(0x85),
    GroupNumberMulticaseMode(0x86),
    DataloggingExtendedStatus(0x23, 0x01, true),
    MeasurementPeriod(0x80),
    StartHourDatalogging(0x81),
    DayOfWeekOrMonth(0x82),
    DataloggingPeriod(0x83),
    DataloggingStartTime(0x84),
    DateOfStartLogging(0x97, 0x07, true),
    NumberOfRecords(0x0b, 0x02, true),
    NumberOfLoop(0x0c, 0x01, true),
    PulseWeightValue(0xA3) {
        @Override
        public Parameter fromBytes(byte[] data) {
            return PulseWeightParameter.fromBytes(data);
        }
    },
    MeasurementStepMinutes(0xC4);
    //@formatter:on

    private static SparseArray<InternalParameter> idToInternalParameter = new SparseArray<>();

    static {
        // The table is filled here rather than in the constructors because an enum constructor
        // cannot use a non-constant static field, and that field is only initialized after all
        // constants exist.
        for (InternalParameter internalParameter : InternalParameter.values()) {
            idToInternalParameter.put(internalParameter.getId(), internalParameter);
        }
    }

    /**
     * Returns null for an id that no constant uses, such as 0x02.
     */
    public static InternalParameter getById(int internalParameterId) {
        return idToInternalParameter.get(internalParameterId);
    }

    private int id;
    private int size;
    private boolean readOnly;

    InternalParameter(int id, int size, boolean readOnly) {
        this.id = id;
        this.size = size;
        this.readOnly = readOnly;
    }

    InternalParameter(int id, int size) {
        this(id, size, false);
    }

    /**
     * The single-argument form gives size 1 and a writable parameter, as used by most constants
     * such as MeasurementPeriod(0x80).
     */
    InternalParameter(int id) {
        this(id, 1, false);
    }

    /**
     * Default used by constants without their own body: it wraps the given array in a generic
     * Parameter without interpreting it.
     */
    public Parameter fromBytes(byte[] data) {
        return Parameter.fromBytes(this, data);
    }

    public int getId() {
        return id;
    }

    public int getSize() {
        return size;
    }
}
