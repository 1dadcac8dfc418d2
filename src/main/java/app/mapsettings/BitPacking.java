/*
 * Stateless helper that shifts one value above another's bits and ORs them together.
 */
package app.mapsettings;

public final class BitPacking {
    public static final BitPacking INSTANCE = new BitPacking();

    public final long placeBitsAfter(long value, long instructionToAdd, int lengthOfOriginalValue) {
        return ((instructionToAdd << lengthOfOriginalValue) | value);
    }
}
