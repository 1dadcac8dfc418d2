/*
 * Lays out each tutorial page from a `TorteTixTutorialItem`. It picks an arrangement from the
 * item's visual and from whether the space is less tall than it is wide. `Page` is the entry
 * point: `PartialReasons` goes to `PartialChapterPage`, `AnimationsDetail` goes to
 * `AnimationsColorReveal`, and every other visual goes to `Copy`. The partial chapter keeps a
 * header fixed and animates the body below it, choosing a side-by-side or a stacked form for the
 * overview and for the list of reasons. `Copy` draws the title and body strings for several pages,
 * and the mock-ups come from `TorteTixTutorialExamples`.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.bravarix.R
import kotlinx.coroutines.delay

/**
 * This function suspends, so if the caller's coroutine is cancelled within the 420 ms the flag is
 * never set to true.
 */
private suspend fun revealDescriptionAfterDelay(descriptionRevealed: MutableState<Boolean>) {
    delay(420) // 0.42 s
    descriptionRevealed.value = true
}

internal object TorteTixTutorialLayout {
    @Composable
    fun AnimationsColorReveal(
        item: TorteTixTutorialItem,
        compactHeight: Boolean,
        modifier: Modifier,
    ) {
        // In compact height the column keeps the caller's bounded size and the detail takes the
        // remaining space by weight. Otherwise the whole column scrolls vertically.
        val contentModifier = if (compactHeight) {
            modifier
        } else {
            modifier.verticalScroll(rememberScrollState())
        }
        Column(
            modifier = contentModifier.padding(
                horizontal = 24.dp,
                vertical = 12.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TorteTixTutorialExamples.Content(
                visual = item.visual,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 210.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // `detailVisible` starts at false and is set to true after the first composition, so
            // `AnimatedVisibility` sees a change and plays its entry. The flag is never set back
            // to false, so a new `item` does not replay the entry while this stays composed.
            var detailVisible by remember { mutableStateOf(false) }
            LaunchedEffect(item) {
                detailVisible = true
            }
            AnimatedVisibility(
                visible = detailVisible,
                modifier = if (compactHeight) {
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                } else {
                    Modifier.fillMaxWidth()
                },
                enter = fadeIn(animationSpec = tween(280)) +
                    slideInVertically(animationSpec = tween(280)) { it / 6 },
            ) {
                Copy(
                    item = item,
                    modifier = Modifier.fillMaxWidth(),
                    compactHeight = compactHeight,
                )
            }
        }
    }

    @Composable
    fun Copy(
        item: TorteTixTutorialItem,
        modifier: Modifier,
        compactHeight: Boolean = false,
        regularHeight: Boolean = false,
    ) {
        // The polite live region lets accessibility services announce the text when it changes.
        Column(
            modifier = modifier.semantics { liveRegion = LiveRegionMode.Polite },
            verticalArrangement = if (compactHeight) Arrangement.SpaceEvenly else Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // `AnimationsDetail` pages drop the title. The 8 dp gap before the body is added only
            // when a title was drawn.
            val showTitle = item.visual != TorteTixTutorialVisual.AnimationsDetail
            if (showTitle) {
                Text(
                    text = stringResource(item.title),
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
            if (item.body.isNotEmpty()) {
                if (showTitle) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                item.body.forEachIndexed { index, resource ->
                    val text = stringResource(resource)
                    Text(
                        text = text,
                        style = if (item.visual == TorteTixTutorialVisual.AnimationsDetail) {
                            MaterialTheme.typography.titleLarge.copy(
                                fontSize = (MaterialTheme.typography.titleLarge.fontSize.value + 1).sp,
                            )
                        } else {
                            MaterialTheme.typography.titleLarge
                        },
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                    // Gaps go only between lines and never in compact height, where `SpaceEvenly`
                    // spaces the lines. The gap is 16 dp when `regularHeight` is set or the visual
                    // is `AnimationsDetail`, otherwise 4 dp. Three lines on an `AnimationsDetail`
                    // page give two 16 dp gaps.
                    if (index != item.body.lastIndex && !compactHeight) {
                        Spacer(
                            modifier = Modifier.height(
                                when {
                                    regularHeight -> 16.dp
                                    item.visual == TorteTixTutorialVisual.AnimationsDetail -> 16.dp
                                    else -> 4.dp
                                },
                            ),
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun CompactPartialOverview(
        item: TorteTixTutorialItem,
        modifier: Modifier,
    ) {
        Row(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            item.body.forEachIndexed { index, resource ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val text = stringResource(resource)
                    if (index == 1) {
                        TorteTixTutorialExamples.SuccessfulReadAnimation(
                            modifier = Modifier.size(48.dp),
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    Text(
                        text = text,
                        style = if (index == 0) {
                            MaterialTheme.typography.titleMedium
                        } else if (index == item.body.lastIndex) {
                            MaterialTheme.typography.bodyLarge.copy(
                                fontSize = (MaterialTheme.typography.bodyLarge.fontSize.value + 2).sp,
                                textDecoration = TextDecoration.Underline,
                            )
                        } else {
                            MaterialTheme.typography.bodyLarge
                        },
                        color = if (index == 0) {
                            MaterialTheme.colorScheme.onBackground
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        fontWeight = if (index == item.body.lastIndex) FontWeight.Normal else FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    @Composable
    fun ControlsPage(
        item: TorteTixTutorialItem,
        compactHeight: Boolean,
        showSwipePrompt: Boolean,
        modifier: Modifier,
    ) {
        if (compactHeight) {
            TorteTixTutorialExamples.ControlsExample(
                title = item.title,
                modifier = modifier.padding(
                    start = 20.dp,
                    top = 4.dp,
                    end = 132.dp,
                    bottom = 4.dp,
                ),
            )
        } else {
            Column(
                modifier = modifier.padding(
                    horizontal = 24.dp,
                    vertical = 12.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Copy(
                    item = item,
                    modifier = Modifier.fillMaxWidth(),
                    compactHeight = false,
                    regularHeight = false,
                )
                Spacer(modifier = Modifier.height(12.dp))
                TorteTixTutorialExamples.ControlsExample(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(bottom = if (showSwipePrompt) 64.dp else 0.dp),
                )
            }
        }
    }

    @Composable
    fun HighFlowReasonRow() {
        PartialReasonRow(
            text = R.string.background_reading_tutorial_partial_reason_high_flow,
            icon = {
                TorteTixTutorialIcons.HighFlow(
                    modifier = Modifier.size(45.dp),
                    contentDescription = null,
                )
            },
        )
    }

    @Composable
    fun LandscapePartialReasons(
        item: TorteTixTutorialItem,
        hasReasonSubtitle: Boolean,
        regularHeight: Boolean,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = 24.dp,
                    vertical = if (regularHeight) 4.dp else 16.dp,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (hasReasonSubtitle) {
                PartialReasonsSubtitle(item = item)
                Spacer(modifier = Modifier.height(24.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(if (regularHeight) 24.dp else 40.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(if (regularHeight) 12.dp else 24.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    HighFlowReasonRow()
                    LowFlowReasonRow()
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(if (regularHeight) 12.dp else 24.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    SurveyReasonRow()
                    PhotoReasonRow()
                }
            }
        }
    }

    @Composable
    fun LowFlowReasonRow() {
        PartialReasonRow(
            text = R.string.background_reading_tutorial_partial_reason_low_flow,
            icon = {
                TorteTixTutorialIcons.LowFlow(
                    modifier = Modifier.size(45.dp),
                    contentDescription = null,
                )
            },
        )
    }

    @Composable
    fun PartialChapterPage(
        item: TorteTixTutorialItem,
        compactHeight: Boolean,
        regularHeight: Boolean,
        modifier: Modifier,
    ) {
        // Converts the 64 dp header height to whole pixels for the slide offset below. At density
        // 2.0 it is 128 px.
        val chapterHeaderHeightPx = with(LocalDensity.current) { 64.dp.roundToPx() }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // In compact height the first body line is shown next to the header instead of below it.
            val reasonSubtitle = if (
                compactHeight && item.visual == TorteTixTutorialVisual.PartialReasons
            ) {
                // With an empty body, `firstOrNull` gives null and the header shows no subtitle.
                item.body.firstOrNull()
            } else {
                null
            }
            PartialReadsHeader(
                item = item,
                compactHeight = compactHeight,
                reasonSubtitle = reasonSubtitle,
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = if (compactHeight) 4.dp else 16.dp,
                    end = 24.dp,
                    bottom = if (compactHeight) 4.dp else 16.dp,
                ),
            )
            // When `item` changes, the new body fades in while rising from one header height
            // below, and the old body fades out. The header above is not animated.
            AnimatedContent(
                targetState = item,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                transitionSpec = {
                    (fadeIn() + slideInVertically { chapterHeaderHeightPx }) togetherWith fadeOut()
                },
                label = "background-reading-partial-content",
            ) { targetItem ->
                if (targetItem.visual == TorteTixTutorialVisual.PartialReasons) {
                    // In compact height the header already holds the subtitle, so the side-by-side
                    // reasons omit it. The stacked form shows the subtitle itself.
                    if (compactHeight) {
                        LandscapePartialReasons(
                            item = targetItem,
                            hasReasonSubtitle = false,
                            regularHeight = regularHeight,
                            modifier = Modifier.fillMaxSize(),
                        )
                    } else {
                        PartialReasonsPortrait(
                            item = targetItem,
                            hasReasonSubtitle = true,
                            regularHeight = regularHeight,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                } else if (compactHeight) {
                    CompactPartialOverview(
                        item = targetItem,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    // `regularHeight` is passed as `PartialOverview`'s `compactHeight` parameter,
                    // so in regular height the overview uses `SpaceEvenly`, 12 dp vertical padding
                    // and 28 dp gaps.
                    PartialOverview(targetItem, regularHeight, Modifier.fillMaxSize())
                }
            }
        }
    }

    @Composable
    fun PartialOverview(
        item: TorteTixTutorialItem,
        compactHeight: Boolean,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = if (compactHeight) 12.dp else 4.dp),
            verticalArrangement = if (compactHeight) Arrangement.SpaceEvenly else Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item.body.forEachIndexed { index, resource ->
                val style = MaterialTheme.typography.titleLarge.copy(
                    color = if (index == 0) {
                        MaterialTheme.colorScheme.onBackground
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    fontSize = if (index == 0) {
                        MaterialTheme.typography.titleLarge.fontSize
                    } else if (index == item.body.lastIndex) {
                        (MaterialTheme.typography.titleLarge.fontSize.value - 1).sp
                    } else {
                        (MaterialTheme.typography.titleLarge.fontSize.value - 3).sp
                    },
                    fontWeight = if (index == item.body.lastIndex) FontWeight.Normal else FontWeight.Medium,
                    textDecoration = if (index == item.body.lastIndex) TextDecoration.Underline else null,
                )
                val text = stringResource(resource)
                // The second line shares a row with a 52 dp tick animation, and the text takes the
                // width left over.
                if (index == 1) {
                    Row(
                        modifier = Modifier
                            .widthIn(max = 560.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TorteTixTutorialExamples.SuccessfulReadAnimation(
                            modifier = Modifier.size(52.dp),
                        )
                        Text(
                            text = text,
                            modifier = Modifier.weight(1f),
                            style = style,
                            textAlign = TextAlign.Center,
                        )
                    }
                } else {
                    Text(
                        text = text,
                        modifier = Modifier.widthIn(max = 560.dp),
                        style = style,
                        textAlign = TextAlign.Center,
                    )
                }
                // Gaps go only between lines: 28 dp when `compactHeight` is true, otherwise 16 dp.
                if (index != item.body.lastIndex) {
                    Spacer(modifier = Modifier.height(if (compactHeight) 28.dp else 16.dp))
                }
            }
        }
    }

    @Composable
    fun PartialReadsHeader(
        item: TorteTixTutorialItem,
        compactHeight: Boolean,
        reasonSubtitle: Int?,
        modifier: Modifier,
    ) {
        if (compactHeight) {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                item.titleIcon?.let { iconResource ->
                    Image(
                        painter = painterResource(iconResource),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                    )
                }
                Text(
                    text = stringResource(item.title),
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                )
                if (reasonSubtitle != null) {
                    Text(
                        text = stringResource(reasonSubtitle),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        } else {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                item.titleIcon?.let { iconResource ->
                    Image(
                        painter = painterResource(iconResource),
                        contentDescription = null,
                        modifier = Modifier.size(56.dp),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
                Text(
                    text = stringResource(item.title),
                    style = MaterialTheme.typography.headlineMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    @Composable
    fun PartialReasonRow(
        text: Int,
        icon: @Composable () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.size(45.dp),
                contentAlignment = Alignment.Center,
            ) {
                icon()
            }
            Text(
                text = stringResource(text),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = (MaterialTheme.typography.titleMedium.fontSize.value + 2).sp,
                ),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    @Composable
    fun PartialReasonsPortrait(
        item: TorteTixTutorialItem,
        hasReasonSubtitle: Boolean,
        regularHeight: Boolean,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 4.dp),
            verticalArrangement = if (regularHeight) Arrangement.Center else Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (hasReasonSubtitle) {
                PartialReasonsSubtitle(item = item)
                Spacer(modifier = Modifier.height(if (regularHeight) 28.dp else 16.dp))
            }
            Column(
                modifier = Modifier.widthIn(max = 540.dp),
                verticalArrangement = Arrangement.spacedBy(if (regularHeight) 28.dp else 16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                HighFlowReasonRow()
                LowFlowReasonRow()
                SurveyReasonRow()
                PhotoReasonRow()
            }
        }
    }

    @Composable
    fun PartialReasonsSubtitle(
        item: TorteTixTutorialItem,
    ) {
        // Draws nothing when the body is empty.
        item.body.firstOrNull()?.let { subtitle ->
            Text(
                text = stringResource(subtitle),
                modifier = Modifier.widthIn(max = 560.dp),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    fun Page(
        item: TorteTixTutorialItem,
        modifier: Modifier,
    ) {
        BoxWithConstraints(modifier = modifier) {
            // The page counts as compact whenever it is less tall than it is wide: 800 × 400 dp is
            // compact and 400 × 800 dp is not. Partial reasons get the opposite as
            // `regularHeight`.
            val compactHeight = maxHeight < maxWidth
            when (item.visual) {
                TorteTixTutorialVisual.PartialReasons -> PartialChapterPage(
                    item = item,
                    compactHeight = compactHeight,
                    regularHeight = !compactHeight,
                    modifier = Modifier.fillMaxSize(),
                )
                TorteTixTutorialVisual.AnimationsDetail -> AnimationsColorReveal(
                    item = item,
                    compactHeight = compactHeight,
                    modifier = Modifier.fillMaxSize(),
                )
                else -> Copy(
                    item = item,
                    modifier = Modifier.fillMaxSize(),
                    compactHeight = compactHeight,
                )
            }
        }
    }

    @Composable
    fun PhotoReasonRow() {
        PartialReasonRow(
            text = R.string.background_reading_tutorial_partial_reason_photo_required,
            icon = {
                TorteTixTutorialIcons.PhotoRequired(
                    modifier = Modifier.size(45.dp),
                    contentDescription = null,
                )
            },
        )
    }

    @Composable
    fun SurveyReasonRow() {
        PartialReasonRow(
            text = R.string.background_reading_tutorial_partial_reason_survey_required,
            icon = {
                TorteTixTutorialIcons.SurveyRequired(
                    modifier = Modifier.size(45.dp),
                    contentDescription = null,
                )
            },
        )
    }
}
