/*
 * Reads a Compose State on each invoke and returns a view of its current value, chosen by
 * caseIndex. Most cases narrow the value to one MiuState subtype and return null when it is some
 * other type, so callers get a typed value or null rather than an exception.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.State;

import com.norvezo.domain.utils.data.IdNamePairDto;

import miu.MiuData;
import miu.MiuState;

public final class ErrorStateSelector implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final State state;

    public ErrorStateSelector(int caseIndex, State state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        State state = this.state;
        // Case 0 narrows to the idle state, cases 2 to 9 all narrow to the error state, and any
        // unlisted index, negatives included, narrows to the active state.
        switch (index) {
            case 0:
                Object value = state.getValue();
                return value instanceof MiuState.MiuIdleState ? (MiuState.MiuIdleState) value : null;
            case 1:
                // Unlike the narrowing cases, this cast is unchecked, so a value that is not
                // MiuData throws ClassCastException.
                return ((MiuData) state.getValue()).getMiuPresentationType();
            case 2:
                Object value2 = state.getValue();
                return value2 instanceof MiuState.MiuErrorState ? (MiuState.MiuErrorState) value2 : null;
            case 3:
                Object value3 = state.getValue();
                return value3 instanceof MiuState.MiuErrorState ? (MiuState.MiuErrorState) value3 : null;
            case 4:
                Object value4 = state.getValue();
                return value4 instanceof MiuState.MiuErrorState ? (MiuState.MiuErrorState) value4 : null;
            case 5:
                Object value5 = state.getValue();
                return value5 instanceof MiuState.MiuErrorState ? (MiuState.MiuErrorState) value5 : null;
            case 6:
                Object value6 = state.getValue();
                return value6 instanceof MiuState.MiuErrorState ? (MiuState.MiuErrorState) value6 : null;
            case 7:
                Object value7 = state.getValue();
                return value7 instanceof MiuState.MiuErrorState ? (MiuState.MiuErrorState) value7 : null;
            case 8:
                Object value8 = state.getValue();
                return value8 instanceof MiuState.MiuErrorState ? (MiuState.MiuErrorState) value8 : null;
            case 9:
                Object value9 = state.getValue();
                return value9 instanceof MiuState.MiuErrorState ? (MiuState.MiuErrorState) value9 : null;
            case 10:
                // Returns a boxed Boolean that is false for an itemId of 0 or below, so 0 gives
                // false and 5 gives true; a value that is not an IdNamePairDto throws.
                return ((IdNamePairDto) state.getValue()).getItemId() > 0;
            default:
                Object value10 = state.getValue();
                return value10 instanceof MiuState.MiuActiveState ? (MiuState.MiuActiveState) value10 : null;
        }
    }
}
