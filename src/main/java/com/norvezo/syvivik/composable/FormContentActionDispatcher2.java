/*
 * A click handler that sends the text in a state holder to the view model as one of two
 * form-content edits, chosen by an integer fixed at construction.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;
import androidx.compose.runtime.B1_2;
import functions.ClickAction;

import kotlin.Unit;

public final class FormContentActionDispatcher2 implements ClickAction {
    // 0 modifies the special instruction, anything else the safeguard notice
    public final int kind;
    public final SyviVikViewModelContract viewModel;
    public final B1_2 valueState;

    /**
     * The kind comes last in the argument list, after the view model and the state holder.
     */
    public FormContentActionDispatcher2(SyviVikViewModelContract syviVikViewModelContract, B1_2 valueState, int i) {
        this.kind = i;
        this.viewModel = syviVikViewModelContract;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        // The value is read when the click fires, not when the handler is built, so it carries
        // whatever the state holds at that moment. It must be a String or null, or the cast
        // throws.
        switch (this.kind) {
            case 0:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.ModifySpecialInstruction((String) this.valueState.getValue()));
                return Unit.INSTANCE;
            default:
                this.viewModel.asynchronouslyDispatch(new SyviVikAction.FormContentAction.ModifySafeguardNotice((String) this.valueState.getValue()));
                return Unit.INSTANCE;
        }
    }
}
