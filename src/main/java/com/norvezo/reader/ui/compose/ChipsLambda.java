/*
 * Lays out chips either inline or inside a wrapping FlowRow, depending on singleRow. In the inline
 * case the caller's content runs directly with the ChipsScope. Otherwise the same content and
 * scope are captured in a ChipsContentLambda, remembered as a composable lambda and passed as
 * FlowRow's content together with the captured modifier.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import flowlayout.FlowLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

// Content of Chips: renders the chips directly on a single row, otherwise wraps them in a FlowRow.
public final class ChipsLambda implements Function2 {
    /**
     * When true, content renders in place and modifier is not used. When false, modifier is
     * applied to the FlowRow.
     */
    public final boolean singleRow;
    public final Function3 content;
    public final ChipsScope item;
    public final Modifier modifier;

    public ChipsLambda(boolean singleRow, Function3 content, ChipsScope item, Modifier modifier) {
        this.singleRow = singleRow;
        this.content = content;
        this.item = item;
        this.modifier = modifier;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        900563535, $changed, -1,
                        "com.norvezo.reader.ui.compose.Chips.<anonymous> (Chips.kt:45)");
            }

            ChipsScope chipsScope = item;
            boolean isSingleRow = singleRow;
            Function3 chipContent = content;
            if (isSingleRow) {
                // Each branch sits in its own replace group with a distinct key. Flipping
                // singleRow therefore replaces that part of the composition instead of reusing
                // slots laid down by the other layout.
                $composer.startReplaceGroup(-1972402931);
                chipContent.invoke(chipsScope, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1972357392);

                // Only modifier and the content lambda carry values here; the other positions are
                // passed as null or 0f. The content lambda is remembered with the same key used
                // for its trace event.
                FlowLayout.FlowRow_07r0xoM(
                        modifier, null, null, 0f, null, 0f, null,
                        ComposableLambdaKt.rememberComposableLambda(-1671509907, true, new ChipsContentLambda(chipContent, chipsScope), $composer, 54),
                        $composer, 12582912, 126);

                $composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
