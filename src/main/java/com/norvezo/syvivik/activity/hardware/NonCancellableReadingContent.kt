/*
 * Draws the overlay for a wireless radio reading that is waiting or has finished, by driving the
 * Compose Composer directly rather than calling Row or Column. invoke first decides whether
 * anything is shown. It then uses the current configuration to pick a side-by-side layout or a
 * stacked one, and fills either one from the same inputs: a result, when present, chooses the
 * icon, title and buttons, and otherwise the progress event does. Non-fatal results start a
 * LaunchedEffect, and the buttons get click objects built from viewModel. Every start call must
 * meet its matching end call in order.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Context
import android.content.res.Configuration
import androidx.camera.core.impl.N_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.contextmenu.internal.l_2
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.W0_2
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioResultType
import com.norvezo.syvivik.composable.CloseWirelessDialogSemantics
import com.norvezo.syvivik.composable.DebugCloseWirelessSemantics
import com.norvezo.syvivik.composable.NoOpAction
import com.norvezo.syvivik.composable.NoOpDefaultAction
import com.norvezo.syvivik.composable.TransponderListWirelessReadingSemantics
import com.norvezo.syvivik.composable.WirelessProgressSemantics
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.theme.semantics.debugSemantics
import app.ids.StringIds
import ui.icons.DrawableIds

/**
 * The constructor values are one snapshot of reading state. waiting and result decide whether the
 * overlay appears at all, and result outranks event for the icon, the title and the buttons.
 * elapsed and effectModel only go into the effect launched for finished, non-fatal results.
 * viewModel only goes into the click objects of the buttons. The class is a plain Function3, so it
 * holds no state of its own; new values reach the screen only when a new instance is composed with
 * them.
 */
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
class NonCancellableReadingContent(
    val waiting: Boolean,
    val result: RadioOperationResult?,
    val event: RadioProgressEvent?,
    val elapsed: Long,
    val effectModel: LorsaRelViewModel,
    val viewModel: LorsaRelViewModel,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * Emits the whole overlay into composer in one pass. changed carries the caller's change flags
     * for the skip decision. When the body runs, it returns early after closing its trace. The
     * skipToGroupEnd call at the bottom is reached only when the composer declines to execute.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The first argument is a masked comparison. With changed = 16, 16 and 0x0011 gives 16, so
        // the argument is false and the composer may skip this pass. With changed = 0 or 17 the
        // masked value is 0 or 17, which differs from 16, so the body must run. When this returns
        // false, the nodes emitted last time stay exactly as they were.
        if (composer.shouldExecute((changed and 0x0011) != 16, changed and 0x0001)) {
            // Trace sections are recorded only while a system trace is running. A start emitted
            // here must be matched by traceEventEnd on the same executed path, and the early
            // return below keeps both on that path.
            if (isTraceInProgress()) {
                traceEventStart(
                    -944580286,
                    changed,
                    -1,
                    "com.norvezo.syvivik.composable.WirelessReadingSplashScreen.NonCancellableReading.<anonymous> (WirelessReadingSplashScreen.kt:67)"
                )
            }
            // Copying the properties into local vals lets the null checks and is-checks below
            // smart-cast result to a non-null RadioOperationResult and event to its subtypes,
            // without repeated property reads.
            val result = this.result
            val event = this.event
            // Example: waiting = false with result = null draws nothing. waiting = true, or any
            // non-null result, opens the overlay. The empty group gives the hidden state its own
            // slot, so switching between hidden and shown replaces the subtree instead of trying
            // to match old nodes against new ones.
            if (!waiting && result == null) {
                composer.startReplaceGroup(634853696)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(634496204)
                // Orientation and height both come from LocalConfiguration. A rotation or window
                // resize therefore recomposes this code and can move it into the other layout
                // branch.
                val isLandscape =
                    composer.consume(LocalConfiguration).orientation == Configuration.ORIENTATION_LANDSCAPE
                val screenHeightDp = composer.consume(LocalConfiguration).screenHeightDp
                // title is filled in by the result switch or the event switch further down, and it
                // reaches MainTitle whatever it holds at that point. Combinations that assign
                // nothing, such as OPERATION_COMPLETED or a null event, keep this initial value.
                var title = ""
                // Example: a landscape screen with screenHeightDp = 411 takes this side-by-side
                // branch. Landscape at 500 or more, or any portrait screen, takes the stacked
                // branch. The two branches open groups with different keys, so crossing the
                // threshold rebuilds the overlay rather than reusing its nodes.
                if (isLandscape && screenHeightDp < 500) {
                    // Short landscape screens: status and actions side by side
                    composer.startReplaceGroup(895808309)
                    // The overlay fills the available space with the theme background color at 95
                    // percent opacity, so whatever lies behind it stays faintly visible.
                    val overlayModifier = Modifier.fillMaxSize()
                        .background(MaterialTheme.getColorScheme(composer, 6).background.copy(alpha = 0.95f))
                    // The click handler is stored once in this composition slot. The first pass
                    // finds Composer.Empty and saves NoOpAction, and later passes read back the
                    // same instance, so the clickable modifier gets an identical lambda every
                    // time. Slots are matched by position, so this lookup has to stay in its place
                    // relative to the other remembered values in this branch.
                    var outsideClick = composer.rememberedValue()
                    if (outsideClick == Composer.Empty) {
                        outsideClick = NoOpAction
                        composer.updateRememberedValue(outsideClick)
                    }
                    // Making the full-size overlay clickable routes taps on its background to the
                    // remembered handler at this level of the tree.
                    val clickableOverlay =
                        overlayModifier.clickable(enabled = true, onClick = outsideClick as () -> Unit)
                    // The outer row puts its two columns 12dp apart, centers them horizontally as
                    // a group, and centers each one vertically.
                    val outerPolicy = rowMeasurePolicy(
                        Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    // Every layout node here follows the same sequence. It reads the composite key
                    // hash, the current composition locals and the materialized modifier before
                    // starting the node. It then starts a reusable node, creates or reuses it, and
                    // applies the policy, locals and modifier. The node stays open, and everything
                    // emitted after it becomes its child until the matching endNode.
                    val outerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = composer.materializeModifier(clickableOverlay)
                    val outerConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // inserting is true the first time this position is composed, so createNode
                    // builds a new layout node. On later passes useNode steps onto the node
                    // already in the tree, and only changed properties are written again.
                    if (composer.inserting) {
                        composer.createNode(outerConstructor)
                    } else {
                        composer.useNode()
                    }
                    N_2.y(ComposeUiNode, composer, outerPolicy, composer, outerLocals)
                    // Updater.set writes to the node only when inserting or when the value differs
                    // from the one stored last time. An unchanged modifier therefore costs no node
                    // update on recomposition.
                    Updater<ComposeUiNode>(composer).set(
                        outerModifier,
                        Z0_2.x(ComposeUiNode, composer, outerKeyHash, composer)
                    )
                    // The weights 1.2 and 1.0 split the row's width after the 12dp gap. Example:
                    // in an 800dp-wide row, 788dp remain, so the status column gets about 430dp
                    // and the actions column about 358dp.
                    val statusColumnModifier = with(RowScopeInstance) { Modifier.weight(1.2f) }
                    val statusColumnPolicy = columnMeasurePolicy(
                        Arrangement.Center,
                        Alignment.CenterHorizontally,
                        composer,
                        54
                    )
                    // This status column stays open through the icon, spacer and title. The third
                    // of the endNode calls after the title closes it.
                    val statusColumnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val statusColumnLocals = composer.currentCompositionLocalMap
                    val statusColumnMaterialized = composer.materializeModifier(statusColumnModifier)
                    val statusColumnConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(statusColumnConstructor)
                    } else {
                        composer.useNode()
                    }
                    N_2.y(ComposeUiNode, composer, statusColumnPolicy, composer, statusColumnLocals)
                    Updater<ComposeUiNode>(composer).set(
                        statusColumnMaterialized,
                        Z0_2.x(ComposeUiNode, composer, statusColumnKeyHash, composer)
                    )
                    // The 40dp top padding pushes the icon and title down inside the status
                    // column. The stacked layout uses the same inner column with the same padding.
                    val contentModifier = Modifier.padding(top = 40.dp)
                    val contentPolicy = columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    val contentKeyHash = composer.compositeKeyHashCode.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = composer.materializeModifier(contentModifier)
                    val contentConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(contentConstructor)
                    } else {
                        composer.useNode()
                    }
                    N_2.y(ComposeUiNode, composer, contentPolicy, composer, contentLocals)
                    Updater<ComposeUiNode>(composer).set(
                        contentMaterialized,
                        Z0_2.x(ComposeUiNode, composer, contentKeyHash, composer)
                    )
                    // A result always wins over an event here. Once a result exists, the spinner
                    // disappears even if event is still non-null.
                    if (result != null) {
                        composer.startReplaceGroup(-143800617)
                        // A successful result shows the check image and a fatal result shows the
                        // cross image. A result that is neither leaves the slot empty, and the
                        // empty group keeps that case in a slot of its own.
                        if (result.isSuccess()) {
                            composer.startReplaceGroup(-143737656)
                            Image(
                                ImageVector.vectorResource(DrawableIds.green_circle_check, composer, 6),
                                "Success",
                                null,
                                null,
                                null,
                                0.0f,
                                null,
                                composer,
                                48,
                                124
                            )
                            composer.endReplaceGroup()
                        } else if (result.isFatal()) {
                            composer.startReplaceGroup(-143532560)
                            Image(
                                ImageVector.vectorResource(DrawableIds.red_circle_x, composer, 6),
                                "Error",
                                null,
                                null,
                                null,
                                0.0f,
                                null,
                                composer,
                                48,
                                124
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-143358588)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else if (event != null) {
                        composer.startReplaceGroup(-143281615)
                        // The box is fixed at 100dp square. The indicator fills it minus 8dp
                        // padding on each side, giving a diameter of 100 − 2 × 8 = 84dp.
                        val progressBoxModifier = Modifier.size(100.dp)
                        val progressBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val progressBoxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val progressBoxLocals = composer.currentCompositionLocalMap
                        val progressBoxMaterialized = composer.materializeModifier(progressBoxModifier)
                        val progressBoxConstructor = ComposeUiNode.Constructor
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(progressBoxConstructor)
                        } else {
                            composer.useNode()
                        }
                        N_2.y(ComposeUiNode, composer, progressBoxPolicy, composer, progressBoxLocals)
                        Updater<ComposeUiNode>(composer).set(
                            progressBoxMaterialized,
                            Z0_2.x(ComposeUiNode, composer, progressBoxKeyHash, composer)
                        )
                        CircularProgressIndicator(
                            with(BoxScopeInstance) { Modifier.align(Alignment.Center) }
                                .fillMaxSize()
                                .padding(8.dp),
                            0L,
                            0.0f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            0,
                            62
                        )
                        // This endNode closes the progress box. It must stay inside the replace
                        // group that opened the box, or the node and group nesting would no longer
                        // match.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-142953914)
                        composer.endReplaceGroup()
                    }
                    // A fixed 16dp gap separates the icon or spinner from the title. The gap is
                    // emitted even when neither an icon nor a spinner was drawn.
                    Space.ColumnSpace(16.dp, composer, 54, 0)
                    if (result != null) {
                        composer.startReplaceGroup(-142819901)
                        // The when covers all four RadioResultType values. A new enum value would
                        // stop compiling here until it gets a branch and its own group.
                        when (result.resultType) {
                            RadioResultType.READ_COMPLETED -> {
                                composer.startReplaceGroup(688132070)
                                title = stringResource(StringIds.successful_read, composer, 0)
                                composer.endReplaceGroup()
                            }

                            RadioResultType.OPERATION_COMPLETED -> {
                                composer.startReplaceGroup(-142642366)
                                composer.endReplaceGroup()
                            }

                            RadioResultType.CANCELLED -> {
                                composer.startReplaceGroup(688140244)
                                title = stringResource(StringIds.itron_error_command_cancelled, composer, 0)
                                composer.endReplaceGroup()
                            }

                            // A FATAL resultType must arrive as the Fatal subtype, because this
                            // cast throws ClassCastException for anything else. The Fatal message
                            // becomes the title as is. The group is closed before the cast, so the
                            // composer's group balance does not depend on the cast succeeding.
                            RadioResultType.FATAL -> {
                                composer.startReplaceGroup(688138371)
                                composer.endReplaceGroup()
                                title = (result as RadioOperationResult.Fatal).message
                            }
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-142387420)
                        // With no result, the event decides the title. Starting and Cancelling use
                        // fixed string resources, and Progress shows its own message. The null
                        // case is reached only when waiting is true and neither a result nor an
                        // event exists.
                        when (event) {
                            is RadioProgressEvent.Starting -> {
                                composer.startReplaceGroup(688145578)
                                title = stringResource(StringIds.reading_in_progress, composer, 0)
                                composer.endReplaceGroup()
                            }

                            is RadioProgressEvent.Progress -> {
                                composer.startReplaceGroup(688149091)
                                composer.endReplaceGroup()
                                title = event.message
                            }

                            is RadioProgressEvent.Cancelling -> {
                                composer.startReplaceGroup(688151041)
                                title = stringResource(StringIds.cancelling, composer, 0)
                                composer.endReplaceGroup()
                            }

                            null -> {
                                composer.startReplaceGroup(-142093790)
                                composer.endReplaceGroup()
                            }
                        }
                        composer.endReplaceGroup()
                    }
                    // The title row takes 90 percent of the column width, for example 360dp in a
                    // 400dp column. It reserves at least 100dp of height, so a short or unset
                    // title still holds that space.
                    val titleModifier = Modifier.fillMaxWidth(0.9f).heightIn(min = 100.dp)
                    // The semantics lambda is remembered in its slot the same way as the click
                    // handler, and debugSemantics then attaches it to the title row.
                    var titleSemantics = composer.rememberedValue()
                    if (titleSemantics == Composer.Empty) {
                        titleSemantics = WirelessProgressSemantics
                        composer.updateRememberedValue(titleSemantics)
                    }
                    val titleRowModifier =
                        titleModifier.debugSemantics(titleSemantics as SemanticsPropertyReceiver.() -> Unit)
                    val titleRowPolicy = rowMeasurePolicy(
                        Arrangement.Center,
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    val titleRowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleRowLocals = composer.currentCompositionLocalMap
                    val titleRowMaterialized = composer.materializeModifier(titleRowModifier)
                    val titleRowConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(titleRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    N_2.y(ComposeUiNode, composer, titleRowPolicy, composer, titleRowLocals)
                    Updater<ComposeUiNode>(composer).set(
                        titleRowMaterialized,
                        Z0_2.x(ComposeUiNode, composer, titleRowKeyHash, composer)
                    )
                    // Whatever title holds after the two switches is drawn here, centered. This is
                    // why every path must finish assigning title before this call.
                    Labels.MainTitle(title, 0L, null, TextAlign.Center, null, 5, composer, 1769472, 22)
                    // These three endNode calls close the title row, the inner content column and
                    // the status column, in that order. That ends the left half, and the actions
                    // column that follows becomes the outer row's second child.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    // The actions column takes weight 1.0 against the status column's 1.2, and
                    // centers its content both ways.
                    val actionsColumnModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                    val actionsColumnPolicy = columnMeasurePolicy(
                        Arrangement.Center,
                        Alignment.CenterHorizontally,
                        composer,
                        54
                    )
                    val actionsColumnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val actionsColumnLocals = composer.currentCompositionLocalMap
                    val actionsColumnMaterialized = composer.materializeModifier(actionsColumnModifier)
                    val actionsColumnConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(actionsColumnConstructor)
                    } else {
                        composer.useNode()
                    }
                    N_2.y(ComposeUiNode, composer, actionsColumnPolicy, composer, actionsColumnLocals)
                    Updater<ComposeUiNode>(composer).set(
                        actionsColumnMaterialized,
                        Z0_2.x(ComposeUiNode, composer, actionsColumnKeyHash, composer)
                    )
                    // The actions row spans half the actions column's width. Example: a 358dp
                    // column gives a 179dp row, which centers its buttons and aligns them to the
                    // top.
                    val actionsRowModifier = Modifier.fillMaxWidth(0.5f)
                    val actionsRowPolicy = rowMeasurePolicy(Arrangement.Center, Alignment.Top, composer, 6)
                    val actionsRowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val actionsRowLocals = composer.currentCompositionLocalMap
                    val actionsRowMaterialized = composer.materializeModifier(actionsRowModifier)
                    val actionsRowConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(actionsRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    N_2.y(ComposeUiNode, composer, actionsRowPolicy, composer, actionsRowLocals)
                    Updater<ComposeUiNode>(composer).set(
                        actionsRowMaterialized,
                        Z0_2.x(ComposeUiNode, composer, actionsRowKeyHash, composer)
                    )
                    // The buttons and side effects also follow result first. A finished, non-fatal
                    // result draws no buttons and starts an effect instead, while a fatal result
                    // draws buttons and starts no effect.
                    if (result != null) {
                        composer.startReplaceGroup(51015037)
                        when (result.resultType) {
                            RadioResultType.READ_COMPLETED,
                            RadioResultType.OPERATION_COMPLETED,
                            RadioResultType.CANCELLED -> {
                                composer.startReplaceGroup(51143129)
                                // The effect restarts only when result changes by equals. Its
                                // block is captured when the effect is first remembered, so a
                                // later elapsed or effectModel does not reach an effect that is
                                // already running. If this branch leaves the composition, for
                                // example because the result turns FATAL, the coroutine is
                                // cancelled.
                                LaunchedEffect(
                                    result,
                                    ReadingResultEffect(elapsed, null, effectModel),
                                    composer,
                                    0
                                )
                                composer.endReplaceGroup()
                            }

                            // The value cast to Context is used only to build the transponder-list
                            // click object. The group ended after this branch's buttons is the one
                            // this branch relies on.
                            RadioResultType.FATAL -> {
                                val context = l_2.j(composer, 51651622) as Context
                                // Because of the safe cast, the transponder button appears only
                                // for a Fatal instance whose transponderMissing is true. Any other
                                // case falls back to false and leaves only the Close button.
                                val transponderMissing =
                                    (result as? RadioOperationResult.Fatal)
                                        ?.transponderMissing
                                        ?: false
                                val fatalButtonsPolicy =
                                    W0_2.d(8, Arrangement, Alignment.CenterHorizontally, composer, 54)
                                val fatalButtonsKeyHash = composer.compositeKeyHashCode.hashCode()
                                val fatalButtonsLocals = composer.currentCompositionLocalMap
                                val fatalButtonsMaterialized = composer.materializeModifier(Modifier)
                                val fatalButtonsConstructor = ComposeUiNode.Constructor
                                if (composer.applier !is Applier<*>) {
                                    invalidApplier()
                                }
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(fatalButtonsConstructor)
                                } else {
                                    composer.useNode()
                                }
                                N_2.y(ComposeUiNode, composer, fatalButtonsPolicy, composer, fatalButtonsLocals)
                                Updater<ComposeUiNode>(composer).set(
                                    fatalButtonsMaterialized,
                                    Z0_2.x(ComposeUiNode, composer, fatalButtonsKeyHash, composer)
                                )
                                // The transponder button is emitted before Close, so it comes
                                // first in the buttons container. Its remembered semantics sit
                                // inside their own group, so showing or hiding the button does not
                                // shift the slot that the Close semantics use.
                                if (transponderMissing) {
                                    composer.startReplaceGroup(-1969822004)
                                    val transponderListText =
                                        stringResource(StringIds.title_transponder_list, composer, 0)
                                    var transponderSemantics = composer.rememberedValue()
                                    if (transponderSemantics == Composer.Empty) {
                                        transponderSemantics = TransponderListWirelessReadingSemantics
                                        composer.updateRememberedValue(transponderSemantics)
                                    }
                                    // A fresh OpenTransponderList is built on every pass from the
                                    // current context and viewModel. Clicking the button runs that
                                    // instance.
                                    Buttons.OutlinedButtonPrimary(
                                        transponderListText,
                                        null,
                                        false,
                                        0.0f,
                                        0.0f,
                                        transponderSemantics as SemanticsPropertyReceiver.() -> Unit,
                                        0L,
                                        null,
                                        null,
                                        OpenTransponderList(context, viewModel),
                                        composer,
                                        196608,
                                        6,
                                        478
                                    )
                                    composer.endReplaceGroup()
                                } else {
                                    composer.startReplaceGroup(-1968925391)
                                    composer.endReplaceGroup()
                                }
                                // Close appears for every fatal result, whether or not the
                                // transponder is missing, and takes its label from the close
                                // string resource.
                                val closeText = stringResource(StringIds.close, composer, 0)
                                var closeSemantics = composer.rememberedValue()
                                if (closeSemantics == Composer.Empty) {
                                    closeSemantics = CloseWirelessDialogSemantics
                                    composer.updateRememberedValue(closeSemantics)
                                }
                                // CloseReading receives viewModel. Each recomposition passes a new
                                // instance, so the button always calls the latest viewModel given
                                // to this class.
                                Buttons.BlockTextButtonPrimary(
                                    Modifier.debugSemantics(closeSemantics as SemanticsPropertyReceiver.() -> Unit),
                                    closeText,
                                    null,
                                    0L,
                                    0L,
                                    false,
                                    0.0f,
                                    0.0f,
                                    null,
                                    CloseReading(viewModel),
                                    composer,
                                    0,
                                    6,
                                    508
                                )
                                // endNode closes the fatal buttons container, and the group end
                                // after it closes this branch's group. Both have to stay in this
                                // order.
                                composer.endNode()
                                composer.endReplaceGroup()
                            }
                        }
                        composer.endReplaceGroup()
                    } else if (event != null) {
                        composer.startReplaceGroup(53513203)
                        // No null case is needed here, because the enclosing check has already
                        // smart-cast event to non-null.
                        when (event) {
                            is RadioProgressEvent.Progress -> {
                                // Progress events add no buttons. The nested empty groups still
                                // give this case its own slot, separate from the Starting case.
                                composer.startReplaceGroup(53571328)
                                composer.startReplaceGroup(54009823)
                                composer.endReplaceGroup()
                                composer.endReplaceGroup()
                            }

                            is RadioProgressEvent.Starting -> {
                                // Only the Starting event offers a Close button before any result
                                // exists. It uses DebugCloseWirelessSemantics and
                                // CloseStartingReading, where the fatal Close uses
                                // CloseWirelessDialogSemantics and CloseReading.
                                composer.startReplaceGroup(54130909)
                                val closeText = stringResource(StringIds.close, composer, 0)
                                var closeSemantics = composer.rememberedValue()
                                if (closeSemantics == Composer.Empty) {
                                    closeSemantics = DebugCloseWirelessSemantics
                                    composer.updateRememberedValue(closeSemantics)
                                }
                                Buttons.BlockTextButtonPrimary(
                                    Modifier.debugSemantics(closeSemantics as SemanticsPropertyReceiver.() -> Unit),
                                    closeText,
                                    null,
                                    0L,
                                    0L,
                                    false,
                                    0.0f,
                                    0.0f,
                                    null,
                                    CloseStartingReading(viewModel),
                                    composer,
                                    0,
                                    6,
                                    508
                                )
                                composer.endReplaceGroup()
                            }

                            is RadioProgressEvent.Cancelling -> {
                                // Cancelling draws no buttons, so nothing in the actions row can
                                // be tapped while cancellation is under way.
                                composer.startReplaceGroup(54519773)
                                composer.endReplaceGroup()
                            }
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(54553439)
                        composer.endReplaceGroup()
                    }
                    // These three endNode calls close the actions row, the actions column and the
                    // outer row. The group end that follows closes the side-by-side branch.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    // The stacked layout puts the same icon, title and buttons in one column: the
                    // content column first, then the actions row. Its inner group keys match the
                    // ones in the side-by-side branch, which is allowed because they sit under a
                    // different parent group.
                    composer.startReplaceGroup(897177610)
                    val overlayModifier = Modifier.fillMaxSize()
                        .background(MaterialTheme.getColorScheme(composer, 6).background.copy(alpha = 0.95f))
                    // Same remember-once pattern as the side-by-side branch, but this branch
                    // stores NoOpDefaultAction instead of NoOpAction.
                    var outsideClick = composer.rememberedValue()
                    if (outsideClick == Composer.Empty) {
                        outsideClick = NoOpDefaultAction
                        composer.updateRememberedValue(outsideClick)
                    }
                    val clickableOverlay =
                        overlayModifier.clickable(enabled = true, onClick = outsideClick as () -> Unit)
                    // The outer column has two children, the content column and the actions row,
                    // so there is exactly one gap. Example: screenHeightDp = 720 gives a 100dp
                    // gap, while 600 gives 40dp because the height must exceed 600 to get the
                    // larger gap.
                    val outerPolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(
                            if (screenHeightDp > 600) 100.dp else 40.dp,
                            Alignment.Top
                        ),
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    val outerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = composer.materializeModifier(clickableOverlay)
                    val outerConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(outerConstructor)
                    } else {
                        composer.useNode()
                    }
                    N_2.y(ComposeUiNode, composer, outerPolicy, composer, outerLocals)
                    Updater<ComposeUiNode>(composer).set(
                        outerModifier,
                        Z0_2.x(ComposeUiNode, composer, outerKeyHash, composer)
                    )
                    val contentModifier = Modifier.padding(top = 40.dp)
                    val contentPolicy = columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    val contentKeyHash = composer.compositeKeyHashCode.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = composer.materializeModifier(contentModifier)
                    val contentConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(contentConstructor)
                    } else {
                        composer.useNode()
                    }
                    N_2.y(ComposeUiNode, composer, contentPolicy, composer, contentLocals)
                    Updater<ComposeUiNode>(composer).set(
                        contentMaterialized,
                        Z0_2.x(ComposeUiNode, composer, contentKeyHash, composer)
                    )
                    // The icon, spinner, spacer and title below repeat the side-by-side logic. A
                    // change to how results or events map to visuals needs the same edit in both
                    // branches.
                    if (result != null) {
                        composer.startReplaceGroup(-143800617)
                        if (result.isSuccess()) {
                            composer.startReplaceGroup(-143737656)
                            Image(
                                ImageVector.vectorResource(DrawableIds.green_circle_check, composer, 6),
                                "Success",
                                null,
                                null,
                                null,
                                0.0f,
                                null,
                                composer,
                                48,
                                124
                            )
                            composer.endReplaceGroup()
                        } else if (result.isFatal()) {
                            composer.startReplaceGroup(-143532560)
                            Image(
                                ImageVector.vectorResource(DrawableIds.red_circle_x, composer, 6),
                                "Error",
                                null,
                                null,
                                null,
                                0.0f,
                                null,
                                composer,
                                48,
                                124
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-143358588)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else if (event != null) {
                        composer.startReplaceGroup(-143281615)
                        val progressBoxModifier = Modifier.size(100.dp)
                        val progressBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val progressBoxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val progressBoxLocals = composer.currentCompositionLocalMap
                        val progressBoxMaterialized = composer.materializeModifier(progressBoxModifier)
                        val progressBoxConstructor = ComposeUiNode.Constructor
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(progressBoxConstructor)
                        } else {
                            composer.useNode()
                        }
                        N_2.y(ComposeUiNode, composer, progressBoxPolicy, composer, progressBoxLocals)
                        Updater<ComposeUiNode>(composer).set(
                            progressBoxMaterialized,
                            Z0_2.x(ComposeUiNode, composer, progressBoxKeyHash, composer)
                        )
                        CircularProgressIndicator(
                            with(BoxScopeInstance) { Modifier.align(Alignment.Center) }
                                .fillMaxSize()
                                .padding(8.dp),
                            0L,
                            0.0f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            0,
                            62
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-142953914)
                        composer.endReplaceGroup()
                    }
                    Space.ColumnSpace(16.dp, composer, 54, 0)
                    if (result != null) {
                        composer.startReplaceGroup(-142819901)
                        when (result.resultType) {
                            RadioResultType.READ_COMPLETED -> {
                                composer.startReplaceGroup(688132070)
                                title = stringResource(StringIds.successful_read, composer, 0)
                                composer.endReplaceGroup()
                            }

                            RadioResultType.OPERATION_COMPLETED -> {
                                composer.startReplaceGroup(-142642366)
                                composer.endReplaceGroup()
                            }

                            RadioResultType.CANCELLED -> {
                                composer.startReplaceGroup(688140244)
                                title = stringResource(StringIds.itron_error_command_cancelled, composer, 0)
                                composer.endReplaceGroup()
                            }

                            RadioResultType.FATAL -> {
                                composer.startReplaceGroup(688138371)
                                composer.endReplaceGroup()
                                title = (result as RadioOperationResult.Fatal).message
                            }
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-142387420)
                        when (event) {
                            is RadioProgressEvent.Starting -> {
                                composer.startReplaceGroup(688145578)
                                title = stringResource(StringIds.reading_in_progress, composer, 0)
                                composer.endReplaceGroup()
                            }

                            is RadioProgressEvent.Progress -> {
                                composer.startReplaceGroup(688149091)
                                composer.endReplaceGroup()
                                title = event.message
                            }

                            is RadioProgressEvent.Cancelling -> {
                                composer.startReplaceGroup(688151041)
                                title = stringResource(StringIds.cancelling, composer, 0)
                                composer.endReplaceGroup()
                            }

                            null -> {
                                composer.startReplaceGroup(-142093790)
                                composer.endReplaceGroup()
                            }
                        }
                        composer.endReplaceGroup()
                    }
                    // The title row's 90 percent width is measured against the full-width content
                    // column here, for example 370dp on a 411dp-wide screen.
                    val titleModifier = Modifier.fillMaxWidth(0.9f).heightIn(min = 100.dp)
                    var titleSemantics = composer.rememberedValue()
                    if (titleSemantics == Composer.Empty) {
                        titleSemantics = WirelessProgressSemantics
                        composer.updateRememberedValue(titleSemantics)
                    }
                    val titleRowModifier =
                        titleModifier.debugSemantics(titleSemantics as SemanticsPropertyReceiver.() -> Unit)
                    val titleRowPolicy = rowMeasurePolicy(
                        Arrangement.Center,
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    val titleRowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleRowLocals = composer.currentCompositionLocalMap
                    val titleRowMaterialized = composer.materializeModifier(titleRowModifier)
                    val titleRowConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(titleRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    N_2.y(ComposeUiNode, composer, titleRowPolicy, composer, titleRowLocals)
                    Updater<ComposeUiNode>(composer).set(
                        titleRowMaterialized,
                        Z0_2.x(ComposeUiNode, composer, titleRowKeyHash, composer)
                    )
                    Labels.MainTitle(title, 0L, null, TextAlign.Center, null, 5, composer, 1769472, 22)
                    // These two endNode calls close the title row and the content column. The
                    // actions row that follows therefore becomes the outer column's second child,
                    // below the 100dp or 40dp gap.
                    composer.endNode()
                    composer.endNode()
                    // The actions row spans half the overlay width, for example 205.5dp on a
                    // 411dp-wide screen. This is wider relative to the screen than the
                    // side-by-side layout's half of its actions column.
                    val actionsRowModifier = Modifier.fillMaxWidth(0.5f)
                    val actionsRowPolicy = rowMeasurePolicy(Arrangement.Center, Alignment.Top, composer, 6)
                    val actionsRowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val actionsRowLocals = composer.currentCompositionLocalMap
                    val actionsRowMaterialized = composer.materializeModifier(actionsRowModifier)
                    val actionsRowConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(actionsRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    N_2.y(ComposeUiNode, composer, actionsRowPolicy, composer, actionsRowLocals)
                    Updater<ComposeUiNode>(composer).set(
                        actionsRowMaterialized,
                        Z0_2.x(ComposeUiNode, composer, actionsRowKeyHash, composer)
                    )
                    if (result != null) {
                        composer.startReplaceGroup(51015037)
                        when (result.resultType) {
                            RadioResultType.READ_COMPLETED,
                            RadioResultType.OPERATION_COMPLETED,
                            RadioResultType.CANCELLED -> {
                                composer.startReplaceGroup(51143129)
                                // This effect uses ReadingResultEffect2 but is keyed on result the
                                // same way. The same restart and cancellation rules apply.
                                LaunchedEffect(
                                    result,
                                    ReadingResultEffect2(elapsed, null, effectModel),
                                    composer,
                                    0
                                )
                                composer.endReplaceGroup()
                            }

                            RadioResultType.FATAL -> {
                                val context = l_2.j(composer, 51651622) as Context
                                val transponderMissing =
                                    (result as? RadioOperationResult.Fatal)
                                        ?.transponderMissing
                                        ?: false
                                val fatalButtonsPolicy =
                                    W0_2.d(8, Arrangement, Alignment.CenterHorizontally, composer, 54)
                                val fatalButtonsKeyHash = composer.compositeKeyHashCode.hashCode()
                                val fatalButtonsLocals = composer.currentCompositionLocalMap
                                val fatalButtonsMaterialized = composer.materializeModifier(Modifier)
                                val fatalButtonsConstructor = ComposeUiNode.Constructor
                                if (composer.applier !is Applier<*>) {
                                    invalidApplier()
                                }
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(fatalButtonsConstructor)
                                } else {
                                    composer.useNode()
                                }
                                N_2.y(ComposeUiNode, composer, fatalButtonsPolicy, composer, fatalButtonsLocals)
                                Updater<ComposeUiNode>(composer).set(
                                    fatalButtonsMaterialized,
                                    Z0_2.x(ComposeUiNode, composer, fatalButtonsKeyHash, composer)
                                )
                                if (transponderMissing) {
                                    composer.startReplaceGroup(-1969822004)
                                    val transponderListText =
                                        stringResource(StringIds.title_transponder_list, composer, 0)
                                    var transponderSemantics = composer.rememberedValue()
                                    if (transponderSemantics == Composer.Empty) {
                                        transponderSemantics = TransponderListWirelessReadingSemantics
                                        composer.updateRememberedValue(transponderSemantics)
                                    }
                                    // Here the click object is OpenTransponderList2, again built
                                    // from the current context and viewModel.
                                    Buttons.OutlinedButtonPrimary(
                                        transponderListText,
                                        null,
                                        false,
                                        0.0f,
                                        0.0f,
                                        transponderSemantics as SemanticsPropertyReceiver.() -> Unit,
                                        0L,
                                        null,
                                        null,
                                        OpenTransponderList2(context, viewModel),
                                        composer,
                                        196608,
                                        6,
                                        478
                                    )
                                    composer.endReplaceGroup()
                                } else {
                                    composer.startReplaceGroup(-1968925391)
                                    composer.endReplaceGroup()
                                }
                                val closeText = stringResource(StringIds.close, composer, 0)
                                var closeSemantics = composer.rememberedValue()
                                if (closeSemantics == Composer.Empty) {
                                    closeSemantics = CloseWirelessDialogSemantics
                                    composer.updateRememberedValue(closeSemantics)
                                }
                                // The stacked layout's fatal Close uses CloseReading2 with
                                // viewModel.
                                Buttons.BlockTextButtonPrimary(
                                    Modifier.debugSemantics(closeSemantics as SemanticsPropertyReceiver.() -> Unit),
                                    closeText,
                                    null,
                                    0L,
                                    0L,
                                    false,
                                    0.0f,
                                    0.0f,
                                    null,
                                    CloseReading2(viewModel),
                                    composer,
                                    0,
                                    6,
                                    508
                                )
                                composer.endNode()
                                composer.endReplaceGroup()
                            }
                        }
                        composer.endReplaceGroup()
                    } else if (event != null) {
                        composer.startReplaceGroup(53513203)
                        when (event) {
                            is RadioProgressEvent.Progress -> {
                                composer.startReplaceGroup(53571328)
                                composer.startReplaceGroup(54009823)
                                composer.endReplaceGroup()
                                composer.endReplaceGroup()
                            }

                            is RadioProgressEvent.Starting -> {
                                composer.startReplaceGroup(54130909)
                                val closeText = stringResource(StringIds.close, composer, 0)
                                var closeSemantics = composer.rememberedValue()
                                if (closeSemantics == Composer.Empty) {
                                    closeSemantics = DebugCloseWirelessSemantics
                                    composer.updateRememberedValue(closeSemantics)
                                }
                                // In the stacked layout, the Starting Close uses CloseReading3
                                // rather than CloseStartingReading. Its semantics are still the
                                // debug ones.
                                Buttons.BlockTextButtonPrimary(
                                    Modifier.debugSemantics(closeSemantics as SemanticsPropertyReceiver.() -> Unit),
                                    closeText,
                                    null,
                                    0L,
                                    0L,
                                    false,
                                    0.0f,
                                    0.0f,
                                    null,
                                    CloseReading3(viewModel),
                                    composer,
                                    0,
                                    6,
                                    508
                                )
                                composer.endReplaceGroup()
                            }

                            is RadioProgressEvent.Cancelling -> {
                                composer.startReplaceGroup(54519773)
                                composer.endReplaceGroup()
                            }
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(54553439)
                        composer.endReplaceGroup()
                    }
                    // These two endNode calls close the actions row and the outer column. The
                    // group end after them closes the stacked branch.
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // This closes the group that wraps both layouts, which is open only while the
                // overlay is visible.
                composer.endReplaceGroup()
            }
            // This ends the trace section opened at the start of the body, on the same path and
            // only when tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Returning here keeps skipToGroupEnd off the executed path. That call is valid only
            // when the body was skipped.
            return
        }
        // When the composer chooses to skip, this reuses every group, slot and node from the
        // previous pass without emitting anything new.
        composer.skipToGroupEnd()
    }
}
