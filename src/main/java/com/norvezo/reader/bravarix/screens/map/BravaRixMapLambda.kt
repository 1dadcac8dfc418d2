/*
 * Builds composable lambdas for two screens: the map scaffold content and the body of a dropdown
 * select menu. The scaffold lambda draws the themed map body with the scaffold's padding and then
 * runs the map effects. The menu lambda emits one item per shown option, optionally preceded by an
 * empty entry. Each option's click reports the choice, closes the menu and clears focus.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import theme.CoreUiTheme
import com.norvezo.domain.ISelectOption
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapEffects
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.DEFAULT_METER_PIN_OPTIONS
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.primitives.Select

// Scaffold content of the walk-by map: the themed map body plus the map side effects
internal fun bravaRixMapScaffoldContent(
    bravaRixViewModel: BravaRixViewModel,
    syviVikViewModel: SyviVikViewModel,
    mapboxMapReference: MapboxMapReference,
    mapUiState: State<*>,
    locationState: State<*>,
    meterListState: State<*>,
    filterState: State<*>,
    navController: NavController,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    CoreUiTheme {
        // Only the body is wrapped in the theme; the effects below run outside it, using the
        // context read during this composition.
        BravaRixMapBody(
            mapUiState,
            mapboxMapReference,
            paddingValues,
            bravaRixViewModel,
            locationState,
            meterListState,
            filterState,
            syviVikViewModel,
            navController,
        )
    }
    val bravaRixMapState = bravaRixViewModel.bravaRixState.bravaRixMapState
    BravaRixMapEffects(
        bravaRixMapState,
        syviVikViewModel,
        mapboxMapReference,
        bravaRixViewModel,
        DEFAULT_METER_PIN_OPTIONS,
        LocalContext.current,
    )
}

// Menu content of the dropdown select: an optional empty entry, then each option with dividers between them
internal fun dropdownSelectMenuContent(
    selectedOption: ISelectOption?,
    allowEmptySelection: MutableState<Boolean>,
    itemContent: @Composable (ISelectOption?, Boolean, Boolean, () -> Unit) -> Unit,
    onOptionSelected: (ISelectOption?) -> Unit,
    expanded: MutableState<Boolean>,
    focusManager: FocusManager,
    options: List<ISelectOption>,
    shownOptions: List<ISelectOption>,
): @Composable ColumnScope.() -> Unit = {
    val selectionId = selectedOption?.selectionId
    if (allowEmptySelection.value) {
        // Remembering the click lambda keeps the same instance across recompositions until the
        // callback, menu state or focus manager changes.
        val onClick = remember(onOptionSelected, expanded, focusManager) {
            {
                // Null is reported as the choice before the menu closes, so the empty entry clears
                // the selection.
                onOptionSelected(null)
                expanded.value = false
                focusManager.clearFocus()
            }
        }
        // The empty entry shows as selected when the current selection id is null or blank, as
        // when nothing has been chosen yet.
        itemContent(null, selectionId.isNullOrBlank(), true, onClick)
    }
    shownOptions.forEachIndexed { index, option ->
        val onClick = remember(onOptionSelected, option, expanded, focusManager) {
            {
                onOptionSelected(option)
                expanded.value = false
                focusManager.clearFocus()
            }
        }
        itemContent(option, option.selectionId == selectionId, true, onClick)
        // Dividers go only between shown options, so three options get two dividers, and none is
        // placed after the empty entry.
        if (index < shownOptions.lastIndex) {
            Select.OptionDivider()
        }
    }
}
