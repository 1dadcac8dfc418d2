/*
 * A shared, stateless one-argument function that discards whatever it receives and always returns
 * null.
 */
package com.norvezo.reader.spy;

import kotlin.jvm.functions.Function1;

public final class NullResultLambda implements Function1 {
    public static final NullResultLambda INSTANCE = new NullResultLambda();

    @Override
    public final Void invoke(Object event) {
        return null;
    }
}
