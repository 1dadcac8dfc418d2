package com.bridetra.metering.izar.module.internal.readout.bean;

/**
 * What the data field of a DIF (its low nibble, EN 13757-3) says about the value bytes. Compact
 * profiles code their value type the same way.
 */
public enum EnumDataFieldMeaning {
    /** 0x0: no data */
    NO_DATA,
    /** 0x1-0x4, 0x6, 0x7: binary integer of 8, 16, 24, 32, 48 or 64 bits */
    INTEGER,
    /** 0x5: 32 bit real */
    REAL,
    /** 0x8: selection for readout */
    SELECTION_FOR_READOUT,
    /** 0x9-0xC, 0xE: BCD of 2, 4, 6, 8 or 12 digits */
    BCD,
    /** 0xD: variable length, the length byte (LVAR) comes first */
    VARIABLE_LENGTH,
    /** 0xF: special functions */
    SPECIAL_FUNCTIONS;

    /** value bytes per data field code; -1 where the code does not fix it */
    private static final int[] LENGTHS = { 0, 1, 2, 3, 4, 4, 6, 8, 0, 1, 2, 3, 4, -1, 6, -1 };

    public static EnumDataFieldMeaning fromDataField(int dataField) {
        switch (dataField & 0x0F) {
        case 0x0:
            return NO_DATA;
        case 0x5:
            return REAL;
        case 0x8:
            return SELECTION_FOR_READOUT;
        case 0x9:
        case 0xA:
        case 0xB:
        case 0xC:
        case 0xE:
            return BCD;
        case 0xD:
            return VARIABLE_LENGTH;
        case 0xF:
            return SPECIAL_FUNCTIONS;
        default:
            return INTEGER;
        }
    }

    public static EnumDataFieldMeaning fromValueType(int valueType) {
        return fromDataField(valueType);
    }

    /**
     * The number of value bytes for a data field code; for variable length data the given length
     * byte (LVAR) decides, and without one the length is unknown (-1).
     */
    public static int getLength(int dataField, Integer lvar) {
        final int code = dataField & 0x0F;
        if (code == 0xD) {
            return lvar == null ? -1 : lvar;
        }
        return LENGTHS[code];
    }
}
