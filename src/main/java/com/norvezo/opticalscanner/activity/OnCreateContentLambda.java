/*
 * Builds the barcode scanner screen content each time the composition runs. It caches whether the
 * rotation is upright, collects the scanning state from the activity's view model, and then either
 * finishes the activity with a result or lays out the scanning surface. When the state reports
 * finished, the found barcode and the view model metadata go into a result Intent and the activity
 * closes. Otherwise it remembers the proposed result, filter colour and scanning area through the
 * activity's helpers. It then starts barcode path updates and passes these values into the content
 * lambda of a CoreUiSurface.
 */
package com.norvezo.opticalscanner.activity;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dranolio.flowredux.compose.ComposeFlowReduxStateMachineKt;
import com.dranolio.flowredux.compose.StateAndDispatch;

import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration;
import com.norvezo.opticalscanner.ScanningState;
import com.norvezo.opticalscanner.ScreenMetrics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import surface.CoreUiSurfaces;

public final class OnCreateContentLambda implements Function2 {
    public final BarcodeScanningActivity activity;
    public final ScreenMetrics scannerState;

    public OnCreateContentLambda(final BarcodeScanningActivity activity, final ScreenMetrics scannerState) {
        this.activity = activity;
        this.scannerState = scannerState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(2910946, changed, -1, "com.norvezo.opticalscanner.activity.BarcodeScanningActivity.onCreate.<anonymous> (BarcodeScanningActivity.kt:104)");

            composer.startReplaceGroup(1849434622);
            Object value = composer.rememberedValue();
            // The upright flag is computed only when the remembered slot is empty. For example,
            // rotation 90 stores false, and it stays false on later recompositions even if
            // scannerState's rotation changes.
            if (value == Composer.Companion.getEmpty()) {
                value = scannerState.getRotationDegrees() == 0 || scannerState.getRotationDegrees() == 180;
                composer.updateRememberedValue(value);
            }
            boolean isUpright = (Boolean) value;
            composer.endReplaceGroup();

            StateAndDispatch stateAndDispatch = ComposeFlowReduxStateMachineKt.rememberStateAndDispatch(activity.getViewModel().getBarcodeScanningState(), composer, 0);
            State scannerUiState = stateAndDispatch.component1();
            Function1 roughOperationSwitch = stateAndDispatch.component2();

            final ScanningState state = (ScanningState) scannerUiState.getValue();

            // A null state emits nothing for this pass; ending the trace before the return keeps
            // the earlier traceEventStart paired.
            if (state == null) {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return;
            }

            if (state.isFinished()) {
                BarcodeScanningActivity.log.debug("Finishing as final result received: {}", state.getBarcodeAnalysisFrame());
                // If the activity is already finishing, execution falls through and the normal
                // content is still composed for this pass.
                if (!activity.isFinishing()) {
                    Intent resultIntent = new Intent();

                    // The extras keys "barcodeResult" and "metadata" are the names under which the
                    // receiver of this result finds the barcode and metadata.
                    resultIntent.putExtra("barcodeResult", state.getBarcodeAnalysisFrame().successfulBarcode().toSuccessfulResult());

                    resultIntent.putExtra("metadata", activity.getViewModel().getMetadata());

                    activity.setResult(2144483647, resultIntent);

                    activity.finish();
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                    return;
                }
            }

            MutableState proposedResult = activity.rememberProposedResult(composer, 0);

            // The proposed result is only ever replaced here, never cleared, so a frame without
            // the required progress leaves the last qualifying frame in place.
            if (state.getBarcodeAnalysisFrame().hasRequiredProgress()) {
                proposedResult.setValue(state.getBarcodeAnalysisFrame());
            }

            MutableState filterColor = activity.rememberDerivedFilterColorState(state, composer, 0);

            // The cached upright flag and scannerState shape the scanning area, which both the
            // path updates and the surface content then use.
            BarcodeScanningAreaConfiguration scanningArea = activity.rememberScanningArea(isUpright, scannerState, composer, 6);
            activity.LaunchBarcodePathUpdates(scanningArea, state.getBarcodeAnalysisFrame(), composer, 0);

            CoreUiSurfaces.CoreUiSurface(null,
                    ComposableLambdaKt.rememberComposableLambda(-1768348844, true, new BarcodeScanningActivity$onCreate$2$1(
                            roughOperationSwitch, 
                            scanningArea, 
                            activity,
                            filterColor,
                            proposedResult), composer, 54),
                    composer, 48, 1);

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }
    }
}
