/*
 * One shared one-argument callback that ignores its input and always returns null.
 */
package com.norvezo.reader.bravarix.screens.map;

public final class NoOpStyleAction implements kotlin.jvm.functions.Function1 {
    public static final NoOpStyleAction INSTANCE = new NoOpStyleAction();

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
