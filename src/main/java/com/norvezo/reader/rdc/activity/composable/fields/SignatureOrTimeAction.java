/*
 * Zero-argument handler whose behaviour is fixed by the constructor used. The first constructor
 * sets kind 0: invoking it launches a signature update coroutine on a lifecycle scope. The second
 * sets kind 1: invoking it opens a 24-hour time picker. Fields are stored as Object or as the
 * FieldState base type and cast back in invoke, so each branch depends on the matching constructor
 * having filled them. For the picker, a TimeSetListener receives the chosen time along with the
 * field state, the callback and the current time range.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import android.app.TimePickerDialog;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import util.EventSender;

public final class SignatureOrTimeAction implements Function0 {

    /**
     * Set to 0 by the signature constructor and 1 by the time constructor. Only 0 takes the
     * signature branch.
     */
    public final int kind;
    /**
     * Holds a LifecycleCoroutineScope for kind 0 or an Android Context for kind 1.
     */
    public final Object context;
    /**
     * Holds a MutableState with the saved signature for kind 0, or a start and end Pair of
     * LocalTime for kind 1. For kind 1 it may be null.
     */
    public final Object valueState;
    public final EventSender callback;
    public final FieldState fieldState;


    public SignatureOrTimeAction(LifecycleCoroutineScope context, MutableState valueState, FieldState.SignatureFieldState fieldState, EventSender callback) {
        kind = 0;
        this.context = context;
        this.valueState = valueState;
        this.fieldState = fieldState;
        this.callback = callback;
    }

    public SignatureOrTimeAction(Context context, Pair<LocalTime, LocalTime> valueState, EventSender callback, FieldState.DateTimeState fieldState) {
        kind = 1;
        this.context = context;
        this.valueState = valueState;
        this.callback = callback;
        this.fieldState = fieldState;
    }



    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                launchSignatureUpdate((LifecycleCoroutineScope) context, (MutableState) valueState, (FieldState.SignatureFieldState) fieldState, callback);
                return Unit.INSTANCE;
            default:
                showTimePicker();
                return Unit.INSTANCE;
        }
    }

    private static void launchSignatureUpdate(LifecycleCoroutineScope $coroutineScope, MutableState $savedSignature$delegate, FieldState.SignatureFieldState $state, EventSender $callback) {
        // launchWhenCreated runs the block once the lifecycle reaches at least the created state.
        // The block receives the saved-signature state, the field state and the callback.
        $coroutineScope.launchWhenCreated(new RenderSignatureFieldKt$RenderSignatureField$1$1$3$1$1$1($savedSignature$delegate, $state, $callback, null));
    }

    // Opens the picker at the stored end time, or at the current time when none is set
    private void showTimePicker() {
        DateTime timeNow = DateTime.now();
        TimeSetListener listener = new TimeSetListener((FieldState.DateTimeState) fieldState, callback, (Pair<LocalTime, LocalTime>) valueState);
        Pair pair = (Pair) valueState;

        // Only the end time, the second element of the pair, sets the starting position. For
        // example, a stored end of 17:45 opens the picker at hour 17 and minute 45, while a null
        // pair or a null end uses the current hour and minute.
        int hour = pair != null && pair.getSecond() != null ? ((LocalTime) pair.getSecond()).getHourOfDay() : timeNow.getHourOfDay();
        Pair pair2 = (Pair) valueState;
        int minute = pair2 != null && pair2.getSecond() != null ? ((LocalTime) pair2.getSecond()).getMinuteOfHour() : timeNow.getMinuteOfHour();

        // The true argument selects 24-hour display. The dialog is shown at once on the stored
        // Context, which must be able to host a dialog.
        TimePickerDialog dialog = new TimePickerDialog((Context) context, listener, hour, minute, true);
        dialog.show();
    }
}
