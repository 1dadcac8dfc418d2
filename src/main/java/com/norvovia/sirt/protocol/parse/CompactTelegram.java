/*
 * Finds where fields sit inside a raw telegram and, when the telegram is built, may rewrite its
 * bytes. offsetOf turns a FieldOffset identifier into a byte position. For the first six case
 * numbers it returns fixed positions. For the rest it walks a chain of tag blocks from byte 17: an
 * optional extended block tagged 0x8C to 0x8F, an optional 0x90 sub block, then a fixed or
 * variable tag block. It returns -1 when the field is absent. Every read goes through byteAt,
 * which yields 0 outside the array. The constructor uses offsetOf to decide whether to strip byte
 * pairs from the payload.
 */
package com.norvovia.sirt.protocol.parse;

import com.norvovia.sirt.frame.DeviceFrame;
import com.norvovia.sirt.frame.PairedTelegram;

import java.util.Arrays;

public final class CompactTelegram extends DeviceFrame implements PairedTelegram {

    /**
     * Field identifiers passed to offsetOf; the numbers identify fields and are not byte
     * positions.
     */
    public static final class FieldOffset {
        public static final int LENGTH = 1;
        public static final int CONTROL = 2;
        public static final int MANUFACTURER = 3;
        public static final int ADDRESS = 4;
        public static final int VERSION = 5;
        public static final int DEVICE_TYPE = 6;
        public static final int FLAGS = 7;
        public static final int RSSI_INDICATOR = 8;
        public static final int COUNTER = 10;
        public static final int EXTENDED_DATA = 11;
        public static final int SUB_LENGTH = 12;
        public static final int SUB_TYPE = 13;
        public static final int SUB_STATUS = 14;
        public static final int SUB_ID = 15;
        public static final int SUB_DATA = 16;
        public static final int TAG_TLF = 17;
        public static final int TLF_STATUS = 18;
        public static final int TLF_ALARMS = 19;
        public static final int TLF_INDEX = 20;
        public static final int TLF_VALUE = 21;
        public static final int TLF_UNIT = 22;
        public static final int TLF_EXPONENT = 23;
        public static final int TLF_DATA = 24;
        public static final int COMMAND_P0 = 25;
        private static int reserved = 9;
        /**
         * Lists every identifier from 1 to 25, including 9, which has no public constant.
         */
        private static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25};

        public static int[] values() {
            // Returns a copy so callers cannot alter the shared array.
            return VALUES.clone();
        }

