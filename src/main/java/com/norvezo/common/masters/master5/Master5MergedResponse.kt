package com.norvezo.common.masters.master5

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.utils.JsonUtils
import com.norvezo.reader.db.model.AMRMode

/**
 * Wrapper to store the merged response of a send
 */
class Master5MergedResponse(response: CommandResponse) {

    /**
     * The response into which all received responses are merged.
     */
    val mergedResponse: CommandResponse = response

    /**
     * The total number of responses that were received
     */
    var nbResponse = 1
        /**
         * Counts the constructor's response, so it starts at 1 and only addResponse raises it.
         */
        private set

    /**
     * The list of all block ids that are in the mergedResponse
     */
    val receivedBlocks = mutableSetOf<Int>()

    init {
        // Add the blocks from the first response
        response.receivedBlockIDs?.let {
            // A set, so block ids repeated across responses are kept once.
            receivedBlocks.addAll(it.asIterable())
        }
    }

    /**
     * Merge the json and add the block ids from the new response to the current ones.
     */
    fun addResponse(response: CommandResponse) {
        // mergedResponse is the object passed to the constructor, so that response's data is
        // replaced here too.
        mergedResponse.data = JsonUtils.mergeJSONObjects(mergedResponse.data, response.data)
        nbResponse++

        // If this response has some blocks, add them.
        response.receivedBlockIDs?.let {
            receivedBlocks.addAll(it.asIterable())
        }
    }

    /**
     * Checks if the given amrmode blocks list have all been received or not.
     *
     * If amr mode is null, it does not require any blocks so always return true.
     */
    fun hasReceivedAllBlocks(amrmode: AMRMode?): Boolean {
        // Get the list of blocks for the amrmode, if null we don't want any of them.
        val blocks = amrmode?.requiredBlocks() ?: intArrayOf()

        // For each block id, check if it is in the list of blocks received.
        // If it's not in the list, return false
        blocks.forEach {
            // An empty required list or a null mode skips the loop and returns true.
            if (!receivedBlocks.contains(it)) {
                return false
            }
        }
        return true
    }
}
