/*
 * Builds an AMR mode whose required blocks are parsed once, when the object is created, from the
 * "blocks" tag. It also exposes a flag read from the "cellularmodeconfiguration" tag.
 */
package com.norvezo.common.reading.itron.intelisCellular

import com.norvezo.common.utils.parseIntArray
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.Tags

/**
 * AMR mode for Intelis cellular meters. The blocks to read come from the "blocks" tag.
 */
class IntelisCellularAmrMode(amrvmid: Int, name: String, vendortype: String, tags: String) : AMRMode(amrvmid, name, vendortype, tags) {

    private var blocks: IntArray? = null

    /**
     * Re-read on every access. It is false when the tags or the lookup result are null.
     */
    val configureWSourceToCellular: Boolean
        get() = tags?.taggedIgnoringError("cellularmodeconfiguration") ?: false

    init {
        initArrayBlocksToRead()
    }

    private fun initArrayBlocksToRead() {
        blocks = parseIntArray(tags.valueForIgnoringError("blocks"))
    }

    override fun requiredBlocks(): IntArray? {
        return this.blocks
    }
}
