/*
 * Packs three unrelated bodies behind one two-argument function, and the index given at
 * construction picks which one runs. Index 0 reacts to a vertical drag amount on the drive-by
 * activity. Index 1 composes the navigation button row. Any other index composes a top-aligned
 * close icon. The target field is read differently for each index, as the activity, a menu state
 * or a row scope, so it must match the index or the cast fails.
 */
package com.norvezo.reader.driveby.ui

import android.view.View
import androidx.camera.core.impl.N_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.W0_2
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState

class DriveByComposeLambda(
    val target: Any,
    val index: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments arrive untyped and each branch casts them, so wrong argument types throw
     * ClassCastException instead of being ignored.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (index) {
            // ── Vertical drag on the panel: upward drag shows the icons legend, downward drag hides it ──
            0 -> {
                // The first argument is not used and only the sign of the drag amount matters:
                // -12f shows the legend, 8f hides it and 0f changes nothing.
                val delta = second as Float
                val activity = target as DriveByActivity
                when {
                    // Every step of the binding chain is null-safe, so a missing panel binding or
                    // legend view turns the drag into a no-op.
                    delta < 0f -> activity.panelBinding?.drivebyExtraData?.driveByIconsLegend?.visibility = View.VISIBLE
                    delta > 0f -> activity.panelBinding?.drivebyExtraData?.driveByIconsLegend?.visibility = View.GONE
                }
                return Unit
            }

            // ── StartNavigationButton: icon and label laid out in a row ──
            1 -> {
                val composer = first as Composer
                val changed  = second as Int
                // The body runs when the low two bits of changed are not 2; with changed = 2 the
                // composer may skip, and then skipToGroupEnd jumps over the group's previously
                // composed content.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    // Trace events are emitted only while a trace is running, and this start is
                    // matched by the end after endNode.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1873531338, changed, -1,
                            "com.norvezo.reader.driveby.ui.StartNavigationButton.<anonymous> (DriveByActivity.kt:939)"
                        )
                    }
                    val cv = Alignment.CenterVertically
                    // One state check picks both the background color and the label, so the two
                    // always agree.
                    val isNoneState = target is TbtMenuState.NoneState
                    val modifier = Modifier
                        .background(colorResource(if (isNoneState) 2131099687 else 2131100465, composer, 0))
                        .padding(6.dp)
                    // Children are laid out from the start edge and centered vertically.
                    val rowMeasure = rowMeasurePolicy(Arrangement.Start, cv, composer, 48)
                    val group = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A composer without an applier cannot hold UI nodes, so the check stops
                    // things before a node is started.
                    if (composer.applier == null) invalidApplier()
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused, and endNode below closes it in both cases.
                    if (composer.inserting) composer.createNode(factory)
                    else composer.useNode()
                    N_2.y(ComposeUiNode.Companion, composer, rowMeasure, composer, localMap)
                    // The materialized modifier carries the background and the padding onto the
                    // row node.
                    Updater<ComposeUiNode>(composer).set(
                        materializedModifier,
                        Z0_2.x(ComposeUiNode.Companion, composer, group, composer)
                    )
                    val painter = painterResource(R.drawable.ic_navigation_arrow, composer, 6)
                    val white = Color.White
                    // The arrow icon is 20 dp, tinted white, and has no content description.
                    Icon(painter, null, Modifier.size(20.dp), white, composer, Painter.`$stable` or 0xdb0, 0)
                    val textModifier = Modifier.padding(horizontal = 4.dp)
                    val groupKey: Int
                    val labelRes: Int
                    // Each branch uses its own group key, so NoneState and the other states
                    // compose the label in separate groups.
                    if (isNoneState) {
                        groupKey = -263322354
                        labelRes = R.string.hide_guidance_icon
                    } else {
                        groupKey = -263319987
                        labelRes = R.string.show_guidance_icon
                    }
                    Text(
                        W0_2.n(composer, groupKey, labelRes, composer, 6), textModifier, Color.White, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 262136
                    )
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // ── DisplayGisSettings: close icon aligned to the top of its row ──
            else -> {
                val composer = first as Composer
                val changed  = second as Int
                // Uses the same skip rule as the button body: changed with low bits equal to 2
                // lets the composer skip the icon.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            450527658, changed, -1,
                            "com.norvezo.reader.driveby.ui.DisplayGisSettings.<anonymous>.<anonymous>.<anonymous> (GisSettingsSheetCompose.kt:87)"
                        )
                    }
                    val icon = painterResource(R.drawable.ic_window_close, composer, 6)
                    val top  = Alignment.Top
                    // The row scope held in target supplies the align modifier, which pins the
                    // icon to the top of its row.
                    MaterialIcon(
                        icon,
                        "Close",
                        with(target as RowScope) { Modifier.align(top) },
                        0L,
                        composer,
                        Painter.`$stable` or 0x30,
                        8
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
