/*
 * Builds the illustrative mock-ups shown on tutorial pages: a tappable controls demo, a looping
 * success-tick animation, a list of read outcomes and pulse rows. `Content` maps a
 * `TorteTixTutorialVisual` to one of these. The layout code also calls `ControlsExample`,
 * `SuccessfulReadAnimation` and the other public pieces directly. The animation and conclusions
 * mock-ups are wrapped in `Entrance`, so they fade and scale in when they appear.
 * `ControlsExample` keeps its own remembered state, which taps on its description block flip, and
 * that state decides what its footer and summary panel show.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.R
import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState
import com.norvezo.ui.primitives.Animations
import com.norvezo.ui.primitives.TorteTixPulse
import com.norvezo.ui.primitives.TorteTixPulseKind
import kotlinx.coroutines.delay

internal object TorteTixTutorialExamples {
    /**
     * Each entry carries the string resource that `ControlsSummaryPanel` shows as the summary
     * title.
     */
    private enum class ControlSummary(val titleRes: Int) {
        MapSettings(R.string.background_reading_tutorial_controls_map_settings),
        Status(R.string.background_reading_tutorial_controls_status),
    }

    @Composable
    fun Content(
        visual: TorteTixTutorialVisual,
        modifier: Modifier,
    ) {
        Box(modifier, contentAlignment = Alignment.Center) {
            // The `when` covers every visual. `Controls` fills the box. The animation and
            // conclusion mock-ups keep their own size and sit centred. `Partial` and
            // `PartialReasons` draw nothing, which leaves an empty box that still takes
            // `modifier`'s size.
            when (visual) {
                TorteTixTutorialVisual.Controls -> ControlsExample(modifier = Modifier.fillMaxSize())
                TorteTixTutorialVisual.Animations,
                TorteTixTutorialVisual.AnimationsDetail,
                -> AnimationExample()
                TorteTixTutorialVisual.Conclusions -> ConclusionsExample()
                TorteTixTutorialVisual.Partial,
                TorteTixTutorialVisual.PartialReasons,
                -> Unit
            }
        }
    }

    @Composable
    private fun AnimationExample() {
        Entrance {
            Surface(
                shape = RoundedCornerShape(18.dp),
                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.78f),
                modifier = Modifier.padding(10.dp),
            ) {
                // The fixed 214 dp height gives the tick animation a bounded area inside the
                // translucent card.
                Box(Modifier.height(214.dp)) {
                    SuccessfulReadAnimation()
                }
            }
        }
    }

    @Composable
    private fun ConclusionsExample() {
        Entrance {
            Surface(
                shape = RoundedCornerShape(28.dp),
                color = MaterialTheme.colorScheme.surface,
            ) {
                Column(Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
                    // Four outcome rows are separated by three dividers. Only the last row is bold
                    // and adds a follow-up line in the primary colour.
                    ConclusionRow(R.drawable.ic_pin_green_circle_check, R.string.background_reading_tutorial_conclusion_read)
                    ConclusionDivider()
                    ConclusionRow(R.drawable.ic_pin_alarm, R.string.background_reading_tutorial_conclusion_alarm)
                    ConclusionDivider()
                    ConclusionRow(R.drawable.ic_pin_missing_encryption_key, R.string.background_reading_tutorial_conclusion_encrypted)
                    ConclusionDivider()
                    ConclusionRow(R.drawable.ic_pin_partial_read, R.string.background_reading_tutorial_conclusion_partial, nextRes = R.string.background_reading_tutorial_conclusion_partial_next, emphasized = true)
                }
            }
        }
    }

    @Composable
    private fun ConclusionDivider() {
        HorizontalDivider(Modifier.padding(vertical = 4.dp))
    }

    @Composable
    fun LandscapeConclusions(titleRes: Int, modifier: Modifier) {
        Row(
            modifier = modifier.padding(horizontal = 28.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(titleRes), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                ConclusionItem(R.drawable.ic_pin_green_circle_check, R.string.background_reading_tutorial_conclusion_read)
                ConclusionItem(R.drawable.ic_pin_alarm, R.string.background_reading_tutorial_conclusion_alarm)
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                ConclusionItem(R.drawable.ic_pin_missing_encryption_key, R.string.background_reading_tutorial_conclusion_encrypted)
                ConclusionItem(R.drawable.ic_pin_partial_read, R.string.background_reading_tutorial_conclusion_partial, R.string.background_reading_tutorial_conclusion_partial_next, emphasized = true)
            }
        }
    }

    @Composable
    fun ControlsExample(titleIcon: Int? = null, topAligned: Boolean = false, modifier: Modifier = Modifier, title: Int? = null) {
        // This remembered toggle state is a `val` delegate, so this function never replaces it.
        // Only its `isChecked` is read, to gate the expand prompt.
        val fabMenuExpanded by remember { mutableStateOf(TorteTixToggleState(true, true, false)) }
        // The two states move together. A tap sets `controlsCopy` true and `summaryState` to
        // `Status`; the next tap sets them back to false and null, which empties the summary
        // panel.
        var controlsCopy by remember { mutableStateOf(false) }
        var summaryState by remember { mutableStateOf<ControlSummary?>(null) }
        BoxWithConstraints(modifier) {
            // Heights under 300 dp switch to 40 dp rows, 10 dp padding and 8 dp gaps, instead of
            // 56 dp, 14 dp and 12 dp.
            val compact = maxHeight < 300.dp
            val rowHeight = if (compact) 40.dp else 56.dp
            Column(
                modifier = Modifier.fillMaxSize().padding(if (compact) 10.dp else 14.dp),
                verticalArrangement = if (topAligned) Arrangement.Top else Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                titleIcon?.let { Image(painterResource(it), null, Modifier.heightIn(max = 40.dp)) }
                title?.let { Text(stringResource(it), style = MaterialTheme.typography.titleMedium) }
                // `ControlsDescriptions` draws its own footer with no text, so that footer only
                // reserves one more `rowHeight` under the two labels.
                ControlsDescriptions(
                    nextRes = null,
                    statusHeight = rowHeight,
                    statusNextHeight = rowHeight,
                    gap = if (compact) 8.dp else 12.dp,
                    modifier = Modifier.fillMaxWidth().clickable {
                        controlsCopy = !controlsCopy
                        summaryState = if (controlsCopy) ControlSummary.Status else null
                    },
                )
                ControlsFooter(
                    nextRes = null,
                    nearQuietState = fabMenuExpanded.isChecked && !controlsCopy,
                    compactNext = compact,
                    height = rowHeight,
                    modifier = Modifier.fillMaxWidth(),
                )
                ControlsSummaryPanel(summaryState, Modifier.fillMaxWidth())
            }
        }
    }

    @Composable
    fun SuccessfulReadAnimation(modifier: Modifier = Modifier) {
        // `cycle` counts replays. The effect waits 160 ms, then adds one every 2 800 ms until the
        // composable leaves composition, which cancels the loop.
        val cycle = remember { mutableIntStateOf(0) }
        LaunchedEffect(Unit) { delay(160); while (true) { delay(2_800); cycle.intValue += 1 } }
        Box(modifier) {
            // `key` on the counter throws away the animation subtree each cycle and builds it
            // anew, so the one-shot animation plays again from the start. The same value is also
            // passed as the animation's own `key`.
            key(cycle.intValue) {
                Animations.SingleFullAnimationOnKey(
                    rawId = R.raw.green_tick,
                    key = cycle.intValue,
                )
            }
        }
    }

    // Fades and scales the content in once, when first composed.
    @Composable
    private fun Entrance(content: @Composable () -> Unit) {
        // The state starts at false with a target of true, so `AnimatedVisibility` sees a change
        // on its first frame and runs the enter animation. Because it is remembered, the animation
        // does not replay on recomposition.
        val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(animationSpec = tween(220)) + scaleIn(animationSpec = tween(220), initialScale = 0.92f),
        ) {
            content()
        }
    }

    @Composable
    private fun ConclusionRow(iconRes: Int, titleRes: Int, bodyRes: Int? = null, nextRes: Int? = null, emphasized: Boolean = false) {
        Row(
            Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // All outcome icons are drawn into a fixed 44 × 53 dp slot, so the text column lines
            // up across rows.
            Image(painterResource(iconRes), null, Modifier.width(44.dp).height(53.dp))
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Text(stringResource(titleRes), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge.copy(fontSize = (MaterialTheme.typography.bodyLarge.fontSize.value + 2).sp), fontWeight = if (emphasized || bodyRes != null) FontWeight.Bold else null)
                bodyRes?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge.copy(fontSize = (MaterialTheme.typography.bodyLarge.fontSize.value + 2).sp), fontWeight = FontWeight.Normal) }
                nextRes?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyLarge.copy(fontSize = (MaterialTheme.typography.bodyLarge.fontSize.value + 2).sp)) }
            }
        }
    }

    @Composable
    private fun ConclusionItem(iconRes: Int, titleRes: Int, nextRes: Int? = null, emphasized: Boolean = false) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(iconRes), null, Modifier.width(44.dp).height(53.dp))
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Text(stringResource(titleRes), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge.copy(fontSize = (MaterialTheme.typography.bodyLarge.fontSize.value + 2).sp), fontWeight = if (emphasized) FontWeight.Bold else null)
                nextRes?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyLarge.copy(fontSize = (MaterialTheme.typography.bodyLarge.fontSize.value + 2).sp)) }
            }
        }
    }

    @Composable
    private fun ControlSummaryCopy(titleRes: Int, nextRes: Int? = null) {
        Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(titleRes), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleLarge)
            nextRes?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleLarge.copy(fontSize = (MaterialTheme.typography.titleLarge.fontSize.value - 2).sp, fontWeight = FontWeight.Normal)) }
        }
    }

    @Composable
    private fun ControlsDescriptions(nextRes: Int?, statusHeight: Dp, statusNextHeight: Dp, gap: Dp, modifier: Modifier) {
        Column(modifier, horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.spacedBy(gap)) {
            ControlDescription(stringResource(R.string.background_reading_tutorial_controls_map_settings), statusHeight)
            ControlDescription(stringResource(R.string.background_reading_tutorial_controls_status), statusHeight)
            ControlsFooter(nextRes = nextRes, nearQuietState = false, compactNext = false, height = statusNextHeight, modifier = Modifier.fillMaxWidth())
        }
    }

    @Composable
    private fun ControlDescription(text: String, height: Dp) {
        Box(Modifier.fillMaxWidth().height(height), contentAlignment = Alignment.CenterStart) {
            Text(text, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyLarge)
        }
    }

    @Composable
    private fun ControlsFooter(nextRes: Int?, nearQuietState: Boolean, compactNext: Boolean, height: Dp, modifier: Modifier) {
        Box(modifier, contentAlignment = Alignment.BottomStart) {
            Column(Modifier.fillMaxWidth().height(height), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                nextRes?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium) }
                if (nearQuietState) {
                    Text(stringResource(R.string.background_reading_tutorial_controls_expand_prompt), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium, style = if (compactNext) MaterialTheme.typography.labelMedium else MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }

    @Composable
    private fun ControlsSummaryPanel(summary: ControlSummary?, modifier: Modifier) {
        // The surface is drawn even when `summary` is null. It then shows only its 24 dp padding
        // on a 58 % alpha `surfaceVariant` background.
        Surface(modifier, shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.58f)) {
            Box(Modifier.padding(24.dp)) {
                summary?.let { ControlSummaryCopy(it.titleRes) }
            }
        }
    }

    @Composable
    internal fun PulseRow(kind: TorteTixPulseKind, title: String, body: String? = null) {
        Row(
            Modifier.fillMaxWidth().heightIn(min = 50.dp).padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(22.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(36.dp), contentAlignment = Alignment.Center) {
                TorteTixPulse(kind)
                Image(painterResource(R.drawable.wireless_generic), null, Modifier.size(36.dp))
            }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onBackground)
                body?.let { Text(it, style = MaterialTheme.typography.bodyMedium.copy(fontSize = (MaterialTheme.typography.bodyMedium.fontSize.value + 1).sp), color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
        }
    }

    /**
     * Waits 4 s, then adds one to `animationCycle` every 4 s. The loop only ends when the calling
     * coroutine is cancelled.
     */
    private suspend fun successfulReadAnimationCycle(animationCycle: MutableIntState) {
        delay(4_000)
        while (true) {
            animationCycle.intValue += 1
            delay(4_000)
        }
    }
}
