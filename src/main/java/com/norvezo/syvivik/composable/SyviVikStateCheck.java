/*
 * Reads two captured Compose State objects on each invoke and returns a result chosen by the
 * variant. Depending on the variant, the result is a clock-drift-or-list flag, a nullable meter
 * reading state, a non-blank text flag, a signature-empty flag, or an entity title from
 * WorkflowActivity. Because the states are read inside invoke rather than at construction, each
 * call sees their current values.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.State;

import com.norvezo.domain.utils.data.signature.SignatureValue;
import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState;
import com.norvezo.workflow.activity.WorkflowActivity;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import se.warting.signaturecore.Event;
import se.warting.signaturecore.Signature;

/** Computes a value from two captured states; the computation depends on the variant. */
public final class SyviVikStateCheck implements Function0 {

    public final int variant;
    public final State secondState;
    public final State firstState;

    /**
     * The first State parameter is stored as secondState and the second as firstState; every
     * branch below depends on that order.
     */
    public SyviVikStateCheck(State clockdriftState, State syviVikState, int i) {
        this.variant = i;
        this.secondState = clockdriftState;
        this.firstState = syviVikState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MeterActionsState.ClockdriftData cd = (MeterActionsState.ClockdriftData) this.secondState.getValue();
                // Returns true if clock-drift data exists and is set to display, or if the first
                // state's collection is non-empty. For example, null drift with [a] gives true,
                // and null drift with an empty list gives false.
                return Boolean.valueOf((cd != null && cd.getDisplay()) || !((Collection) this.firstState.getValue()).isEmpty());
            case 1:
                // When the second state holds true, the result is null and the meter reading state
                // is not read.
                if (((Boolean) this.secondState.getValue()).booleanValue()) {
                    return null;
                }
                return ((DeferrableMeterReadingState) this.firstState.getValue()).getMeterReadingState();
            case 2:
                // Returns true if either text is non-blank. For example, "" and "  " give false,
                // while "" and "a" give true.
                if (!StringsKt.isBlank((CharSequence) this.secondState.getValue()) || !StringsKt.isBlank((CharSequence) this.firstState.getValue())) return true;
                else return false;
            case 3:
                // The signature is checked only when the second state is true. A null signature or
                // a null events list counts as empty, so an absent signature yields true.
                if ((Boolean) this.secondState.getValue()) {
                    SignatureValue signatureValue = (SignatureValue) this.firstState.getValue();
                    Signature signature = signatureValue.getSignature();
                    List<Event> events = signature != null ? signature.getEvents() : null;
                    if (events == null) {
                        events = CollectionsKt.emptyList();
                    }
                    return Boolean.valueOf(events.isEmpty());
                }
                return false;
            default:
                // Any variant outside 0 to 3, including a negative one, builds an entity title
                // from both states in second-then-first order.
                return WorkflowActivity.buildEntityTitle(this.secondState, this.firstState);
        }
    }
}
