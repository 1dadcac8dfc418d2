/*
 * Forwards every line logged through SpyCallbacks to the view model's addLine, unfiltered.
 */
package com.norvezo.reader.spy

import com.norvezo.common.reading.core.readerInterfaces.SpyCallbacks
import com.norvezo.common.reading.core.readerInterfaces.SpyLine

class SpyLogCallbacks(private val vm: SpyViewModel) : SpyCallbacks {
    override fun logLine(line: SpyLine) {
        vm.addLine(line)
    }
}
