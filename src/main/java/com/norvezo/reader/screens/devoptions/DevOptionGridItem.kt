/*
 * Describes one developer-tools card: its label, drawable icon, extra layout modifier and the
 * action run when the card is tapped.
 */
package com.norvezo.reader.screens.devoptions

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier

data class DevOptionGridItem(
        val title: String,
        @DrawableRes val iconRes: Int,
        val modifier: Modifier = Modifier,
        val onClick: () -> Unit
)
