/*
 * Keeps the signature pad, the chosen photo category and that category's error text as three
 * Compose mutable states. They change through dispatch and a few public setters, and the collect
 * methods hand back those same state objects, so observers see each later change. A signature
 * normally goes from Locked to Editing on BeginEditing and collects strokes through
 * UpdateSignature. It reaches Saved, with its bitmap, on a Confirm that passes
 * validateConfirmation. validateSave then blocks saving while the pad is still in Editing.
 */
package com.norvezo.domain.utils.data.signature

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.utils.data.signature.ISignatureDispatch.Action
import com.norvezo.domain.utils.data.signature.ISignatureState.ControlsState
import com.norvezo.domain.utils.data.signature.ISignatureState.Error
import se.warting.signaturecore.Signature

/**
 * this is a class to manage the signature state
 */
class SignatureState(override val availablePhotoCategories: List<IdNamePairDto>) :
    ISignatureDispatch,
    ISignatureState {

    /**
     * Starts Locked with no signature, bitmap or error; every change replaces the whole
     * SignatureValue through copy, so fields not named in a copy keep their previous value.
     */
    private val signatureState = mutableStateOf(
        SignatureValue(
            signature = null,
            controlsState = ControlsState.Locked
        )
    )

    private val photoCategorySelection: MutableState<IdNamePairDto?> =
        mutableStateOf(null)

    private val photoCategoryError = mutableStateOf("")

    override fun dispatch(action: Action) = when (action) {
        Action.Clear -> {
            with(signatureState.value) {
                // Clearing an untouched pad returns it to Locked, while clearing drawn strokes
                // keeps it in Editing; both branches drop the bitmap and the error.
                if (signature == null) {
                    //if we are not editing anything, then lock the controls and clear the signature
                    signatureState.value = copy(
                        signature = null,
                        controlsState = ControlsState.Locked,
                        signatureBitmap = null,
                        errorMessage = null
                    )
                } else {
                    //otherwise clear the signature, but stay in edit mode
                    signatureState.value = copy(
                        signature = null,
                        controlsState = ControlsState.Editing,
                        signatureBitmap = null,
                        errorMessage = null
                    )
                }
            }
        }

        is Action.Confirm -> {
            // On success the action's bitmap is stored and the pad moves to Saved; on failure
            // validateConfirmation alone decides whether an error is set, and the trailing Unit
            // gives this when branch a Unit value either way.
            if (validateConfirmation()) {
                signatureState.value = signatureState.value.copy(
                    controlsState = ControlsState.Saved,
                    signatureBitmap = action.signatureBitmap,
                    errorMessage = null
                )
            }
            //else it will have registered there was a problem
            Unit
        }

        // signatureBitmap is not named in this copy, so a bitmap saved by an earlier Confirm stays
        // while editing and keeps readPhotoCategoryIfSignatureSaved returning the category.
        Action.BeginEditing -> {
            //clear the existing signature, enable the controls, and prepare for a new signature
            signatureState.value = signatureState.value.copy(
                signature = null,
                controlsState = ControlsState.Editing,
                errorMessage = null
            )
        }

        is Action.UpdateSignature -> updateSignature(action.updatedSignature)

        is Action.UpdatePhotoCategory -> {
            // The safe cast turns a selection of any other type into null, and any new pick clears
            // the category error.
            photoCategorySelection.value = action.selection as? IdNamePairDto?
            photoCategoryError.value = ""
        }
    }

    override fun collectSignatureAsState(): State<SignatureValue> {
        return signatureState
    }

    override fun collectPhotoCategoryAsState(): State<IdNamePairDto?> {
        return photoCategorySelection
    }

    override fun collectPhotoCategoryErrorAsState(): State<String> {
        return photoCategoryError
    }

    private fun updateSignature(signature: Signature?) {
        // Each stroke update also clears a shown error, such as SignatureTooSmall from a rejected
        // Confirm.
        signatureState.value = signatureState.value.copy(signature = signature, errorMessage = null)
    }

    private fun validateConfirmation(): Boolean {
        // With no signature drawn this returns false without setting any error, leaving the state
        // unchanged.
        val sig = signatureState.value.signature ?: return false
        // A signature needs more than five events: with 5 events Confirm sets SignatureTooSmall
        // and stays in Editing, with 6 it passes.
        if (sig.events.size <= 5) {
            signatureState.value =
                signatureState.value.copy(errorMessage = Error.SignatureTooSmall)
            return false
        } else
            return true
    }

    fun getCurrentSignatureValue() = signatureState.value.signature

    //grab the signature data - it is possible the photoCategory is never filled
    fun readSignatureBitmap() = signatureState.value.signatureBitmap

    //grab the photo category - it is possible this will be null even if there is a signature bitmap
    fun readPhotoCategoryIfSignatureSaved(): IdNamePairDto? = if (readSignatureBitmap() != null) {
         photoCategorySelection.value
    } else
        null

    /**
     * Lets callers outside dispatch show a category error; the next UpdatePhotoCategory dispatch
     * resets it to an empty string.
     */
    fun updatePhotoCategoryErrorMessage(photoCategoryError: String) {
        this.photoCategoryError.value = photoCategoryError
    }

    fun updateSignatureErrorMessage(signatureError: Error?) {
        signatureState.value = signatureState.value.copy(errorMessage = signatureError)
    }

    /**
     * Only Editing blocks a save: Locked and Saved both return true, so a pad that was never
     * unlocked passes.
     */
    fun validateSave(): Boolean {
        with(signatureState.value) {
            if (controlsState == ControlsState.Editing) {
                // No strokes yet yields SignaturePadUnlocked; strokes drawn but not confirmed
                // yield SignatureUnconfirmed.
                if (signature == null) {
                    signatureState.value =
                        copy(errorMessage = ISignatureState.Error.SignaturePadUnlocked)
                } else {
                    signatureState.value =
                        copy(errorMessage = ISignatureState.Error.SignatureUnconfirmed)
                }
                return false
            }
        }
        return true
    }
}
