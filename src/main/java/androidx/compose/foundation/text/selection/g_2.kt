/*
 * Runs the body of a composable lambda in one of two forms, chosen by kind when the object is
 * built: kind 0 lays out a selection handle icon, and kind 1 shows a circular floating action
 * button. Both forms follow the same composer protocol. They skip when the caller reports
 * unchanged inputs, keep callbacks in remembered slots keyed on their inputs, and close every
 * group they open. The same fields mean different things in each form, so the constructor used
 * decides how they are read.
 */
package androidx.compose.foundation.text.selection

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.H2_2
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import com.norvezo.reader.ui.compose.meterlist.FabClickAction
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.ui.theme.semantics.debugSemantics
import lambdas.BooleanContentLambda
import lambdas.BooleanSemanticsLambda

/**
 * The fields are untyped so that one class serves both forms; invoke casts modifier and
 * handleState back to the types stored by the constructor that set kind.
 */
class g_2 private constructor(
    private val kind: Int,
    private val position: Long,
    private val isRight: Boolean,
    private val modifier: Any?,
    private val handleState: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Handle form: position is a packed size, isRight picks the edge the icon is pushed to, and
     * handleState is the v_2 that the icon's lambda is built from.
     */
    constructor(position: Long, isRight: Boolean, modifier: Modifier, handleState: v_2) : this(
        kind = 0,
        position = position,
        isRight = isRight,
        modifier = modifier,
        handleState = handleState,
    )

    /**
     * Button form: the view model travels in modifier and the toggle callback in handleState,
     * isRight becomes the on/off value, and position carries the packed container colour.
     */
    constructor(isRight: Boolean, viewModel: BravaRixViewModel, onToggle: Function1<*, *>, position: Long) : this(
        kind = 1,
        position = position,
        isRight = isRight,
        modifier = viewModel,
        handleState = onToggle,
    )

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Only a masked value of exactly 2 lets the composer skip. For example, changed =
                // 2 gives false here, while changed = 3 or 0 gives true and runs the body. Bit 0
                // of changed is passed on as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1260045569, changed, -1, "androidx.compose.foundation.text.selection.SelectionHandle.<anonymous>.<anonymous> (AndroidSelectionHandles.android.kt:86)")
                    }
                    val isLtr = isRight
                    val handleModifier = modifier as Modifier
                    val handleInfo = handleState as v_2
                    // position packs a DpSize (width in the high bits, height in the low bits);
                    // 0x7FC000007FC00000 is the unspecified size
                    if (position != 0x7FC000007FC00000L) {
                        // Sized branch: the icon sits inside a row node whose modifier enforces at
                        // least the packed width and height. For example, position
                        // 0x41C0000041800000 unpacks to 24 dp wide and 16 dp high.
                        composer.startReplaceGroup(3458246)
                        // Absolute arrangements ignore layout direction, so isRight always pushes
                        // the child to the right edge and false always pushes it to the left.
                        val align = if (isLtr) Arrangement.Absolute.Right else Arrangement.Absolute.Left
                        val modifier1 = handleModifier.requiredSizeIn(
                            minWidth = Dp(Float.fromBits((position shr 32).toInt())),
                            minHeight = Dp(Float.fromBits(position.toInt())),
                        )
                        val root = rowMeasurePolicy(align, Alignment.Top, composer, 0)
                        val keyHash = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materializeModifier(modifier1)
                        val nodeFactory = ComposeUiNode.Companion
                        val constructor = nodeFactory.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        // The updater writes the measure policy, the composition locals, the
                        // materialized modifier and the key hash into the node; these writes
                        // belong between startReusableNode and endNode.
                        val updater = H2_2.constructor_impl(composer)
                        N_2.y(nodeFactory, updater, root, updater, localMap)
                        H2_2.set_impl_2(updater, materialized, Z0_2.x(nodeFactory, updater, keyHash, updater))
                        // changedInstance compares by identity, so the () -> Boolean is rebuilt
                        // only when a different handleInfo object arrives or the slot is still
                        // empty. The unsized branch uses the same rule.
                        val handleChanged = composer.changedInstance(handleInfo)
                        var iconVisible = composer.rememberedValue()
                        if (handleChanged || iconVisible === Composer.Empty) {
                            iconVisible = a_2(handleInfo, 1)
                            composer.updateRememberedValue(iconVisible)
                        }
                        SelectionHandleIcon(Modifier, iconVisible as () -> Boolean, isLtr, composer, 6)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(4389176)
                        val handleChanged = composer.changedInstance(handleInfo)
                        var iconVisible = composer.rememberedValue()
                        if (handleChanged || iconVisible === Composer.Empty) {
                            iconVisible = a_2(handleInfo, 0)
                            composer.updateRememberedValue(iconVisible)
                        }
                        SelectionHandleIcon(handleModifier, iconVisible as () -> Boolean, isLtr, composer, 0)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-806719869, changed, -1, "com.norvezo.reader.bravarix.ui.TorteTixFab.<anonymous>.<anonymous> (BravaRixScreens.kt:682)")
                    }
                    val shape = CircleShape
                    val contentColor = Color.White
                    val isOn = isRight
                    val semanticsChanged = composer.changed(isOn)
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsChanged || semanticsBlock === Composer.Empty) {
                        semanticsBlock = BooleanSemanticsLambda(isOn, 4)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val fabModifier = Modifier.debugSemantics(semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    val viewModel = modifier as BravaRixViewModel
                    val viewModelChanged = composer.changed(viewModel)
                    val onToggle = handleState as Function1<*, *>
                    // The non-short-circuit or makes every changed call run on each pass. Each
                    // call records its own slot, so skipping one would shift the slot order. The
                    // click action is rebuilt when the view model, the callback or the on/off
                    // value changes.
                    val clickChanged = viewModelChanged or composer.changed(onToggle) or composer.changed(isOn)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = FabClickAction(viewModel, onToggle, isOn)
                        composer.updateRememberedValue(onClick)
                    }
                    val content = rememberComposableLambda(-1266233851, true, BooleanContentLambda(isOn, 2), composer, 54)
                    // The container colour is the packed colour in position; the content colour is
                    // white on a circle shape.
                    FloatingActionButton(
                        onClick as () -> Unit,
                        fabModifier,
                        shape,
                        Color(position.toULong()),
                        contentColor,
                        null,
                        null,
                        content,
                        composer,
                        12607488,
                        96,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
