/*
 * Dispatches one-argument callbacks by caseIndex. Each case casts target and value to the types it
 * expects, then either forwards to a camera handler or updates state. Callers must pair each index
 * with the matching target type, because a mismatch fails with a ClassCastException when the
 * callback runs, not when it is constructed.
 */
package com.norvezo.syvivik.activity

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.norvezo.syvivik.viewmodel.LocateMeterViewModel
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import kotlin.jvm.internal.Ref
import org.maplibre.android.maps.b0_2

internal class MeterActionCallback(
    private val target: Any,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Cases 0 and 1 return whatever the forwarded handler returns; every other case returns
        // Unit.
        when (caseIndex) {
            0 -> {
                return LocateMeterActivityOnCreate131.setupCameraIdleListener(
                    target as LocateMeterViewModel,
                    value as b0_2,
                )
            }
            1 -> return MeterGpsActivityOnCreate131.saveCameraPreferences(
                target as MeterGpsViewModel,
                value as b0_2,
            )
            2 -> {
                val onDismissShowLocation = target as () -> Unit

                onDismissShowLocation()
                return Unit
            }
            // Writes the picked option into the dialog's state holder, which recomposes anything
            // reading it.
            3 -> {
                val option = value as SkipOption
                val dialogOption = target as MutableState<SkipOption>

                dialogOption.value = option
                return Unit
            }
            // Unlike case 3, this pushes the choice to the activity's view model rather than to
            // local state.
            4 -> {
                val option = value as SkipOption
                val activity = target as GroupSkipActivity

                activity.viewModel.setSelectedSkipOption(option)
                return Unit
            }
            else -> {
                // Every index other than 0 through 4 ends up here. This branch only ever sets the
                // flag to true and never clears it, so once any layout overflows the flag stays
                // raised.
                val result = value as TextLayoutResult
                if (result.hasVisualOverflow) {
                    val overflow = target as Ref.ObjectRef<MutableState<Boolean>>

                    overflow.element.value = true
                }
                return Unit
            }
        }
    }
}
