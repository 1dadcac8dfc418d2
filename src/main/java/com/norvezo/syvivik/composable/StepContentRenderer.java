/*
 * A composable callback that renders one workflow or warning element from an untyped captured
 * value, with kind choosing the renderer and therefore the type that $step must have. Every branch
 * sets the lowest bit of the captured change flags, passes them through updateChangedFlags and
 * hands them, with the Composer, to the renderer.
 */
package com.norvezo.syvivik.composable;

public final class StepContentRenderer implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged composable bodies runs.
    public final int $r8$classId;
    public final Object $step;
    public final int $$changed;

    /**
     * In the constructor, obj is the step, i the change flags and i1 the kind.
     */
    public StepContentRenderer(Object obj, int i, int i1) {
        this.$r8$classId = i1;
        this.$step = obj;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                {
                    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    // Kind 0 requires a State, kind 1 a PartialReadTimeoutState, kind 2 a
                    // MessageStep and any other kind a SelectionStep; a mismatch throws
                    // ClassCastException.
                    EncryptionKeyWarningHost.EncryptionKeyWarning((androidx.compose.runtime.State) this.$step, composer, updateChangedFlags);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    com.norvezo.syvivik.composable.effects.PartialReadTimeoutEffects.PartialReadTimeoutSplashEffect((com.norvezo.syvivik.state.PartialReadTimeoutState) this.$step, composer, updateChangedFlags);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    com.norvezo.workflow.activity.WorkflowSteps.RenderMessageStep((com.norvezo.workflow.viewmodel.WorkflowStep.MessageStep) this.$step, composer, updateChangedFlags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    com.norvezo.workflow.activity.WorkflowSteps.RenderSelectionStep((com.norvezo.workflow.viewmodel.WorkflowStep.SelectionStep) this.$step, composer, updateChangedFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
