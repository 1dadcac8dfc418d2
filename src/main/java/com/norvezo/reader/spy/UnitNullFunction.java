/*
 * Stateless Function1 that discards its argument and returns null every time; INSTANCE holds one
 * shared object of it.
 */
package com.norvezo.reader.spy;

import kotlin.jvm.functions.Function1;

public final class UnitNullFunction implements Function1 {
    public static final UnitNullFunction INSTANCE = new UnitNullFunction();

    @Override // kotlin.jvm.functions.Function1
    public final Void invoke(Object obj) {
        return null;
    }
}
