/*
 * Renders the reset-history choice as a single select whose options come from a string array. The
 * selected item is derived from the state's current reset-history option, and each change is
 * routed back into the same state through a HardwareSelectHandler with kind 3.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ids.ArrayIds
import app.ids.StringIds
import app.queries.SurveyItemClick
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.utils.data.IdNamePairDto.Companion.asSelectOption
import com.norvezo.syvivik.state.garralin.RadianConfigurationState
import com.norvezo.ui.primitives.Select
import resources.StringResources

class ResetHistoryContent(
    val state: RadianConfigurationState,
    val context: Context,
) {
    /**
     * Being an extension on AnimatedVisibilityScope, this can only be called from inside animated
     * visibility content.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        val options = remember {
            // Ids are array positions 0, 1 and so on, so the entry at index 1 is the one
            // HardwareSelectHandler turns into a true reset flag. With no keys, the list is built
            // once and not reloaded for a new context.
            StringResources.asArrayRes(ArrayIds.reset_history_options, context).mapIndexed { index, t ->
                IdNamePairDto(index, t)
            }
        }
        val resetHistoryOption = state.collectResetHistoryOptionAsState()
        // The remembered derived state reruns the SurveyItemClick calculation only when state it
        // reads changes, not on every recomposition.
        val selectedOption = remember {
            derivedStateOf(
                SurveyItemClick(
                    22,
                    resetHistoryOption,
                    options,
                )
            )
        }
        Select.SingleSelect(
            placeholder = "",
            label = stringResource(StringIds.reset_history),
            items = options.mapNotNull { it.asSelectOption() },
            selectedItem = (selectedOption.value as IdNamePairDto?).asSelectOption(),
            isError = false,
            // kind 3 updates the reset-history flag
            onValueChangeEventHandler = remember(state) { HardwareSelectHandler(state, 3) },
        )
    }
}
