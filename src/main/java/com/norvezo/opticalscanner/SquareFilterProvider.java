package com.norvezo.opticalscanner;

public final class SquareFilterProvider {
    public static final SquareFilterProvider INSTANCE = new SquareFilterProvider();

    /**
     * @return the offsets of the square scan area
     */
    public final ScanAreaOffsets squareFilter() {
        // Each call builds a new offsets object, so callers may keep or change theirs freely.
        return new ScanAreaOffsets(10f, 35f, 5f, 20f);
    }
}
