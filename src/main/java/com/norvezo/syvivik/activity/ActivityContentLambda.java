/*
 * Implements one two-argument function whose invoke draws one of five composable bodies, chosen by
 * the variant fixed at construction. Each branch takes the Composer and its changed-flags integer,
 * casts its two captured objects (subject and label, whose types depend on the variant) and
 * returns a result. Variants 1 and 2 hand the whole body to screen methods. Variants 0, 3 and 4
 * build a Material3 text button, icon button or top app bar in place, inside Compose's skip check
 * and optional tracing. Any variant outside 0 to 3 falls through to the top app bar.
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

import com.norvezo.syvivik.state.garralin.GarraLinState;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Composable content lambdas of several screens, selected by variant. */
public final class ActivityContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke; the second constructor always stores 4, which lands in the
     * default branch.
     */
    public final int variant;
    /**
     * Per variant this is the snackbar data (0), the activity (1), the GarraLin state (2), a
     * boolean MutableState for enabled (3) or the navigation action (4); invoke casts it
     * unchecked, so a mismatched type throws ClassCastException.
     */
    public final Object subject;
    /**
     * Per variant this is the button text (0), an A2_2 value (1), the configuration dispatcher
     * (2), the icon button click action (3) or the bar title (4).
     */
    public final Object label;

    public ActivityContentLambda(int i, Object subject, Object label) {
        this.variant = i;
        this.subject = subject;
        this.label = label;
    }

    /**
     * Top-bar form: takes the title first and the navigation action second, and fixes variant 4.
     */
    public ActivityContentLambda(String label, Function0 subject) {
        this.variant = 4;
        this.label = label;
        this.subject = subject;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object subject = this.subject;
        Object label = this.label;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                TransponderWarningSingletons singletons = TransponderWarningSingletons.INSTANCE;
                // Skips the group when nothing changed
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace markers run only while a composition trace is recording; start and end
                    // stay paired inside the executed branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(217831287, intValue, -1,
                                "com.norvezo.syvivik.activity.ComposableSingletons$TransponderWarningEffectsKt.lambda$-37252606.<anonymous>.<anonymous>.<anonymous> (TransponderWarningEffects.kt:98)");
                    }
                    SnackbarData snackbarData = (SnackbarData) subject;
                    // The click handler is remembered across recompositions and rebuilt only when
                    // the snackbar data changed or nothing is stored yet, so the button never acts
                    // on an older snackbar.
                    boolean changed = composer.changed(snackbarData);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        // PopupActionLambda variant 1 calls performAction, so tapping this button
                        // runs the snackbar's action rather than dismissing it.
                        onClick = new PopupActionLambda(snackbarData, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    // Text button with white content color; its label is the captured string drawn
                    // through TextContentLambda variant 0, wrapped as a remembered composable
                    // lambda.
                    ButtonKt.TextButton((Function0) onClick, null, false, null,
                            ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L,
                            Color.Companion.getWhite_0d7_KjU(), 0L, 0L, composer, 24624, 13), null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1989832268, true,
                            new TextContentLambda((String) label, 0), composer, 54), composer, 805306368, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Delegates the whole body and passes the raw flags through unchanged; whatever
                // the screen method returns becomes this call's result.
                return GroupSkipActivity.activityContent((GroupSkipActivity) subject, (A2_2) label, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Same hand-off as variant 1, for the GarraLin screen state and its configuration
                // dispatcher.
                return GarraLinActivity.activityContent((GarraLinState) subject,
                        (ConfigurationDispatcher) label, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2013031582, intValue, -1,
                                "com.norvezo.syvivik.activity.MapScreen.<anonymous>.<anonymous> (LocateMeterMapScreen.kt:119)");
                    }
                    // Reading the state here makes a later change recompose this button with the
                    // new enabled value; a null value would fail on unboxing.
                    boolean enabled = (Boolean) ((MutableState) subject).getValue();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Object semantics = composer.rememberedValue();
                    // This semantics lambda has no key, unlike the snackbar handler, so it is
                    // created on first composition and the same instance is reused afterwards.
                    if (semantics == Composer.Companion.getEmpty()) {
                        semantics = new DebugSemanticsLambda(5);
                        composer.updateRememberedValue(semantics);
                    }
                    Modifier modifier = SemanticsUtilsKt.debugSemantics(modifierCompanion, (Function1) semantics);
                    Function2 content = LocateMeterMapScreenSingletons.INSTANCE.getLambda$_1418815424$s_component_syvivik_optRelease();
                    // The click action comes from label and the icon content is a shared singleton
                    // lambda, so only enabled and the action differ between instances.
                    IconButtonKt.IconButton((Function0) label, modifier, enabled, null, null, null, content, composer, 1572864, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1171237948, intValue, -1,
                                "com.norvezo.syvivik.activity.ParentCodeTopBar.<anonymous> (SelectReaderCodeActivity.kt:262)");
                    }
                    // Bar colors come from the current MaterialTheme scheme: primary as the first
                    // color argument and onPrimary for two content-color arguments.
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    long primary = materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU();
                    long onPrimary = materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU();
                    TopAppBarColors colors = topAppBarDefaults.topAppBarColors_5tl4gsc(primary, 0L,
                            materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(), onPrimary, 0L, 0L, composer,
                            1572864, 50);
                    // Title and navigation slots are remembered composable lambdas wrapping the
                    // captured title (ComposeContentLambda variant 8) and the navigation action
                    // (TopBarNavigationLambda variant 0).
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-227159304,
                            true, new ComposeContentLambda((String) label, 8), composer, 54), null,
                            ComposableLambdaKt.rememberComposableLambda(-1057812938, true,
                            new TopBarNavigationLambda((Function0) subject, 0), composer, 54), null, 0.0F, null, colors, null, composer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
