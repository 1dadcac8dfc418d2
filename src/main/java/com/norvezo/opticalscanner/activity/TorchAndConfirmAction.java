/*
 * Turns a button press into a PhotoCaptureAction sent through a callback, based on the
 * PhotoCaptureState supplied at construction. Index 0 sends DiscardPhoto, index 1 sends
 * ToggleTorch with the torch flag inverted, and any other index sends PhotoConfirmed. The discard
 * and confirm branches send nothing while a confirm is processing or after the capture has
 * finished.
 */
package com.norvezo.opticalscanner.activity;

import com.norvezo.opticalscanner.DiscardPhoto;
import com.norvezo.opticalscanner.PhotoCaptureAction;
import com.norvezo.opticalscanner.PhotoCaptureState;
import com.norvezo.opticalscanner.PhotoConfirmed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TorchAndConfirmAction implements Function0 {
    public final Function1 callback;
    public final int index;
    public final PhotoCaptureState state;

    public TorchAndConfirmAction(PhotoCaptureState photoCaptureState, Function1 function1, int i) {
        this.index = i;
        this.state = photoCaptureState;
        this.callback = function1;
    }

    /**
     * This two-argument form always builds the torch toggle action; the three-argument form lets
     * the caller choose the index.
     */
    public TorchAndConfirmAction(Function1 action, PhotoCaptureState state) {
        this.index = 1;
        this.callback = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    PhotoCaptureState state = this.state;
                    // Discard is ignored while a confirm is in progress or after finishing, so a
                    // late tap cannot drop a photo that is being confirmed.
                    if (!state.isProcessingConfirm() && !state.isFinished()) {
                        DiscardPhoto discard = DiscardPhoto.INSTANCE;
                        this.callback.invoke(discard);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Example: if isTorchEnabled returns true, the action carries false. Unlike
                    // discard and confirm, this branch has no guard on processing or finished.
                    PhotoCaptureAction.ToggleTorch toggleTorch = new PhotoCaptureAction.ToggleTorch(!this.state.isTorchEnabled());
                    this.callback.invoke(toggleTorch);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PhotoCaptureState state = this.state;
                    // Confirming needs a captured photo and no confirm already in progress
                    if (!state.isProcessingConfirm() && !state.isFinished() && state.getCapturedPhotoUri() != null) {
                        // Unlike discard, which needs no photo, confirmation is also blocked when
                        // the captured photo URI is null.
                        PhotoConfirmed confirmed = PhotoConfirmed.INSTANCE;
                        this.callback.invoke(confirmed);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
