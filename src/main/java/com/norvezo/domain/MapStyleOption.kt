/*
 * Describes one selectable map style with its display details, whether it is active, and any
 * layers, which default to none.
 */
package com.norvezo.domain

data class MapStyleOption(
    val title: String,
    val styleUri: String,
    val imageUrl: String,
    val accentColour: Int,
    val isActive: Boolean,
    val layers: List<MapLayerOption> = emptyList()
)
