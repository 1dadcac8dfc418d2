/*
 * Provides the composable bodies of the reader code screens, picked by a kind fixed by which
 * secondary constructor is called. Kind 2 runs inside scaffold content with the inner padding. It
 * emits a full-size box node holding a NavHost that starts at "main_codes" and is built by a
 * remembered NavHostBuilderLambda. That builder creates kind 0 for the main codes destination and
 * kind 1 for the details destination, which forward to MainCodesSelection and ChildCodeSelection.
 * All three kinds share one selection state, callbacks object and controller, so both destinations
 * act on the same instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.norvezo.syvivik.activity

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.H2_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.l_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * Composable content of the reader code screens: the main codes destination (kind 0),
 * the code details destination (kind 1) or the box hosting the [NavHost] (kind 2).
 */
class ReaderCodesContentLambda private constructor(
    val kind: Int,
    val selectionState: ReaderCodeSelectionState,
    val viewModel: ReaderCodeSelectionCallbacks,
    val navController: NavHostController,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The three secondary constructors take the same types and differ only in parameter order,
     * which alone decides the kind. navController first gives 2, selectionState then navController
     * gives 0, and selectionState then viewModel gives 1. Reordering arguments at a call site
     * silently changes which screen is drawn.
     */
    constructor(
        navController: NavHostController,
        selectionState: ReaderCodeSelectionState,
        viewModel: ReaderCodeSelectionCallbacks,
    ) : this(2, selectionState, viewModel, navController)

    constructor(
        selectionState: ReaderCodeSelectionState,
        navController: NavHostController,
        viewModel: ReaderCodeSelectionCallbacks,
    ) : this(0, selectionState, viewModel, navController)

    constructor(
        selectionState: ReaderCodeSelectionState,
        viewModel: ReaderCodeSelectionCallbacks,
        navController: NavHostController,
    ) : this(1, selectionState, viewModel, navController)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                // The back stack entry is only checked by the cast; the main list does not receive
                // it.
                p1 as NavBackStackEntry
                val composer = p2 as Composer
                val changed = p3 as Int
                with(SelectReaderCodeActivity.Companion) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            480715796,
                            changed,
                            -1,
                            "com.norvezo.syvivik.activity.SelectReaderCodeActivity.ReaderCodesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectReaderCodeActivity.kt:148)",
                        )
                    }
                    // Passes 0 as the change flags, so none of the caller's information about
                    // unchanged parameters is forwarded.
                    MainCodesSelection(selectionState, navController, viewModel, composer, 0x0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            1 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val changed = p3 as Int
                with(SelectReaderCodeActivity.Companion) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            926770187,
                            changed,
                            -1,
                            "com.norvezo.syvivik.activity.SelectReaderCodeActivity.ReaderCodesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectReaderCodeActivity.kt:159)",
                        )
                    }
                    // Masks changed with 0xE, which keeps only the flags of the first parameter,
                    // the entry; for example, 0x2F becomes 0xE.
                    ChildCodeSelection(entry, selectionState, viewModel, navController, composer, changed and 0xE)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                with(SelectReaderCodeActivity.Companion) {
                    // When both 0x6 bits are clear, the caller gave no information about padding.
                    // The composer then compares padding with its last value and records 0x4 if it
                    // differs or 0x2 if it is the same.
                    if ((changed and 0x6) == 0) {
                        changed = changed or if (composer.changed(padding)) 0x4 else 0x2
                    }
                    // Skipping is possible only when the masked flags equal exactly 0x12. For
                    // example, changed 0x10 with the same padding becomes 0x12 and may skip, while
                    // new padding gives 0x14 and runs.
                    if (composer.shouldExecute((changed and 0x13) != 0x12, changed and 0x1)) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1398146027,
                                changed,
                                -1,
                                "com.norvezo.syvivik.activity.SelectReaderCodeActivity.ReaderCodesScreen.<anonymous>.<anonymous> (SelectReaderCodeActivity.kt:140)",
                            )
                        }
                        // Applies the scaffold padding and also consumes it as window insets, so
                        // inset-aware children inside the nav graph do not add the same space
                        // again.
                        val modifier = Modifier.fillMaxSize().padding(padding).consumeWindowInsets(padding)
                        // Top-start alignment, with minimum constraints not propagated to
                        // children.
                        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val compositeKeyHash = l_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materializedModifier = composer.materializeModifier(modifier)
                        val nodeFactory = ComposeUiNode.Companion
                        val constructor = nodeFactory.Constructor
                        if (composer.applier !is Applier<*>) {
                            l_2.invalidApplier()
                        }
                        // Box node hosting the navigation graph
                        composer.startReusableNode()
                        // Creates the box node on first insertion and otherwise reuses the
                        // existing one. In both cases the updater below refreshes its measure
                        // policy, composition locals and modifier.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val updater = H2_2.constructor_impl(composer)
                        N_2.y(nodeFactory, updater, measurePolicy, updater, localMap)
                        H2_2.set_impl_2(updater, materializedModifier, Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
                        val stateChanged = composer.changedInstance(selectionState)
                        val controller = navController
                        // Uses the non-short-circuit or so all three changedInstance calls always
                        // run. Each call uses a slot, so skipping one would shift every later
                        // remembered value. The builder is recreated when any of the three
                        // instances differs.
                        val builderChanged =
                            composer.changedInstance(controller) or stateChanged or composer.changedInstance(viewModel)
                        var builder: Any? = composer.rememberedValue()
                        if (builderChanged || builder === Composer.Empty) {
                            builder = NavHostBuilderLambda(selectionState, controller, viewModel, 1)
                            composer.updateRememberedValue(builder)
                        }
                        @Suppress("UNCHECKED_CAST")
                        NavHost(
                            controller,
                            "main_codes",
                            null,
                            null,
                            builder as (NavGraphBuilder) -> Unit,
                            composer,
                            48,
                            12,
                        )
                        // Closes the node opened by startReusableNode, after the NavHost has been
                        // emitted as its child.
                        composer.endNode()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                return Unit
            }
        }
    }
}
