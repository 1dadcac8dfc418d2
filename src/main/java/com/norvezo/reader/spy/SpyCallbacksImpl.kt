package com.norvezo.reader.spy

import com.norvezo.common.reading.core.readerInterfaces.SpyCallbacks
import com.norvezo.common.reading.core.readerInterfaces.SpyLine

/**
 * Interface implementation that forwards logged spy lines to the view model
 */
class SpyCallbacksImpl(private val viewModel: SpyViewModel) : SpyCallbacks {
    /**
     * Every logged line goes to the view model unchanged, with no filtering.
     */
    override fun logLine(line: SpyLine) {
        viewModel.addLine(line)
    }
}
