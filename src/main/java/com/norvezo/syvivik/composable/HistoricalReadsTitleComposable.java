/*
 * Draws the body of two small text composables, chosen by classId, from the captured text, colour
 * palette and typography. Branch 0 lays out a padded row holding a rotated icon from getPhone and
 * then the text, both tinted with the historical-reads title colour. Branch 1 draws only the text,
 * in the details primary blue with the read-history value style. Each branch skips its body when
 * Compose reports nothing to execute, and emits trace events only while tracing is on.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import theme.CoreUiColors;
import theme.CoreUiTypography;

public final class HistoricalReadsTitleComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors: the (colors, text, typography) order gives 0 and the (text,
     * colors, typography) order gives 1, so argument order alone picks the layout.
     */
    public final int classId;
    public final CoreUiColors $colors;
    public final String $text;
    public final CoreUiTypography $typography;

    public HistoricalReadsTitleComposable(CoreUiColors coreUiColors, String text, CoreUiTypography coreUiTypography) {
        this.classId = 0;
        this.$colors = coreUiColors;
        this.$text = text;
        this.$typography = coreUiTypography;
    }

    public HistoricalReadsTitleComposable(String text, CoreUiColors coreUiColors, CoreUiTypography coreUiTypography) {
        this.classId = 1;
        this.$text = text;
        this.$colors = coreUiColors;
        this.$typography = coreUiTypography;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Runs the body unless the two low bits of the incoming int equal 2, with bit 0
                // passed on as the second argument; for example 2 lets Compose skip, while 3
                // always executes.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1478986461, iIntValue, -1, "com.norvezo.syvivik.composable.ProgressTrackingScreen.PhoneTitleButton.<anonymous> (ProgressTrackingScreen.kt:143)");
                    }
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.PaddingKt.padding_VpY3zN4(companion, i1.j_2.constructor_impl(6), i1.j_2.constructor_impl(4));
                    androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
                    // Row measure policy: children are separated by a fixed gap, the group is
                    // centred horizontally and each child is centred vertically.
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.spacedBy_D5KLDUw(i1.j_2.constructor_impl(4), alignment.getCenterHorizontally()), alignment.getCenterVertically(), composer, 54);
                    int iCurrentCompositeKeyHashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padding);
                    androidx.compose.ui.node.f_2 nodeCompanion = androidx.compose.ui.node.g_2.Companion_2;
                    kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
                    // A node can only be emitted when the composer has an applier; otherwise
                    // invalidApplier is called and composition fails.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    // Opens the row node: on first composition a new node is built from the
                    // constructor, and on later passes the existing node is reused. It must be
                    // paired with the endNode call after the children.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The updater wraps the composer so node properties can be set in place; the
                    // calls below receive the measure policy, local map, key hash and materialized
                    // modifier computed above, and set_impl_2 applies the padded modifier to the
                    // row.
                    androidx.compose.runtime.Composer updater = androidx.compose.runtime.Updater.constructor_impl(composer);
                    androidx.camera.core.impl.N_2.y(nodeCompanion, updater, rowMeasurePolicy, updater, currentCompositionLocalMap);
                    androidx.compose.runtime.Updater.set_impl_2(updater, materializedModifier, androidx.compose.ui.layout.Z0_2.x(nodeCompanion, updater, iCurrentCompositeKeyHashCode, updater));
                    androidx.compose.ui.graphics.vector.ImageVector phone = o0.q_2.getPhone(m0.b_2.INSTANCE);
                    // The icon box is sized first and then rotated by 30 degrees, so the whole
                    // sized box is turned.
                    androidx.compose.ui.Modifier rotated = androidx.compose.ui.draw.RotateKt.rotate(SizeKt.size_3ABfNKs(companion, i1.j_2.constructor_impl(14)), 30.0f);
                    CoreUiColors coreUiColors = this.$colors;
                    // A null content description is passed, and the icon takes the same title
                    // colour that the text reads next, so icon and label share one tint.
                    IconKt.Icon_ww6aTOc(phone, null, rotated, coreUiColors.getHistoricalReadsItemTitle_0d7_KjU(), composer, 432, 0);
                    long historicalReadsItemTitle_0d7_KjU = coreUiColors.getHistoricalReadsItemTitle_0d7_KjU();
                    androidx.compose.ui.text.TextStyle readHistoryItemTitle = this.$typography.getReadHistoryItemTitle();
                    TextKt.Text_Nvy7gAk(this.$text, null, historicalReadsItemTitle_0d7_KjU, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, readHistoryItemTitle, composer, 0, 0, 131066);
                    // Closes the row node opened by startReusableNode; the icon and the text
                    // become its children in that order.
                    composer.endNode();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached when Compose decides the inputs are unchanged; the earlier output
                    // for this group is kept.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(705234202, iIntValue2, -1, "com.norvezo.syvivik.composable.ProgressTrackingScreen.SelectablePhoneText.<anonymous>.<anonymous> (ProgressTrackingScreen.kt:118)");
                    }
                    // Unlike branch 0 there is no row and no icon: the text is drawn directly in
                    // the details primary blue with the read-history value style.
                    TextKt.Text_Nvy7gAk(this.$text, null, this.$colors.getDetailsPrimaryBlue_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, this.$typography.getReadHistoryItemValue(), composer2, 0, 0, 131066);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
