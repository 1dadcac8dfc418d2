/*
 * Runs one of many small bodies picked by the integer kind, with captured as the single
 * closed-over value. Kinds 0 to 15 are composable content. Each receives a scope or padding value,
 * the active Composer and an Int of change flags. Most of them decide from those flags whether to
 * run or skip, and they open and close a trace event around the call. Kinds 16 and 17, and every
 * other kind, hand their arguments to coroutine helpers in MutexImpl, CancellableContinuationImpl
 * and SemaphoreAndMutexImpl. Both fields are set once in the constructor, so an instance keeps its
 * body for life.
 */
package androidx.compose.foundation.lazy

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.t6_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.H2_2
import androidx.compose.runtime.State
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.VectorPainterKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry
import app.ui.compose.ChipScope
import com.norvezo.common.model.SortDirection
import com.norvezo.reader.tortetix.status.TorteTixStatusKt
import com.norvezo.reader.tortetix.status.TorteTixStatusUiState
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.spy.SpyActivity
import com.norvezo.reader.ui.compose.filters.FilterButtonComposables
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import com.norvezo.reader.bravarix.NetworkMessagesKt
import com.norvezo.reader.bravarix.NetworkMessagesSingletons
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.syvivik.activity.hardware.ConfigurationActions
import com.norvezo.syvivik.activity.hardware.RadianConfigurationActivity
import com.norvezo.syvivik.state.garralin.NewMeterState2
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import lambdas.StateLambda
import resources.Drawables
import theme.CoreUiColors

