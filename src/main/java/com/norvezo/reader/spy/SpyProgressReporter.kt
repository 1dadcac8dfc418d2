/*
 * Each published progress becomes one view-model line: title, a space, then message.
 */
package com.norvezo.reader.spy

import com.norvezo.common.ui.ProgressReporter

class SpyProgressReporter(val vm: SpyViewModel) : ProgressReporter() {
    override fun publishProgress() {
        vm.addLine("$title $message")
    }
}
