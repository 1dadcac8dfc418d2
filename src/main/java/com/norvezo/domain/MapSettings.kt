/*
 * Pairs the current map style URI with the selectable style options, which default to an empty
 * list.
 */
package com.norvezo.domain

data class MapSettings(
    val styleUri: String,
    val availableStyles: List<MapStyleOption> = emptyList()
)
