package com.norvezo.opticalscanner;

public final class AlternateSquareFilterProvider {
    public static final AlternateSquareFilterProvider INSTANCE = new AlternateSquareFilterProvider();

    /**
     * @return the offsets of the square scan area
     */
    public final ScanAreaOffsets squareFilter() {
        // Same contract as SquareFilterProvider, with other offsets and a new object per call.
        return new ScanAreaOffsets(17f, 17f, 30f, 45f);
    }
}
