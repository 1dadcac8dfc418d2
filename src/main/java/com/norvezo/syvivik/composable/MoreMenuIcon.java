/*
 * Renders the default filled MoreVert icon, labelled "menu" for accessibility, as a stateless
 * composable slot. TopBarLambdas wraps INSTANCE under the key 54752900, the same key this body
 * passes to traceEventStart.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Overflow menu (MoreVert) icon. */
public final class MoreMenuIcon implements Function2 {

    public static final MoreMenuIcon INSTANCE = new MoreMenuIcon();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body runs unless the low two bits of the changed flags equal 2 and the composer
        // reports skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(54752900, i, -1, "com.norvezo.syvivik.composable.ComposableSingletons$SyviVikActivityKt.lambda$54752900.<anonymous> (SyviVikActivity.kt:139)");
            }
            // The ImageVector is passed straight to the Icon overload, so no painter is remembered
            // here, unlike in BackNavIcon.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "menu", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
