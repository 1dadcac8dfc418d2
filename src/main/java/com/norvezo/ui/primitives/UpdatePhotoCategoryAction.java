/*
 * Turns a chosen option into an UpdatePhotoCategory action and sends it through the captured
 * dispatcher, returning Unit to the Function1 caller.
 */
package com.norvezo.ui.primitives;

import com.norvezo.domain.ISelectOption;
import com.norvezo.domain.utils.data.signature.ISignatureDispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdatePhotoCategoryAction implements Function1 {
    public final ISignatureDispatch dispatch;

    public UpdatePhotoCategoryAction(ISignatureDispatch dispatch) {
        this.dispatch = dispatch;
    }

    @Override
    public Object invoke(Object option) {
        // The cast throws ClassCastException for any argument that is not an ISelectOption, while
        // null passes the cast and reaches the action unchanged.
        invoke((ISelectOption) option);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption option) {
        this.dispatch.dispatch(new ISignatureDispatch.Action.UpdatePhotoCategory(option));
    }
}
