/*
 * Forwards each progress publication as a Progress-type radio read result on the channel passed
 * in.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import app.selnotec.ReadProgressChannel

class RadioReadProgressReporter(private val channel: ReadProgressChannel) :
    ProgressReporter() {
    override fun publishProgress() {
        // The first argument stays null, so only the type and message describe the update.
        val result = RadioReadResult(
            null,
            RadioReadResult.ResultType.Progress,
            message
        )
        channel.notify(result)
    }
}
