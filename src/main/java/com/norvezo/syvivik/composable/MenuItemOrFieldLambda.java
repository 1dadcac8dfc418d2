/*
 * Composable body with two renderings over one captured object, chosen by caseIndex. Case 0 casts
 * it to MenuItem2 and draws its title as a medium label in the onPrimary colour. Any other index
 * casts it to MutableState and shows a ReaderCodesTextFieldInput bound to it. If the captured
 * object's type does not fit its branch, invoke fails with ClassCastException.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.MaterialTheme;

import com.norvezo.ui.primitives.PrimitiveLabels;
import app.menu.MenuItem2;

public final class MenuItemOrFieldLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    /**
     * Typed only as Object. The branch picked by caseIndex decides which cast is applied to it.
     */
    public final Object captured;

    public MenuItemOrFieldLambda(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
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
                // A value of 2 in the low two bits of the changed flags reports unchanged
                // parameters and lets the composer skip. For example, changed = 6 gives 6 & 3 = 2.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1975615231, intValue, -1, "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous>.<anonymous> (MeterReadingScreenMenuItems.kt:305)");
                    }
                    TextPrimitives textPrimitives = PrimitiveLabels.INSTANCE;
                    // The title is read each time this branch executes, not at construction.
                    String title = ((MenuItem2) this.captured).getTitle();
                    onPrimary_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getOnPrimary_0d7_KjU();
                    textPrimitives.LabelMedium_sW7UJKQ(title, onPrimary_0d7_KjU, null, null, composer, 24576, 12);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously emitted label in place.
                    composer.skipToGroupEnd();
                }
                unitInstance = kotlin.Unit.INSTANCE;
                break;
            default:
                composer = (androidx.compose.runtime.Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1173919644, intValue, -1, "com.norvezo.syvivik.composable.PreviewTextFieldWithChips.<anonymous> (ReaderCodes.kt:223)");
                    }
                    // The two rememberedValue reads use consecutive slots of this group, so they
                    // must run in the same order and number on every execution. A conditional read
                    // would misalign the cached objects.
                    Object objRememberedValue = composer.rememberedValue();
                    androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
                    if (objRememberedValue == composerCompanion.getEmpty()) {
                        // Built only while the slot is empty, on first composition, and reused by
                        // later recompositions.
                        objRememberedValue = new com.norvezo.reader.ui.views.IndexedAction(16);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) objRememberedValue;
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (objRememberedValue2 == composerCompanion.getEmpty()) {
                        objRememberedValue2 = new DebugSemanticsKeyMapper(21);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    kotlin.jvm.functions.Function1 semanticsBlock = (kotlin.jvm.functions.Function1) objRememberedValue2;
                    // The captured MutableState goes into ReaderCodesTextFieldInput together with
                    // the remembered action callback and semantics block. The null arguments are
                    // passed through as given.
                    ReaderCodesKt.ReaderCodesTextFieldInput((androidx.compose.runtime.MutableState) this.captured, null, actionCallback, true, null, null, semanticsBlock, composer, 1576326, 50);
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