// Shared three-argument lambda body: [kind] selects the body, [captured] holds its closed-over value.
class ComposeLambdaAdapter(@JvmField val captured: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The meaning of first, second and third depends on kind, and each branch casts them to the
     * types it expects. A mismatch throws ClassCastException. Composable branches return Unit,
     * while delegating branches return whatever their target returns.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as LazyItemScope
                val composer = second as Composer
                var dirty = third as Int
                // When bits 1–2 of dirty carry no information about the scope, the composer
                // compares it with the previous composition. It ORs in 4 if the scope changed and
                // 2 if it did not, so later bit tests see a definite answer.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                // Masking with 0x13 keeps bit 0, the scope bits 1–2 and bit 4, and only the exact
                // pattern 18 counts as unchanged. For example, dirty 0x12 gives 0x12 and 0x13 =
                // 18, so parametersChanged is false and the composer may skip. Dirty 0x14 gives
                // 0x10, so the body runs.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        // Tracing is opt-in: the event is opened only while a trace is recording.
                        // The matching traceEventEnd below is guarded the same way, so start and
                        // end stay paired.
                        traceEventStart(1691919627, dirty, -1,
                                "androidx.compose.foundation.lazy.LazyListScope.stickyHeader.<anonymous> (LazyDsl.kt:148)")
                    }
                    (captured as Function4<LazyItemScope, Int, Composer, Int, Unit>)
                            .invoke(scope, 0, composer, (dirty and 0xe) or 0x30)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped body must still advance the composer past this group, otherwise
                    // the slot table would fall out of step with the groups that follow.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = first as LazyItemScope
                val composer = second as Composer
                val dirty = third as Int
                // No scope comparison is done here, so the mask is 0x11, which holds bit 0 and bit
                // 4. Only 16 counts as unchanged. For example, dirty 0x10 may skip, while 0x11
                // (bit 0 set) or 0 always runs.
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1586348515, dirty, -1,
                                "com.norvezo.reader.tortetix.status.TorteTixStatusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TorteTixStatusActivity.kt:100)")
                    }
                    // The stability constant of TorteTixStatusUiState is passed as the
                    // changed-flags argument of the content call.
                    val stateFlags = TorteTixStatusUiState.`$stable`
                    TorteTixStatusKt.TorteTixStatusContent(
                            captured as TorteTixStatusUiState, composer, stateFlags)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val rowScope = first as RowScope
                val composer = second as Composer
                val dirty = third as Int
                // The whole body lives in RdcActivity.rdcRowContent, which receives the captured
                // view model, the row scope and the raw flags. Any skip or trace handling is left
                // to it.
                return RdcActivity.rdcRowContent(captured as RdcViewModel, rowScope, composer, dirty)
            }
            3 -> {
                val flowRowScope = first as FlowRowScope
                val composer = second as Composer
                val dirty = third as Int
                // Same 0x11 test as in kind 1: the flow row scope itself is never compared.
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-872576871, dirty, -1,
                                "com.norvezo.reader.rdc.activity.composable.fields.DateTimeInputFlowRow.<anonymous> (RenderDateField.kt:126)")
                    }
                    (captured as ComposableLambda).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val mainPadding = first as PaddingValues
                val composer = second as Composer
                var dirty = third as Int
                val companion = SpyActivity.Companion
                // The padding is compared only when the caller left bits 1–2 empty, and the result
                // is recorded as 4 if changed or 2 if unchanged.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(mainPadding)) 4 else 2)
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1977417466, dirty, -1,
                                "com.norvezo.reader.spy.SpyActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (SpyActivity.kt:124)")
                    }
                    (captured as SpyActivity).SpyTabs(mainPadding, composer, dirty and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val chipScope = first as ChipScope
                val composer = second as Composer
                var dirty = third as Int
                if ((dirty and 6) == 0) {
                    // When bit 3 of dirty is clear the chip scope is compared with changed. When
                    // bit 3 is set it is compared with changedInstance. Either way, 4 means
                    // changed and 2 means unchanged.
                    dirty = dirty or (if (if ((dirty and 8) == 0) composer.changed(chipScope) else composer.changedInstance(chipScope)) 4 else 2)
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1193802864, dirty, -1,
                                "com.norvezo.reader.ui.compose.filters.SortBySection.<anonymous>.<anonymous> (DropDownPanel.kt:368)")
                    }
                    // Two chips are emitted, one for Ascending and one for Descending, and both
                    // use the captured modifier. Their three trailing Boolean arguments differ
                    // only in the positions that are true.
                    val direction = SortDirection.Ascending
                    val label = R0.f_2.stringResource(2131820765, composer, 6)
                    // The chip scope's stability goes in bits 24 and up. The caller's scope bits
                    // 1–3 are shifted by 24 into 0xe000000; for example dirty 4 contributes
                    // 0x4000000. These are ORed with the fixed 0xd80186.
                    val chipFlags = (ChipScope.`$stable` shl 24) or 0xd80186 or ((dirty shl 24) and 0xe000000)
                    val modifier = captured as Modifier
                    chipScope.Chip(direction, label, modifier, null, 0, false, true, false, composer, chipFlags, 56)
                    // This reuses chipFlags and the same modifier as the Ascending chip, so both
                    // chips get identical change information.
                    chipScope.Chip(SortDirection.Descending, R0.f_2.stringResource(2131820982, composer, 6), modifier, null, 0, false,
                            false, true, composer, chipFlags, 56)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val chipScope = first as ChipScope
                val composer = second as Composer
                var dirty = third as Int
                if ((dirty and 6) == 0) {
                    // This is the same scope comparison as in kind 5: bit 3 picks instance
                    // comparison over changed.
                    dirty = dirty or (if (if ((dirty and 8) == 0) composer.changed(chipScope) else composer.changedInstance(chipScope)) 4 else 2)
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(476365329, dirty, -1,
                                "com.norvezo.reader.ui.compose.filters.SearchTermSection.<anonymous> (DropDownPanel.kt:301)")
                    }
                    // Each term in the captured set gets its own replace group. Empty strings open
                    // a group under a different key with no chip, so the group keys of the two
                    // cases never clash. An empty set emits nothing.
                    for (term in captured as Set<String>) {
                        if (term.length > 0) {
                            composer.startReplaceGroup(-2001879468)
                            // The term is passed as both the first and second chip argument. The
                            // flags carry the scope's stability plus the caller's scope bits
                            // shifted into 0xe000000.
                            chipScope.Chip(term, term, null, null, 0, false, false, false, composer,
                                    (ChipScope.`$stable` shl 24) or ((dirty shl 24) and 0xe000000), 252)
                        } else {
                            composer.startReplaceGroup(-1928703103)
                        }
                        // This closes whichever group was opened in either branch, so each start
                        // is matched within the same loop pass.
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val menuScope = first as ColumnScope
                val composer = second as Composer
                val dirty = third as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-331516675, dirty, -1,
                                "com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope.ThreeDotMenu.<anonymous>.<anonymous> (FilteredMeterScaffoldScope.kt:326)")
                    }
                    // The captured menu content is cast as nullable. The !! on the next line
                    // throws NullPointerException if it is null at this point.
                    val menuItems = captured as Function3<FilteredMetersScaffoldScope, Composer, Int, Unit>?
                    menuItems!!.invoke(FilteredMetersScaffoldScope, composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val scaffoldScope = first as FilteredMetersScaffoldScope
                val composer = second as Composer
                val dirty = third as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(869300397, dirty, -1,
                                "com.norvezo.reader.ui.compose.meterlist.MeterListContent.<anonymous> (MeterListContent.kt:55)")
                    }
                    val state = captured as FilteredMetersState
                    // The filter button is shown only for NoFilter or FilterCollapsed. Any other
                    // mode opens an empty group instead.
                    if (state.filterMode != FilteredMetersState.FilterMode.NoFilter
                            && state.filterMode != FilteredMetersState.FilterMode.FilterCollapsed) {
                        // The two branches use different replace-group keys, so switching filter
                        // mode replaces the slot content instead of reusing the button's slots.
                        composer.startReplaceGroup(-1324450603)
                    } else {
                        composer.startReplaceGroup(-2120934629)
                        FilterButtonComposables.FilterButton(composer, 0)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val scaffoldScope = first as FilteredMetersScaffoldScope
                val composer = second as Composer
                val dirty = third as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1066621461, dirty, -1,
                                "com.norvezo.reader.ui.compose.meterlist.MeterListContent.<anonymous> (MeterListContent.kt:52)")
                    }
                    (captured as Function2<Composer, Int, Unit>).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val alerterScope = first as RowScope
                val composer = second as Composer
                val dirty = third as Int
                val singletons = NetworkMessagesSingletons
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1562889441, dirty, -1,
                                "com.norvezo.reader.bravarix.ComposableSingletons\$NetworkMessagesKt.lambda\$-809272769.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NetworkMessages.kt:210)")
                    }
                    // On first composition rememberedValue returns Composer.Empty. The dismiss
                    // action is then built from the captured state and stored, and later
                    // compositions get the stored object back.
                    var rememberedDismiss = composer.rememberedValue()
                    val composerCompanion = Composer.Companion
                    val empty = composerCompanion.Empty
                    val messageState = captured as c1_2
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = StateLambda(messageState, 14)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as () -> Unit
                    // Remembered slots are read in call order, so this second read returns the
                    // reload action's slot. Its StateLambda uses kind 15, against 14 for dismiss.
                    var rememberedReload = composer.rememberedValue()
                    if (rememberedReload === composerCompanion.Empty) {
                        rememberedReload = StateLambda(messageState, 15)
                        composer.updateRememberedValue(rememberedReload)
                    }
                    // The button labels are fixed English strings. Both callbacks come from the
                    // remembered slots, not from fresh lambdas.
                    NetworkMessagesKt.ActionableNetworkMessageButtons("Dismiss", onDismiss, "Reload Route",
                            rememberedReload as () -> Unit, composer, 3510)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val entry = first as NavBackStackEntry
                val composer = second as Composer
                val dirty = third as Int
                return BravaRixActivity.composeSingleSyviVik(captured as BravaRixActivity, entry, composer, dirty)
            }
            12 -> {
                val rowScope = first as RowScope
                val composer = second as Composer
                val dirty = third as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1589026049, dirty, -1,
                                "com.norvezo.syvivik.activity.hardware.NewMeterForm.<anonymous> (NewMeterForm.kt:260)")
                    }
                    // The replacement-photo error is observed as Compose State, so a change to it
                    // triggers recomposition of this row.
                    val photoError: State<*> = (captured as NewMeterState2)
                            .observeReplacementPhotoErrorAsState(composer, 0)
                    // A null value is allowed by the cast and is passed through to LargeErrorText
                    // unchanged.
                    Labels.LargeErrorText(photoError.value as String?, null, composer, 384, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val rowScope = first as RowScope
                val composer = second as Composer
                val dirty = third as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1092468232, dirty, -1,
                                "com.norvezo.syvivik.activity.hardware.NewMeterForm.<anonymous> (NewMeterForm.kt:265)")
                    }
                    val buttons = Buttons
                    val dispatcher = captured as ConfigurationDispatcher
                    // Each remembered action is rebuilt whenever the captured dispatcher differs
                    // from the last composition, or when its slot is still empty.
                    val changed = composer.changed(dispatcher)
                    var rememberedPrimary = composer.rememberedValue()
                    if (changed || rememberedPrimary === Composer.Companion.Empty) {
                        rememberedPrimary = ConfigurationActions(dispatcher, 6)
                        composer.updateRememberedValue(rememberedPrimary)
                    }
                    val onAddPhoto = rememberedPrimary as () -> Unit
                    // changed is called a second time because every call consumes its own slot.
                    // Reusing the first result would shift the slots read after it.
                    val changedAgain = composer.changed(dispatcher)
                    var rememberedSecondary = composer.rememberedValue()
                    if (changedAgain || rememberedSecondary === Composer.Companion.Empty) {
                        // The two actions differ only in the ConfigurationActions kind, 6 for the
                        // first button callback and 7 for the second.
                        rememberedSecondary = ConfigurationActions(dispatcher, 7)
                        composer.updateRememberedValue(rememberedSecondary)
                    }
                    buttons.AddPhotoButton(onAddPhoto, rememberedSecondary as () -> Unit, composer, 384)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val padding = first as PaddingValues
                val composer = second as Composer
                val dirty = third as Int
                // All the work happens in buildPaddedContent, which receives the captured
                // activity, the padding and the raw flags.
                return RadianConfigurationActivity.buildPaddedContent(captured as RadianConfigurationActivity, padding, composer, dirty)
            }
            15 -> {
                val scope = first as AnimatedVisibilityScope
                val composer = second as Composer
                val dirty = third as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1964809663, dirty, -1,
                                "com.norvezo.ui.primitives.SignatureInput.NoFileSignatureField.<anonymous>.<anonymous>.<anonymous> (SignatureInput.kt:209)")
                    }
                    // The layout node is built inline: centred vertical arrangement, horizontal
                    // centring and fill-max-size, with its modifier, composition locals and key
                    // hash gathered before the node is opened.
                    val center: Arrangement.HorizontalOrVertical = Arrangement.Center
                    val modifierCompanion = Modifier.Companion
                    val fillModifier = modifierCompanion.fillMaxSize()
                    val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.X_2.columnMeasurePolicy(center,
                            Alignment.CenterHorizontally, composer, 54)
                    val keyHash = androidx.compose.runtime.l_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(fillModifier)
                    val nodeFactory = ComposeUiNode.Companion
                    val constructor = nodeFactory.Constructor
                    // Node emission needs an applier, so a missing one is reported through
                    // invalidApplier before any node is started.
                    if (composer.applier == null) {
                        androidx.compose.runtime.l_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    // A fresh node is created only while inserting. On recomposition the existing
                    // node is reused with useNode.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = H2_2.constructor_impl(composer)
                    // The measure policy, composition locals, modifier and key hash collected
                    // above are applied to the node through nodeComposer.
                    androidx.camera.core.impl.N_2.y(nodeFactory, nodeComposer, measurePolicy, nodeComposer, localMap)
                    H2_2.set_impl_2(nodeComposer, materialized, Z0_2.x(nodeFactory, nodeComposer, keyHash, nodeComposer))
                    // The green check drawable becomes a remembered vector painter and fills the
                    // node. The colour argument is the captured signatureCheckGreenOverlay.
                    t6_2.Icon_ww6aTOc_3(VectorPainterKt.rememberVectorPainter(R0.g_2.vectorResource(ImageVector.Companion,
                            Drawables.green_circle_check_outlined, composer, 6), composer, 0), null,
                            modifierCompanion.fillMaxSize(),
                            (captured as CoreUiColors).signatureCheckGreenOverlay, composer,
                            VectorPainter.`$stable` or 0x1b0, 0)
                    // endNode pairs with startReusableNode above and must run even when the icon
                    // draws nothing.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // Kind 16 receives a Throwable, an untyped value and a CoroutineContext. They are
                // passed with the captured Function1 to CancellableContinuationImpl, and its
                // result is returned.
                val cause = first as Throwable
                val context = third as CoroutineContext
                return CancellableContinuationImpl.a(captured as Function1<*, *>, cause, second, context)
            }
            // The captured MutexImpl, a select instance and the two remaining untyped arguments
            // are forwarded, and the result is returned as is.
            17 -> return MutexImpl.c(captured as MutexImpl, first as SelectInstance<*>, second, third)
            else -> {
                // Every kind not matched above lands here, so an unknown kind fails with
                // ClassCastException unless captured is a SemaphoreAndMutexImpl and the arguments
                // fit these casts.
                val cause = first as Throwable
                val value = second as Unit
                val context = third as CoroutineContext
                return SemaphoreAndMutexImpl.a(captured as SemaphoreAndMutexImpl, cause, value, context)
            }
        }
    }
}
