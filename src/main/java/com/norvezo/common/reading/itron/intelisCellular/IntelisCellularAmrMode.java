/*
 * Gives this AMR mode the list of blocks to read, taken from its "blocks" tag and parsed into an
 * int array once, when the mode is constructed.
 */
package com.norvezo.common.reading.itron.intelisCellular;

import com.norvezo.common.utils.IntArrayUtilsKt;
import com.norvezo.reader.db.model.AMRMode;

public class IntelisCellularAmrMode extends AMRMode {

    private int[] blocks;

    public IntelisCellularAmrMode(int id, String name, String description, String extraSpaceSeparatedTags) {
        super(id, name, description, extraSpaceSeparatedTags);
        initArrayBlocksToRead();
    }

    private void initArrayBlocksToRead(){
        blocks = IntArrayUtilsKt.parseIntArray(tags.valueForIgnoringError("blocks"));
    }

    @Override
    public int[] requiredBlocks(){
        // Returns the stored array itself rather than a copy, so each call yields the same
        // instance.
        return blocks;
    }

}
