/*
 * Extends g_2 with two calls that change state, animate and snapTo, alongside the inherited
 * read-only getters.
 */
package com.airbnb.lottie.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface b_2 extends g_2 {
    /**
     * The trailing Continuation makes this a Kotlin suspend call seen from Java. The Object return
     * is either the result or a suspension marker. cancellationBehavior takes a
     * LottieCancellationBehavior such as OnIterationFinish or Immediately.
     */
    Object animate(com.airbnb.lottie.l_2 composition, int iteration, int iterations, float speed, h_2 clipSpec, float initialProgress, boolean continueFromPreviousAnimate, LottieCancellationBehavior cancellationBehavior, boolean ignoreSystemAnimationsDisabled, Continuation<? super Unit> continuation);

    @Override
    h_2 getClipSpec();

    @Override
    com.airbnb.lottie.l_2 getComposition();

    @Override
    int getIteration();

    @Override
    int getIterations();

    @Override
    long getLastFrameNanos();

    @Override
    float getProgress();

    @Override
    float getSpeed();

    @Override
    Object getValue();

    @Override
    boolean isAtEnd();

    @Override
    boolean isPlaying();

    Object snapTo(com.airbnb.lottie.l_2 composition, float progress, int iteration, boolean resetLastFrameNanos, Continuation<? super Unit> continuation);
}
