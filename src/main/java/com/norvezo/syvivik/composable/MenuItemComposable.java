/*
 * A two-argument composable body whose content depends on variant. Variant 0 renders a
 * PluginMenuItem title as a medium label in the theme's onPrimary colour. Any other value renders
 * ReaderCodesComposables.ReaderCodesTextFieldInput over a MutableState. Both paths let Compose
 * skip the body when shouldExecute returns false, and emit trace events only while tracing is
 * active.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.bravarix.screens.map.BravaRixMapStateSupplier;
import com.norvezo.ui.primitives.PrimitiveLabels;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import menu.PluginMenuItem;

public final class MenuItemComposable implements Function2 {
    public final int variant;
    /**
     * Untyped because its meaning depends on variant: a PluginMenuItem for 0 and a MutableState
     * otherwise. A mismatch fails the cast during composition.
     */
    public final Object content;

    public MenuItemComposable(Object content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This is the changed mask from the caller; its low bits feed shouldExecute, and the same
        // value goes to traceEventStart.
        int intValue = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1975615231, intValue, -1, "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous>.<anonymous> (MeterReadingScreenMenuItems.kt:306)");
                    }
                    PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ(((PluginMenuItem) this.content).getTitle(), MaterialTheme.INSTANCE.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(), null, null, composer, 24576, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping must still end the current group so the slot table stays aligned
                    // with the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1173919644, intValue, -1, "com.norvezo.syvivik.composable.PreviewTextFieldWithChips.<anonymous> (ReaderCodes.kt:223)");
                    }
                    // On first composition the slot holds Composer.Empty, so the supplier is built
                    // and stored; later recompositions get the same instance back.
                    Object next = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    Object bravaRixMapStateSupplier = next;
                    if (next == empty) {
                        BravaRixMapStateSupplier bravaRixMapStateSupplier2 = new BravaRixMapStateSupplier(15);
                        composer.updateRememberedValue(bravaRixMapStateSupplier2);
                        bravaRixMapStateSupplier = bravaRixMapStateSupplier2;
                    }
                    // Remembered slots are read by position, so this second read must stay after
                    // the first. Swapping them would hand each stored value to the other's cast.
                    Object next2 = composer.rememberedValue();
                    Object syviVikLambda = next2;
                    if (next2 == empty) {
                        SyviVikLambda syviVikLambda2 = new SyviVikLambda(2);
                        composer.updateRememberedValue(syviVikLambda2);
                        syviVikLambda = syviVikLambda2;
                    }
                    ReaderCodesComposables.ReaderCodesTextFieldInput((androidx.compose.runtime.MutableState) this.content, null, (Function0) bravaRixMapStateSupplier, true, null, null, (Function1) syviVikLambda, composer, 1576326, 50);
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
