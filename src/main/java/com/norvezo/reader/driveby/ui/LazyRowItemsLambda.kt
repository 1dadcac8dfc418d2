/*
 * Builds `LazyListScope` content lambdas that emit one `MapStyleOption` per map style. The style
 * list is taken either from a state holder or from a plain list, and each option receives the same
 * config, selection test and change callback.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.A2_2

import com.norvezo.reader.gis.GisSettings

import app.map.MapStyleItem

/**
 * The list is read from `availableStylesState.value` inside the returned lambda, not when this
 * function is called, so each time the lazy list rebuilds its content it uses the current styles.
 * An empty list emits no items.
 */
fun availableStyleItems(
    availableStylesState: A2_2<GisSettings>,
    config: b2_2,
    currentStyleState: (MapStyleItem) -> Boolean,
    changeStyle: (MapStyleItem) -> Unit
): LazyListScope.() -> Unit = {
    val availableStyles = availableStylesState.value.availableStyles
    items(availableStyles) { style ->
        MapStyleOption(style, config, currentStyleState, changeStyle)
    }
}

/**
 * The list is captured when this is called, so later changes to the caller's variable are not seen
 * unless the lambda is built again.
 */
fun styleListItems(
    availableStyles: List<MapStyleItem>,
    config: b2_2,
    currentStyleState: (MapStyleItem) -> Boolean,
    changeStyle: (MapStyleItem) -> Unit
): LazyListScope.() -> Unit = {
    items(availableStyles) { style ->
        MapStyleOption(style, config, currentStyleState, changeStyle)
    }
}
