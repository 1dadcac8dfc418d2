/*
 * Holds the inputs of one NoFileSignatureField call on a SignatureInput so that the signature
 * field can be recomposed with a new Composer. The stored state, error messages, dispatcher,
 * title, hint and the four callbacks (sign, clear, save, cancel) are set once and never change.
 * invoke takes the Composer from its first argument, ignores the Integer second argument, derives
 * the change mask, and forwards everything with forcedFlags last.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.domain.utils.data.signature.ISignatureDispatch;
import com.norvezo.domain.utils.data.signature.ISignatureState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignatureFieldContent implements Function2 {
    public final SignatureInput input;
    public final ISignatureState state;
    public final ISignatureState.ErrorMessages errorMessages;
    public final ISignatureDispatch dispatch;
    public final String title;
    public final String hint;
    public final Function1 onSign;
    public final Function1 onClear;
    public final Function1 onSave;
    public final Function1 onCancel;
    public final int changedFlags;
    /**
     * Only one change mask is kept because NoFileSignatureField takes a single int before
     * forcedFlags.
     */
    public final int forcedFlags;

    public SignatureFieldContent(
            SignatureInput signatureInput,
            ISignatureState state,
            ISignatureState.ErrorMessages errorMessages,
            ISignatureDispatch dispatch,
            String title,
            String hint,
            Function1 onSign,
            Function1 onClear,
            Function1 onSave,
            Function1 onCancel,
            int changedFlags,
            int forcedFlags) {
        this.input = signatureInput;
        this.state = state;
        this.errorMessages = errorMessages;
        this.dispatch = dispatch;
        this.title = title;
        this.hint = hint;
        this.onSign = onSign;
        this.onClear = onClear;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
        this.forcedFlags = forcedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit added by the OR marks the call as forced for the runtime. For example, a
        // stored 8 reaches updateChangedFlags as 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The four Function1 callbacks share a type, so swapping onSave and onCancel, for example,
        // would compile and wire the buttons the wrong way.
        this.input.NoFileSignatureField(this.state, this.errorMessages, this.dispatch, this.title, this.hint, this.onSign, this.onClear, this.onSave, this.onCancel, composer, updateChangedFlags, this.forcedFlags);
        return Unit.INSTANCE;
    }
}
