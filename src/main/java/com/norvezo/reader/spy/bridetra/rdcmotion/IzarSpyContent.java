/*
 * Provides the two composable blocks shown by IzarSpyActivity. Kind 0 applies CoreUiTheme and
 * nests a kind 1 instance as its content; any other kind draws the rdc motion spy controls. The
 * controls branch reads the activity's view model, Bluetooth connection view model and spyEnabled
 * flag each time it runs, and passes a stop callback remembered across recompositions. Both
 * branches skip when the change flags show no change and emit trace events only while tracing is
 * active.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.common.model.route.ActivityCallback;

import coreui.CoreUiThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IzarSpyContent implements Function2 {
    public final int kind;
    public final IzarSpyActivity activity;

    public IzarSpyContent(IzarSpyActivity izarSpyActivity, int i) {
        this.kind = i;
        this.activity = izarSpyActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        IzarSpyActivity izarSpyActivity = this.activity;
        boolean z = false;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = IzarSpyActivity.$stable;
                // Flags with 2 in their low two bits, for example 6 since 6 & 3 is 2, let the
                // composer skip this block.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1476676715, intValue, -1, "com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity.onCreate.<anonymous> (IzarSpyActivity.kt:58)");
                    }
                    // The nested content is remembered under key -477645792, which matches the
                    // trace key of the controls branch, so the same object survives recomposition.
                    CoreUiThemeKt.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(-477645792, true, new IzarSpyContent(izarSpyActivity, 1), composer, 54), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = IzarSpyActivity.$stable;
                // With z false, this ternary reduces to the same (flags & 3) != 2 test as the
                // other branch.
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : z, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-477645792, intValue2, -1, "com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity.onCreate.<anonymous>.<anonymous> (IzarSpyActivity.kt:59)");
                    }
                    IzarSpyViewModel viewModel = (IzarSpyViewModel) izarSpyActivity.viewModel.getValue();
                    int i3 = IzarSpyViewModel.$stable;
                    BluetoothConnectionViewModel bluetoothConnectionViewModel = (BluetoothConnectionViewModel) izarSpyActivity.connectionViewModel.getValue();
                    int i4 = BluetoothConnectionViewModel.$stable;
                    // spyEnabled is read during composition, so the controls get its value as of
                    // this pass.
                    boolean booleanValue = ((Boolean) izarSpyActivity.spyEnabled.getValue()).booleanValue();
                    // The callback is rebuilt only when the activity instance differs from the one
                    // seen last time or nothing is remembered yet; otherwise the stored
                    // ActivityCallback is reused, keeping the lambda given to the controls stable.
                    boolean changedInstance = composer2.changedInstance(izarSpyActivity);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActivityCallback(izarSpyActivity, 14);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The change mask joins both view models' $stable values, the connection view
                    // model's shifted three bits left into its parameter slot.
                    RdcMotionSpyControlsKt.RdcMotionSpyControls_EMNEwkI(viewModel, bluetoothConnectionViewModel, booleanValue, 0L, 0L, 0L, (Function0) rememberedValue, composer2, i3 | (i4 << 3), 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
