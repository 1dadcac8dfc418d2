/*
 * Singleton composable body that draws the filled back-arrow vector icon. Its content description
 * is read from a string resource, not hard-coded. The generic invoke unboxes the composer and
 * flags for the typed invoke. The typed invoke skips when allowed, and otherwise draws between
 * optional trace calls.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import iconpaths.AmrGroup;

import icons.FilledIcons;

import kotlin.Unit;

import resources.StringResources;

public final class BackArrowIconLambda implements Function2 {
    public static final BackArrowIconLambda INSTANCE = new BackArrowIconLambda();

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the flags mark no change and the composer can skip, the group is jumped over and
        // the previous icon is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2026446971, changed, -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons$FilteredMeterScaffoldScopeKt.lambda$-2026446971.<anonymous> (FilteredMeterScaffoldScope.kt:263)");
        }
        // The description is resolved during composition through stringResource, so it follows the
        // device language.
        IconKt.Icon_ww6aTOc(AmrGroup.getArrowBack(FilledIcons.INSTANCE), StringResources.stringResource(2131821190, composer, 6), null, 0L,
                composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
