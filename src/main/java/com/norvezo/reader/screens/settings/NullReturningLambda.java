/*
 * Single shared instance of a one-argument function that ignores its argument and always returns
 * null.
 */
package com.norvezo.reader.screens.settings;

import kotlin.jvm.functions.Function1;

public final class NullReturningLambda implements Function1 {
    public static final NullReturningLambda INSTANCE = new NullReturningLambda();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
