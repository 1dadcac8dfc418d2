/*
 * Zero-argument callback whose behavior is fixed by the constructor used. The Function1 and
 * MutableState form toggles a boolean state and then reports isReplacing to the callback. The
 * Context form returns a label string chosen from isReplacing and a boolean state.
 */
package com.norvezo.reader.ui.compose.meterlist;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ids.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import resources.StringResources;

public final class MiuLabelLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean isReplacing;
    public final State state;

    public MiuLabelLambda(Function1 onChange, boolean isReplacing, MutableState state) {
        this.kind = 0;
        this.target = onChange;
        this.isReplacing = isReplacing;
        this.state = state;
    }

    public MiuLabelLambda(boolean isReplacing, Context context, State state) {
        this.kind = 1;
        this.isReplacing = isReplacing;
        this.target = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Toggles the state, then reports the captured flag to the callback
                MutableState mutableState = (MutableState) this.state;
                // The state must hold a non-null Boolean, or the unboxing throws. The callback
                // gets the captured isReplacing, not the toggled value.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                Boolean value = this.isReplacing;
                ((Function1) this.target).invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) this.target;
                // isReplacing takes priority: true returns the cancel string. Otherwise a true
                // state gives the replace string and a false one the add string.
                return this.isReplacing ? StringResources.asStringRes(StringIds.cancel_miu_replacement, context)
                        : ((Boolean) this.state.getValue()).booleanValue() ? StringResources.asStringRes(StringIds.replace_miu, context)
                        : StringResources.asStringRes(StringIds.add_miu, context);
            }
        }
    }
}
