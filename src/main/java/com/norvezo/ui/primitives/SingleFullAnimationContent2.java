/*
 * Captures one Animations.SingleFullAnimationOnKey_IkByU14 call: an int resource, a key object, a
 * packed long color, loop and restart flags, progress bounds and a completion callback. The call
 * is replayed when invoked with a Composer, and the method returns Unit.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SingleFullAnimationContent2 implements Function2 {
    public final Animations animations;
    public final int animationRes;
    /**
     * Held as a plain Object, so any type, including null, can be stored and forwarded.
     */
    public final Object key;
    public final long color;
    public final boolean loop;
    public final float from;
    /**
     * minProgress and maxProgress are boxed Floats and can carry null through to the target,
     * unlike the primitive from.
     */
    public final Float minProgress;
    public final Float maxProgress;
    public final boolean restartOnKey;
    public final Function0 onFinished;
    public final int changed;
    public final int defaults;

    public SingleFullAnimationContent2(Animations animations, int i, Object obj, long j, boolean z, float f, Float f2, Float f3, boolean z2, Function0 function0, int i2, int i3) {
        this.animations = animations;
        this.animationRes = i;
        this.key = obj;
        this.color = j;
        this.loop = z;
        this.from = f;
        this.minProgress = f2;
        this.maxProgress = f3;
        this.restartOnKey = z2;
        this.onFinished = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed gets bit 0 and updateChangedFlags; defaults is passed as stored and the
        // incoming boxed Integer is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.animations.SingleFullAnimationOnKey_IkByU14(this.animationRes, this.key, this.color, this.loop, this.from, this.minProgress, this.maxProgress, this.restartOnKey, this.onFinished, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
