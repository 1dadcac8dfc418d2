/*
 * Draws a tinted wireless icon and a dropdown menu whose open state is the shared element flag.
 * The menu shows one line of text read from a derived state built on sourceState and the current
 * context. Because derivedStateOf only notifies readers when its result changes, the text
 * recomposes only when the derived string differs.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.CoreText
import ui.icons.DrawableIds

// Wireless icon with a dropdown that shows the text derived from the source state.
class WirelessReadingButtonContent(
    val element: MutableState<Boolean>,
    val boxScope: BoxScope,
    val sourceState: State<String>,
) {
    @Composable
    operator fun invoke() {
        // ContentScale.None draws the icon at its intrinsic size, tinted with the theme's
        // background colour.
        Image(
            painter = painterResource(DrawableIds.tem_wireless),
            contentDescription = "Wireless Icon",
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background),
        )
        // The menu is open whenever element.value is true; the dismiss handler is wrapped in
        // remember so the same instance is passed on every recomposition.
        DropdownMenu(
            expanded = element.value,
            onDismissRequest = remember { BooleanStateSetter(element, 12) },
            modifier =
                with(boxScope) {
                    // align comes from boxScope, so it places the menu at the bottom-end of that
                    // Box; the scrim background is chained after it.
                    Modifier
                        .align(
                            Alignment.BottomEnd,
                        )
                }.background(MaterialTheme.colorScheme.scrim),
            content = {
                val context = LocalContext.current
                val messageTextState = remember { derivedStateOf(MultiStateLambda(0, sourceState, context)) }
                CoreText.BodyText(
                    text = messageTextState.value,
                    modifier = Modifier.padding(12.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                )
            },
        )
    }
}
