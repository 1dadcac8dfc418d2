package com.norvezo.ui.containers

import androidx.compose.ui.unit.Dp

// Orientation and maximum size available to the content of a collapsing vertical two-pane layout.
data class CollapsingVerticalTwoPaneLayoutScope(
    val isVertical: Boolean,
    val maxHeight: Dp,
    val maxWidth : Dp
)
