/*
 * Checks a poll plan, given as an array of blocks of data objects, by summing the known M-Bus data
 * size of each block and throwing IllegalArgumentException at the first block whose total is over
 * 200.
 */
package com.norvezo.common.masters.michaelrac;

import com.norvezo.common.masters.itronwmbusdriver.IntelisWmbusDataObject;

public class IntelisWmbusDataObjectChecker {

    private static final int MAX_BLOCKS_TO_READ_SIZE = 200;

    /**
     * Check that the size of each poll block is not more than 200
     */
    public static void checkIntelisWmbusObjectsSize(IntelisWmbusDataObject[][] pollArrayBlocks) throws IllegalArgumentException {
        for (IntelisWmbusDataObject[] intelisWmbusDataObjects : pollArrayBlocks) {
            int computeSizeBlocks = computeSizeBlocks(intelisWmbusDataObjects);
            // For example, objects of size 120 and 90 give 210, which throws; an empty block sums
            // to 0 and passes.
            if (computeSizeBlocks > MAX_BLOCKS_TO_READ_SIZE) {
                throw new IllegalArgumentException("Invalid block size, max block size = " + MAX_BLOCKS_TO_READ_SIZE + ", actual = " + computeSizeBlocks);
            }
        }
    }

    private static int computeSizeBlocks(IntelisWmbusDataObject[] intelisWmbusDataObjects) {
        int count = 0;
        for (IntelisWmbusDataObject intelisWmbusDataObject : intelisWmbusDataObjects) {
            // Size comes from the entry looked up by code, and a code with no known entry adds
            // nothing to the total.
            IntelisWmbusDataObject knownDataObject = IntelisWmbusDataObject.intelisWmbusDataObjectFromCode(intelisWmbusDataObject.getCode());
            if (knownDataObject != null)
                count += knownDataObject.getMbusDataObjectSize();
        }
        return count;
    }
}
