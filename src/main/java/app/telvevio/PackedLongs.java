package app.telvevio;

public abstract class PackedLongs {
    // Combines two stored ints into one long: the first index holds the high half, the second the low half
    public static final long getLong(SlotReader slotReader, int highIndex, int lowIndex) {
        int low = slotReader.getInt(lowIndex);
        // Masking the low int stops sign extension, e.g. high 1 and low -1 give 0x1FFFFFFFF.
        return (long) slotReader.getInt(highIndex) << 32 | low & 0xffffffffL;
    }
}
