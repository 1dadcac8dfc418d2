/*
 * Builds both the select dropdown panel and the BravaRix floating panel from one class, whose
 * fields are stored untyped and cast back inside each branch. The select path nests: kind 0 wraps
 * a kind 1 instance in CoreUiTheme, kind 1 draws a rounded clickable Surface around a kind 2
 * instance, and kind 2 lays out a LazyColumn whose items come from a remembered d1_2 builder.
 * Every nested instance is built from the same captured values, so all three levels share one
 * option, selection state, view model, callback, focus value and pair of lists. Kind 3 instead
 * places a fixed-width, full-height Surface at the box's center end, shifts and drags it
 * horizontally through an anchored draggable state, and fills it with FloatingSyviVikContent.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.d1_2
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.n_2
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import com.norvezo.domain.ISelectOption
import com.norvezo.reader.bravarix.FloatingSyviVikContent
import com.norvezo.reader.bravarix.screens.map.AnchorOffsetLambda
import com.norvezo.reader.bravarix.screens.map.FloatingSyviVikMinWidth
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import theme.CoreUiThemeKt

/**
 * Composable content lambdas for Select.SingleSelect (kinds 0 to 2) and for the
 * BravaRix floating reading form (kind 3); [kind] picks the body to run.
 */
internal class SingleSelectLambda private constructor(
    private val option: Any?,
    private val selectionState: Any?,
    private val viewModel: Any?,
    private val onAction: Function<*>?,
    private val state: A2_2?,
    private val focusState: Any?,
    private val items: Any?,
    private val options: Any?,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 3 only. boxScope goes in the option slot, draggableState in selectionState,
     * bravaRixViewModel in focusState, and both A2_2 values in items and options. The else branch
     * casts them back from those slots.
     */
    constructor(
        boxScope: BoxScope?,
        draggableState: AnchoredDraggableState<*>?,
        state: A2_2?,
        viewModel: SyviVikViewModel?,
        onAction: Function0<*>?,
        bravaRixViewModel: BravaRixViewModel?,
        items: A2_2?,
        options: A2_2?
    ) : this(boxScope as Any?, draggableState, viewModel, onAction, state, bravaRixViewModel, items, options, 3)

    /**
     * kind must be 0, 1 or 2 here. Any other value runs the BravaRix branch, whose casts expect the
     * other constructor's types and would throw ClassCastException.
     */
    constructor(
        option: ISelectOption?,
        selectionState: c1_2?,
        viewModel: Function6<*, *, *, *, *, *, *>?,
        onAction: Function1<*, *>?,
        state: c1_2?,
        focusState: n_2?,
        items: List<*>?,
        options: List<*>?,
        kind: Int
    ) : this(option as Any?, selectionState, viewModel, onAction, state, focusState, items, options, kind)

    override fun invoke(
        composer: Composer,
        int: Int
    ) {
        // Every branch uses the same skip rule: the low two bits of int equal to 2 mean the caller
        // saw no change, and bit 0 forces a run anyway.
        when (kind) {
            // Kind 0 only adds the app theme around the panel.
            0 -> {
                if (composer.shouldExecute(int and 3 != 2, int and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1783519679, int, -1,
                            "com.norvezo.ui.primitives.Select.SingleSelect.<anonymous> (Select.kt:117)"
                        )
                    }
                    // Casts the fields back to their select types and forwards them unchanged into
                    // a new kind 1 instance. rememberComposableLambda stores it under key
                    // 1207081610, the same number kind 1 uses for its trace.
                    val isDropdownOpen = state as c1_2?
                    val items = items as List<*>?
                    val optionsProvider = options as List<*>?
                    val option = option as ISelectOption?
                    val selectionState = selectionState as c1_2?
                    val viewModel = viewModel as Function6<*, *, *, *, *, *, *>?
                    val onAction = onAction as Function1<*, *>?
                    val focusRequester = focusState as n_2?
                    CoreUiThemeKt.CoreUiTheme(
                        ComposableLambdaKt.rememberComposableLambda(
                            1207081610, true,
                            SingleSelectLambda(
                                option, selectionState, viewModel, onAction, isDropdownOpen, focusRequester, items, optionsProvider, 1
                            ), composer, 54
                        ), composer, 6
                    )
                    // Ends the trace that this branch started.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipped when the caller reports no change and sets no force bit.
                    composer.skipToGroupEnd()
                }
            }

            // Kind 1 draws the rounded, clickable panel that holds the list.
            1 -> {
                if (composer.shouldExecute(int and 3 != 2, int and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1207081610, int, -1,
                            "com.norvezo.ui.primitives.Select.SingleSelect.<anonymous>.<anonymous> (Select.kt:118)"
                        )
                    }
                    // The panel's corners are rounded at 12 dp.
                    val surfaceShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                        Dp(12f)
                    )
                    val step = Modifier.Companion
                    // The click action is created on first composition only and reused afterwards,
                    // so clickable gets the same instance on every recomposition. No key is
                    // checked, so it is never replaced while this slot stays in the composition.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = SelectClickAction(0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The first four parameters keep their defaults; only onClick is passed.
                    val clickable = step.clickable(
                        onClick = rememberedValue as () -> Unit
                    )
                    // The same casts as in kind 0, this time feeding a kind 2 instance that
                    // becomes the Surface's content under key 1481091727.
                    val isDropdownOpen = state as c1_2?
                    val items = items as List<*>?
                    val optionsProvider = options as List<*>?
                    val option = option as ISelectOption?
                    val selectionState = selectionState as c1_2?
                    val viewModel = viewModel as Function6<*, *, *, *, *, *, *>?
                    val onAction = onAction as Function1<*, *>?
                    val focusRequester = focusState as n_2?
                    SurfaceKt.Surface_T9BRK9s(
                        clickable,
                        surfaceShape,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        null, ComposableLambdaKt.rememberComposableLambda(
                            1481091727, true,
                            SingleSelectLambda(
                                option, selectionState, viewModel, onAction, isDropdownOpen, focusRequester, items, optionsProvider, 2
                            ), composer, 54
                        ), composer, 12582912, 124
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kind 2 draws the scrollable option list inside the panel.
            2 -> {
                if (composer.shouldExecute(int and 3 != 2, int and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1481091727, int, -1,
                            "com.norvezo.ui.primitives.Select.SingleSelect.<anonymous>.<anonymous>.<anonymous> (Select.kt:122)"
                        )
                    }
                    // The list's scroll state starts at the first item with zero offset and is
                    // kept across recompositions of this slot.
                    val rememberLazyListState = LazyListStateKt.rememberLazyListState(
                        0, 0, composer, 0, 3
                    )
                    // The list spans the full available width.
                    val fillMaxWidth = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                    // invalid collects a change check for each captured value. The first five are
                    // compared by equals through changed, and the last three by identity through
                    // changedInstance.
                    val option = option as ISelectOption?
                    var invalid = composer.changed(option)
                    val selectionState = selectionState as c1_2?
                    invalid = invalid or composer.changed(selectionState)
                    val viewModel = viewModel as Function6<*, *, *, *, *, *, *>?
                    invalid = invalid or composer.changed(viewModel)
                    val onAction = onAction as Function1<*, *>?
                    invalid = invalid or composer.changed(onAction)
                    val isDropdownOpen = state as c1_2?
                    invalid = invalid or composer.changed(isDropdownOpen)
                    val focusRequester = focusState as n_2?
                    invalid = invalid or composer.changedInstance(focusRequester)
                    val items = items as List<*>?
                    invalid = invalid or composer.changedInstance(items)
                    val optionsProvider = options as List<*>?
                    invalid = invalid or composer.changedInstance(optionsProvider)
                    var rememberedValue = composer.rememberedValue()
                    // A new d1_2 item builder is made on first composition or when any captured
                    // value changed. Otherwise LazyColumn gets the stored builder, so the same
                    // instance is reused.
                    if (invalid || rememberedValue === Composer.Empty) {
                        // d1_2 takes items third, ahead of viewModel, which differs from this
                        // class's field order.
                        val itemsContent = d1_2(
                            option, selectionState, items, viewModel, onAction, isDropdownOpen, focusRequester, optionsProvider, 2
                        )
                        // The builder is stored before use so the next pass compares against it.
                        composer.updateRememberedValue(itemsContent)
                        rememberedValue = itemsContent
                    }
                    LazyDslKt.LazyColumn(
                        fillMaxWidth,
                        rememberLazyListState,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        rememberedValue as LazyListScope.() -> Unit,
                        composer,
                        6, 508
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(int and 3 != 2, int and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -379029671, int, -1,
                            "com.norvezo.reader.bravarix.screens.map.BravaRixMapFloatingSyviVik.<anonymous> (BravaRixMapFloatingSyviVik.kt:90)"
                        )
                    }
                    // Requires option to hold the BoxScope from the kind 3 constructor. align
                    // places the panel at the vertical center of the box's end edge, and
                    // fillMaxHeight then stretches it to the box's height.
                    val step = Modifier.Companion
                    val centerEnd = Alignment.CenterEnd
                    val fillMaxHeight = SizeKt.`fillMaxHeight$default`(
                        with(option as BoxScope) { step.align(centerEnd) }, 0.0f, 1, null
                    )
                    // The width is fixed at FloatingSyviVikMinWidth.
                    val width = SizeKt.width_3ABfNKs(
                        fillMaxHeight,
                        FloatingSyviVikMinWidth
                    )
                    // draggableState drives both the offset and the horizontal drag gesture below.
                    val draggableState = selectionState as AnchoredDraggableState<*>?
                    val changed = composer.changed(draggableState)
                    var rememberedValue = composer.rememberedValue()
                    // The offset lambda is rebuilt only on first composition or when the draggable
                    // state changes by equals.
                    if (changed || rememberedValue === Composer.Empty) {
                        rememberedValue = AnchorOffsetLambda(draggableState, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // offset uses its lambda form with the remembered AnchorOffsetLambda.
                    // anchoredDraggable is chained after it, so the drag gesture is attached to
                    // the already shifted panel.
                    val anchoredDraggable = AnchoredDraggableKt.`anchoredDraggable$default`(
                        OffsetKt.offset(
                            width, rememberedValue as Function1<*, *>
                        ),
                        draggableState,
                        false,
                        Orientation.Horizontal,
                        false,
                        null,
                        null,
                        null,
                        120,
                        null
                    )
                    // The 8 dp goes into the Surface's shadowElevation slot; the panel itself has
                    // square corners.
                    val constructorImpl = Dp(8f)
                    val rectangleShape = RectangleShape
                    // focusState holds bravaRixViewModel here, as placed by the kind 3 constructor.
                    val bravaRixViewModel = focusState as BravaRixViewModel?
                    val items = items as A2_2?
                    val optionsProvider = options as A2_2?
                    val viewModel = viewModel as SyviVikViewModel?
                    val onAction = onAction as Function0<*>?
                    SurfaceKt.Surface_T9BRK9s(
                        anchoredDraggable,
                        rectangleShape,
                        0L,
                        0L,
                        0.0f,
                        constructorImpl,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            605261940, true,
                            FloatingSyviVikContent(
                                state, viewModel, onAction, bravaRixViewModel, items, optionsProvider
                            ), composer, 54
                        ), composer, 12779568, 92
                    )
                    // Ends the BravaRix panel trace.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing changed and no force bit was set, so the panel from the last pass
                    // stays.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
