/*
 * Turns a tap on the photo capture controls into a PhotoCaptureAction sent to the dispatcher,
 * chosen by kind: 0 toggles the torch, 1 discards, 2 captures and any other value confirms. Every
 * branch except the torch checks the captured PhotoCaptureState first and sends nothing when its
 * conditions fail.
 */
package com.norvezo.opticalscanner.activity;

import com.norvezo.opticalscanner.CapturePhoto;
import com.norvezo.opticalscanner.ConfirmPhoto;
import com.norvezo.opticalscanner.DiscardPhoto;
import com.norvezo.opticalscanner.PhotoCaptureAction;
import com.norvezo.opticalscanner.PhotoCaptureState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ControlClickAction implements Function0<Unit> {
   public final int kind;
   public final Function1<? super PhotoCaptureAction, Unit> dispatcher;
   public final PhotoCaptureState state;

   public ControlClickAction(PhotoCaptureState state, Function1<? super PhotoCaptureAction, Unit> valueCallback, int kind) {
      this.kind = kind;
      this.state = state;
      this.dispatcher = valueCallback;
   }

   /**
    * Shorthand for the torch toggle, kind 0.
    */
   public ControlClickAction(Function1<? super PhotoCaptureAction, Unit> valueCallback, PhotoCaptureState state) {
      this.kind = 0;
      this.dispatcher = valueCallback;
      this.state = state;
   }

   @Override
   public final Unit invoke() {
      switch (this.kind) {
         case 0: {
            // Sends the negation of the state captured at construction, so a state with the torch
            // on dispatches ToggleCameraTorch(false).
            PhotoCaptureAction.ToggleCameraTorch action = new PhotoCaptureAction.ToggleCameraTorch(!this.state.isTorchEnabled());
            this.dispatcher.invoke(action);
            return Unit.INSTANCE;
         }

         case 1: {
            // Discarding is ignored while a confirmation is running or after finishing
            if (!this.state.isProcessingConfirm() && !this.state.isFinished()) {
               this.dispatcher.invoke(DiscardPhoto.INSTANCE);
            }
            return Unit.INSTANCE;
         }

         case 2:
            // Capture is only dispatched once the camera reports it is initialized; earlier taps
            // do nothing.
            if (this.state.isCameraInitialized()) {
               this.dispatcher.invoke(CapturePhoto.INSTANCE);
            }
            return Unit.INSTANCE;

         default: {
            // Confirming also needs a captured photo URI; with a null URI the tap is ignored.
            if (!this.state.isProcessingConfirm() && !this.state.isFinished() && this.state.getCapturedPhotoUri() != null) {
               this.dispatcher.invoke(ConfirmPhoto.INSTANCE);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
