/*
 * Packs six composable bodies into one two-argument function object. An integer kind fixed at
 * construction picks the body, and each body reads its inputs from three untyped slots whose
 * meaning differs per kind. Every body except kind 4 receives a Composer and a change mask, asks
 * the composer whether to run, wraps its work in trace start and end calls, and returns Unit.
 * Within a body, the enabled flag picks between two replace groups with distinct keys, so the
 * composer treats the two layouts as separate groups. Kind 4 hands both arguments to
 * ReviewAndSavePhotoActivity.scaffoldContent and returns its result.
 */
package app.ui.compose

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.J1_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.norvezo.reader.rdc.activity.composable.fields.FieldLambdaDispatcher
import com.norvezo.reader.screens.devoptions.DevOptionsComposables
import com.norvezo.reader.screens.settings.searchTitle
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity
import com.norvezo.syvivik.composable.GarsaRelScreen
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * The content, payload and extra slots are cast per kind inside invoke. A value of the wrong type
 * surfaces only as a ClassCastException when that kind runs, and any kind outside 0 to 4 runs the
 * meter reading body.
 */
class ComposeLambda3 private constructor(
    val kind: Int,
    val enabled: Boolean,
    val content: Any?,
    val payload: Any?,
    val extra: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Takes enabled first and reorders the arguments into the private constructor; payload may be
     * any value here.
     */
    constructor(enabled: Boolean, content: Any?, payload: Any?, extra: Any?, kind: Int) : this(
        kind,
        enabled,
        content,
        payload,
        extra,
    )

    /**
     * Takes content first, requires payload to be a function, and forwards to the same private
     * constructor, so both secondary constructors build identical objects apart from argument
     * order.
     */
    constructor(content: Any?, enabled: Boolean, payload: Function<*>, extra: Any?, kind: Int) : this(
        kind,
        enabled,
        content,
        payload,
        extra,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // (changed and 3) is compared with 2: when the two low bits are exactly 2, as with
                // changed = 2, the caller reports no parameter change and the composer may skip;
                // changed = 0 or 1 passes true, so the body runs. Bit 0 is passed as the second
                // flag.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(900563535, changed, -1, "com.norvezo.reader.ui.compose.Chips.<anonymous> (Chips.kt:45)")
                    }
                    // In this kind payload must be the ChipScope and content a three-argument
                    // composable taking scope, composer and mask.
                    val chipScope = payload as ChipScope
                    val chipContent = content as Function3<Any?, Any?, Any?, Any?>
                    if (enabled) {
                        composer.startReplaceGroup(-1972402931)
                        // Enabled: the chip content is composed inline with the scope and a zero
                        // mask, with no wrapping layout.
                        chipContent.invoke(chipScope, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1972357392)
                        // Disabled: the content and scope are captured in a
                        // ComposeLambdaDispatcher of kind 0 and remembered under a fixed key, so
                        // recompositions update one lambda instance rather than building a new
                        // one.
                        val flowContent = ComposableLambdaKt.rememberComposableLambda(-1671509907, true, ComposeLambdaDispatcher(0, chipContent, chipScope), composer, 54)
                        // extra must be a Modifier here; the other layout arguments are passed as
                        // null or zero, and the remembered lambda is passed as the content.
                        x4.f_2.FlowRow_07r0xoM(extra as Modifier, null, null, 0.0f, null, 0.0f, null, flowContent, composer, 12582912, 126)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Nothing changed and skipping is allowed, so the group's previous output is
                    // kept as is.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val integer = 0
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(998762775, changed, -1, "androidx.compose.material.BackdropScaffold.<anonymous> (BackdropScaffold.kt:373)")
                    }
                    // payload and extra are the two layers, each a composable taking composer and
                    // mask; both are invoked with mask 0 below.
                    val firstLayer = payload as Function2<Composer, Int, Unit>
                    val secondLayer = extra as Function2<Composer, Int, Unit>
                    if (enabled) {
                        composer.startReplaceGroup(-1391557043)
                        // Both layers stacked in a single column node
                        val modifierCompanion = Modifier.Companion
                        // Top arrangement and start alignment place the first layer directly above
                        // the second with no spacing.
                        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                        val nodeCompanion = ComposeUiNode.Companion
                        val constructor = nodeCompanion.Constructor
                        // A missing applier means no node can be attached, so the invalid state is
                        // reported before any node is started.
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        // Every child emitted between here and endNode attaches to this node.
                        // Creating a node only while inserting, and reusing the existing one
                        // otherwise, keeps the node tree in step with the composition.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val updater = Updater.constructor_impl(composer)
                        // Sets measure policy and composition locals on the node and yields the
                        // setter used for the key hash below.
                        val setCompositeKeyHash = androidx.compose.foundation.text.contextmenu.internal.l_2.w(nodeCompanion, updater, measurePolicy, updater, localMap)
                        // The key hash is written on first insertion or when the remembered hash
                        // differs from the current one, so unchanged recompositions skip the
                        // write.
                        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                            androidx.compose.foundation.text.contextmenu.internal.l_2.x(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
                        }
                        Updater.set_impl_2(updater, materialized, nodeCompanion.SetModifier)
                        // Order matters: firstLayer is emitted before secondLayer, so it is placed
                        // above it in the column.
                        firstLayer.invoke(composer, integer)
                        secondLayer.invoke(composer, integer)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1391423619)
                        // Not enabled: content must be a BackdropScaffoldState. Its anchored
                        // draggable state's target value, cast to BackdropValue, is passed with
                        // both layers to BackdropScaffoldKt.a.
                        BackdropScaffoldKt.a((content as BackdropScaffoldState).anchoredDraggableState.targetValue as BackdropValue, firstLayer, secondLayer, composer, 0)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                var buttonEnabled = true
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1608822434, changed, -1, "com.norvezo.reader.screens.devoptions.AddOldPhotoDialog.<anonymous> (DevOptionsActivity.kt:254)")
                    }
                    // extra holds the text field's state and must contain a String; content is an
                    // Int selection or null.
                    val textState: State<*> = extra as MutableState<*>
                    val blank = (textState.value as String).isBlank()
                    val selection = content as Int?
                    if (blank || selection == null || enabled) {
                        // The button is disabled when the text is blank, nothing is selected, or
                        // enabled is true. For example, text "abc" with selection 3 and enabled
                        // false leaves it enabled, while text "  " disables it.
                        buttonEnabled = false
                    }
                    val modifierCompanion = Modifier.Companion
                    // The semantics lambda is created once: Composer.Empty marks a slot never
                    // written, so later recompositions read back the same
                    // FieldLambdaDispatcher(9).
                    var semantics = composer.rememberedValue()
                    val composerCompanion = Composer.Companion
                    if (semantics === composerCompanion.Empty) {
                        semantics = FieldLambdaDispatcher(9)
                        composer.updateRememberedValue(semantics)
                    }
                    val modifier = modifierCompanion.debugSemantics(semantics as Function1<Any?, Unit>)
                    val selectionChanged = composer.changed(selection)
                    val onConfirm = payload as Function2<Any?, Any?, Any?>
                    // The non-short-circuit or makes every changed() call run, so each value is
                    // recorded in its slot on every pass. With ||, a true first result would skip
                    // the later comparisons and misalign the remembered slots.
                    val invalid = selectionChanged or composer.changed(onConfirm) or composer.changed(textState)
                    var onClick = composer.rememberedValue()
                    // The click handler is rebuilt whenever selection, onConfirm or the text state
                    // changes, so the remembered ActionLambda of kind 15 holds the current three
                    // values.
                    if (invalid || onClick === composerCompanion.Empty) {
                        onClick = ActionLambda(selection, onConfirm, textState, 15)
                        composer.updateRememberedValue(onClick)
                    }
                    // The button label is a shared composable lambda from DevOptionsComposables;
                    // only onClick, modifier and buttonEnabled vary per call.
                    ButtonKt.TextButton(
                        onClick as Function0<Unit>,
                        modifier,
                        buttonEnabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        DevOptionsComposables.INSTANCE.`getLambda$1780998401$s_TemetraReader_16_7_0_20260928_3142800_optRelease`(),
                        composer,
                        805306368,
                        504,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(828316753, changed, -1, "com.norvezo.reader.screens.settings.ComposeSettingsTopBar.<anonymous> (ComposeSettingsActivity.kt:211)")
                    }
                    if (enabled) {
                        composer.startReplaceGroup(1797308104)
                        // Enabled: content must be a String and payload a one-argument callback,
                        // both forwarded to searchTitle.
                        searchTitle(content as String, payload as Function1<Any?, Unit>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1797477984)
                        // Otherwise extra is shown as plain text and may be null.
                        TextKt.Text_Nvy7gAk(extra as String?, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Forwards every slot plus both arguments and returns whatever scaffoldContent
                // returns, bypassing the Unit return of the other kinds. Here extra and content
                // may be null, and payload must be a J1_2.
                return ReviewAndSavePhotoActivity.scaffoldContent(extra as ReviewAndSavePhotoViewModel?, content as ReviewAndSavePhotoActivity?, enabled, payload as J1_2, p1 as Composer?, p2 as Int)
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1698732189, changed, -1, "com.norvezo.syvivik.composable.GarsaRelScreen.FixedMeterReadingScreen.<anonymous> (GarsaRelScreen.kt:114)")
                    }
                    // content must be a non-null SyviVikViewModel or the !! throws. The collected
                    // state's value must be a DeferrableMeterReadingState, and reading it during
                    // composition ties this body to later changes of that state.
                    val meterReadingState = ((content as SyviVikViewModel?)!!.activeMeterState.collectActiveMeterAsState(composer, 0).value as DeferrableMeterReadingState).meterReadingState
                    // With no reading state, the else branch still opens and closes an empty
                    // group, so switching between the two cases swaps groups with distinct keys
                    // and leaves nothing on screen.
                    if (meterReadingState != null) {
                        composer.startReplaceGroup(669225875)
                        // Full-size box with the theme background hosting the reading screen
                        val modifier = BackgroundKt.`background_bw27NRU$default`(
                            SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null),
                            MaterialTheme.INSTANCE.getColorScheme(composer, 6).getBackground_0d7_KjU(),
                            null,
                            2,
                            null,
                        )
                        // Children are aligned to the top start corner, and the box does not pass
                        // its minimum constraints on to them.
                        val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        // The composite key hash code is folded to an Int with hashCode before it
                        // is written to the node.
                        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                        val nodeCompanion = ComposeUiNode.Companion
                        val constructor = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val updater = Updater.constructor_impl(composer)
                        androidx.camera.core.impl.N_2.y(nodeCompanion, updater, measurePolicy, updater, localMap)
                        Updater.set_impl_2(updater, materialized, androidx.compose.ui.layout.Z0_2.x(nodeCompanion, updater, compositeKeyHash, updater))
                        // The screen receives the reading state, a scroll state remembered from
                        // position 0, false, the enabled flag, payload as an optional no-argument
                        // callback and extra as an optional four-argument callback. It is emitted
                        // inside the box node.
                        GarsaRelScreen.INSTANCE.`MeterReadingScreen$s_component_syvivik_optRelease`(
                            meterReadingState,
                            ScrollKt.rememberScrollState(0, composer, 0, 1),
                            false,
                            enabled,
                            payload as Function0<Unit>?,
                            extra as Function4<Any?, Any?, Any?, Any?, Any?>?,
                            composer,
                            1572864,
                            4,
                        )
                        // Closes the box node so later siblings are not attached as its children.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(669821695)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind except 4 ends here and returns Unit.
        return Unit
    }
}
