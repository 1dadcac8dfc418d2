package com.norvezo.reader.bravarix

import androidx.compose.runtime.MutableState
import com.norvezo.domain.system.TorteTixMode

/**
 * As a Function1 this can be passed directly as a selection callback. Each call overwrites the
 * state, which recomposes its readers.
 */
class TorteTixModeSelectHandler(val modeState:MutableState<TorteTixMode>):Function1<TorteTixMode, Unit> {
    override operator fun invoke(it:TorteTixMode) {
        // Set the state's value to this one
        modeState.value = it
    }
}
