/*
 * Bundles three small actions behind one no-argument function, chosen by kind, with first and
 * second cast to whatever that kind needs. Arguments of the wrong type fail with
 * ClassCastException when the function is invoked.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.State
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnTxtState
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DriveByActionLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 launches a coroutine because expand() suspends. It returns Unit at once,
            // without waiting for the sheet to open.
            0 -> {
                (first as CoroutineScope).launch {
                    (second as BottomSheetScaffoldState).bottomSheetState.expand()
                }
                Unit
            }
            1 -> {
                // visible only while the filter is collapsed and turn-by-turn shows no count
                var visible = false
                if ((first as FilteredMetersState).filterMode != FilteredMetersState.FilterMode.FilterExpanded) {
                    val txtState = second as State<*>
                    // A Count state, or any other non-idle state, leaves visible false.
                    if (txtState.value is TurnByTurnTxtState.Idle || txtState.value is TurnByTurnTxtState.Initial) {
                        visible = true
                    }
                }
                visible
            }
            else -> {
                (first as FilteredMetersState).optionsMenuExpanded = false
                (second as DriveByActivity).turnByTurnMenuReducer?.toggleNavigationSettingsPopup()
                Unit
            }
        }
    }
}
