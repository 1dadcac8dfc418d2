package com.norvezo.reader.spy;

import kotlin.jvm.functions.Function1;

/**
 * A stateless one-argument function, shared through INSTANCE, that ignores its argument and always
 * returns null.
 */
public final class NullLambda implements Function1 {
    public static final NullLambda INSTANCE = new NullLambda();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
