/*
 * Composes one of four dialog text buttons, chosen by caseIndex, each wired to the same
 * caller-supplied onClick. Every branch follows one pattern. First it asks the composer whether
 * the group must run and skips to the group end if not. Then it remembers a click wrapper that is
 * rebuilt only when onClick changes, and emits a TextButton whose label comes from a shared lambda
 * holder. Branches 0 and 1 also attach a remembered debug-semantics modifier, while branch 2 and
 * the default pass no modifier. Trace events bracket the body only while a trace is in progress.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogButtonContent implements Function2 {
    public final int caseIndex;
    public final Function0 onClick;

    /**
     * caseIndex is stored as given and never checked, so any value other than 0, 1 or 2 falls to
     * the default branch.
     */
    public DialogButtonContent(Function0 onClick, int i) {
        this.caseIndex = i;
        this.onClick = onClick;
    }

    // caseIndex picks which dialog button body is composed
    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (caseIndex) {
            case 0:
                {
                    // The composer and change flags arrive untyped, so an argument of the wrong
                    // type fails with a cast exception here.
                    Composer $composer = (Composer) o1;
                    int $changed = (Integer) o2;
                    // When the composer says the group need not run, the else branch skips to the
                    // group end and the button already emitted is kept unchanged.
                    if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1286121165, $changed, -1, "com.norvezo.syvivik.composable.DialogOutsideReadWindow.<anonymous> (ProgressTrackingScreen.kt:741)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        // The semantics lambda captures nothing from this object, so it is created
                        // only when the slot is empty and then reused on every later
                        // recomposition.
                        Object semantics = $composer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (semantics == composerCompanion.getEmpty()) {
                            semantics = new SemanticsLambda(14);
                            $composer.updateRememberedValue(semantics);
                        }
                        Modifier modifier = SemanticsUtilsKt.debugSemantics(companion, (Function1) semantics);
                        Function0 onClick = this.onClick;
                        // The changed check makes a new onClick instance replace the remembered
                        // wrapper. Without it the button would keep calling the first onClick it
                        // saw.
                        boolean changed = $composer.changed(onClick);
                        Object clickHandler = $composer.rememberedValue();
                        if (changed || clickHandler == composerCompanion.getEmpty()) {
                            clickHandler = new ClickLambda(onClick, 3);
                            $composer.updateRememberedValue(clickHandler);
                        }
                        // The label content comes from SyviVikLambdas2, a different holder from
                        // the SyviVikLambdas3 used by branch 2 and the default.
                        ButtonKt.TextButton((Function0) clickHandler, modifier, false, null, null, null, null, null, null, SyviVikLambdas2.INSTANCE.getLambda$_959834422$s_component_syvivik_optRelease(), $composer, 805306368, 508);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    // Unit is returned because the object acts as a Kotlin two-argument function
                    // with no meaningful result.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer $composer = (Composer) o1;
                    int $changed = (Integer) o2;
                    if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1130140623, $changed, -1, "com.norvezo.syvivik.composable.DialogOutsideReadWindow.<anonymous> (ProgressTrackingScreen.kt:749)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        Object semantics = $composer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (semantics == composerCompanion.getEmpty()) {
                            // Branch 1 differs from branch 0 only in the indices given to
                            // SemanticsLambda and ClickLambda, the trace key and the label lambda.
                            semantics = new SemanticsLambda(15);
                            $composer.updateRememberedValue(semantics);
                        }
                        Modifier modifier = SemanticsUtilsKt.debugSemantics(companion, (Function1) semantics);
                        Function0 onClick = this.onClick;
                        boolean changed = $composer.changed(onClick);
                        Object clickHandler = $composer.rememberedValue();
                        if (changed || clickHandler == composerCompanion.getEmpty()) {
                            clickHandler = new ClickLambda(onClick, 4);
                            $composer.updateRememberedValue(clickHandler);
                        }
                        ButtonKt.TextButton((Function0) clickHandler, modifier, false, null, null, null, null, null, null, SyviVikLambdas2.INSTANCE.getLambda$_1115814964$s_component_syvivik_optRelease(), $composer, 805306368, 508);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer $composer = (Composer) o1;
                    int $changed = (Integer) o2;
                    if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1872376143, $changed, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:166)");
                        }
                        // Branch 2 builds no modifier and passes null for it, so this button
                        // carries no debug semantics.
                        Function0 onClick = this.onClick;
                        boolean changed = $composer.changed(onClick);
                        Object clickHandler = $composer.rememberedValue();
                        if (changed || clickHandler == Composer.Companion.getEmpty()) {
                            clickHandler = new ClickLambda(onClick, 6);
                            $composer.updateRememberedValue(clickHandler);
                        }
                        ButtonKt.TextButton((Function0) clickHandler, null, false, null, null, null, null, null, null, SyviVikLambdas3.INSTANCE.getLambda$1785415828$s_component_syvivik_optRelease(), $composer, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer = (Composer) o1;
                    int $changed = (Integer) o2;
                    if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1732759663, $changed, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:175)");
                        }
                        Function0 onClick = this.onClick;
                        boolean changed = $composer.changed(onClick);
                        Object clickHandler = $composer.rememberedValue();
                        if (changed || clickHandler == Composer.Companion.getEmpty()) {
                            // The default branch differs from branch 2 only in the ClickLambda
                            // index, the trace key and the label lambda.
                            clickHandler = new ClickLambda(onClick, 7);
                            $composer.updateRememberedValue(clickHandler);
                        }
                        ButtonKt.TextButton((Function0) clickHandler, null, false, null, null, null, null, null, null, SyviVikLambdas3.INSTANCE.getLambda$1095584338$s_component_syvivik_optRelease(), $composer, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
