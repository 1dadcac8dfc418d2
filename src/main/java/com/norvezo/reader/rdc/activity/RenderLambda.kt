/*
 * Draws one of four kinds of Compose content from a single captured State, chosen by the integer
 * kind. Kinds 0 to 2 read the state as a nullable String and show it as blue text, an error label
 * or a larger form label. Any other kind builds a full-size LazyColumn whose items come from a
 * SyncCallbackHandler built over the same state.
 */
package com.norvezo.reader.rdc.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvezo.reader.screens.sync.SyncCallbackHandler

import theme.AppThemeBlue

import app.ui.primitives.RdcLabels

/**
 * Composable content rendered from a captured state, selected by [kind]:
 *
 * Kind 0: RenderGroupField — group label text
 * Kind 1: RenderDateTimeField — error text
 * Kind 2: RenderParagraph — paragraph label
 * Kind 3: RdcMotionSpyControls — control fields LazyColumn
 */
class RenderLambda(
    private val kind: Int,
    private val state: State<*>
) {

    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // For kinds 0 to 2 the state must hold a String or null, otherwise the cast throws.
            val groupText = state.value as String?
            Text(
                text = groupText ?: "",
                color = AppThemeBlue
            )
        } else if (kind == 1) {
            val errorText = state.value as String?
            RdcLabels.ErrorText(errorText)
        } else if (kind == 2) {
            val paragraphText = state.value as String?
            RdcLabels.BiggerFormLabel(paragraphText ?: "", false)
        } else {
            // Keyed on state, so the handler is rebuilt only when a different State object is
            // passed, not on each recomposition.
            val content = remember(state) { SyncCallbackHandler(state, 2) }

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = content,
            )
        }
    }
}
