/*
 * Zero-argument handler for a signature pad held in a MutableState. Kind 0 copies the pad's
 * current signature into the field state. Any other kind clears the pad and sets the field's
 * signature to null. Both read the pad reference only when invoked, so a pad attached after
 * construction is still seen.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.MutableState;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import se.warting.signaturecore.Signature;
import se.warting.signaturepad.SignaturePadAdapter;

public final class SignatureAction implements Function0 {

    /**
     * Any value other than 0 selects clearing.
     */
    public final int kind;

    public final MutableState<SignaturePadAdapter> signaturePadRef;
    public final FieldState.SignatureFieldState fieldState;

    public SignatureAction(MutableState<SignaturePadAdapter> mutableState, FieldState.SignatureFieldState signatureFieldState, int kind) {
        this.kind = kind;
        this.signaturePadRef = mutableState;
        this.fieldState = signatureFieldState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                saveSignature(signaturePadRef, fieldState);
                return Unit.INSTANCE;
            default:
                clearSignature(signaturePadRef, fieldState);
                return Unit.INSTANCE;
        }
    }

    private static void saveSignature(MutableState<SignaturePadAdapter> $signaturePadRef, FieldState.SignatureFieldState $state) {
        // If no pad is attached yet, saving does nothing and the field keeps its earlier
        // signature.
        SignaturePadAdapter value = $signaturePadRef.getValue();
        if (value != null) {

            SignaturePadAdapter signaturePad = value;
            Signature signature = signaturePad.getSignature();

            Signature signature2 = signature;
            $state.updateSignature(signature2);
        }
    }

    private static void clearSignature(MutableState<SignaturePadAdapter> $signaturePadRef, FieldState.SignatureFieldState $state) {
        SignaturePadAdapter value = $signaturePadRef.getValue();
        if (value != null) {
            value.clear();
        }

        // This runs even when no pad is attached, so clearing always empties the stored signature.
        $state.updateSignature(null);
    }
}
