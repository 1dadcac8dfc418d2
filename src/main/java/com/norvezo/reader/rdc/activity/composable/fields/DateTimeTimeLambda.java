/*
 * Trailing-slot content for the time half of a date-time field, offering a clear control only
 * while a time is set. It reads the second element of the captured pair, then remembers a
 * DateTimeUpdateAction built from the sender, the field state and that pair. It passes that action
 * as the click handler of the shared clear icon.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import events.EventSender;

import kotlin.Pair;
import kotlin.Unit;

import org.joda.time.LocalTime;

public final class DateTimeTimeLambda implements Function2 {
    /**
     * The second element is read as a LocalTime; the pair itself may be null.
     */
    public final Pair timePair;
    public final EventSender host;
    public final FieldState.DateTimeState state;

    public DateTimeTimeLambda(FieldState.DateTimeState state, EventSender host, Pair timePair) {
        this.timePair = timePair;
        this.host = host;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    177781122,
                    changed,
                    -1,
                    "com.norvezo.reader.rdc.activity.composable.fields.RenderDateTimeField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RenderDateField.kt:188)"
                );
            }

            Pair pair = timePair;
            // A null pair or a null time both skip the whole replace group, so no remembered slot
            // exists while the time is empty.
            if ((pair != null ? (LocalTime) pair.getSecond() : null) != null) {
                composer.startReplaceGroup(-1746271574);
                EventSender sender = host;
                boolean changedInstance = composer.changedInstance(sender);
                FieldState.DateTimeState fieldState = state;
                // The non-short-circuit OR runs every changedInstance check. A new sender, state
                // or pair instance then forces a new action, so clearing never works on a stale
                // pair.
                boolean dirty = changedInstance | composer.changedInstance(fieldState) | composer.changedInstance(pair);
                Object cached = composer.rememberedValue();
                // getEmpty() marks a slot that has never been written, which is the case on first
                // composition.
                if (dirty || cached == Composer.Companion.getEmpty()) {
                    cached = new DateTimeUpdateAction(sender, fieldState, pair, 1);
                    composer.updateRememberedValue(cached);
                }

                Function0 action = (Function0) cached;
                // The replace group wraps only the remember step, so its slot belongs to the
                // branch that shows the icon.
                composer.endReplaceGroup();
                RenderDateFieldKt.ClearDateTimeInputTrailingIcon(action, composer, 0);
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
