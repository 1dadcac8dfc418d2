/*
 * Binds a one-argument callback to a fixed PhotoGridItem so it can be passed where a no-argument
 * Function0 is expected.
 */
package com.norvezo.ui.primitives.images;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundLambdaAction implements Function0 {
    public final Function1 action;
    public final PhotoGridItem argument;

    public final void invokeBound() {
        action.invoke(argument);
    }

    @Override
    public Object invoke() {
        invokeBound();
        // Returns Unit because Function0 must return an object.
        return Unit.INSTANCE;
    }

    public BoundLambdaAction(Function1 action, PhotoGridItem photoGridItem) {
        this.action = action;
        this.argument = photoGridItem;
    }
}
