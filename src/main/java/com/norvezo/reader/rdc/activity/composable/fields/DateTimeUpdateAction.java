package com.norvezo.reader.rdc.activity.composable.fields;

import com.norvezo.reader.rdc.activity.RdcActivityDispatcher;
import com.norvezo.reader.rdc.viewmodel.FieldState;
import com.norvezo.reader.rdc.viewmodel.FieldStateUpdate;

import events.SelectionState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Sends a field update that keeps one half of the stored date-time pair and clears the other.
 */
public final class DateTimeUpdateAction implements Function0 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int selector;
    public final SelectionState selectionState;
    public final FieldState.DateTimeState fieldState;
    public final Pair moment;

    /**
     * The selectionState must be an RdcActivityDispatcher, or invoke throws ClassCastException
     * when it casts it to send.
     */
    public DateTimeUpdateAction(SelectionState selectionState, FieldState.DateTimeState dateTimeFieldState, Pair pair, int i) {
        this.selector = i;
        this.selectionState = selectionState;
        this.fieldState = dateTimeFieldState;
        this.moment = pair;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            // Selector 0 clears the date and keeps the time. With no stored moment, both halves
            // are sent as null.
            Pair updateMoment = new Pair(null, this.moment != null ? (LocalTime) this.moment.getSecond() : null);
            FieldStateUpdate fieldStateUpdate = this.fieldState.updateFactory(updateMoment);
            ((RdcActivityDispatcher)this.selectionState).send(fieldStateUpdate);
            return Unit.INSTANCE;
            default:
            // Other selectors keep the date and clear the time. A null moment again gives a pair
            // with two nulls.
            Pair updateMoment2 = new Pair(this.moment != null ? (LocalDate) this.moment.getFirst() : null, null);
            FieldStateUpdate fieldStateUpdate2 = this.fieldState.updateFactory(updateMoment2);
            ((RdcActivityDispatcher)this.selectionState).send(fieldStateUpdate2);
            return Unit.INSTANCE;
        }
    }
}
