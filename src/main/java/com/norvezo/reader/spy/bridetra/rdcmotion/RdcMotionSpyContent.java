/*
 * Builds the Compose content for an IzarSpyActivity in two layers selected by kind. Kind 0 wraps a
 * remembered kind 1 instance in CoreUiTheme. Any other kind gathers the activity's Izar and
 * Bluetooth view models and its permission flag, then renders RdcMotionSpyControls with zero for
 * all three long values. It also passes a callback that launches the permission request. Both
 * layers skip their work when the Composer reports no change and add trace events only while
 * tracing is active.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import coreui.CoreUiComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RdcMotionSpyContent implements Function2 {
    public final int kind;
    public final IzarSpyActivity activity;

    public RdcMotionSpyContent(IzarSpyActivity izarSpyActivity, int i) {
        this.kind = i;
        this.activity = izarSpyActivity;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        final IzarSpyActivity izarSpyActivity = this.activity;
        switch (this.kind) {
            case 0:
                int iIntValue = ((Integer) obj2).intValue();
                int i = IzarSpyActivity.$stable;
                // If the low two bits of the mask equal 2, the inputs are unchanged and false is
                // passed so the Composer may skip; otherwise true forces the content to run.
                if (((Composer) obj).shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1476676715, iIntValue, -1, "com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity.onCreate.<anonymous> (IzarSpyActivity.kt:58)");
                    }
                    // The inner lambda is remembered under the same key that the default branch
                    // reports in its trace, so the themed content keeps its identity across
                    // recompositions.
                    CoreUiComposables.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(-477645792, true, new RdcMotionSpyContent(izarSpyActivity, 1), (Composer) obj, 54), (Composer) obj, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int iIntValue2 = ((Integer) obj2).intValue();
                int i2 = IzarSpyActivity.$stable;
                if (((Composer) obj).shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-477645792, iIntValue2, -1, "com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity.onCreate.<anonymous>.<anonymous> (IzarSpyActivity.kt:59)");
                    }
                    // The view models and the permission flag are read again each time this branch
                    // runs, so the controls always receive current values.
                    IzarSpyViewModel izarSpyViewModel = (IzarSpyViewModel) izarSpyActivity.izarViewModel.getValue();
                    BluetoothConnectionViewModel bluetoothConnectionViewModel = (BluetoothConnectionViewModel) izarSpyActivity.bluetoothViewModel.getValue();
                    boolean zBooleanValue = ((Boolean) izarSpyActivity.permissionsGranted.getValue()).booleanValue();
                    Composer pVar = (Composer) obj;
                    // The permission callback is rebuilt only when the activity instance changed
                    // or nothing is stored yet, as shown by the Empty sentinel. Otherwise the
                    // stored Function0 is reused, so the controls get the same object on each
                    // recomposition.
                    boolean zChangedInstance = pVar.changedInstance(izarSpyActivity);
                    Object objRememberedValue = pVar.rememberedValue();
                    if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = (Function0) () -> {
                            // Asks for the missing Bluetooth and location permissions.
                            izarSpyActivity.getPermissionLauncher().launch(izarSpyActivity.getPermissions());
                            return Unit.INSTANCE;
                        };
                        pVar.updateRememberedValue(objRememberedValue);
                    }
                    // The first mask puts the two view models' $stable values in separate slots by
                    // shifting the second left by 3, so a value of 1 there becomes 8.
                    RdcMotionSpyControlsHost.RdcMotionSpyControls_EMNEwkI(izarSpyViewModel, bluetoothConnectionViewModel, zBooleanValue, 0L, 0L, 0L, (Function0) objRememberedValue, pVar, IzarSpyViewModel.$stable | (BluetoothConnectionViewModel.$stable << 3), 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
