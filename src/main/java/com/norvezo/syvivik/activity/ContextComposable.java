/*
 * Holds a Context, a State and a Modifier and, when called with a Composer, draws NavigationFab
 * from them with the recorded flags.
 */
package com.norvezo.syvivik.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextComposable implements Function2 {
    /**
     * Both branches make the same NavigationFab call with the same arguments, so the value of
     * caseId does not change what is drawn.
     */
    public final int caseId;
    public final Context context;
    public final State state;
    public final Modifier modifier;
    /**
     * Flags from the original call. Each invoke sets bit 0 (for example, 2 becomes 3) and passes
     * the result through updateChangedFlags before forwarding.
     */
    public final int changedFlags;

    public ContextComposable(Context context, State state, Modifier modifier, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.context = context;
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        // p2 must be an Integer because it is unboxed, but its value is ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (caseId) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LocateMeterMapOverlayKt.NavigationFab(this.context, this.state, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LocateMeterMapOverlayKt.NavigationFab(this.context, this.state, this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
