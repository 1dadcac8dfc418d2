/*
 * Composable body that wraps the SingleSyviVik top bar in CoreUiTheme. It captures a
 * back-navigation callback, a state object and a ViewModelStoreOwner, and on each composition
 * passes all three unchanged into a new SingleSyviVikTopBar. That top bar sits inside a remembered
 * composable lambda, so the theme gets one stable lambda instance whose body is refreshed from the
 * latest captures.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.ViewModelStoreOwner;
import coretheme.CoreUiSurfaces;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SingleSyviVikContent implements Function2 {

    /**
     * Stored from the constructor's clickAction argument and only forwarded, never called here.
     */
    public final Function0 onNavigateBack;
    public final androidx.compose.runtime.u0_2 state;
    /**
     * Forwarded to the top bar unchanged; this class does not read from it.
     */
    public final ViewModelStoreOwner viewModelStoreOwner;

    public SingleSyviVikContent(Function0 clickAction, androidx.compose.runtime.u0_2 state, ViewModelStoreOwner viewModelStoreOwner) {
        this.onNavigateBack = clickAction;
        this.state = state;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the call is skipped, no new SingleSyviVikTopBar is created and the theme is not
        // re-entered.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1889391135, changed, -1, "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:97)");
        }
        ViewModelStoreOwner viewModelStoreOwner = this.viewModelStoreOwner;
        Function0 onNavigateBack = this.onNavigateBack;
        androidx.compose.runtime.u0_2 state = this.state;
        // Key 1229576628 equals the trace key inside SingleSyviVikTopBar; keep the two equal.
        // The 6 flags the lambda argument as static.
        CoreUiSurfaces.CoreUiTheme(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1229576628, true, new SingleSyviVikTopBar(onNavigateBack, state, viewModelStoreOwner), composer, 54), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