        protected FieldOffset() {
        }
    }

    private int offsetOf(final int field) {
        // Case number of the field, shared by all switches below
        final int[] kinds = FieldOffsetCases.kinds;
        // Identifiers start at 1 while the case table starts at 0.
        final int kindIndex = field - 1;
        switch (kinds[kindIndex]) {
            case 1: return 7;
            case 2: return 8;
            case 3: return 9;
            case 4: return 11;
            case 5: return 15;
            case 6: return 16;
            default: {
                // The chain starts at byte 17; position tracks the current tag and next the byte
                // after it.
                int position = 17;
                int expectTag = byteAt(17) & 0xFF;
                int next = 18;
                // Fields inside the extended block are returned directly; any other case skips the
                // block and reads the following tag.
                if (isExtendedTag(expectTag)) {
                    switch (kinds[kindIndex]) {
                        case 7: return 17;
                        case 8: return 18;
                        case 9:
                            if (expectTag == 0x8D) {
                                return 20;
                            }
                            if (expectTag == 0x8F) {
                                return 28;
                            }
                            // Only tags 0x8D and 0x8F carry this field, so the other extended tags
                            // report it absent.
                            return -1;
                        case 10:
                            if (expectTag == 0x8D) {
                                return 24;
                            }
                            if (expectTag == 0x8F) {
                                return 32;
                            }
                            return -1;
                        default:
                            // The extended block ends at 20 for 0x8C, 26 for 0x8D, 28 for 0x8E and
                            // 34 for 0x8F, and the next tag is read there.
                            if (expectTag == 0x8C) {
                                next = 20;
                            }
                            if (expectTag == 0x8D) {
                                next += 8;
                            }
                            if (expectTag == 0x8E) {
                                next += 10;
                            }
                            if (expectTag == 0x8F) {
                                next += 16;
                            }
                            position = next;
                            expectTag = byteAt(position) & 0xFF;
                            next = position + 1;
                            break;
                    }
                }
                // Fields of a 0x90 sub block lie at fixed distances after its tag; other cases
                // skip the block, so a length byte of 6 at next 19 puts the following tag at 26.
                if (expectTag == 0x90) {
                    switch (kinds[kindIndex]) {
                        case 11: return next;
                        case 12: return next + 1;
                        case 13: return next + 3;
                        case 14: return next + 4;
                        case 15: return next + 8;
                        default:
                            //Skip the sub block by its length byte
                            position = byteAt(next) + 1 + next;
                            expectTag = byteAt(position) & 0xFF;
                            next = position + 1;
                            break;
                    }
                }
                // TAG_TLF gets the position of the tag after the optional blocks even if that byte
                // is no known tag, so it is 17 when neither block is present.
                if (field == FieldOffset.TAG_TLF) {
                    return position;
                }
                // A fixed tag block is four bytes long, or five when the low nibble of its fourth
                // byte is 7; its first three bytes hold the fields for cases 16 to 18.
                if (isFixedTag(expectTag)) {
                    switch (kinds[kindIndex]) {
                        case 16: return next;
                        case 17: return next + 1;
                        case 18: return next + 2;
                        default:
                            // For example, with next at 27 and byte 30 equal to 0x17, next moves
                            // to 32.
                            next += (byteAt(next + 3) & 0x0F) == 0x07 ? 5 : 4;
                            break;
                    }
                }
                // The fixed and variable tag sets do not overlap, so at most one of these branches
                // runs; a variable block spans twelve bytes.
                if (isVariableTag(expectTag)) {
                    switch (kinds[kindIndex]) {
                        case 16: return next + 8;
                        case 17: return next + 9;
                        case 18: return next + 10;
                        case 19: return next;
                        case 20: return next + 4;
                        case 21: return next + 6;
                        case 22: return next + 7;
                        default:
                            next += 12;
                            break;
                    }
                }
                // A 0x79 tag, which is neither fixed nor variable, puts four more bytes before the
                // command position.
                if (expectTag == 0x79) {
                    next += 4;
                }
                // Only COMMAND_P0 gets the position after the whole chain; any other field not
                // matched above is absent.
                return field == FieldOffset.COMMAND_P0 ? next : -1;
            }
        }
    }

    private static boolean isExtendedTag(final int expectTag) {
        return expectTag == 0x8C || expectTag == 0x8D || expectTag == 0x8E || expectTag == 0x8F;
    }

    private static boolean isFixedTag(final int expectTag) {
        return expectTag == 0x74 || expectTag == 0x7A || expectTag == 0x7B || expectTag == 0x7D || expectTag == 0x7F || expectTag == 0x8A;
    }

    private static boolean isVariableTag(final int expectTag) {
        return expectTag == 0x72 || expectTag == 0x73 || expectTag == 0x75 || expectTag == 0x7C || expectTag == 0x7E || expectTag == 0x80 || expectTag == 0x84 || expectTag == 0x85 || expectTag == 0x8B;
    }

    private byte byteAt(final int position) {
        // Falls back to getOriginal when getBytes returns null.
        final byte[] _bytes = getBytes() != null ? getBytes() : getOriginal();
        // Positions out of range, including the -1 returned for absent fields, read as 0, so
        // callers need no bounds checks.
        return position < 0 || position >= _bytes.length ? 0 : _bytes[position];
    }

    public CompactTelegram(final byte[] bytes, final long timestamp) {
        super(bytes, timestamp);
        // A -1 position reads as 0, which is not '/', so a telegram without a command position
        // goes on to the length check.
        int commandP0Position = offsetOf(FieldOffset.COMMAND_P0);
        //Bytes stay unchanged when "//" follows the tags
        if (byteAt(commandP0Position) == '/') {
            commandP0Position++;
            if (byteAt(commandP0Position) == '/') {
                return;
            }
        }

        //Drop the two bytes after the header and two bytes after every 16 copied bytes
        final int lengthPosition = offsetOf(FieldOffset.LENGTH);
        // The length byte is read unsigned, giving 0 to 255.
        final int length = byteAt(lengthPosition) & 0xFF;
        // The rewrite runs only when the array is longer than the length byte accounts for; with
        // length 42 at position p, the array must exceed p + 43 bytes.
        if (getBytes().length > lengthPosition + length + 1) {
            final byte[] oldArray = getBytes();
            final byte[] newArray = new byte[oldArray.length];

            // memoryIndex counts the payload bytes copied; bytes 0 to 16 are kept as they are, and
            // bytes 17 and 18 are dropped.
            int memoryIndex = 0;
            int writeIndex = 17;
            System.arraycopy(oldArray, 0, newArray, 0, 17);
            int readIndex = 19;

            // At most length - 9 bytes are copied. With length 42, and assuming the array reaches
            // byte 55: bytes 19 to 34 are copied, 35 and 36 skipped, 37 to 52 copied, 53 and 54
            // skipped and 55 copied. That gives 33 bytes and a 50-byte result.
            while (readIndex < oldArray.length && memoryIndex + 10 <= length) {
                newArray[writeIndex++] = oldArray[readIndex++];

                memoryIndex++;

                // The pair is not skipped when fewer than three bytes remain, so the tail can
                // still be copied.
                if (memoryIndex % 16 == 0 && readIndex < oldArray.length - 2) {
                    readIndex += 2;
                }
            }
            // Trims the working array to the bytes actually written.
            this.bytes = Arrays.copyOf(newArray, writeIndex);
        }
    }

}
