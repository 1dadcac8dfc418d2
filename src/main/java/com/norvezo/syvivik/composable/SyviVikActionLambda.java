/*
 * Click handler that turns a fixed actionIndex into one reading-form action on MeterReadingState
 * and then calls onDone. Indices 0 to 6 toggle the bookmark, validate, skip, go manual, cancel,
 * save for revisit and toggle the resequence flag, all through dispatchSyviVikAction. Every other
 * index reloads. Beyond its three constructor values, the handler keeps no state.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.syvivik.CancelAction;
import com.norvezo.syvivik.viewmodel.syvivik.ManualAction;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikValidateAction;
import com.norvezo.syvivik.viewmodel.syvivik.ReloadAction;
import com.norvezo.syvivik.viewmodel.syvivik.SaveRevisitAction;
import com.norvezo.syvivik.viewmodel.syvivik.SkipAction;
import com.norvezo.syvivik.viewmodel.syvivik.ToggleBookmarkStatus;
import com.norvezo.syvivik.viewmodel.syvivik.ToggleResequenceFlag;

public final class SyviVikActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Values outside 0 to 6, including negatives, all land on the reload branch.
     */
    public final int actionIndex;
    public final MeterReadingState state;
    public final kotlin.jvm.functions.Function0 onDone;

    public SyviVikActionLambda(MeterReadingState state, kotlin.jvm.functions.Function0 onDone, int actionIndex) {
        this.actionIndex = actionIndex;
        this.state = state;
        this.onDone = onDone;
    }

    // Dispatches the selected reading form action, then runs the completion callback
    @Override
    public final Object invoke() {
        // Each case sends exactly one singleton action. For example, actionIndex 2 dispatches
        // SkipAction.INSTANCE and then runs onDone once.
        switch (this.actionIndex) {
            case 0:
                this.state.dispatchSyviVikAction(ToggleBookmarkStatus.INSTANCE);
                // Because onDone follows the dispatch, an exception from dispatchSyviVikAction
                // skips the callback in every case.
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.dispatchSyviVikAction(SyviVikValidateAction.INSTANCE);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.dispatchSyviVikAction(SkipAction.INSTANCE);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.dispatchSyviVikAction(ManualAction.INSTANCE);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.dispatchSyviVikAction(CancelAction.INSTANCE);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.dispatchSyviVikAction(SaveRevisitAction.INSTANCE);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.dispatchSyviVikAction(ToggleResequenceFlag.INSTANCE);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                // Only reload goes through the asynchronous dispatcher rather than
                // dispatchSyviVikAction, so it may still be pending when onDone runs.
                this.state.getFormActionDispatcher().asynchronouslyDispatch(ReloadAction.INSTANCE);
                // onDone is still called synchronously here, as soon as asynchronouslyDispatch
                // returns.
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
