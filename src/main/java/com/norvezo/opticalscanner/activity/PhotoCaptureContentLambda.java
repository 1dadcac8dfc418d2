/*
 * Root content of PhotoCaptureActivity: collects the view model's photo capture state and
 * remembers one action callback per activity. On each composition it either ends the activity with
 * a result or draws the capture screen inside a CoreUiSurface. A finished state returns the photo
 * URI, an error is logged and cancels, and any other state goes with the callback to the nested
 * screen content.
 */
package com.norvezo.opticalscanner.activity;

import android.content.Intent;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.opticalscanner.PhotoCaptureState;

import uisurface.CoreUiSurfaces;

import functions.ComposeContentFunction;
import functions.ValueCallback;

import kotlin.Unit;

public final class PhotoCaptureContentLambda implements ComposeContentFunction {
   public final PhotoCaptureActivity activity;

   public PhotoCaptureContentLambda(PhotoCaptureActivity activity) {
      this.activity = activity;
   }

   public final void invoke(Composer composer, int i) {
      if ((i & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1753123020, i, -1, "com.norvezo.opticalscanner.activity.PhotoCaptureActivity.onCreate.<anonymous> (PhotoCaptureActivity.kt:105)");
      }

      // Collecting as State makes this content recompose each time the view model emits a new
      // PhotoCaptureState.
      State photoState = SnapshotStateKt.collectAsState(this.activity.getViewModel().getPhotoCaptureState().getState(), null, composer, 0, 1);
      PhotoCaptureState state = (PhotoCaptureState) photoState.getValue();

      composer.startReplaceGroup(5004770);
      boolean returnValue = composer.changedInstance(activity);
      Object obj = composer.rememberedValue();
      // The handler is rebuilt only when the activity instance changed or nothing is remembered
      // yet, so recompositions reuse one callback.
      if (returnValue || obj == Composer.Companion.getEmpty()) {
         PhotoCaptureActivity photoCaptureActivity = this.activity;
         ValueCallback function1 = new PhotoCaptureActivityHandler(photoCaptureActivity, 1);
         composer.updateRememberedValue(function1);
         obj = function1;
      }
      ValueCallback dispatchAction = (ValueCallback) obj;
      composer.endReplaceGroup();

      // The isFinishing check keeps a recomposition after finish() from setting the result again.
      // The finished check comes before the error check, so a finished state is returned even if
      // it carries an error.
      if (state.isFinished() && !this.activity.isFinishing()) {
         Intent intent = new Intent();
         // String.valueOf writes the text "null" for a missing URI rather than leaving the extra
         // out.
         intent.putExtra("photoUri", String.valueOf(state.getCapturedPhotoUri()));
         this.activity.setResult(2, intent);
         this.activity.finish();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return;
         }
         return;
      }

      if (state.getError() != null) {
         PhotoCaptureActivity.log.error("Photo capture failed with error", state.getError());
         // 0 is Activity.RESULT_CANCELED, so the caller gets no photo.
         this.activity.setResult(0);
         this.activity.finish();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return;
         }
         return;
      }

      CoreUiSurfaces.CoreUiSurface(null, ComposableLambdaKt.rememberComposableLambda(-1691156802, true,
            new PhotoCaptureActivity$onCreate$2$1(activity, dispatchAction, photoState, state), composer, 54), composer, 48, 1);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }

   @Override
   public Object invoke(Object obj, Object obj2) {
      invoke((Composer) obj, ((Number) obj2).intValue());
      return Unit.INSTANCE;
   }
}
