/*
 * Packs one of four composable calls, chosen by kind, into a Function2 that takes a Composer and
 * an Integer and renders a stored target. Kind 0 renders EncryptionKeyWarning from a State, 1 a
 * workflow message step, 2 a workflow selection step, and any other value calls Content on a
 * ContentView. Each branch casts the target to the type its kind needs, so target and kind must be
 * paired to match, or the cast throws ClassCastException.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import com.norvezo.workflow.activity.WorkflowStepsKt;
import com.norvezo.workflow.viewmodel.StepState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import view.ContentView;

public final class ComposableRenderer implements Function2 {
    public final Object target;
    public final int updateChangedFlags;
    // Selects which composable is rendered for the target
    public final int kind;

    /**
     * changedFlags are kept and used on every invocation; the Integer passed to invoke does not
     * replace them.
     */
    public ComposableRenderer(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.updateChangedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (kind) {
            case 0:
                Object obj3 = this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the stored flags before RecomposeScopeImplKt.updateChangedFlags
                // adjusts them for the nested call, and every branch repeats this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                EncryptionKeyWarningKt.EncryptionKeyWarning((State) obj3, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Object obj4 = this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                WorkflowStepsKt.RenderMessageStep((StepState.MessageState) obj4, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Object obj5 = this.target;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                WorkflowStepsKt.RenderSelectionStep((StepState.SelectionState) obj5, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                int stable = ContentView.stable;
                Object obj6 = this.target;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
                ((ContentView) obj6).Content(composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
