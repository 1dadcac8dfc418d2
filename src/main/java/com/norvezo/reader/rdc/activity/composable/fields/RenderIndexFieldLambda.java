/*
 * Composable content for an index field shown as a right-to-left input. It renders
 * RightToLeftInputs.IndexInput with the formatted value, the label and the index text, and sends
 * edits through a remembered FieldUpdateHandler. Unlike the numeric variant, it passes no decimal
 * separators. The handler is rebuilt only on first composition or when the sender or field state
 * instance changes.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import util.EventSender;
import util.ValueFormatter;

import kotlin.Unit;

import composable.primitives.RightToLeftInputs;

public final class RenderIndexFieldLambda implements Function2 {
    public final State valueState;
    public final State indexState;
    public final String label;
    public final EventSender host;
    /**
     * The handler is built over this state and compared by instance, so a new state object
     * replaces the remembered handler.
     */
    public final FieldState.IndexState state;

    public RenderIndexFieldLambda(State valueState, State indexState, FieldState.IndexState state, String label, EventSender host) {
        this.valueState = valueState;
        this.indexState = indexState;
        this.label = label;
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
                    1626317167,
                    changed,
                    -1,
                    "com.norvezo.reader.rdc.activity.composable.fields.RenderIndexField.<anonymous> (RenderIndexField.kt:24)"
                );
            }

            RightToLeftInputs rightToLeftInputs = RightToLeftInputs.INSTANCE;
            // Reading both States in this body recomposes it whenever either value changes;
            // indexState must hold a String or null.
            String printed = ValueFormatter.print(valueState.getValue());
            String index = (String) indexState.getValue();

            composer.startReplaceGroup(-1633490746);
            EventSender sender = host;
            // The bitwise OR evaluates both changedInstance calls, so each one records its
            // comparison on every pass.
            boolean dirty = composer.changedInstance(sender) | composer.changedInstance(state);
            Object cachedLambda = composer.rememberedValue();
            if (dirty || cachedLambda == Composer.Companion.getEmpty()) {
                // Variant 0 here, against 1 in RenderIndexDecimalLambda, keeps the two index
                // renderings on separate handler configurations.
                cachedLambda = new FieldUpdateHandler(sender, state, 0);
                composer.updateRememberedValue(cachedLambda);
            }
            Function1 onChange = (Function1) cachedLambda;
            composer.endReplaceGroup();

            rightToLeftInputs.IndexInput$RDC_optRelease(
                printed,
                label,
                index,
                true,
                onChange,
                composer,
                199680
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
