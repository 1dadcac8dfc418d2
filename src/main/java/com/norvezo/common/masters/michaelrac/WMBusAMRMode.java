/*
 * Turns the mode's "IntelisReadByBlocks" tag into a grid of Intelis data-object codes grouped by
 * block. The constructor runs the base setup and then reads the tag. The tag text is split into
 * blocks and names, and each name is looked up as a data object. The grid is then checked, and its
 * codes are stored for getIntelisReadByBlock.
 */
package com.norvezo.common.masters.michaelrac;

import com.norvezo.common.masters.itronwmbusdriver.IntelisWmbusDataObject;
import com.norvezo.reader.db.model.AMRMode;

public class WMBusAMRMode extends AMRMode {
    /**
     * Stays null when the tag is absent; otherwise row i holds the codes of block i in the order
     * the tag lists them.
     */
    private int[][] intelisReadByBlock;

    public WMBusAMRMode(int id, String code, String vendortype, String name) {
        super(id, code, vendortype, name);
        createIntelisWmbusArrayBlocks(tags.valueForIgnoringError("IntelisReadByBlocks"));
    }

    private void createIntelisWmbusArrayBlocks(String arrayBlocks) {
        if (arrayBlocks == null) {
            return;
        }
        // Semicolons separate blocks and commas separate names, so "a,b;c" yields two blocks, {a,
        // b} and {c}.
        String[] arrayBlocksBlock = arrayBlocks.split(";");
        IntelisWmbusDataObject[][] intelisWmbuBlocks = new IntelisWmbusDataObject[arrayBlocksBlock.length][];
        for (int blockNo = 0; blockNo < arrayBlocksBlock.length; blockNo++) {
            String[] blocksStr = arrayBlocksBlock[blockNo].split(",");
            intelisWmbuBlocks[blockNo] = new IntelisWmbusDataObject[blocksStr.length];
            for (int objNo = 0; objNo < blocksStr.length; objNo++) {
                intelisWmbuBlocks[blockNo][objNo] = IntelisWmbusDataObject.intelisWmbusDataObjectFromName(blocksStr[objNo]);
                // An unrecognised name aborts construction, so no partial grid is ever stored.
                if (intelisWmbuBlocks[blockNo][objNo] == null) {
                    throw new IllegalArgumentException("Invalid Intelis Wmbus data object");
                }
            }
        }
        // Runs on the whole object grid before any code is computed, so codes are only stored once
        // this check returns normally.
        IntelisWmbusDataObjectChecker.checkIntelisWmbusObjectsSize(intelisWmbuBlocks);
        computeBlockIds(intelisWmbuBlocks);
    }

    private void computeBlockIds(IntelisWmbusDataObject[][] intelisWmbuBlocks) {
        intelisReadByBlock = new int[intelisWmbuBlocks.length][];
        for (int blockNo = 0; blockNo < intelisWmbuBlocks.length; blockNo++) {
            intelisReadByBlock[blockNo] = new int[intelisWmbuBlocks[blockNo].length];
            for (int objNo = 0; objNo < intelisWmbuBlocks[blockNo].length; objNo++) {
                intelisReadByBlock[blockNo][objNo] = intelisWmbuBlocks[blockNo][objNo].getCode();
            }
        }
    }

	public int[][] getIntelisReadByBlock() {
		return intelisReadByBlock;
	}

	@Override
	public boolean isAutomaticTimeSynchronization() {
		return automaticTimeSynchronization;
	}
}
