/*
 * Holds two composable bodies in one callable object and uses kind to pick which one draws; the p1
 * argument is never read. Kind 0 shows four Norrivia flag checkboxes. Each one reads a collected
 * flag and sends clicks through ConfigurationDispatchLambda with its own code. Any other kind
 * shows a single reset-history select. Its options come from a string array, its selection is
 * derived from the collected option, and query changes go to RadianConfigurationStateLambda with
 * code 0.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.state.garralin.NorriviaConfigurationState
import com.norvezo.syvivik.state.garralin.RadianConfigurationState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.CheckboxComponent
import com.norvezo.ui.primitives.Select
import res.R
import resources.asArrayRes

// Kind 0: Norrivia flag checkboxes (FlowRow content); any other kind: Radian reset history select (AnimatedVisibility content)
class ConfigurationFormContentLambda(val kind: Int, val state: Any, val dependency: Any) {
    @Composable
    operator fun invoke(p1: Any) {
        // Only 0 is tested, so every other value, including negative ones, takes the Radian
        // branch.
        when (kind) {
            0 -> {
                // State and dependency must match the kind: Norrivia state and view model here,
                // Radian state and Context below. Otherwise the cast throws.
                val hardwareState = state as NorriviaConfigurationState ; val vm = dependency as ConfigurationDispatcher
                // The codes 6, 7, 8 and 3 pick the dispatcher action for each checkbox. Each click
                // lambda is keyed on vm and survives recomposition until the dispatcher changes.
                CheckboxComponent.DefaultCheckbox(checked = hardwareState.collectLeakAsState().value, label = stringResource(R.string.leak), onClick = remember(vm) { ConfigurationDispatchLambda(vm, 6) })
                CheckboxComponent.DefaultCheckbox(checked = hardwareState.collectBurstAsState().value, label = stringResource(R.string.burst), onClick = remember(vm) { ConfigurationDispatchLambda(vm, 7) })
                CheckboxComponent.DefaultCheckbox(checked = hardwareState.collectTamperAsState().value, label = stringResource(R.string.tamper), onClick = remember(vm) { ConfigurationDispatchLambda(vm, 8) })
                CheckboxComponent.DefaultCheckbox(checked = hardwareState.collectMagneticTamperAsState().value, label = stringResource(R.string.magnetic_tamper), onClick = remember(vm) { ConfigurationDispatchLambda(vm, 3) })
            }
            else -> {
                val hardwareState = state as RadianConfigurationState ; val ctx = dependency as Context
                // There are no keys, so the options are built once from the first ctx and kept. A
                // later Context does not reload them. For example, an array of three names becomes
                // ids 0, 1 and 2 in array order.
                val options: List<IdNamePairDto> = remember {
                    val names = asArrayRes(R.array.reset_history_options, ctx)
                    names.mapIndexed { index, name -> IdNamePairDto(index, name) }
                }
                val resetHistoryOption = hardwareState.collectResetHistoryOptionAsState()
                // Without keys, the derivation holds on to the first resetHistoryOption state and
                // options list. The selected value is recomputed only when state it reads changes.
                val selectedOption = remember { derivedStateOf(ResetHistorySelectionLambda(resetHistoryOption, options)) }
                val label = stringResource(R.string.reset_history)
                // mapNotNull drops any option that asSelectOption turns into null.
                Select.SingleSelect(
                    placeholder = "",
                    label = label,
                    required = false,
                    options = options.mapNotNull { IdNamePairDto.asSelectOption(it) },
                    selectedOption = IdNamePairDto.asSelectOption(selectedOption.value),
                    onQueryChanged = remember(hardwareState) { RadianConfigurationStateLambda(hardwareState, 0) }
                )
            }
        }
    }
}
