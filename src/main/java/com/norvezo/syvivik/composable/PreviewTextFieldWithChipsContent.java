/*
 * Composable content that draws the reader-codes text field input bound to a given text state. On
 * each run it remembers two callbacks in the composition, a click action and a value callback, and
 * passes them with the text state to ReaderCodesTextFieldInput. Trace markers wrap the work while
 * tracing is active. The whole body is skipped when Compose reports no change and skipping is
 * allowed.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.norvezo.syvivik.activity.DefaultValueSupplier;
import com.norvezo.syvivik.activity.hardware.SemanticsKeyCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewTextFieldWithChipsContent implements Function2 {
    /**
     * Text state passed as the first argument to the input on every run; this content only hands
     * it on and never reads or writes it itself.
     */
    public final MutableState textState;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        Function0 clickAction;
        Function1 valueCallback;
        // The low two bits of the flags equal 2 when no input changed, and only then, and only if
        // the composer permits it, is the body skipped. For example, flags 6 give 6 & 3 = 2, which
        // may skip, while flags 1 give 1 and always run.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1173919644, i, -1, "com.norvezo.syvivik.composable.PreviewTextFieldWithChips.<anonymous> (ReaderCodes.kt:223)");
            }
            composer.startReplaceGroup(1849434622);
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // On the first composition the slot holds the Empty sentinel, so the supplier is
            // created and stored. Later compositions get the stored instance back, which keeps the
            // callback's identity stable across runs.
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new DefaultValueSupplier(3);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 clickAction2 = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object objRememberedValue2 = composer.rememberedValue();
            // Same remember pattern for the value callback. Both branches assign the same locals,
            // so the result does not depend on whether the value was just created.
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new SemanticsKeyCallback(26);
                composer.updateRememberedValue(objRememberedValue2);
                clickAction = clickAction2;
                valueCallback = (Function1) objRememberedValue2;
            } else {
                clickAction = clickAction2;
                valueCallback = (Function1) objRememberedValue2;
            }
            composer.endReplaceGroup();
            ReaderCodeComposables.ReaderCodesTextFieldInput(this.textState, null, clickAction, true, null, null, valueCallback, composer, 1576326, 50);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    public PreviewTextFieldWithChipsContent(MutableState mutableState) {
        this.textState = mutableState;
    }
}
