/*
 * Draws the entity title of the active step as a full-width row inside the large top app bar.
 * invoke first remembers a derived state over titleState. It then passes that derived state and
 * titleState to activity.rememberEntityTitleState, builds a Row layout node by hand and composes a
 * single Text into it from the resolved title.
 */
package com.norvezo.workflow.activity

import androidx.camera.camera2.internal.X1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.norvezo.workflow.viewmodel.ActiveStepState

class LargeTopAppBarTitleContent(
    val titleState: State<ActiveStepState?>,
    val activity: WorkflowActivity
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The row takes no inputs beyond the composer flags. When they show no change and skipping
        // is allowed, the previous row is left as it was.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -1517241967,
                changed,
                -1,
                "com.norvezo.workflow.activity.WorkflowActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkflowActivity.kt:84)"
            )
        }

        composer.startReplaceGroup(1849434622)
        // The derived state is built only while the slot still holds Composer.Empty, which is the
        // first composition. Later passes read the stored instance, so its cached result and its
        // reads survive recomposition.
        var rememberedEntityTitle = composer.rememberedValue()
        val state = titleState
        if (rememberedEntityTitle === Composer.Empty) {
            rememberedEntityTitle = derivedStateOf(ExpandedEntityTitleLambda(state))
            composer.updateRememberedValue(rememberedEntityTitle)
        }
        val entityTitle = rememberedEntityTitle as State<*>
        composer.endReplaceGroup()

        // Its value is cast to String below, so it must hold a non-null String or composition
        // throws.
        val entityTitleState = activity.rememberEntityTitleState(state, entityTitle, composer, 48)

        val fillMaxWidth = Modifier.fillMaxWidth()
        val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val materialize = composer.materializeModifier(fillMaxWidth)
        val constructorLambda = ComposeUiNode.Constructor
        // A node can only be emitted when the composer has an applier, and invalidApplier stops
        // composition otherwise.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // The first insertion creates the layout node. Later passes reuse the existing node and
        // only update it.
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
        // This runs only for a new node or when the stored key hash differs from the current one,
        // so an unchanged node is not rewritten.
        if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
            X1_2.x(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater.set_impl_2(
            nodeComposer,
            materialize,
            ComposeUiNode.SetModifier
        )

        val light = FontWeight.Light
        // The title is inset 16.dp from the start and 8.dp from the top. It wraps to at most two
        // lines, ends in an ellipsis beyond that, and uses the light weight of headlineSmall.
        val padding7 = Modifier.padding(start = 16.dp, top = 8.dp)
        val ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8()
        TextKt.Text__4IGK_g(
            entityTitleState.value as String,
            padding7,
            0L,
            0L,
            null,
            light,
            null,
            0L,
            null,
            null,
            0L,
            ellipsis,
            false,
            2,
            0,
            null,
            MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).headlineSmall,
            composer,
            196656,
            3120,
            55260
        )
        // Pairs with startReusableNode above and closes the row after its only child.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
