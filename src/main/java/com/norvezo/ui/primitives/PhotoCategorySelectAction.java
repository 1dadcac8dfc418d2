/*
 * One-argument callback that wraps a selected option in an UpdatePhotoCategory action and sends it
 * through the stored signature dispatcher.
 */
package com.norvezo.ui.primitives;

import com.norvezo.domain.ISelectOption;
import com.norvezo.domain.utils.data.signature.ISignatureDispatch;

public final class PhotoCategorySelectAction implements kotlin.jvm.functions.Function1 {
    public final ISignatureDispatch dispatch;

    @Override
    public Object invoke(Object value) {
        invoke((ISelectOption) value);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(ISelectOption option) {
        ISignatureDispatch.Action.UpdatePhotoCategory category = new ISignatureDispatch.Action.UpdatePhotoCategory(option);
        dispatch.dispatch(category);
    }

    public PhotoCategorySelectAction(ISignatureDispatch dispatch) {
        this.dispatch = dispatch;
    }
}
