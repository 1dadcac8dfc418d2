/*
 * Adjusts an integer held in a c1_2 state by a step that depends on its size, writes the result
 * back, then passes the same boxed value to onChange. Mode 0 steps down and every other mode steps
 * up.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.c1_2;

import kotlin.Unit;

public final class StepAdjustAction implements t9.a_2 {
    public final int mode;
    public final c1_2 state;
    public final t9.l_2 onChange;

    public StepAdjustAction(c1_2 state, t9.l_2 onChange, int mode) {
        this.mode = mode;
        this.state = state;
        this.onChange = onChange;
    }

    @Override // t9.a_2
    public final Object invoke() {
        Integer increased;
        int mode = this.mode;
        c1_2 state = this.state;
        switch (mode) {
            case 0:
                // Step down: larger steps above 150, never below zero.
                int current = ((Number) state.getValue()).intValue();
                // Examples: 160 becomes 110, while exactly 150 takes the small step and becomes
                // 140.
                int decreased = current > 150 ? ((Number) state.getValue()).intValue() - 50 : ((Number) state.getValue()).intValue() - 10;
                // From 5 the subtraction gives -5, which is clamped, so state and onChange both
                // get 0.
                Integer clamped = Integer.valueOf(decreased >= 0 ? decreased : 0);
                // State is written before onChange runs, so the callback sees the state already
                // holding the new value.
                state.setValue(clamped);
                this.onChange.invoke(clamped);
                return Unit.INSTANCE;
            default:
                // Step up: larger steps from 100 upwards.
                int currentValue = ((Number) state.getValue()).intValue();
                // Examples: 99 becomes 109, and 100 becomes 150.
                if (currentValue < 100) {
                    increased = Integer.valueOf(((Number) state.getValue()).intValue() + 10);
                } else {
                    increased = Integer.valueOf(((Number) state.getValue()).intValue() + 50);
                }
                state.setValue(increased);
                this.onChange.invoke(increased);
                return Unit.INSTANCE;
        }
    }
}
