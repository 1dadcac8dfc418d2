/*
 * Composable body for the three-dot options anchor. It draws the options icon, then a dropdown
 * menu whose expansion comes from getOptionsMenuExpanded. The menu gets a remembered dismiss
 * action and the caller's menu content wrapped in ThreeDotMenuContent. The dismiss callback lives
 * in the composer's slot table and is rebuilt only when the state instance changes. The generic
 * invoke unboxes the arguments for the typed invoke.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import com.norvezo.reader.screens.meterlist.FilteredMetersState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import resources.PainterResources;

public final class ThreeDotMenuLambda implements Function2 {
    public final FilteredMetersState state;
    public final Function3 menuContent;

    public ThreeDotMenuLambda(FilteredMetersState state, Function3 menuContent) {
        this.state = state;
        this.menuContent = menuContent;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(374617860, changed, -1,
                    "com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope.ThreeDotMenu.<anonymous> (FilteredMeterScaffoldScope.kt:312)");
        }
        IconKt.Icon_ww6aTOc_3(PainterResources.painterResource(2131231080, composer, 6), null, null, 0L, composer, 48, 12);
        // The test tag lets UI tests find the dropdown.
        Modifier modifier = TestTagKt.testTag(Modifier.Companion, "OPTIONS_DROPDOWN_MENU");
        FilteredMetersState state = this.state;
        // Read on every run, so the menu opens or closes with the state's current flag.
        boolean optionsMenuExpanded = state.getOptionsMenuExpanded();
        // The replace group gives the remember logic below a stable slot position.
        composer.startReplaceGroup(5004770);
        boolean changedInstance = composer.changedInstance(state);
        Object remembered = composer.rememberedValue();
        // Rebuilt on first composition, when the slot still holds the Empty sentinel, or when a
        // different state instance arrives.
        if (changedInstance || remembered == Composer.Companion.getEmpty()) {
            // Storing the callback means DropdownMenu receives the same instance across
            // recompositions and does not see a changed argument each time.
            remembered = new FilterMenuAction(state, 10);
            composer.updateRememberedValue(remembered);
        }
        Function0 onDismiss = (Function0) remembered;
        composer.endReplaceGroup();
        // rememberComposableLambda keeps one lambda instance under its key and updates its body as
        // menuContent changes, so the menu content does not need to be reallocated on each
        // recomposition.
        AndroidMenu_androidKt.DropdownMenu_4kj__NE(optionsMenuExpanded, onDismiss, modifier, 0L, null, null,
                ComposableLambdaKt.rememberComposableLambda(-1824594383, true, new ThreeDotMenuContent(menuContent), composer, 54),
                composer, 1573248, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
