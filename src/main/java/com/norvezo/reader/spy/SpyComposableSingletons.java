/*
 * Holds shared composable lambdas that are created once, when the class loads, and reused by every
 * caller, so recomposition sees the same instance each time. Each field wraps a stateless
 * singleton body under a fixed key. The getters hand out those same objects, typed as Function2 or
 * Function3. SpyTopBarLambda reads the title lambda from here, and SpyScaffoldLambda reads the top
 * app bar lambda, so the whole top bar chain passes through this class.
 */
package com.norvezo.reader.spy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* compiled from: SpyActivity.kt */
public final class SpyComposableSingletons {
    public static final SpyComposableSingletons INSTANCE = new SpyComposableSingletons();

    /**
     * The key given here equals the trace key that SpyTitleLambda reports, which ties this wrapper
     * to that body.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-1138485827, false, SpyTitleLambda.INSTANCE);

    /**
     * From here on, field names do not match the wrapped bodies: this field wraps
     * ClearButtonLambda. When changing callers, go by the third argument, not the field name.
     */
    public static final ComposableLambda tabLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1476748523, false, ClearButtonLambda.INSTANCE);

    public static final ComposableLambda tabsLambda = ComposableLambdaKt.composableLambdaInstance(-1578361877, false, ClearButtonAltLambda.INSTANCE);

    public static final ComposableLambda topAppBarLambda = ComposableLambdaKt.composableLambdaInstance(-2092250111, false, SpyTopBarLambda.INSTANCE);

    public static final ComposableLambda panelLambda = ComposableLambdaKt.composableLambdaInstance(1946950434, false, SpyPanelLambda.INSTANCE);

    public static final ComposableLambda sectionLambda = ComposableLambdaKt.composableLambdaInstance(-648669940, false, SpySectionLambda.INSTANCE);

    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(619980452, false, SpyRowLambda.INSTANCE);

    public static final ComposableLambda columnLambda = ComposableLambdaKt.composableLambdaInstance(1751504461, false, SpyColumnLambda.INSTANCE);

    public final Function2 getTitleLambda() {
        return titleLambda;
    }

    public final Function3 getTabLabelLambda() {
        return tabLabelLambda;
    }

    public final Function3 getTabsLambda() {
        return tabsLambda;
    }

    public final Function2 getTopAppBarLambda() {
        return topAppBarLambda;
    }

    public final Function3 getSectionLambda() {
        return sectionLambda;
    }

    public final Function3 getColumnLambda() {
        return columnLambda;
    }

    public final Function3 getPanelLambda() {
        return panelLambda;
    }

    public final Function3 getRowLambda() {
        return rowLambda;
    }
}
