/*
 * Packs three small no-argument callbacks for the meter list into one Function0. Whichever
 * constructor runs fixes classId, and invoke() branches on it. Each constructor stores its
 * arguments in the shared, loosely typed state, target and flag fields, and invoke() casts them
 * back to that constructor's types. Two branches change or check state and report through target,
 * returning Unit; the third returns a localized label resolved with the stored Context.
 */
package com.norvezo.reader.ui.compose.meterlist;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ids.StringIds;
import strings.ResourceStrings;

public final class MeterListActionLambda implements Function0 {
    // Selects which of the three lambda bodies invoke() runs
    public final int classId;
    public final Object state;
    public final Object target;
    public final boolean flag;

    /**
     * classId 1: calls target with the inverted flag, but only while the toggle state reports
     * enabled.
     */
    public MeterListActionLambda(TorteTixToggleState state, Function1 target, boolean flag) {
        this.classId = 1;
        this.state = state;
        this.target = target;
        this.flag = flag;
    }

    /**
     * classId 0: flips the Boolean held in state, then passes flag unchanged to target.
     */
    public MeterListActionLambda(Function1 target, boolean flag, MutableState state) {
        this.classId = 0;
        this.target = target;
        this.flag = flag;
        this.state = state;
    }

    /**
     * classId 2: target is the Context used to resolve the label string.
     */
    public MeterListActionLambda(boolean flag, Context target, State state) {
        this.classId = 2;
        this.flag = flag;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                MutableState tickToggleStateHolder = (MutableState) this.state;
                // The flip is stored before target runs, so the callback sees the new value
                // already in state.
                tickToggleStateHolder.setValue(!((Boolean) tickToggleStateHolder.getValue()));
                ((Function1) this.target).invoke(this.flag);
                return Unit.INSTANCE;
            }
            case 1:
                // When disabled nothing is sent, but Unit is still returned.
                if (((TorteTixToggleState) this.state).isEnabled()) {
                    ((Function1) this.target).invoke(!this.flag);
                }
                return Unit.INSTANCE;
            default: {
                Context context = (Context) this.target;
                // flag takes priority: when set, the cancel label is returned whatever state
                // holds.
                if (this.flag) {
                    return ResourceStrings.asStringRes(StringIds.cancel_miu_replacement, context);
                }
                // For example, flag false with state true gives the replace label, and state false
                // gives the add label.
                return ((Boolean) ((State) this.state).getValue()).booleanValue() ? ResourceStrings.asStringRes(StringIds.replace_miu, context) : ResourceStrings.asStringRes(StringIds.add_miu, context);
            }
        }
    }
}
