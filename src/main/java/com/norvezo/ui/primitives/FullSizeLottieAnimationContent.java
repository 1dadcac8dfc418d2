/*
 * Saves the arguments of a full-size Lottie animation call on Animations and runs that call again
 * each time invoke gets a Composer. The clip spec and the finish callback are held by reference
 * and handed over unchanged on every run.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FullSizeLottieAnimationContent implements kotlin.jvm.functions.Function2 {
    public final com.airbnb.lottie.compose.h_2.a_2 clipSpec;
    public final Animations animations;
    public final kotlin.jvm.functions.Function0 onFinished;
    public final int animationRes;
    public final long backgroundColor;
    public final int changed;
    public final int defaultFlags;
    public final boolean loop;
    public final float speed;

    public FullSizeLottieAnimationContent(Animations animations, int animationRes, long backgroundColor, boolean loop, float speed, com.airbnb.lottie.compose.h_2.a_2 clipSpec, kotlin.jvm.functions.Function0 onFinished, int changed, int defaultFlags) {
        this.animations = animations;
        this.animationRes = animationRes;
        this.backgroundColor = backgroundColor;
        this.loop = loop;
        this.speed = speed;
        this.clipSpec = clipSpec;
        this.onFinished = onFinished;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // If the first argument is not a Composer or the second is not an Integer, the casts throw
        // ClassCastException. The unboxed integer is discarded.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The saved values go to FullSizeLottieAnimation_OadGlvw in constructor order, with the
        // Composer placed just before the flag words. Only changed is rewritten, as changed | 1
        // passed through updateChangedFlags.
        this.animations.FullSizeLottieAnimation_OadGlvw(this.animationRes, this.backgroundColor, this.loop, this.speed, this.clipSpec, this.onFinished, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
