/*
 * Works out which frames to request and how many data logs to read from the mode's tags. If a
 * `mode` tag exists, `full` selects `FULL_TAGS` and any other value keeps `FAST_TAGS`. With no
 * `mode` tag, a non-empty tag string is used as given. For example, the full set yields four frame
 * names and `logsToRead` 24.
 */
package com.norvezo.common.reading.norrivia

import com.google.common.base.Strings
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.Tags

class NorriviaAMRMode(amrvmid: Int, name: String, vendortype: String, tagString: String) :
    AMRMode(amrvmid, name, vendortype, tagString) {
    val frames: Array<String>
    val logsToRead: Int

    init {
        var tags = Tags(FAST_TAGS)
        if (this.tags.taggedIgnoringError("mode")) {
            val mode = this.tags.valueForIgnoringError("mode")
            if (mode == "full") tags = Tags(FULL_TAGS)
        } else if (Strings.isNullOrEmpty(tagString) == false) {
            tags = this.tags
        }
        // The frame names come from splitting the `frames` value on commas, so their order follows
        // the tag text.
        frames = tags.valueForIgnoringError("frames").split(',').toTypedArray()
        val logCount =
            if (tags.taggedAnyIgnoringError("logcount")) tags.valueForIgnoringErrorAsInteger("logcount") else 0
        logsToRead = logCount.toInt()
    }

    companion object {
        /** Index, status and pulse weight only: what a read needs. */
        const val FAST_TAGS = "frames=ExtendedIndex,PulseWeights"

        /** Every frame the reader can request, plus 24 data logs. */
        const val FULL_TAGS = "frames=ExtendedIndex,PulseWeights,Date,24Indexes logcount=24"
    }
}
