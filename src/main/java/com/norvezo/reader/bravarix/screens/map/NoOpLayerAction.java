/*
 * A single shared callback that takes any argument, does nothing and returns null.
 */
package com.norvezo.reader.bravarix.screens.map;

public final class NoOpLayerAction implements kotlin.jvm.functions.Function1 {
    public static final NoOpLayerAction INSTANCE = new NoOpLayerAction();

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
