/*
 * Composable bodies for screen scaffolding, chosen by variant, with two captured objects whose
 * types depend on the variant. Variant 0 draws the white action text button of a snackbar, and 1
 * and 2 forward to GroupSkipActivity and GarraLinActivity content. Variant 3 draws a map icon
 * button whose enabled flag comes from a MutableState, and any other value draws a top app bar
 * with a title and a back icon. Compose passes a Composer and changed flags to invoke, and the
 * drawing branches skip when the flags allow it.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.norvezo.reader.bravarix.ui.BravaRixSemanticsDispatcher;
import com.norvezo.syvivik.state.garralin.GarraLinScreenState;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    /**
     * SnackbarData for 0, GroupSkipActivity for 1, GarraLinScreenState for 2, a MutableState of
     * Boolean for 3, and the navigation Function0 otherwise.
     */
    public final Object firstCapture;
    /**
     * String label for 0, A2_2 for 1, ConfigurationDispatcher for 2, the click Function0 for 3,
     * and the title String otherwise.
     */
    public final Object secondCapture;

    public ScreenContentLambda(int variant, Object firstCapture, Object secondCapture) {
        this.variant = variant;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Top bar shortcut: sets variant 4, which lands in the default branch. It stores the text as
     * secondCapture and the action as firstCapture to match that branch's casts.
     */
    public ScreenContentLambda(String text, Function0 action) {
        this.variant = 4;
        this.secondCapture = text;
        this.firstCapture = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                ComposableSingletons composableSingletons = ComposableSingletons.INSTANCE;
                // As in ComposeContentLambda, the body is skipped only when the low two changed
                // bits are 2 and the composer permits skipping.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(217831287, intValue, -1, "com.norvezo.syvivik.activity.ComposableSingletons$TransponderWarningEffectsKt.lambda$-37252606.<anonymous>.<anonymous>.<anonymous> (TransponderWarningEffects.kt:98)");
                    }
                    SnackbarData snackbarData = (SnackbarData) this.firstCapture;
                    // Keyed on the snackbar so the remembered handler is rebuilt for each new
                    // snackbar; variant 1 makes the click perform the action rather than dismiss.
                    boolean changed = composer.changed(snackbarData);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DialogActionLambda(snackbarData, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Only the content colour is set, to white. The label is a remembered lambda
                    // with a constant key, so the same instance survives recompositions while its
                    // captured text is updated.
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null,
                            ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, Color.Companion.getWhite_0d7_KjU(), 0L, 0L, composer, 24624, 13),
                            null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1989832268, true, new StringContentLambda((String) this.secondCapture, 0), composer, 54),
                            composer, 805306368, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                return GroupSkipActivity.screenContent((GroupSkipActivity) this.firstCapture, (A2_2) this.secondCapture, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 2:
                return GarraLinActivity.stateContent((GarraLinScreenState) this.firstCapture, (ConfigurationDispatcher) this.secondCapture, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 3:
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Integer) changedObject).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2013031582, intValue2, -1, "com.norvezo.syvivik.activity.MapScreen.<anonymous>.<anonymous> (LocateMeterMapScreen.kt:119)");
                    }
                    // The state is read during composition, so a change to it recomposes this
                    // button with the new enabled flag.
                    boolean booleanValue = ((Boolean) ((MutableState) this.firstCapture).getValue()).booleanValue();
                    Modifier.Companion companion = Modifier.Companion;
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new BravaRixSemanticsDispatcher(14);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    // Mask 56 leaves the enabled position in use, unlike the dismiss icon in
                    // ComposeContentLambda, so the button follows the state read above. The
                    // semantics block is remembered without a key and built once.
                    IconButtonKt.IconButton((Function0) this.secondCapture, SemanticsUtilsKt.debugSemantics(companion, (Function1) rememberedValue2), booleanValue, null, null, null, DialogComposables.INSTANCE.getLambda$_1418815424$s_component_syvivik_optRelease(), composer2, 1572864, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObject;
                int intValue3 = ((Integer) changedObject).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1171237948, intValue3, -1, "com.norvezo.syvivik.activity.ParentCodeTopBar.<anonymous> (SelectReaderCodeActivity.kt:262)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    // The container uses the theme's primary colour, and the navigation icon and
                    // title use onPrimary; the colour scheme is read three times from the same
                    // theme.
                    TopAppBarColors colors = topAppBarDefaults.topAppBarColors_5tl4gsc(MaterialTheme.INSTANCE.getColorScheme(composer3, 6).getPrimary_0d7_KjU(), 0L, MaterialTheme.INSTANCE.getColorScheme(composer3, 6).getOnPrimary_0d7_KjU(), MaterialTheme.INSTANCE.getColorScheme(composer3, 6).getOnPrimary_0d7_KjU(), 0L, 0L, composer3, 1572864, 50);
                    // ComposeContentLambda variant 8 falls through to its default branch and draws
                    // the String; this key matches the one that branch traces.
                    Function2 titleLambda = ComposableLambdaKt.rememberComposableLambda(-227159304, true, new ComposeContentLambda((String) this.secondCapture, 8), composer3, 54);
                    // TopBarContent variant 0 receives the back action for the navigation icon.
                    Function2 navigationIconLambda = ComposableLambdaKt.rememberComposableLambda(-1057812938, true, new TopBarContent((Function0) this.firstCapture, 0), composer3, 54);
                    AppBarKt.TopAppBar_GHTll3U(titleLambda, null, navigationIconLambda, null, 0.0f, null, colors, null, composer3, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
