package com.norvovia.sirt.protocol.parse;

/**
 * Case numbers of the CompactTelegram.FieldOffset ids (index = id - 1) for the switches in
 * CompactTelegram.offsetOf; 0 sends a field to the default branch (SUB_DATA, TAG_TLF and
 * COMMAND_P0 are resolved by the tag walk itself).
 */
final class FieldOffsetCases {

    static final int[] kinds = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
            0, 0,
            16, 17, 18, 19, 20, 21, 22,
            0
    };

    private FieldOffsetCases() {
    }
}
