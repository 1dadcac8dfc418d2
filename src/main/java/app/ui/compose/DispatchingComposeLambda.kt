/*
 * Packs many small two-argument callbacks into one class. Each instance holds a target object and
 * a kind number, and invoke picks the branch for that kind, casts the target and both arguments to
 * the types that branch expects, and then either forwards them to another function or emits a
 * small piece of Compose UI. Branches that draw UI take the Composer as p1 and the changed bits as
 * p2, and then either run their content or skip it. Kinds 0 to 17 have their own branches, and
 * every other kind falls through to the final CompletableDeferred call. The target is fixed at
 * construction, so a kind that does not match the target's type fails only when invoke runs, with
 * a ClassCastException.
 */
package app.ui.compose

import android.graphics.RectF
import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.text.contextmenu.internal.l_2
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextInclusionStrategy
import app.snapshots.SnapshotCallback
import com.google.gson.JsonObject
import com.norvezo.common.model.dao.ReferenceInvoker
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.rdc.viewmodel.SurveyCollection
import com.norvezo.reader.rdc.viewmodel.ViewState
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.offlinemode.KeyRequestActivity
import com.norvezo.reader.screens.offlinemode.KeyRequestItemHandler
import com.norvezo.reader.screens.offlinemode.MiuKeyList
import com.norvezo.reader.screens.offlinemode.OfflineMapsActivity
import com.norvezo.reader.screens.replacements.ReplacementActivity
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import com.norvezo.reader.bravarix.ui.TextSearchInActivityTitle
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel
import com.norvezo.syvivik.viewmodel.injected.ConfigurationType
import com.norvezo.syvivik.viewmodel.syvivik.ConfigurationForm
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.workflow.activity.WorkflowActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.a
import kotlinx.coroutines.future.c
import org.joda.time.DateTime

/**
 * target is cast to a different type in each branch, so the pairing of target and kind chosen at
 * construction decides which branch can run without a ClassCastException.
 */
