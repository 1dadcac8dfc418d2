/*
 * Holds a layout orientation flag with its maximum height and width.
 */
package com.norvezo.ui.containers

import androidx.compose.ui.unit.Dp

data class CollapsingVerticalTwoPaneLayoutScope(val isVertical : Boolean, val maxHeight : Dp, val maxWidth : Dp)
