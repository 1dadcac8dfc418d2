package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

// kind 0 marks semantics as a polite live region; any other kind divides an Int by 6.
class LiveRegionOrStepLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Casts are unchecked: a value of the wrong type throws ClassCastException. Integer division
     * truncates, e.g. 13 gives 2.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.liveRegion = LiveRegionMode.Polite
            Unit
        }
        else -> (value as Int) / 6
    }

}
