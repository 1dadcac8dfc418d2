/*
 * Routes a two-argument call to one of fourteen bodies, chosen by the dispatchId fixed at
 * construction. Ids 1 to 3 draw a WorkflowActivityContent preview, each with its own padding and
 * action object, and id 12 only opens and closes a trace section. The other ids return a photo
 * key, pass their arguments on to semantics or coroutine-context functions, or test a point
 * against a rectangle. Arguments arrive as Any? and are cast inside each branch, so callers must
 * pass the types their id expects or a ClassCastException is thrown. Any id outside 0 to 12 takes
 * the point-in-rectangle branch.
 */
package com.norvezo.ui.primitives.images

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.noIdSemantics
import com.norvezo.workflow.activity.IgnoringDispatcher
import com.norvezo.workflow.activity.WorkflowActivityContent
import com.norvezo.workflow.activity.WorkflowComposables
import com.norvezo.workflow.activity.previewState
import com.norvezo.workflow.viewmodel.WorkflowViewModel2
import H0.Offset
import i1.Dp
import i1.IntRect
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import q0.`ComposableSingletons$ExposedDropdownMenuPopup_androidKt`
import q0.i_2

// Runs one of several merged lambda bodies, selected by dispatchId.
class ComposableLambdaDispatcher(val dispatchId: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (dispatchId) {
            0 -> {
                // Ignores p1 and returns p2's photoId, which fits the (Int, PhotoGridItem) -> Any?
                // itemKey shape that PhotoGridScreenContent takes.
                return (p2 as PhotoGridItem).photoId
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val singletons = WorkflowComposables
                // When the low two bits of changed equal 2, the caller reports no change and the
                // composer may skip. Bit 0 is handed on so a forced recomposition still runs the
                // body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1862110755, changed, -1,
                            "com.norvezo.workflow.activity.ComposableSingletons\$WorkflowActivityContentKt.lambda\$1862110755.<anonymous> (WorkflowActivityContent.kt:159)")
                    }
                    val contentPadding = PaddingValues(Dp(16f))
                    // The two remembered slots are read in a fixed order, actions first and then
                    // state. Swapping them would hand each cast the other slot's cached object on
                    // recomposition.
                    var rememberedActions = composer.rememberedValue()
                    if (rememberedActions === Composer.Empty) {
                        // Created only on first composition; the cast below needs
                        // IgnoringDispatcher to be a WorkflowViewModel2.
                        rememberedActions = IgnoringDispatcher(0)
                        composer.updateRememberedValue(rememberedActions)
                    }
                    val actions = rememberedActions as WorkflowViewModel2
                    var state = composer.rememberedValue()
                    if (state === Composer.Empty) {
                        // Seeded from previewState once. Later recompositions reuse this same
                        // MutableState, so changes made through it survive.
                        state = mutableStateOf(previewState)
                        composer.updateRememberedValue(state)
                    }
                    WorkflowActivityContent(contentPadding, actions, state as MutableState<Any?>, composer, 390)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val singletons = WorkflowComposables
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-511124719, changed, -1,
                            "com.norvezo.workflow.activity.ComposableSingletons\$WorkflowActivityContentKt.lambda\$-511124719.<anonymous> (WorkflowActivityContent.kt:176)")
                    }
                    // Same flow as id 1, but with 24 dp padding and IgnoringDispatcher(2).
                    val contentPadding = PaddingValues(Dp(24f))
                    var rememberedActions = composer.rememberedValue()
                    if (rememberedActions === Composer.Empty) {
                        rememberedActions = IgnoringDispatcher(2)
                        composer.updateRememberedValue(rememberedActions)
                    }
                    val actions = rememberedActions as WorkflowViewModel2
                    var state = composer.rememberedValue()
                    if (state === Composer.Empty) {
                        state = mutableStateOf(previewState)
                        composer.updateRememberedValue(state)
                    }
                    WorkflowActivityContent(contentPadding, actions, state as MutableState<Any?>, composer, 390)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val singletons = WorkflowComposables
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(747375600, changed, -1,
                            "com.norvezo.workflow.activity.ComposableSingletons\$WorkflowActivityContentKt.lambda\$747375600.<anonymous> (WorkflowActivityContent.kt:193)")
                    }
                    // Same flow as id 1, but with 8 dp padding and IgnoringDispatcher(1).
                    val contentPadding = PaddingValues(Dp(8f))
                    var rememberedActions = composer.rememberedValue()
                    if (rememberedActions === Composer.Empty) {
                        rememberedActions = IgnoringDispatcher(1)
                        composer.updateRememberedValue(rememberedActions)
                    }
                    val actions = rememberedActions as WorkflowViewModel2
                    var state = composer.rememberedValue()
                    if (state === Composer.Empty) {
                        state = mutableStateOf(previewState)
                        composer.updateRememberedValue(state)
                    }
                    WorkflowActivityContent(contentPadding, actions, state as MutableState<Any?>, composer, 390)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Passes a nullable SemanticsScope and a String straight through and returns
                // whatever the callee returns.
                return noIdSemantics(p1 as SemanticsScope?, p2 as String)
            }
            5 -> {
                // Ids 5 to 11 each cast their two arguments and return the named function's result
                // without changing it.
                return CombinedContext.b(p1 as String, p2 as CoroutineContext.Element)
            }
            6 -> {
                return CoroutineContext.DefaultImpls.a(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            }
            7 -> {
                return CoroutineContextKt.c(p1 as Boolean, p2 as CoroutineContext.Element)
            }
            8 -> {
                return CoroutineContextKt.b(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            }
            9 -> {
                // Ids 9 and 10 pass p1 and p2 on without casts, so values of any type reach the
                // callee.
                return ConcurrentWeakMap.a(p1, p2)
            }
            10 -> {
                return ConcurrentWeakMap.b(p1, p2)
            }
            11 -> {
                return SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val singletons = `ComposableSingletons$ExposedDropdownMenuPopup_androidKt`
                // Emits no UI. When tracing is on, it only opens and closes a trace section for
                // this group.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1578637197, changed, -1,
                            "androidx.compose.material.internal.ComposableSingletons\$ExposedDropdownMenuPopup_androidKt.lambda\$-1578637197.<anonymous> (ExposedDropdownMenuPopup.android.kt:287)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // A null offset yields false. The bound checks are strict, so a point lying
                // exactly on an edge counts as inside. For example, with bounds from 0 to 10 on
                // both axes, the point (10, 5) gives false and (11, 5) gives true.
                val offset = p1 as Offset?
                val bounds = p2 as IntRect
                val p = i_2.p
                // True when the position lies outside the bounds.
                return offset != null && (offset.x < bounds.left ||
                    offset.x > bounds.right ||
                    offset.y < bounds.top ||
                    offset.y > bounds.bottom)
            }
        }
    }
}
