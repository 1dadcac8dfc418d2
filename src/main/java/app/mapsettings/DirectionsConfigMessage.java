/*
 * Wraps one long that packs a 7-bit identifier in its low bits and a value in the bits above.
 * Equality, hashing and text all go through static *_impl helpers that work on the raw long, so
 * callers can keep the unboxed long and box it only when an object is needed. equals_impl0
 * compares two raw longs without boxing either.
 */
package app.mapsettings;

public final class DirectionsConfigMessage {
    public static final OffRouteSettingKeys Companion = new OffRouteSettingKeys(null);

    public final long message;

    public DirectionsConfigMessage(long j) {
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

    public static final DirectionsConfigMessage box_impl(long j) {
        return new DirectionsConfigMessage(j);
    }

    public static boolean equals_impl(long j, Object obj) {
        // A MapInstructionMessage holding the same long is not equal, because the instanceof check
        // is tied to this class.
        return (obj instanceof DirectionsConfigMessage) && j == ((DirectionsConfigMessage) obj).unbox_impl();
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

    // The low 7 bits hold the identifier, the bits above them hold the value.
    public static final long getIdentifier_impl(long j) {
        return j & 0x7fL;
    }

    public static final long getValue_impl(long j) {
        // Arithmetic shift, so a negative message keeps a negative value; e.g. message 0x385 has
        // identifier 5 and value 7, matching BitPacking.placeBitsAfter(5, 7, 7).
        return j >> 7;
    }

    public static String toString_impl(long j) {
        return "DirectionsConfigMessage(message=" + j + ")";
    }
}
