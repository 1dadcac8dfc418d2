/*
 * A zero-argument callback that computes a value from two Compose State objects, reading their
 * current values on each call. Selectors 0, 1, 3 and 4 return booleans, and 2 returns a meter
 * reading state or null. Any other selector delegates to WorkflowActivity.deriveFromStates. What
 * each state holds depends on the selector, so the casts assume the constructor got states of
 * matching types.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.State;

import com.norvezo.domain.utils.data.signature.ISignatureState;
import com.norvezo.domain.utils.data.signature.SignatureValue;
import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState;
import com.norvezo.reader.rdc.viewmodel.FieldValueState;
import com.norvezo.workflow.activity.WorkflowActivity;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import se.warting.signaturecore.Event;
import se.warting.signaturecore.Signature;

public final class FieldVisibilityCondition implements Function0 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int selector;
    public final State firstState;
    public final State secondState;

    public FieldVisibilityCondition(State state, State state2, int i) {
        this.selector = i;
        this.firstState = state;
        this.secondState = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                // True only when the field already has an existing value, the signature controls
                // are Locked and no signature bitmap exists. A null field value state or a null
                // existing value gives false without reading the second state.
                FieldValueState fieldValueState = (FieldValueState)this.firstState.getValue();
                boolean bl;
                if ((fieldValueState != null ? fieldValueState.getExistingValue() : null) != null
                        && ((SignatureValue)this.secondState.getValue()).getControlsState() == ISignatureState.ControlsState.Locked
                        && ((SignatureValue)this.secondState.getValue()).getSignatureBitmap() == null) {
                    bl = true;
                } else {
                    bl = false;
                }
                return bl;
            }
            case 1: {
                MeterActionsState.DisplayState displayState = (MeterActionsState.DisplayState)this.firstState.getValue();
                // Since && binds tighter than ||, this is true when a display state with its
                // display flag set exists, or when the second state's collection is non-empty. For
                // example, a null display state with an empty list gives false.
                return displayState != null && displayState.getDisplay() || !((Collection)this.secondState.getValue()).isEmpty();
            }
            case 2:
                // A true flag gives null. Otherwise the result is the meter reading state taken
                // from the second state. A null flag throws NullPointerException on unboxing.
                return ((Boolean)this.firstState.getValue()).booleanValue() ? null : ((DeferrableMeterReadingState)this.secondState.getValue()).getMeterReadingState();
            case 3:
                // True when either string contains a non-whitespace character. Two empty or
                // all-space strings give false, and the second string is read only if the first is
                // blank.
                return !StringsKt.isBlank((CharSequence)this.firstState.getValue())
                        || !StringsKt.isBlank((CharSequence)this.secondState.getValue());
            case 4: {
                boolean bl;
                // True only when the flag is set and the signature has no recorded events. A
                // missing signature or a null event list counts as empty, so a set flag with no
                // signature gives true. A cleared flag gives false without reading the signature.
                if ((Boolean)this.firstState.getValue()) {
                    Signature signature = ((SignatureValue)this.secondState.getValue()).getSignature();
                    List<Event> events;
                    if (signature != null) {
                        events = signature.getEvents();
                    } else {
                        events = null;
                    }
                    if ((events == null ? CollectionsKt.emptyList() : events).isEmpty()) {
                        bl = true;
                    } else {
                        bl = false;
                    }
                } else {
                    bl = false;
                }
                return bl;
            }
            default:
                return WorkflowActivity.deriveFromStates(this.firstState, this.secondState);
        }
    }
}
