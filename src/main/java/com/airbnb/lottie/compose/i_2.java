/*
 * Extends A2_2 with access to an l_2 result. await takes a Continuation, so in Kotlin it is a
 * suspend call, while getError and the is-methods report status.
 */
package com.airbnb.lottie.compose;

import androidx.compose.runtime.A2_2;

import kotlin.coroutines.Continuation;

public interface i_2 extends A2_2 {
    Object await(Continuation<? super com.airbnb.lottie.l_2> continuation);

    Throwable getError();

    com.airbnb.lottie.l_2 getValue_2();

    @Override
    Object getValue();

    boolean isComplete();

    boolean isFailure();

    boolean isLoading();

    boolean isSuccess();
}
