/*
 * Supplies the spy screen's inner content: on each composition it reads the activity's two view
 * models and its permission state and passes them to RdcMotionSpyControls_EMNEwkI. It runs inside
 * the theme set up by SpyActivityThemeLambda, whose rememberComposableLambda key matches the trace
 * key used here.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.queries.LazyDispatchAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Inner lambda from {@link IzarSpyActivity#onCreate} — references {@code IzarSpyActivity} accessors.
 */
public final class SpyActivityContentLambda implements Function2 {
    public final IzarSpyActivity this$0;

    public SpyActivityContentLambda(IzarSpyActivity izarSpyActivity) {
        this.this$0 = izarSpyActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the whole body when the low two flag bits equal 2 and the Composer reports
        // skipping, so nothing below re-reads state.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-477645792, i, -1, "com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity.onCreate.<anonymous>.<anonymous> (IzarSpyActivity.kt:59)");
        }
        IzarSpyViewModel _access_getSpyVm = IzarSpyActivity._access$getSpyVm(this.this$0);
        BluetoothConnectionViewModel _access_getBluetoothVM = IzarSpyActivity._access$getBluetoothVM(this.this$0);
        // The state value is cast to Boolean and unboxed, so a null value would throw
        // NullPointerException; it fills the boolean slot that RdcMotionSpyControlsLambda names
        // running.
        boolean permissionsGranted = (Boolean) this.this$0.permissionsGranted.getValue();
        composer.startReplaceGroup(5004770);
        // The action is rebuilt only when the activity instance differs or the slot is still
        // empty, so the controls receive the same Function0 across recompositions.
        boolean changedInstance = composer.changedInstance(this.this$0);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new LazyDispatchAction(this.this$0, 27);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        RdcMotionSpyControlsKt.RdcMotionSpyControls_EMNEwkI(_access_getSpyVm,
                _access_getBluetoothVM, permissionsGranted,
                0L, 0L, 0L,
                (Function0) rememberedValue,
                composer, 0, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