class DispatchingComposeLambda(
    val target: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * Both arguments arrive untyped and are cast inside each branch, so passing the wrong argument
     * types for the kind fails at run time. Branches that only have side effects return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                var composer = p1 as Composer
                var changed = p2 as Int
                // The low two bits of changed equal 2 when the caller reports the inputs as
                // unchanged, and bit 0 is passed as the force flag. For example, changed = 2 gives
                // 2 and 3 = 2, so the composer is told nothing changed and may skip; changed = 3
                // gives 3, so the content runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1309770875,
                            changed,
                            -1,
                            "com.norvezo.reader.ui.compose.AppBarButton.<anonymous> (AppBarTab.kt:25)"
                        )
                    }
                    // The tint is read from a colour resource in the current composition each time
                    // this branch runs, so it follows configuration changes.
                    var colorResource2 = colorResource(2131100501, composer, 6)
                    var stable2 = Painter.`$stable` or 0x30
                    Icon(target as Painter, null, null, colorResource2, composer, stable2, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the output this group produced last time, so no Icon call is
                    // made.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Adds a set of changed state objects to the observer's pending value without a
                // lock, then may schedule one SnapshotCallback to process it.
                var changes = p1 as Set<*>
                while (true) {
                    var observer = target as SnapshotStateObserver
                    var pending = observer.b
                    var value = pending.get()
                    var updated: Collection<*>
                    // The pending value grows as follows: from null it becomes the set itself,
                    // from a single set it becomes a two-element list, and from a list it gets the
                    // new set appended. For example, sending {a} then {b} then {c} gives {a}, then
                    // [{a}, {b}], then [{a}, {b}, {c}].
                    if (value == null) {
                        updated = changes
                    } else if (value is Set<*>) {
                        updated = listOf(value, changes)
                    } else {
                        if (value !is List<*>) {
                            // Any other stored type breaks the rule above, so the branch throws
                            // instead of silently dropping the changes.
                            throw l_2.C("Unexpected notification")
                        }
                        updated = value + listOf(changes)
                    }
                    do {
                        // compareAndSet succeeds only if no other thread replaced the value read
                        // above. On failure, the inner loop retries while the value is still the
                        // same object, and the outer loop otherwise re-reads the value and
                        // rebuilds the collection.
                        if (pending.compareAndSet(value, updated)) {
                            // The changes are already stored at this point, and only the sending
                            // of the callback depends on this check.
                            if (observer.a()) {
                                observer.a.invoke(SnapshotCallback(observer, 16))
                            }
                            return Unit
                        }
                    } while (pending.get() === value)
                }
            }
            2 -> {
                var rectF = p1 as RectF
                var rectF2 = p2 as RectF

                // Converts both platform RectF values to Compose Rects so the strategy can compare
                // them, and returns its Boolean result.
                return (target as TextInclusionStrategy).isIncluded(rectF.toComposeRect(), rectF2.toComposeRect())
            }
            3 -> {
                var composer2 = p1 as Composer
                var changed2 = p2 as Int

                // The changed bits are passed on unchanged, so the helper does its own skip check.
                return RdcActivity.surveyTitleText(target as ViewState.ContentState, composer2, changed2)
            }
            4 -> {
                var string = p1 as String
                var reviewNewPhotoResult = p2 as ReviewNewPhotoResult

                // Hands the reviewed photo's String and its result to the view model handler, and
                // returns whatever that handler returns.
                return RdcActivity.onPhotoReviewed(target as RdcViewModel, string, reviewNewPhotoResult)
            }
            5 -> {
                var semanticsScope3 = p1 as SemanticsScope
                var id2 = p2 as String

                // Records the pair of the multi-select field's id and the chosen option id under
                // the survey select-option semantics key.
                return semanticsScope3.addSemanticsKeyValue(
                    SemanticsKeys.RdcSurvey.selectOption,
                    (target as FieldState.MultiSelectState).id to id2
                )
            }
            6 -> {
                var semanticsScope2 = p1 as SemanticsScope
                var id = p2 as String

                // Same as the multi-select branch, but uses the single-choice field's id.
                return semanticsScope2.addSemanticsKeyValue(
                    SemanticsKeys.RdcSurvey.selectOption,
                    (target as FieldState.ChoiceState).id to id
                )
            }
            7 -> {
                var key = p1 as String?
                var value2 = p2 as String?
                SurveyCollection.Companion
                // A null key becomes empty only for the blank test below; the key written to the
                // object is the original one.
                var string1 = key ?: ""
                // A property is added only when the key has non-whitespace text and the value is
                // non-null and non-empty. For example, ("meter", "") and (" ", "5") are both
                // skipped, while ("meter", "5") is added.
                if (!string1.isBlank() && (value2?.length ?: 0) > 0) {
                    (target as JsonObject).addProperty(key, value2)
                }

                return Unit
            }
            8 -> {
                var composer3 = p1 as Composer
                var changed3 = p2 as Int
                // Uses the same skip test as kind 0, and the target scope draws its floating
                // action button.
                if (composer3.shouldExecute((changed3 and 3) != 2, changed3 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -326858052,
                            changed3,
                            -1,
                            "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeterListActivityScaffold.kt:39)"
                        )
                    }
                    (target as FilteredMetersScaffoldScope).MetersBarFAB(composer3, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer3.skipToGroupEnd()
                }

                return Unit
            }
            9 -> {
                var composer4 = p1 as Composer
                var changed4 = p2 as Int
                KeyRequestActivity.Companion
                if (composer4.shouldExecute((changed4 and 3) != 2, changed4 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            341624108,
                            changed4,
                            -1,
                            "com.norvezo.reader.screens.offlinemode.KeyRequestActivity.onCreate.<anonymous> (KeyRequestActivity.kt:159)"
                        )
                    }
                    var keyRequestActivity = target as KeyRequestActivity

                    // Each remembered handler is rebuilt whenever the activity instance differs
                    // from the one seen in the last composition, so no handler keeps a reference
                    // to a previous activity.
                    var changedInstance = composer4.changedInstance(keyRequestActivity)
                    var rememberedValue = composer4.rememberedValue()
                    if (changedInstance || rememberedValue == Composer.Empty) {
                        rememberedValue = KeyRequestItemHandler(keyRequestActivity, 0)
                        composer4.updateRememberedValue(rememberedValue)
                    }
                    var semanticsBlock = rememberedValue as (Any?) -> Unit

                    // The three remembered slots are read in a fixed order. Adding, removing or
                    // reordering a rememberedValue call shifts which stored value each read gets
                    // back.
                    var changedInstance2 = composer4.changedInstance(keyRequestActivity)
                    var rememberedValue2 = composer4.rememberedValue()
                    if (changedInstance2 || rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = KeyRequestItemHandler(keyRequestActivity, 1)
                        composer4.updateRememberedValue(rememberedValue2)
                    }
                    var semanticsBlock2 = rememberedValue2 as (Any?) -> Unit

                    var changedInstance3 = composer4.changedInstance(keyRequestActivity)
                    var rememberedValue3 = composer4.rememberedValue()
                    if (changedInstance3 || rememberedValue3 == Composer.Empty) {
                        rememberedValue3 = ReferenceInvoker(keyRequestActivity, 12)
                        composer4.updateRememberedValue(rememberedValue3)
                    }
                    var actionCallback = rememberedValue3 as () -> Unit

                    // Passes the activity's key items and key requests along with the two
                    // one-argument handlers and the no-argument action.
                    MiuKeyList(
                        keyRequestActivity.keyItems,
                        keyRequestActivity.keyRequests,
                        semanticsBlock,
                        semanticsBlock2,
                        actionCallback,
                        composer4,
                        0,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer4.skipToGroupEnd()
                }

                return Unit
            }
            10 -> {
                var composer5 = p1 as Composer
                var changed5 = p2 as Int

                // The changed bits are forwarded unchanged, so the activity's helper decides on
                // skipping itself.
                return OfflineMapsActivity.composeMapThemePicker(target as OfflineMapsActivity, composer5, changed5)
            }
            11 -> {
                var composer6 = p1 as Composer
                var changed6 = p2 as Int

                // The changed bits are forwarded unchanged, so the activity's helper decides on
                // skipping itself.
                return ReplacementActivity.composeSignatureField(target as ReplacementActivity, composer6, changed6)
            }
            12 -> {
                var composer7 = p1 as Composer
                var changed7 = p2 as Int
                if (composer7.shouldExecute((changed7 and 3) != 2, changed7 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            3351133,
                            changed7,
                            -1,
                            "com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope.FilterPanelCollapsibleTopRow.<anonymous>.<anonymous> (FilteredMeterScaffoldScope.kt:192)"
                        )
                    }
                    // Picks one of two drawable resources depending on whether the filter mode is
                    // FilterExpanded, so the icon changes as the panel state changes.
                    var painter2 = painterResource(
                        if ((target as FilteredMetersState).filterMode == FilteredMetersState.FilterMode.FilterExpanded) 2131231025 else 2131231026,
                        composer7,
                        0
                    )
                    var stable3 = Painter.`$stable` or 0x30

                    Material3Icon(painter2, null, null, Color(0UL), composer7, stable3, 12)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer7.skipToGroupEnd()
                }

                return Unit
            }
            13 -> {
                var composer8 = p1 as Composer
                var changed8 = p2 as Int
                if (composer8.shouldExecute((changed8 and 3) != 2, changed8 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            665784812,
                            changed8,
                            -1,
                            "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:341)"
                        )
                    }
                    // Emits a Column layout node inline, with SpaceBetween vertical arrangement
                    // and Start alignment. TextSearchInActivityTitle is its only child.
                    var spaceBetween2 = Arrangement.SpaceBetween
                    var modifier2 = Modifier
                    var measurePolicy = columnMeasurePolicy(spaceBetween2, Alignment.Start, composer8, 6)
                    var compositeKeyHash = currentCompositeKeyHashCode.hashCode()
                    var localMap = composer8.currentCompositionLocalMap
                    var composed2 = composer8.materializeModifier(modifier2)
                    var nodeFactory = ComposeUiNode.Companion
                    var constructor = nodeFactory.Constructor
                    // UI nodes can only be created with an applier present, so a missing applier
                    // is reported before any node work.
                    if (composer8.applier == null) {
                        invalidApplier()
                    }
                    composer8.startReusableNode()
                    // On first composition a new node is created; on recomposition the existing
                    // node is reused.
                    if (composer8.inserting) {
                        composer8.createNode(constructor)
                    } else {
                        composer8.useNode()
                    }
                    var updater = Updater<ComposeUiNode>(composer8)
                    N_2.y(nodeFactory, composer8, measurePolicy, composer8, localMap)
                    updater.set(composed2, Z0_2.x(nodeFactory, composer8, compositeKeyHash, composer8))
                    TextSearchInActivityTitle((target as BravaRixViewModel).filterState, composer8, 0)
                    // endNode must pair with startReusableNode above, or the composer's group
                    // structure is left unbalanced.
                    composer8.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer8.skipToGroupEnd()
                }

                return Unit
            }
            14 -> {
                var configurationType = p1 as ConfigurationType
                var configurationForm = p2 as ConfigurationForm

                // Forwards the requested configuration type and its form to the view model handler
                // and returns that handler's result.
                return RadianConfigurationViewModel.onConfigurationRequest(
                    target as RadianConfigurationViewModel,
                    configurationType,
                    configurationForm
                )
            }
            15 -> {
                var composer9 = p1 as Composer
                var changed9 = p2 as Int
                if (composer9.shouldExecute((changed9 and 3) != 2, changed9 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            242964323,
                            changed9,
                            -1,
                            "com.norvezo.ui.primitives.DateSelectors.TitledDateField.<anonymous>.<anonymous> (DateSelectors.kt:188)"
                        )
                    }
                    // With no date set, a DateRange icon described as "Date" is drawn; with a date
                    // set, an empty group is emitted instead. The two distinct group keys let the
                    // composer replace the content when the date switches between null and set.
                    if ((target as DateTime?) == null) {
                        composer9.startReplaceGroup(1130315386)
                        var rememberVectorPainter = rememberVectorPainter(
                            Icons.Default.DateRange,
                            composer9,
                            0
                        )
                        var stable4 = VectorPainter.`$stable` or 0x30
                        Material3Icon(
                            rememberVectorPainter,
                            "Date",
                            null,
                            Color(0UL),
                            composer9,
                            stable4,
                            12
                        )
                        composer9.endReplaceGroup()
                    } else {
                        composer9.startReplaceGroup(1130535455)
                        composer9.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer9.skipToGroupEnd()
                }

                return Unit
            }
            16 -> {
                var composer10 = p1 as Composer
                var changed10 = p2 as Int

                // The changed bits are forwarded unchanged, so the activity's helper does its own
                // skip check.
                return WorkflowActivity.composeActivityContent(target as WorkflowActivity, composer10, changed10)
            }
            17 -> {
                var intValue = p1 as Int
                var element = p2 as CoroutineContext.Element

                return a(target as SafeCollector<*>, intValue, element)
            }
        }

        // Every kind without a branch above, negatives included, ends here. The target must be a
        // CompletableDeferred, and p2 must be a Throwable or null.
        return c(target as CompletableDeferred<Any?>, p1, p2 as Throwable?)
    }
}
