/*
 * Fills the compact top app bar's title with a row that holds the entity title followed by the
 * active step's title. invoke builds a Row layout node by hand with children 18.dp apart and
 * centred vertically. It remembers a derived state over titleState, resolves the displayed entity
 * title through activity.rememberEntityTitleState and emits two Text children. The second text
 * reads titleState directly, so a change of step recomposes this lambda.
 */
package com.norvezo.workflow.activity

import androidx.camera.camera2.internal.X1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.V1_2
import com.norvezo.workflow.viewmodel.ActiveStepState

class TopAppBarContent(
    val titleState: State<ActiveStepState?>,
    val activity: WorkflowActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Having no parameters of its own, it keeps the existing row whenever the flags show no
        // change and the composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -1985386088,
                changed,
                -1,
                "com.norvezo.workflow.activity.WorkflowActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkflowActivity.kt:122)"
            )
        }

        val arrangement = Arrangement
        val spacing = 18.dp
        val alignment = Alignment
        // Packs the texts at the start of the row with 18.dp between neighbours.
        val spacedBy = arrangement.spacedBy(spacing, alignment.Start)
        val centerVertically = alignment.CenterVertically
        val modifier2 = Modifier
        val rowMeasurePolicy = RowKt.rowMeasurePolicy(spacedBy, centerVertically, composer, 54)
        val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier2)
        val constructorLambda = ComposeUiNode.Constructor
        // Emitting a node needs an applier, and invalidApplier stops composition if there is none.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }

        composer.startReusableNode()
        // The first insertion creates the row node, and later passes reuse it.
        if (composer.inserting) {
            composer.createNode(constructorLambda)
        } else {
            composer.useNode()
        }

        val nodeComposer = Updater.constructor_impl(composer)
        val setCompositeKeyHash = X1_2.w(
            ComposeUiNode.Companion,
            nodeComposer,
            rowMeasurePolicy,
            nodeComposer,
            currentCompositionLocalMap
        )
        // This runs only for a new node or when the stored key hash no longer matches the current
        // one.
        if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
            X1_2.x(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash)
        }

        // sets the row modifier and opens the remember group of the entity title
        var rememberedEntityTitle = V1_2.n(ComposeUiNode.Companion, nodeComposer, materialized, composer, 1849434622)
        val state = this.titleState
        // Built once, on first composition, from EntityTitleLambda. The large bar uses
        // ExpandedEntityTitleLambda instead.
        if (rememberedEntityTitle === Composer.Empty) {
            rememberedEntityTitle = derivedStateOf(EntityTitleLambda(state))
            composer.updateRememberedValue(rememberedEntityTitle)
        }
        val state2 = rememberedEntityTitle as State<*>
        composer.endReplaceGroup()

        // The cast below needs this value to be a non-null String.
        val entityTitleState = activity.rememberEntityTitleState(state, state2, composer, 48)
        val fontStyle2 = FontWeight.Light
        val ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8()
        // The entity title has no modifier of its own, is cut to one line with an ellipsis, and
        // uses the light weight of headlineSmall.
        TextKt.Text__4IGK_g(
            entityTitleState.value as String,
            null,
            0L,
            0L,
            null,
            fontStyle2,
            null,
            0L,
            null,
            null,
            0L,
            ellipsis,
            false,
            1,
            0,
            null,
            MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).headlineSmall,
            composer,
            196608,
            3120,
            55262
        )

        // With no active step, currentState is null, the title falls back to an empty string, and
        // the second text draws nothing visible.
        val currentState = state.value
        val title = currentState?.title

        val description2 = title ?: ""
        // Only the text is passed, so the step title takes every Text default and the style in
        // effect around it.
        TextKt.Text__4IGK_g(
            description2,
            null,
            0L,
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
            131070
        )
        // Closes the row node opened by startReusableNode, after both texts.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
