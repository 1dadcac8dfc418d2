/*
 * Wraps two A2_2 holders as a no-argument Kotlin callback whose invoke reads them through getValue
 * at call time. It returns a result chosen by classId: a boolean for ids 0, 1, 3, 4 and 5, and a
 * reading state or null for id 2. Each id casts the values to its own types, so a holder of the
 * wrong type throws ClassCastException.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.A2_2;

import com.norvezo.domain.system.TorteTixState;
import com.norvezo.domain.utils.data.signature.ISignatureState;
import com.norvezo.domain.utils.data.signature.SignatureValue;
import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState;
import com.norvezo.reader.rdc.viewmodel.SignatureValue2;
import com.norvezo.workflow.activity.WorkflowActivity;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import se.warting.signaturecore.Event;
import se.warting.signaturecore.Signature;

/* Derived values computed from two observed states; classId selects the computation. */
public final class SignatureStateCondition implements Function0 {
    public final int classId;
    public final A2_2 firstState;
    public final A2_2 secondState;

    public SignatureStateCondition(A2_2 a2_2, A2_2 a2_22, int i) {
        classId = i;
        firstState = a2_2;
        secondState = a2_22;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    // An existing signature is present but the pad is locked without a bitmap.
                    SignatureValue2 value = (SignatureValue2) firstState.getValue();
                    // A null first value counts as no existing signature and short-circuits to
                    // false before the second holder is read.
                    return (value != null ? value.getExistingValue() : null) != null
                            && ((SignatureValue) secondState.getValue()).getControlsState() == ISignatureState.ControlsState.Locked
                            && ((SignatureValue) secondState.getValue()).getSignatureBitmap() == null;
                }
            case 1:
                {
                    MeterActionsState.DisplayState value = (MeterActionsState.DisplayState) firstState.getValue();
                    // True when the display flag is set or the collection is non-empty; for
                    // example, a null display state with a one-item list gives true.
                    return value != null && value.getDisplay() || !((Collection) secondState.getValue()).isEmpty();
                }
            case 2:
                // When the first flag is true the result is null and the second holder is never
                // read.
                return ((Boolean) firstState.getValue()).booleanValue() ? null
                        : ((DeferrableMeterReadingState) secondState.getValue()).getMeterReadingState();
            case 3:
                return !(Boolean) firstState.getValue()
                        && !((TorteTixState) secondState.getValue()).getBlocksForegroundWireless();
            case 4:
                // True if either text is non-blank; whitespace-only text in both gives false,
                // while whitespace and "ab" give true.
                return !StringsKt.isBlank((CharSequence) firstState.getValue())
                        || !StringsKt.isBlank((CharSequence) secondState.getValue());
            case 5:
                {
                    if (!(Boolean) firstState.getValue()) {
                        return false;
                    }
                    Signature signature = ((SignatureValue) secondState.getValue()).getSignature();
                    List<Event> events = signature != null ? signature.getEvents() : null;
                    // A missing signature or a missing event list counts as no events, so the
                    // result is true when the flag is set and no events are recorded.
                    return (events == null ? CollectionsKt.emptyList() : events).isEmpty();
                }
            default:
                // Any id from 6 upward delegates to a WorkflowActivity static helper with both
                // holders.
                return WorkflowActivity.buildEntityTitle$lambda$37(firstState, secondState);
        }
    }
}
