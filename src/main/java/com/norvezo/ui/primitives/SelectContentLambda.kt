/*
 * Builds the body of a single-selection popup as one composable function class, where kind picks
 * the nesting level. Kind 0 wraps the content in CoreUiTheme, kind 1 draws a clickable Surface
 * with 12 dp rounded corners, and any other kind lays out a full-width LazyColumn. Each level
 * builds the next by constructing a new instance with the same captured fields and the next kind
 * (0 → 1 → 2), then hands it to rememberComposableLambda.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.a1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.n_2
import androidx.compose.ui.unit.Dp
import com.norvezo.domain.ISelectOption
import theme.CoreUiTheme

/**
 * The eight state fields are copied unchanged into every nested instance, and only kind differs.
 * Any kind other than 0 or 1 selects the list branch.
 */
class SelectContentLambda(
    val option: ISelectOption?,
    val selectionState: MutableState<ISelectOption?>,
    val onSelect: (ISelectOption?, Boolean, Boolean, () -> Unit, Composer, Int) -> Unit,
    val listContent: (ISelectOption?) -> Unit,
    val expandedState: MutableState<Boolean>,
    val focusRequester: n_2,
    val items: List<ISelectOption?>,
    val groups: List<String>,
    val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * p2 carries the change flags. Each branch masks them with 0b11 and compares the result with
     * 0b10 to decide whether skipping is allowed. For example, p2 = 0b10 lets the composer skip,
     * while 0b00 or 0b11 forces a run.
     */
    override fun invoke(composer: Composer, p2: Int) {
        when (kind) {
            0 -> {
                if (composer.shouldExecute((p2 and 0b11) != 0b10, (p2 and 0b1))) {
                    if (isTraceInProgress()) {
                        traceEventStart(1783519679, p2, -1,
                            "com.norvezo.ui.primitives.Select.SingleSelect.<anonymous> (Select.kt:116)")
                    }

                    // The key 1207081610 is the same number that the kind 1 branch uses for its
                    // trace event. The content handed to CoreUiTheme is the remembered kind 1
                    // instance.
                    CoreUiTheme(
                        rememberComposableLambda(1207081610, true,
                            SelectContentLambda(option, selectionState, onSelect, listContent, expandedState,
                                focusRequester, items, groups, 1),
                            composer, 54),
                        composer,
                        0b110
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((p2 and 0b11) != 0b10, (p2 and 0b1))) {
                    if (isTraceInProgress()) {
                        traceEventStart(1207081610, p2, -1,
                            "com.norvezo.ui.primitives.Select.SingleSelect.<anonymous>.<anonymous> (Select.kt:117)")
                    }

                    val shape: RoundedCornerShape = RoundedCornerShape(Dp(12f))
                    val axisAlignment: Modifier.Companion = Modifier
                    // rememberedValue returns Composer.Empty only on first composition. So
                    // ValueSupplier(1) is stored once and the same handler is reused on every
                    // later recomposition, instead of a new one being allocated each time.
                    var valueSupplier = composer.rememberedValue()
                    if (valueSupplier === Composer.Empty) {
                        valueSupplier = ValueSupplier(1)
                        composer.updateRememberedValue(valueSupplier)
                    }
                    // The cast requires the stored ValueSupplier to be a () -> Unit. clickable
                    // then routes taps on the whole Surface to it.
                    val roundedCornerShape: Modifier = axisAlignment.clickable(onClick = valueSupplier as () -> Unit)

                    // Trailing arguments: composer, change flags and default-argument mask.
                    Surface(
                        roundedCornerShape,
                        shape, 0L, 0L, 0.0f,
                        0.0f, null,
                        rememberComposableLambda(1481091727, true,
                            SelectContentLambda(option, selectionState, onSelect, listContent, expandedState, focusRequester,
                                items, groups, (2.toByte()).toInt()), composer, 54),
                        composer,
                        12582912, 0b1111100
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((p2 and 0b11) != 0b10, (p2 and 0b1))) {
                    if (isTraceInProgress()) {
                        traceEventStart(1481091727, p2, -1,
                            "com.norvezo.ui.primitives.Select.SingleSelect.<anonymous>.<anonymous>.<anonymous> (Select.kt:121)")
                    }

                    // Scroll state starts at item 0 with offset 0 and is remembered across
                    // recompositions.
                    var listState: LazyListState = rememberLazyListState(0, 0, composer, 0b0, 3)

                    val lazyListModifier: Modifier = Modifier.fillMaxWidth()

                    // Each changed or changedInstance call compares a captured value with the one
                    // stored last time and records the new one. The non-short-circuit or makes
                    // every call run in the same order on each pass, which keeps the stored slots
                    // aligned.
                    val invalidateGroup = composer.changed(option) or composer.changed(selectionState) or composer.changed(onSelect) or composer.changed(listContent)
                    val ifInvalidateGroup = invalidateGroup or composer.changed(expandedState) or composer.changedInstance(focusRequester) or composer.changedInstance(items) or composer.changedInstance(groups)

                    var rememberedValue = composer.rememberedValue()
                    // The list builder is rebuilt on first composition or when any of the eight
                    // inputs changed. Otherwise the stored builder is reused, so the LazyColumn
                    // content only changes identity when its data does.
                    if (ifInvalidateGroup || rememberedValue === Composer.Empty) {
                        rememberedValue = a1_2(option, selectionState, items, onSelect, listContent, expandedState,
                            focusRequester, groups, 2)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    // Trailing arguments: composer, change flags and default-argument mask.
                    LazyColumn(
                        lazyListModifier,
                        listState,
                        null,
                        false,
                        null, null, null,
                        false, null, rememberedValue as LazyListScope.() -> Unit,
                        composer, 0b110, 0b111111100
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
