/*
 * Immutable value describing one selectable map layer and whether it is visible.
 */
package com.norvezo.domain

data class MapLayerOption(
    val id: String,
    val title: String,
    val imageUrl: String,
    val accentColour: Int,
    val visible: Boolean
)
