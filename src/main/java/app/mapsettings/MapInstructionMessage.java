/*
 * Wraps one long that packs a 7-bit identifier in its low bits and a value in the bits above, with
 * the same boxing and raw-long helpers as the directions message. Two extra readers interpret it:
 * one turns the value bits into a float and one sorts the identifier into four groups. All helpers
 * are static and pure, so they can run on the unboxed long.
 */
package app.mapsettings;

public final class MapInstructionMessage {
    public static final MapSettingKeys Companion = new MapSettingKeys(null);

    public final long message;

    public MapInstructionMessage(long j) {
        this.message = j;
    }

    @Override
    public boolean equals(Object o) {
        return equals_impl(this.message, o);
    }

    public final long getMessage() {
        return this.message;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.message);
    }

    public static final long _access$constructor_impl(long j) {
        return j;
    }

    public static final MapInstructionMessage box_impl(long j) {
        return new MapInstructionMessage(j);
    }

    public static boolean equals_impl(long j, Object obj) {
        return (obj instanceof MapInstructionMessage) && j == ((MapInstructionMessage) obj).unbox_impl();
    }

    @Override
    public String toString() {
        return toString_impl(this.message);
    }

    public final long unbox_impl() {
        return this.message;
    }

    public static int hashCode_impl(long j) {
        return Long.hashCode(j);
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    // The value bits reinterpreted as a float.
    public static final float getFloatValue_impl(long j) {
        // The int cast keeps only the low 32 bits of the shifted value, so the float's bit pattern
        // must sit directly above the 7 identifier bits; any higher bits are dropped.
        return Float.intBitsToFloat((int) getValue_impl(j));
    }

    // Groups identifiers 1-3, 4-8 and 9; everything else falls into the last group.
    public static final int getGenre_impl(long j) {
        // Identifier 0 fails every range check and lands in group 4, like 10 through 127; e.g.
        // message 0x385 has identifier 5 and yields 2.
        long identifier = getIdentifier_impl(j);
        if (1L <= identifier && identifier < 4L) {
            return 1;
        }
        if (4L <= identifier && identifier < 9L) {
            return 2;
        }
        if (identifier == 9L) {
            return 3;
        }
        return 4;
    }

    // The low 7 bits hold the identifier, the bits above them hold the value.
    public static final long getIdentifier_impl(long j) {
        return j & 0x7fL;
    }

    public static final long getValue_impl(long j) {
        // Arithmetic shift, so a negative message gives a negative value with its sign bits kept.
        return j >> 7;
    }

    public static String toString_impl(long j) {
        return "MapInstructionMessage(message=" + j + ")";
    }
}
