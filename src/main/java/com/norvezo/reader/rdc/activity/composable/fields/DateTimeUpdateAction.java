/*
 * A zero-argument callback that builds a date and time Pair keeping only one half of the captured
 * moment. It asks the field state for the matching FieldUpdate and sends it through the event
 * sender. Selector 0 keeps the time with a null date, and any other selector keeps the date with a
 * null time.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import com.norvezo.reader.rdc.viewmodel.FieldState;
import com.norvezo.reader.rdc.viewmodel.FieldUpdate;

import events.EventSender;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public final class DateTimeUpdateAction implements Function0 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int selector;
    public final EventSender<FieldUpdate> sender;
    public final FieldState.DateTimeState fieldState;
    /**
     * Read as a LocalDate first and a LocalTime second. It may be null, in which case both halves
     * of the update are null.
     */
    public final Pair moment;

    public DateTimeUpdateAction(EventSender<FieldUpdate> sender, FieldState.DateTimeState dateTimeFieldState, Pair pair, int selector) {
        this.selector = selector;
        this.sender = sender;
        this.fieldState = dateTimeFieldState;
        this.moment = pair;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            // Example: for moment (d, t), selector 0 sends the update built from (null, t). For a
            // null moment it sends (null, null).
            Pair updateMoment = new Pair(null, this.moment != null ? (LocalTime) this.moment.getSecond() : null);
            FieldUpdate fieldStateUpdate = this.fieldState.updateFactory(updateMoment);
            this.sender.send(fieldStateUpdate);
            return Unit.INSTANCE;
            default:
            // This mirrors case 0: moment (d, t) becomes (d, null), and a null moment gives (null,
            // null).
            Pair updateMoment2 = new Pair(this.moment != null ? (LocalDate) this.moment.getFirst() : null, null);
            FieldUpdate fieldStateUpdate2 = this.fieldState.updateFactory(updateMoment2);
            this.sender.send(fieldStateUpdate2);
            return Unit.INSTANCE;
        }
    }
}
