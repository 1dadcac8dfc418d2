/*
 * Renders one captured string in composition, with caseIndex choosing among three renderings. Case
 * 0 draws a medium label in the theme's onPrimary colour, case 1 draws plain Material 3 Text, and
 * any other index draws Text with a debug semantics modifier. Every branch follows the same
 * pattern: skip when the composer reports nothing changed, wrap the drawing in optional trace
 * events, and return Unit.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import com.norvezo.ui.primitives.PrimitiveLabels;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

public final class LabelTextLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction. The three branches carry trace labels from different source
     * locations, so one class serves all of them.
     */
    public final int caseIndex;
    public final String text;

    public LabelTextLambda(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer;
        int intValue;
        kotlin.Unit unitInstance;
        long onPrimary_0d7_KjU;
        switch (this.caseIndex) {
            case 0:
                composer = (androidx.compose.runtime.Composer) obj;
                intValue = (Integer) obj2;
                String str = text;
                // When the low two bits of the changed flags equal 2 (for example changed = 2),
                // the composer is told the parameters are unchanged and may skip. Other patterns,
                // such as 0 or 3, ask it to run. Bit 0 is passed on separately.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        // Trace start and end are each guarded by isTraceInProgress, so they only
                        // pair up while tracing is active.
                        androidx.compose.runtime.ComposerKt.traceEventStart(1793634949, intValue, -1, "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous> (MeterReadingScreenMenuItems.kt:45)");
                    }
                    TextPrimitives textPrimitives = PrimitiveLabels.INSTANCE;
                    // The colour is read from MaterialTheme inside composition, which ties the
                    // label colour to the current colour scheme.
                    onPrimary_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getOnPrimary_0d7_KjU();
                    textPrimitives.LabelMedium_sW7UJKQ(str, onPrimary_0d7_KjU, null, null, composer, 24576, 12);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping jumps to the end of this group, so what the previous composition
                    // emitted stays unchanged.
                    composer.skipToGroupEnd();
                }
                unitInstance = kotlin.Unit.INSTANCE;
                break;
            case 1:
                composer = (androidx.compose.runtime.Composer) obj;
                intValue = (Integer) obj2;
                String str2 = text;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1042928173, intValue, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:157)");
                    }
                    // Only the text and the composer are meaningful here. Every other Text
                    // argument is a null, 0 or false placeholder.
                    TextKt.Text_Nvy7gAk(str2, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unitInstance = kotlin.Unit.INSTANCE;
                break;
            default:
                composer = (androidx.compose.runtime.Composer) obj;
                intValue = (Integer) obj2;
                String str3 = text;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(698012428, intValue, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:160)");
                    }
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The semantics lambda is created only when this slot is empty, which happens
                    // on the group's first composition. After that it is cached with
                    // updateRememberedValue, so recompositions reuse one SyviVikLambda instead of
                    // allocating a new one.
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objRememberedValue = new SyviVikLambda(2);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    androidx.compose.ui.Modifier debugModifier = SemanticsUtilsKt.debugSemantics(modifierCompanion, (kotlin.jvm.functions.Function1) objRememberedValue);
                    // Unlike case 1, this call passes debugModifier as the modifier argument.
                    TextKt.Text_Nvy7gAk(str3, debugModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unitInstance = kotlin.Unit.INSTANCE;
                break;
        }
        return unitInstance;
    }
}
