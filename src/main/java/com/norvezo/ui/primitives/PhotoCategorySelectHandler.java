/*
 * Turns a selected option into an UpdatePhotoCategory action sent through the stored
 * ISignatureDispatch. Every call builds a new action object.
 */
package com.norvezo.ui.primitives;

import com.norvezo.domain.ISelectOption;
import com.norvezo.domain.utils.data.signature.ISignatureDispatch;

public final class PhotoCategorySelectHandler implements kotlin.jvm.functions.Function1 {
    public final ISignatureDispatch dispatcher;

    public PhotoCategorySelectHandler(ISignatureDispatch iSignatureDispatch) {
        this.dispatcher = iSignatureDispatch;
    }

    @Override
    public Object invoke(Object option) {
        // A value that is not an ISelectOption fails the cast with ClassCastException before
        // anything is dispatched.
        invoke((ISelectOption) option);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(ISelectOption category) {
        // Dispatches once per invoke, so the same option selected twice yields two actions.
        dispatcher.dispatch(new ISignatureDispatch.Action.UpdatePhotoCategory(category));
    }
}
