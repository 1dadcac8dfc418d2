/*
 * Bundles an action's label resource, optional icon, overflow mode and callback; calling the item
 * runs the callback.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.ui.graphics.vector.ImageVector

data class ActionItem(
    val nameRes: Int,
    val icon: ImageVector? = null,
    val overflowMode: OverflowMode = OverflowMode.IF_NECESSARY,
    val doAction: () -> Unit
) {
    operator fun invoke() = doAction()
}
