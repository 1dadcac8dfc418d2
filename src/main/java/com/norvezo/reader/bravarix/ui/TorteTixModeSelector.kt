package com.norvezo.reader.bravarix.ui

import androidx.compose.runtime.MutableState
import com.norvezo.domain.system.TorteTixMode

/**
 * Implements Function1 so it can be passed wherever a (TorteTixMode) -> Unit callback is
 * expected. Each call overwrites the shared state.
 */
class TorteTixModeSelector(
    private val torteTixModeState: MutableState<TorteTixMode?>
) : Function1<TorteTixMode, Unit> {
    override fun invoke(mode: TorteTixMode) {
        torteTixModeState.value = mode
    }
}
