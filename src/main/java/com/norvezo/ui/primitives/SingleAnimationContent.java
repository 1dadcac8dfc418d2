/*
 * Saves the arguments of an Animations call that plays an animation resource tied to a key, and
 * replays that call when invoked with a Composer. minProgress and maxProgress are boxed Floats, so
 * a null bound can be stored and passed on unchanged.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SingleAnimationContent implements kotlin.jvm.functions.Function2 {
    public final Animations animations;
    public final long backgroundColor;
    public final Float minProgress;
    public final Float maxProgress;
    public final kotlin.jvm.functions.Function0 onFinished;
    public final int changed;
    public final int defaultFlags;
    /**
     * Typed Object, so whatever value the caller uses as the key is forwarded as is.
     */
    public final Object key;
    public final boolean loop;
    public final float speed;
    public final int animationRes;

    public SingleAnimationContent(Animations animations, int animationRes, Object key, long backgroundColor, boolean loop, float speed, Float minProgress, Float maxProgress, kotlin.jvm.functions.Function0 onFinished, int changed, int defaultFlags) {
        this.animations = animations;
        this.animationRes = animationRes;
        this.key = key;
        this.backgroundColor = backgroundColor;
        this.loop = loop;
        this.speed = speed;
        this.minProgress = minProgress;
        this.maxProgress = maxProgress;
        this.onFinished = onFinished;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The cast throws ClassCastException if the first argument is not a Composer. The second
        // argument is unboxed, and its value goes unused.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Only changed is altered, becoming changed | 1 passed through updateChangedFlags. The key
        // and the optional progress bounds reach SingleFullAnimationOnKey_lVb_Clg by reference.
        this.animations.SingleFullAnimationOnKey_lVb_Clg(this.animationRes, this.key, this.backgroundColor, this.loop, this.speed, this.minProgress, this.maxProgress, this.onFinished, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
