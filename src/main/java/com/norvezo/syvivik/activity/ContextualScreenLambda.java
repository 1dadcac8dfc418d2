/*
 * Re-enters ContextualScreen with the captured context, state and modifier whenever Compose calls
 * this object with a Composer, in the way a restart block does. Both switch branches make the same
 * call, so the value of variant does not change what happens.
 */
package com.norvezo.syvivik.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextualScreenLambda implements Function2 {
    // Selects which lambda body invoke runs
    public final int variant;
    public final Context context;
    public final State state;
    public final Modifier modifier;
    public final int changed;

    public ContextualScreenLambda(Context context, State state, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.context = context;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // ORing in bit 0 sets the same bit that composable bodies pass as shouldExecute's
                // second argument; for example, changed 6 becomes 7 before updateChangedFlags
                // adjusts it.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContextualScreenKt.ContextualScreen(this.context, this.state, this.modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Any variant other than 0 arrives here and performs the same restart.
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContextualScreenKt.ContextualScreen(this.context, this.state, this.modifier, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
