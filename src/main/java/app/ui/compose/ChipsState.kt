/*
 * Exposes chip selection state through composition, null where none is provided.
 */
package app.ui.compose

import androidx.compose.runtime.compositionLocalOf

val LocalChipsState = compositionLocalOf<ChipSelectionState?> { null }
