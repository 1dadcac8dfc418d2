/*
 * Gives this AMR mode its block list by parsing the "blocks" tag into an int array once during
 * construction.
 */
package com.norvezo.common.reading.itron.intelisV2;

import com.norvezo.common.utils.IntArrayUtilsKt;
import com.norvezo.reader.db.model.AMRMode;

public class IntelisV2AmrMode extends AMRMode {

    private int[] blocks;

    public IntelisV2AmrMode(int id, String name, String description, String extraTags){
        super(id,name,description,extraTags);
        initArrayBlocksToRead();
    }

    private void initArrayBlocksToRead(){
        blocks = IntArrayUtilsKt.parseIntArray(tags.valueForIgnoringError("blocks"));
    }

    @Override
    public int[] requiredBlocks(){
        // Hands back the array parsed at construction, so no parsing happens per call.
        return blocks;
    }

}
