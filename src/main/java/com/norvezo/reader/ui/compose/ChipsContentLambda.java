/*
 * Supplies the inner content of the multi-row chip layout by calling the caller's chip content
 * with the captured ChipsScope as receiver. ChipsLambda builds it and hands it to FlowRow through
 * rememberComposableLambda.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

// Content of the FlowRow in Chips: renders the chip content for the captured scope.
public final class ChipsContentLambda implements Function2 {
    public final Function3 content;
    public final ChipsScope item;

    public ChipsContentLambda(Function3 content, ChipsScope item) {
        this.content = content;
        this.item = item;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(Composer $composer, int $changed) {
        // Nothing is emitted when the mask's low two bits are 2 and the composer permits skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1671509907, $changed, -1,
                        "com.norvezo.reader.ui.compose.Chips.<anonymous>.<anonymous> (Chips.kt:49)");
            }

            // Passes 0 as the changed mask, so content gets no stability information about item.
            content.invoke(item, $composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
