package com.evnevan.device.module.common.utils;

public final class NumHelper {

    private NumHelper() {

    }

    /**
     * Checks if the current test falls within the given bounds. Ifso, {@code test} is returned. Else, an error value is returned, instead.
     * 
     * @param test
     *            to test
     * @param lower
     *            defining the lower bound
     * @param upper
     *            defining the upper bound
     * @param onError
     *            error value if test is out-of-range
     * @return {@code [lower, upper]} the test value or the error value if not
     *         in range.
     */
    public static long truncateInInterval(long test, long lower, long upper, long onError) {
        // Both bounds are inclusive: (3, 0, 3, -1) gives 3, (4, 0, 3, -1) gives -1. If lower >
        // upper, onError is always returned.
        return (test >= lower && test <= upper) ? test : onError;
    }
}
