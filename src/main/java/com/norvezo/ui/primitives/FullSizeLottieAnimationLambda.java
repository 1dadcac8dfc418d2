/*
 * Replays Animations.FullSizeLottieAnimation_OadGlvw with a stored resource id, duration, play
 * flag, speed, spec and finish callback each time invoke runs with a Composer. Only one change
 * mask exists here, and invoke marks and normalizes it before the call.
 */
package com.norvezo.ui.primitives;

public final class FullSizeLottieAnimationLambda implements kotlin.jvm.functions.Function2 {
    public final Animations animations;
    /**
     * Passed straight to the animation call, and not checked here.
     */
    public final int resId;
    public final long duration;
    public final boolean playing;
    public final float speed;
    public final com.airbnb.lottie.compose.h_2.a_2 spec;
    /**
     * The same Function0 instance is handed over on every replay.
     */
    public final kotlin.jvm.functions.Function0 onFinished;
    /**
     * The only change mask. invoke sets its bit 0 before updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public FullSizeLottieAnimationLambda(
            Animations animations,
            int resId,
            long duration,
            boolean playing,
            float speed,
            com.airbnb.lottie.compose.h_2.a_2 spec,
            kotlin.jvm.functions.Function0 onFinished,
            int changedFlags,
            int defaultFlags
    ) {
        this.animations = animations;
        this.resId = resId;
        this.duration = duration;
        this.playing = playing;
        this.speed = speed;
        this.spec = spec;
        this.onFinished = onFinished;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed and ignored, so the stored mask, with bit 0 set,
        // is what the call sees.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Values go to the target in field order, followed by the composer, the updated mask and
        // the untouched default mask.
        animations.FullSizeLottieAnimation_OadGlvw(resId, duration, playing, speed, spec, onFinished, currentComposer, updateChangedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
