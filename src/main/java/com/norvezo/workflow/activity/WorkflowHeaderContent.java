/*
 * Composable content for the workflow header. Inside one row node, spaced 18 dp and centered
 * vertically, it shows the entity title in light, single-line, ellipsized headline-small text,
 * then the step title from the held ActiveStepState. The entity title comes from
 * WorkflowActivity.rememberEntityTitleState, which receives the title state and a remembered
 * derived flag for whether the subtitle is redacted. The body is skipped when Compose reports
 * unchanged inputs.
 */
package com.norvezo.workflow.activity;

import androidx.camera.core.impl.N_2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Z0_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import com.norvezo.workflow.viewmodel.ActiveStepState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WorkflowHeaderContent implements Function2 {
    public final WorkflowActivity activity;
    public final State titleState;

    public WorkflowHeaderContent(WorkflowActivity workflowActivity, State readableState) {
        this.activity = workflowActivity;
        this.titleState = readableState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // If the composer allows a skip, skipToGroupEnd keeps the group structure intact and
        // nothing is emitted.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1985386088, i, -1, "com.norvezo.workflow.activity.WorkflowActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkflowActivity.kt:123)");
        }
        // Emit a row layout node holding the entity title and the step title
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_D5KLDUw(Dp.constructor_impl(18), Alignment.Companion.getStart()), Alignment.Companion.getCenterVertically(), composer, 54);
        // The key hash, composition locals and materialized modifier are gathered before the node
        // starts; the updater calls below then write them into it.
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
        Function0 constructor = companion.getConstructor();
        // Emitting a node needs an applier, and invalidApplier reports the error when there is
        // none.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first insertion a new layout node is built from the constructor; during recomposition
        // the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        N_2.y(companion, updater, rowMeasurePolicy, updater, currentCompositionLocalMap);
        Updater.set_impl_2(updater, materializedModifier, Z0_2.x(companion, updater, compositeKeyHash, updater));
        Object objRememberedValue = composer.rememberedValue();
        // The derived state is created only when the slot still holds the Empty marker, which is
        // the first composition. Reusing it afterwards keeps its cached result and dependencies
        // across recompositions.
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = SnapshotStateKt.derivedStateOf(new SubtitleRedactedDerived(this.titleState));
            composer.updateRememberedValue(objRememberedValue);
        }
        // Reading the returned State's value here makes this scope recompose when the entity title
        // changes.
        String str = (String) this.activity.rememberEntityTitleState(this.titleState, (State) objRememberedValue, composer, 48).getValue();
        FontWeight light = FontWeight.Companion.getLight();
        // Light weight, headline-small style, one line and ellipsis overflow keep a long entity
        // title from pushing the step title out of the row.
        TextKt.Text_Nvy7gAk(str, null, 0L, null, 0L, null, light, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 6).getHeadlineSmall(), composer, 1572864, 24960, 110526);
        ActiveStepState value = (ActiveStepState) this.titleState.getValue();
        // A null state or a null title both fall back to an empty string, so Text always receives
        // a value.
        String title = value != null ? value.getTitle() : null;
        // Uses default styling; unlike the entity title, no weight, style, line limit or overflow
        // is set.
        TextKt.Text_Nvy7gAk(title == null ? "" : title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        // Closes the row node, so both Text calls above become its children.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
