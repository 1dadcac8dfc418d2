/*
 * Composable content that forwards to one of three composables, picked by a kind set at
 * construction. Kinds 0 and 1 run form status update effects or toast effects with a title id and
 * a SharedFlow, and kind 2 runs a drop-down menu entry with a click action and a title id. Every
 * call passes the stored change flags with bit 1 set, run through updateChangedFlags.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.ui.compose.meterlist.MeterListElipsisMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharedFlow;

public final class FlowEffectsContent implements Function2 {
    public final int classId;
    // A SharedFlow for kinds 0 and 1, a click action for kind 2
    public final Object flowOrAction;
    public final int titleId;
    /**
     * Change flags from the enclosing call. They are reused on every invocation, with the lowest
     * bit OR-ed in first.
     */
    public final int changed;

    /**
     * Menu-entry form, which always sets kind 2, so invoke takes the default branch and casts the
     * stored object to a click action.
     */
    public FlowEffectsContent(int titleId, int changed, Function0 clickAction) {
        this.classId = 2;
        this.flowOrAction = clickAction;
        this.titleId = titleId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.classId) {
            case 0:
                FormStatusUpdateEffectsKt.FormStatusUpdateEffects(this.titleId, (SharedFlow) this.flowOrAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ToastEffectsKt.ToastEffects(this.titleId, (SharedFlow) this.flowOrAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                MeterListElipsisMenuKt.DropDownItemEntry((Function0) this.flowOrAction, this.titleId, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Flow form: the caller's kind picks the effect, 0 for form status updates and 1 for toasts.
     */
    public FlowEffectsContent(int titleId, SharedFlow sharedFlow, int changed, int classId) {
        this.classId = classId;
        this.titleId = titleId;
        this.flowOrAction = sharedFlow;
        this.changed = changed;
    }
}
