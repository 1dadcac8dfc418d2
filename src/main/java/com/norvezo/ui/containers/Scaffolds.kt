/*
 * Lays out two side-by-side columns that together fill the available width and height. The width
 * is shared by weight, and each side's content is centered within its column.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object Scaffolds {

    /**
     * Two-column split-screen layout (50/50 by default).
     *
     * @param leftWeight  Weight of the left column (default 1f = equal).
     * @param rightWeight Weight of the right column (default 1f = equal).
     */
    @Composable
    fun SplitScreenLayout(
        leftWeight: Float = 1f,
        leftContent: @Composable BoxScope.() -> Unit,
        rightWeight: Float = 1f,
        rightContent: @Composable BoxScope.() -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weights split the row's width in proportion: leftWeight 2f with rightWeight 1f gives
            // the left column two thirds and the right column one third. Compose requires each
            // weight to be greater than zero.
            Box(
                modifier = Modifier
                    .weight(leftWeight)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                leftContent()
            }
            // fillMaxHeight on each Box stretches both columns to the row's full height.
            Box(
                modifier = Modifier
                    .weight(rightWeight)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                rightContent()
            }
        }
    }
}
