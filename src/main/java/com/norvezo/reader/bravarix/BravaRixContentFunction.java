/*
 * Holds an activity, a MutableState and two callbacks, so that a composable body can be passed as
 * a Function2 of Composer and change flags. On invoke, kind 0 forwards everything to the
 * TorteTixMode content method and any other kind forwards it to the surface method.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BravaRixContentFunction implements Function2 {

    public final int kind;
    public final BravaRixActivity activity;
    public final MutableState state;
    public final Function0 callback;
    public final Function1 secondaryCallback;

    /**
     * The Function0 arrives as closeReadingModeSelection2 and is stored as callback. All four
     * references are fixed here, so every invocation passes the same objects and only the Composer
     * and the flags differ.
     */
    public BravaRixContentFunction(BravaRixActivity bravaRixActivity, MutableState mutableState, Function0 closeReadingModeSelection2, Function1 function1, int kind) {
        this.kind=kind;
        this.activity = bravaRixActivity;
        this.state = mutableState;
        this.callback = closeReadingModeSelection2;
        this.secondaryCallback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (kind) {
            case (0): {
                Composer composer = (Composer) obj;
                int intValue = (Integer) changed;
                return BravaRixActivity.composeTorteTixModeContent(this.activity, this.state, this.callback, this.secondaryCallback, composer, intValue);
            }
            default: {
                Composer composer1 = (Composer) obj;
                int i = (Integer) changed;
                return BravaRixActivity.composeTorteTixModeSurface(this.activity, this.state, this.callback, this.secondaryCallback, composer1, i);
            }
        }

    }

}
