/*
 * Supplies composable bodies picked by kind, each showing the captured text, and is called with an
 * argument, a Composer and an Int of change flags. Kinds 0, 1 and 2 ignore the first argument.
 * Kind 0 draws the text in the onBackground color, kind 1 draws a camera icon, an 8f spacer and
 * then the text, and kind 2 draws the text uppercased. Any other kind takes the first argument as
 * an inner text field, wraps it in a box layout node, and adds a placeholder while the text is
 * empty. Every branch either runs its body between optional trace markers or tells the Composer to
 * skip the group.
 */
package app.ui.compose

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.P_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.l2_2
import androidx.compose.material.X1_2
import androidx.compose.material.w4_2
import androidx.compose.material3.Me
import androidx.compose.material3.P6_2
import androidx.compose.material3.t6_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.H2_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.l_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.VectorPainterKt
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import resources.Drawables

import java.util.Locale

/** Composable content bodies chosen by [kind], each showing [text]. */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(val text: String?, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Always returns Unit; the real output is what the chosen branch emits into the Composer given
     * as p2. p2 must be a Composer and p3 an Int, or the casts throw ClassCastException. Kinds 0,
     * 1 and 2 have their own bodies, and every other value, such as 3 or -1, runs the text field
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // shouldExecute decides whether the body runs. With flags 16, 16 and 0x11 is 16,
                // so the first argument is false and the composer may skip. With flags 0 or 17 the
                // first argument is true and the body runs. The low bit, flags and 1, is passed as
                // the second argument.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The trace start and the traceEventEnd below are each guarded by
                    // isTraceInProgress, so a trace section is opened and closed only while
                    // tracing is running.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -278377156,
                            flags,
                            -1,
                            "com.norvezo.reader.ui.compose.CenteredButton.<anonymous>.<anonymous> (Dialogs.kt:122)"
                        )
                    }
                    // The onBackground color is looked up through the composer on every run of
                    // this body and passed as the text color; the remaining arguments are left at
                    // 0, null or false.
                    val onBackground = X1_2.INSTANCE.getColors(composer, 6).getOnBackground_0d7_KjU()
                    w4_2.Text__4IGK_g(
                        text,
                        null,
                        onBackground,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the composer allows skipping, skipToGroupEnd keeps what was emitted
                    // before instead of running the body, and it must be called in place of the
                    // body so the group stays balanced.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1830171326,
                            flags,
                            -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.PhotoButton.<anonymous> (RenderMultiplePhotoField.kt:161)"
                        )
                    }
                    // The vector from Drawables.ic_camera is wrapped by rememberVectorPainter, so
                    // the same painter is kept across recompositions while the vector is
                    // unchanged.
                    val painter = VectorPainterKt.rememberVectorPainter(
                        R0.g_2.vectorResource(
                            ImageVector.Companion,
                            Drawables.ic_camera,
                            composer,
                            6
                        ),
                        composer,
                        0
                    )
                    // The icon is emitted first, at size 20f and in the onPrimary color of P6_2's
                    // color scheme, then an 8f-wide spacer, then the text; this emission order is
                    // what puts the spacer between icon and label.
                    t6_2.Icon_ww6aTOc_3(
                        painter,
                        null,
                        SizeKt.size_3ABfNKs(Modifier, i1.j_2.constructor_impl(20f)),
                        P6_2.INSTANCE.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                        composer,
                        VectorPainter.`$stable` or 0x1b0,
                        0
                    )
                    l2_2.Spacer(SizeKt.width_3ABfNKs(Modifier, i1.j_2.constructor_impl(8f)), composer, 6)
                    Me.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1750778085,
                            flags,
                            -1,
                            "com.norvezo.reader.screens.progresstracking.ProgressTracking.<anonymous>.<anonymous> (ProgressTracking.kt:179)"
                        )
                    }
                    // Null text becomes an empty string through orEmpty, and uppercase uses
                    // Locale.ROOT so the result does not depend on the device locale; for example
                    // "read" becomes "READ" on every device.
                    val uppercaseText = text.orEmpty().uppercase(Locale.ROOT)
                    val center = b1.y_2.Companion.getCenter_e0LSkKk()
                    // The font size comes from i1.D_2.getSp(18), and the value from b1.y_2's
                    // getCenter is passed boxed through box_impl; the other style arguments are
                    // left at 0, null or false.
                    Me.Text_Nvy7gAk(
                        uppercaseText,
                        null,
                        0L,
                        null,
                        i1.D_2.getSp(18),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        b1.y_2.box_impl(center),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        261102
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // In this branch p1 must be the inner text field composable, which takes a
                // Composer and flags; it is invoked inside the box node below.
                val innerTextField = p1 as (Any?, Any?) -> Any?
                val composer = p2 as Composer
                var flags = p3 as Int
                // If the caller left the change bits for innerTextField unset (flags and 6 is 0),
                // the composer checks the instance itself: flags 0 becomes 4 when the lambda
                // changed and 2 when it is the same instance.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                // With those bits filled in, flags 18 (16 plus the unchanged 2) gives 18 and 0x13
                // equal to 18, so the body may be skipped; flags 4 or 20 give 0 or 16, and the
                // body runs.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -275932187,
                            flags,
                            -1,
                            "com.norvezo.reader.ui.compose.filters.SearchTextField.<anonymous> (FilteredMeterScaffoldScope.kt:440)"
                        )
                    }
                    // Box layout node holding the inner text field and, when empty, a placeholder
                    val measurePolicy = P_2.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The composite key hash, the composition local map and the materialized
                    // modifier are read before the node is started, and are written into the node
                    // through the updater afterwards.
                    val compositeKeyHash = l_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A node can only be emitted when the composer has an applier; without one,
                    // l_2.invalidApplier is called before going on.
                    if (composer.applier == null) {
                        l_2.invalidApplier()
                    }
                    // startReusableNode opens the node that endNode closes below; the inner text
                    // field and the placeholder are emitted between the two, so they become
                    // children of this node.
                    composer.startReusableNode()
                    // On first composition a new ComposeUiNode is built from the constructor; on
                    // later passes useNode reuses the existing node.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The updater writes the measure policy, the local map, the key hash and the
                    // modifier onto the current node, so these calls must stay after createNode or
                    // useNode, when a node exists to receive them.
                    val updater = H2_2.constructor_impl(composer)
                    N_2.y(ComposeUiNode.Companion, updater, measurePolicy, updater, localMap)
                    H2_2.set_impl_2(updater, modifier, Z0_2.x(ComposeUiNode.Companion, updater, compositeKeyHash, updater))
                    val boxScope = BoxScopeInstance
                    // flags and 0xe keeps only the bits set for innerTextField, such as the 4 or 2
                    // from the step above, and passes them on to it.
                    innerTextField.invoke(composer, flags and 0xe)
                    // text must be non-null here, or !! throws NullPointerException. The
                    // placeholder is drawn only while the text has length 0: for "" it appears,
                    // and for "a" nothing is added.
                    if (text!!.length == 0) {
                        // Each branch opens a replace group with its own key, even the empty
                        // branch, so switching between empty and non-empty text swaps one group
                        // for the other instead of mismatching the placeholder's slots.
                        composer.startReplaceGroup(2144310429)
                        // The placeholder string and its color come from resources, with a size
                        // from getSp(14) and FontWeight.Thin. Its modifier aligns it to
                        // CenterStart inside the box, while the box places the inner field at
                        // TopStart.
                        val placeholder = R0.f_2.stringResource(2131821969, composer, 6)
                        val fontSize = i1.D_2.getSp(14)
                        val thin = FontWeight.Thin
                        val color = R0.a_2.colorResource(2131099775, composer, 6)
                        Me.Text_Nvy7gAk(
                            placeholder,
                            with(boxScope) { Modifier.align(Alignment.CenterStart) },
                            color,
                            null,
                            fontSize,
                            null,
                            thin,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            1597440,
                            0,
                            262056
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2144664759)
                        composer.endReplaceGroup()
                    }
                    // endNode closes the node opened by startReusableNode and must run on this
                    // path whether or not the placeholder was emitted.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
