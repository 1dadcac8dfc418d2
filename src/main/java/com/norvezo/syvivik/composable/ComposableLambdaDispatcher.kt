/*
 * Runs five composable content lambdas from one Function3, choosing the body in invoke by
 * caseIndex. The second argument is always cast to the Composer and the third to the changed-flag
 * Int; only cases 1 and 3 read the first argument, as a BoxWithConstraintsScope or PaddingValues.
 * Cases 0, 1, 2 and the default share one shape: shouldExecute decides between running the body
 * and skipToGroupEnd, trace markers wrap the body while tracing is on, and the UI is built from
 * capturedValue cast to String, FilterOptions, VectorPainter or State. Case 3 hands everything to
 * SyviVikActivity.scaffoldPaddingContent. A capturedValue of the wrong type for its case fails
 * with ClassCastException.
 */
package com.norvezo.syvivik.composable

import android.content.Context

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.norvezo.reader.screens.progresstracking.ProgressTrackingCallback
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.primitives.Labels
import graphics.DrawableIds
import models.FilterOptions

// Several composable lambda bodies in one class; caseIndex selects which one runs.
class ComposableLambdaDispatcher(
    val capturedValue: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch returns Unit except case 3, which returns whatever scaffoldPaddingContent
     * returns; any caseIndex other than 0 to 3 runs the default branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Worked example: a changed value of 0x10 gives (0x10 and 0x11) = 16, so the first
                // argument is false and the body may be skipped, while 0x11 gives 17 and forces a
                // run. The low bit is passed on as the second argument.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        // The start and end markers are both guarded by isTraceInProgress, so
                        // nothing is traced when tracing is off; the string only names the trace
                        // section.
                        traceEventStart(
                            -1640539603,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.ExtendedReadCharts.StampedValueChartContent.<anonymous>.<anonymous> (ExtendedReadCharts.kt:114)",
                        )
                    }
                    // capturedValue must be a String here and becomes the label text; the
                    // remaining numeric arguments are passed as they stand.
                    Labels.LabelLarge(
                        null,
                        capturedValue as String,
                        0L,
                        null,
                        composer,
                        24576,
                        13
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On skip, the label from the previous run stays in the composition unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val boxScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed1 = p3 as Int
                // The two bits are filled in only when the caller left them unset. They record
                // whether boxScope changed: 4 if it did, 2 if not. For example, 0x10 with an
                // unchanged scope becomes 0x12.
                if ((changed1 and 6) == 0) {
                    changed1 = changed1 or if (composer.changed(boxScope)) 4 else 2
                }
                // Continuing the example, (0x12 and 0x13) = 18 makes the first argument false and
                // allows a skip; a changed scope gives 0x14, which is 20, so the body runs.
                if (composer.shouldExecute((changed1 and 0x13) != 18, changed1 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            178844641,
                            changed1,
                            -1,
                            "com.norvezo.syvivik.composable.ReadAndMeterInfoSection.<anonymous>.<anonymous> (ReadAndMeterInfoSection.kt:207)",
                        )
                    }
                    // A 360dp-wide box counts as narrow and gets paddings of 6, 8 and 12dp; a
                    // 600dp box gets 18, 24 and 32dp.
                    val isNarrow = boxScope.maxWidth < 400.dp
                    val iconStartPadding = if (isNarrow) 6.dp else 18.dp
                    val startPadding = if (isNarrow) 8.dp else 24.dp
                    val endPadding = if (isNarrow) 12.dp else 32.dp
                    // This outer row holds the icon column and the history column side by side,
                    // with 8dp above.
                    val modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                    val rowPolicy =
                        rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    // The key hash, composition locals and materialized modifier are read before
                    // startReusableNode and are written into the new node just below.
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier2 = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // invalidApplier is called when no applier is attached, before any node is
                    // started.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // The first composition creates a new layout node; later compositions reuse
                    // the one already at this position.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater<ComposeUiNode>(composer)
                    // N_2.y receives the row measure policy and the composition locals, and set
                    // then applies the materialized modifier with the result of Z0_2.x on the key
                    // hash. The same sequence repeats for each nested node below.
                    N_2.y(
                        nodeCompanion,
                        rowUpdater,
                        rowPolicy,
                        rowUpdater,
                        currentCompositionLocalMap
                    )
                    rowUpdater.set(
                        modifier2,
                        Z0_2.x(nodeCompanion, rowUpdater, rowKeyHash, rowUpdater)
                    )
                    // The icon's column and the icon itself are both 22dp square; only the column
                    // gets the width-dependent start padding.
                    val iconSize = 22.dp
                    val modifier3 = Modifier.padding(start = iconStartPadding).size(iconSize, iconSize)
                    val iconColumnPolicy = columnMeasurePolicy(
                        Arrangement.Center,
                        Alignment.CenterHorizontally,
                        composer,
                        54
                    )
                    val iconKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val modifier4 = composer.materializeModifier(modifier3)
                    val constructor1 = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val iconUpdater = Updater<ComposeUiNode>(composer)
                    N_2.y(
                        nodeCompanion,
                        iconUpdater,
                        iconColumnPolicy,
                        iconUpdater,
                        currentCompositionLocalMap1
                    )
                    iconUpdater.set(
                        modifier4,
                        Z0_2.x(nodeCompanion, iconUpdater, iconKeyHash, iconUpdater)
                    )
                    val modifier5 = Modifier.size(iconSize)
                    val unspecified = Color.Unspecified
                    // The Icon is drawn with no content description and Color.Unspecified passed
                    // as its tint.
                    Icon(
                        painterResource(DrawableIds.garsarel_previous, composer, 0),
                        null,
                        modifier5,
                        unspecified,
                        composer,
                        Painter.`$stable` or 0xdb0,
                        0
                    )
                    // Closes the icon column. The row stays open, so the next column becomes its
                    // second child.
                    composer.endNode()
                    // Start and end padding here come from the width check above, so narrow boxes
                    // keep the list closer to the icon and the edge.
                    val modifier7 = Modifier.fillMaxWidth().padding(start = startPadding, end = endPadding)
                    val historyColumnPolicy =
                        columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val historyKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val modifier8 = composer.materializeModifier(modifier7)
                    val constructor2 = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val historyUpdater = Updater<ComposeUiNode>(composer)
                    N_2.y(
                        nodeCompanion,
                        historyUpdater,
                        historyColumnPolicy,
                        historyUpdater,
                        currentCompositionLocalMap2
                    )
                    historyUpdater.set(
                        modifier8,
                        Z0_2.x(nodeCompanion, historyUpdater, historyKeyHash, historyUpdater)
                    )
                    // capturedValue must be a FilterOptions here; it is handed unchanged to the
                    // history list.
                    HistoricalReads.ReadHistoryList(
                        capturedValue as FilterOptions,
                        composer,
                        48
                    )
                    // The two endNode calls close the history column and then the row. They must
                    // match the startReusableNode calls in reverse order, or the node tree is
                    // built with the wrong nesting.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -651344918,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.ReaderCodesTextFieldInput.<anonymous>.<anonymous>.<anonymous> (ReaderCodes.kt:121)",
                        )
                    }
                    // The stability flag of VectorPainter is combined with 0x30 and passed as the
                    // Image's changed mask.
                    val imageFlags = VectorPainter.`$stable` or 0x30
                    // The content description is an empty string; the remaining optional
                    // parameters are passed as null or 0.0f.
                    Image(
                        capturedValue as VectorPainter,
                        "",
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        imageFlags,
                        124
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // No skip check or trace is done here. The padding, the activity and the
                // unmodified changed flags go straight to scaffoldPaddingContent, and its result
                // is returned.
                return SyviVikActivity.scaffoldPaddingContent(
                    p1 as androidx.compose.foundation.layout.PaddingValues,
                    capturedValue as SyviVikActivity,
                    composer,
                    changed
                )
            }

            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1218051507,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.WirelessReadingButton.<anonymous>.<anonymous> (WirelessReadingButton.kt:95)",
                        )
                    }
                    // The current Context is read from composition locals on every run and passed
                    // into the derived state below.
                    val localContext: Context = composer.consume(LocalContext)
                    var rememberedValue = composer.rememberedValue()
                    // Composer.Empty marks an unused slot, so the derived state is built only on
                    // the first composition of this position. After that, the stored one is
                    // reused, together with the Context and capturedValue it was built with.
                    if (rememberedValue == Composer.Empty) {
                        rememberedValue = derivedStateOf(
                            ProgressTrackingCallback(16, capturedValue as State<*>, localContext)
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The derived value is cast to String and used as the button label; reading it
                    // here makes this body recompose when the value changes.
                    val labelState = rememberedValue as State<*>
                    // The label is drawn in the theme's onPrimary color with 12dp padding on every
                    // side.
                    val onPrimary = MaterialTheme.getColorScheme(composer, 6).onPrimary
                    val modifier = Modifier.padding(12.dp)
                    CoreText.BodyText(
                        labelState.value as String,
                        modifier,
                        null,
                        0,
                        0,
                        0,
                        onPrimary,
                        composer,
                        12582960,
                        60
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
