package com.norvezo.reader.spy;

import functions.SemanticsBlock;

/**
 * Shared instance that always returns null, whatever argument it receives.
 */
public final class NullLambda implements SemanticsBlock {
    public static final NullLambda INSTANCE = new NullLambda();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
