/*
 * Exposes observable brand, model and size option lists alongside the current choice for each,
 * where a null selection means nothing is chosen.
 */
package com.norvezo.syvivik.domain.assetformdata

import androidx.compose.runtime.State

import com.norvezo.domain.ISelectOption

interface IMeterModelSelectionState {
    val availableBrands: State<List<ISelectOption>>
    val availableModels: State<List<ISelectOption>>
    val availableSizes: State<List<ISelectOption>>

    val selectedBrand: State<ISelectOption?>
    val selectedModel : State<ISelectOption?>
    val selectedSize: State<ISelectOption?>
}
