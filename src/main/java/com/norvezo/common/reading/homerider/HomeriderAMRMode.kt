/*
 * Extends AMRMode with Homerider radio settings that are parsed once from its tags at
 * construction. The fields keep their -1 defaults and the normal preamble command when tags are
 * null or empty.
 */
package com.norvezo.common.reading.homerider

import com.norvezo.reader.db.model.AMRMode

class HomeriderAMRMode(
    amrvmid: Int,
    name: String?,
    vendortype: String?,
    tags: String?
) : AMRMode(
    amrvmid,
    name,
    vendortype,
    tags
) {
    // Timeout in seconds
    var g1TimeoutSeconds = -1
    var g2TimeoutSeconds = -1

    // Bitmaps
    var g1Frames = -1
    var g2Frames = -1

    // Default to normal
    var setPreambleTypeCommand = HomeriderATCommands.WB_PREAMBLE_NORMAL

    init {
        if (!tags.isNullOrEmpty()) {
            g1TimeoutSeconds = intFromTagOrDefault("g1timeoutseconds", -1)
            g2TimeoutSeconds = intFromTagOrDefault("g2timeoutseconds", -1)
            // Frame bitmaps are read as binary digit strings, so "101" gives 5, and non-binary
            // text makes toInt throw.
            this.tags.valueForIgnoringError("g1frames")?.takeIf { it.isNotEmpty() }?.let {
                g1Frames = it.toInt(2)
            }
            this.tags.valueForIgnoringError("g2frames")?.takeIf { it.isNotEmpty() }?.let {
                g2Frames = it.toInt(2)
            }
            this.tags.valueForIgnoringError("preamble")?.takeIf { it.isNotEmpty() }?.let {
                // Any preamble value other than normal or stats leaves the default command in
                // place.
                when (it) {
                    "normal" -> setPreambleTypeCommand = HomeriderATCommands.WB_PREAMBLE_NORMAL
                    "stats" -> setPreambleTypeCommand = HomeriderATCommands.WB_PREAMBLE_STATS
                }
            }
        }
    }
}
