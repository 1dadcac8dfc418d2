/*
 * Holds a full-width, fixed-height column empty until a one-time trigger, then composes its
 * content in it. A layout callback keeps recomputing a pixel threshold from the section's window
 * position, while a collector fed with scroll offsets is handed that threshold and the trigger
 * flag. Once the flag reads true, the scroll watcher and the layout callback both drop out of
 * composition and the content is composed.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.ui.theme.semantics.debugSemantics

@Composable
fun DeferredFixedHeightColumnSection(
    scrollState: ScrollState,
    height: Dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // Screen height is converted with the current density, so 800dp at density 2.5 gives 2000px.
    val density = LocalDensity.current
    val screenHeightPx = with(density) {
        LocalConfiguration.current.screenHeightDp.dp.toPx()
    }

    // Trigger when scrolled this many pixels from the top
    val triggerPoint = remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // Remembered so the trigger survives recomposition; it decides both which modifier is used and
    // whether the content is composed.
    val hasTriggered = remember { mutableStateOf(false) }

    // Watch the scroll position only until the section has been triggered
    if (!hasTriggered.value) {
        // Keyed on Unit, so it starts once per entry into composition; when hasTriggered turns
        // true, this block leaves composition and Compose cancels the collecting coroutine.
        LaunchedEffect(Unit) {
            // Emits the current scroll offset in pixels, then each later distinct value.
            snapshotFlow { scrollState.value }
                .collect(ThresholdCollector(triggerPoint, hasTriggered))
        }
    }

    // The fixed height reserves the section's space before any content exists.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .then(
                if (!hasTriggered.value) {
                    // Runs after each placement, including scrolls that move the section, so the
                    // threshold follows its latest position; e.g. screen 2000px, top at 1500px
                    // gives 2000 - 1500 - 20 = 480.
                    Modifier.onGloballyPositioned { coords ->
                        val sectionTopInWindow = coords.positionInWindow().y
                        // Distance from the bottom of the screen up to the top of this section
                        triggerPoint.value = screenHeightPx - sectionTopInWindow - 20f
                    }
                } else Modifier
            )
            .debugSemantics(properties = { testTag = "DeferredFixedHeightColumnSection" }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (hasTriggered.value) {
            content()
        }
    }
}
