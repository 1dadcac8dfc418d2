/*
 * Keeps the arguments of one Animations.SingleFullAnimationOnKey_lVb_Clg call and repeats it
 * whenever invoke runs with a Composer. The key is held as a plain Object, and both progress
 * bounds are boxed Floats, so either bound may be null. invoke only casts the composer and
 * normalizes the change mask, then forwards all values in field order.
 */
package com.norvezo.ui.primitives;

public final class SingleFullAnimationOnKeyLambda implements kotlin.jvm.functions.Function2 {
    public final Animations animations;
    public final int resId;
    /**
     * Passed by reference on every replay. The same key object reaches the animation each time.
     */
    public final Object key;
    public final long duration;
    public final boolean playing;
    public final float speed;
    /**
     * Boxed Float, so null is possible and is forwarded as it is. The same holds for endProgress.
     */
    public final Float startProgress;
    public final Float endProgress;
    public final kotlin.jvm.functions.Function0 onFinished;
    /**
     * Single change mask, with bit 0 set in invoke before updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SingleFullAnimationOnKeyLambda(
            Animations animations,
            int resId,
            Object key,
            long duration,
            boolean playing,
            float speed,
            Float startProgress,
            Float endProgress,
            kotlin.jvm.functions.Function0 onFinished,
            int changedFlags,
            int defaultFlags
    ) {
        this.animations = animations;
        this.resId = resId;
        this.key = key;
        this.duration = duration;
        this.playing = playing;
        this.speed = speed;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.onFinished = onFinished;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // OR-ing 1 sets bit 0, so a stored 2 becomes 3. The changed argument has no effect.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // startProgress and endProgress are both Float, so swapping them here would compile.
        animations.SingleFullAnimationOnKey_lVb_Clg(resId, key, duration, playing, speed, startProgress, endProgress, onFinished, currentComposer, updateChangedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
