package com.norvezo.reader.spy;

import functions.SemanticsBlock;

/**
 * Shared instance that ignores the event and always returns null.
 */
public final class NullResultLambda implements SemanticsBlock {
    public static final NullResultLambda INSTANCE = new NullResultLambda();

    @Override
    public final Void invoke(Object event) {
        return null;
    }
}
