/*
 * Moves an integer held in a MutableState by a coarse or fine step. Each invoke reads the state,
 * writes the new value back, and only then passes that value to step, so the callback sees the
 * state already updated.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Steps an integer state down when direction is 0 and up for any other direction, then reports the
 * new value to step.
 */
public final class StepValueAction implements Function0 {
    public final int direction;
    public final MutableState state;
    public final Function1 step;

    public StepValueAction(MutableState state, Function1 step, int direction) {
        this.direction = direction;
        this.state = state;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        switch (direction) {
            case 0:
                {
                    // Step down: by 50 above 150, otherwise by 10, never below zero
                    MutableState state = this.state;
                    int value;
                    // The thresholds differ by direction, so values from 100 to 150 go up by 50
                    // but down by 10. For example, 120 goes up to 170 or down to 110.
                    if (((Number) state.getValue()).intValue() > 150) {
                        value = ((Number) state.getValue()).intValue() - 50;
                    } else {
                        value = ((Number) state.getValue()).intValue() - 10;
                    }
                    // Examples: 5 minus 10 gives -5, which is clamped to 0; 200 drops by 50 to
                    // 150; and 150 itself drops only to 140.
                    if (value < 0) {
                        value = 0;
                    }
                    state.setValue(value);
                    this.step.invoke(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Step up: by 10 below 100, otherwise by 50
                    MutableState state = this.state;
                    int value;
                    // There is no upper clamp. For example, 90 rises to 100, and 100 then rises to
                    // 150.
                    if (((Number) state.getValue()).intValue() < 100) {
                        value = ((Number) state.getValue()).intValue() + 10;
                    } else {
                        value = ((Number) state.getValue()).intValue() + 50;
                    }
                    state.setValue(value);
                    this.step.invoke(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
