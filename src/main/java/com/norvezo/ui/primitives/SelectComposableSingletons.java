/*
 * Creates three shared composable lambdas at class load: a group title header and an item divider,
 * which take three arguments, and a placeholder, which takes two. Each has its own getter so
 * callers reuse one instance.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SelectComposableSingletons {
    public static final SelectComposableSingletons INSTANCE = new SelectComposableSingletons();

    public static final ComposableLambda groupTitleHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1517572479, false, GroupTitleHeader.INSTANCE);

    public static final ComposableLambda itemDividerLambda = ComposableLambdaKt.composableLambdaInstance(1659295806, false, ItemDivider.INSTANCE);

    /**
     * placeholderLambda wraps SelectPlaceholderLambda, whose body emits nothing, so a select given
     * it shows an empty placeholder slot.
     */
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(397521189, false, SelectPlaceholderLambda.INSTANCE);

    public final Function3 getLambda$1517572479$ui_optRelease() {
        return groupTitleHeaderLambda;
    }

    public final Function3 getLambda$1659295806$ui_optRelease() {
        return itemDividerLambda;
    }

    public final Function2 getLambda$397521189$ui_optRelease() {
        return placeholderLambda;
    }
}
