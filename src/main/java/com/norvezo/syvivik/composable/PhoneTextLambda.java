/*
 * Draws one of two text pieces for the progress tracking screen when invoked with a Composer and a
 * changed mask. Variant 0 lays out a row holding a rotated phone icon followed by the text, while
 * variant 1 draws the text alone. Colours come from the captured CoreUiColors and text styles from
 * CoreUiTypography. Both variants skip their work when the Composer reports that execution is not
 * needed.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

public final class PhoneTextLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final coreui.CoreUiColors data;
    public final String text;
    public final coreui.CoreUiTypography style;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The first argument is false only when the low two bits of changed equal 2.
                    // For example, changed 2 or 6 gives false, while 0, 1 or 3 gives true. The
                    // lowest bit is passed as the second argument.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // Tracing runs only while a trace is in progress, and this start must
                            // stay paired with the traceEventEnd after endNode.
                            ComposerKt.traceEventStart(1478986461, changed, -1,
                                    "com.norvezo.syvivik.composable.ProgressTrackingScreen.PhoneTitleButton.<anonymous> (ProgressTrackingScreen.kt:143)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // Padding is 6 horizontally and 4 vertically. The same 4 is reused as the
                        // gap between the row's items.
                        float horizontalPadding = l1.j_2.constructor_impl(6);
                        float spacing = 4;
                        Modifier paddedModifier = PaddingKt.padding_VpY3zN4(modifierCompanion,
                                horizontalPadding, l1.j_2.constructor_impl(spacing));
                        Alignment.Companion alignment = Alignment.Companion;
                        Alignment.Vertical centerVertically = alignment.getCenterVertically();
                        // Row items are spaced by 4 and centred vertically.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_D5KLDUw(l1.j_2.constructor_impl(spacing),
                                alignment.getCenterHorizontally()), centerVertically, composer, 54);
                        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
                        // Creating or reusing a node needs an applier, so invalidApplier is called
                        // when none is set.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // A new node is created only while the composer is inserting; otherwise
                        // the existing node is reused. Either path must be closed by endNode after
                        // the children are emitted.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer updater = Updater.constructor_impl(composer);
                        androidx.camera.core.impl.M_2.y(nodeCompanion, updater, measurePolicy, updater, localMap);
                        Updater.set_impl_2(updater, materializedModifier,
                                com.google.android.gms.internal.mlkit_vision_barcode.W0_2.t(nodeCompanion, updater, compositeKeyHash, updater));
                        // The icon from getPhone is sized 14, rotated 30 degrees and tinted with
                        // the historical-reads item title colour. It has no content description.
                        ImageVector phone = r0.q_2.getPhone(p0.b_2.INSTANCE);
                        Modifier iconModifier = RotateKt.rotate(SizeKt.size_3ABfNKs(modifierCompanion,
                                l1.j_2.constructor_impl(14)), 30.0F);
                        coreui.CoreUiColors colors = this.data;
                        IconKt.Icon_ww6aTOc(phone, null, iconModifier, colors.getHistoricalReadsItemTitle_0d7_KjU(), composer, 432, 0);
                        // The text takes the same title colour as the icon, so the two always
                        // match.
                        long titleColor = colors.getHistoricalReadsItemTitle_0d7_KjU();
                        TextStyle titleStyle = style.getReadHistoryItemTitle();
                        TextKt.Text_Nvy7gAk(text, null, titleColor, null, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
                        // Closes the row node, which makes the icon and the text its children.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When execution is not needed, the composer skips to the end of the group
                        // and keeps the earlier output.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(705234202, changed, -1,
                                    "com.norvezo.syvivik.composable.ProgressTrackingScreen.SelectablePhoneText.<anonymous>.<anonymous> (ProgressTrackingScreen.kt:118)");
                        }
                        // Variant 1 emits only a text, in the details primary blue with the
                        // read-history value style, and creates no layout node of its own.
                        long valueColor = this.data.getDetailsPrimaryBlue_0d7_KjU();
                        TextStyle valueStyle = style.getReadHistoryItemValue();
                        TextKt.Text_Nvy7gAk(text, null, valueColor, null, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 131066);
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

    /**
     * Selects variant 0, the icon-and-text row.
     */
    public PhoneTextLambda(coreui.CoreUiColors data, String text, coreui.CoreUiTypography style) {
        this.variant = 0;
        this.data = data;
        this.text = text;
        this.style = style;
    }

    /**
     * Selects variant 1, the plain value text. Its parameters differ from the other constructor
     * only in order.
     */
    public PhoneTextLambda(String text, coreui.CoreUiColors data, coreui.CoreUiTypography style) {
        this.variant = 1;
        this.text = text;
        this.data = data;
        this.style = style;
    }
}
