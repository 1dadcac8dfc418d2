package com.norvezo.reader.bravarix

import androidx.compose.runtime.MutableState
import com.norvezo.domain.system.TorteTixMode

/**
 * This behaves the same as TorteTixModeSelectHandler. It overwrites modeState on every
 * selection, and readers of that state recompose.
 */
class TorteTixModeSelectHandler2(val modeState:MutableState<TorteTixMode>):Function1<TorteTixMode, Unit> {
    override operator fun invoke(it:TorteTixMode) {
        // Set the state's value to this one
        modeState.value = it
    }
}
