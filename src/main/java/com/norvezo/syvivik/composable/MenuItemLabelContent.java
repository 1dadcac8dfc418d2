/*
 * Draws one text string inside a composable group, with variant choosing the style. Variant 0 uses
 * the medium label from PrimitiveLabels in onPrimary, 1 uses plain material3 Text, and any other
 * value uses Text with a debugSemantics modifier. Each branch checks shouldExecute first and
 * otherwise calls skipToGroupEnd. Trace start and end are emitted only when tracing is on.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.norvezo.ui.primitives.PrimitiveLabels;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuItemLabelContent implements Function2 {

    public final int variant;
    /**
     * All three branches share this string; only its styling changes, so callers choose the look
     * through variant alone.
     */
    public final String text;

    public MenuItemLabelContent(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                // shouldExecute receives whether the low two bits of the changed mask differ from
                // 2, plus the lowest bit. When it returns false, nothing is drawn in this group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1793634949, intValue, -1, "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous> (MeterReadingScreenMenuItems.kt:45)");
                    }
                    // The colour is read from MaterialTheme during composition, so a theme change
                    // recolours the label on recomposition.
                    PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ(this.text, MaterialTheme.INSTANCE.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(), null, null, composer, 24576, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1042928173, intValue, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:157)");
                    }
                    // Unlike the label branch, no colour is passed here, so the text takes the
                    // default material3 styling.
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(698012428, intValue, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:160)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    Object next = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    Object syviVikLambda = next;
                    // The semantics lambda is built only on first composition and reused
                    // afterwards, so debugSemantics receives the same Function1 instance on every
                    // recomposition.
                    if (next == empty) {
                        syviVikLambda = new SyviVikLambda(19);
                        composer.updateRememberedValue(syviVikLambda);
                    }
                    // The modifier starts from the empty Modifier.Companion, so debugSemantics is
                    // the only modifier applied to this text.
                    TextKt.Text_Nvy7gAk(this.text, SemanticsUtilsKt.debugSemantics(modifier, (Function1) syviVikLambda), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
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
