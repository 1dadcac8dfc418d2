package com.norvezo.reader.screens.offlinemode;

/**
 * Action that does nothing and returns [Unit].
 */
public final class UnitAction implements kotlin.jvm.functions.Function0 {
    /**
     * Returns Unit on every call and changes no state.
     */
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
