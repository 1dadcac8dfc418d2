/*
 * Carries one HomeriderRFFrame as a HomeRiderReadItem, the counterpart to ErrorResult.
 */
package com.norvezo.reader.tortetix.readers.homerider

import com.norvezo.common.reading.homerider.HomeriderRFFrame

data class FrameResult(val rfFrame: HomeriderRFFrame): HomeRiderReadItem {
    /**
     * Prints the label Frame instead of the class name.
     */
    override fun toString(): String = "Frame(rfFrame=$rfFrame)"
}
