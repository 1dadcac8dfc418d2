/*
 * Ignores its argument and always returns null; having no state, the single shared INSTANCE serves
 * every caller.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function1;

public final class NullReturningFunction implements Function1 {
    public static final NullReturningFunction INSTANCE = new NullReturningFunction();

    @Override // kotlin.jvm.functions.Function1
    public final Void invoke(Object obj) {
        return null;
    }
}
