/*
 * Shared stateless Function1 that ignores its argument and returns null on every call, exposed
 * through INSTANCE.
 */
package com.norvezo.reader.spy;

import kotlin.jvm.functions.Function1;

public final class NullResultFunction implements Function1 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override // kotlin.jvm.functions.Function1
    public final Void invoke(Object obj) {
        return null;
    }
}
