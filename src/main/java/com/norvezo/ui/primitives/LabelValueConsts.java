/*
 * A stateless singleton exposing four SpanStyle getters. Each getter reads the CoreUiTypography
 * supplied through CoreUiLocals and returns one of its label spans: title or value, in normal or
 * large size. Because each getter consumes a composition local, it needs the caller's Composer and
 * returns whatever typography is provided at that point of the composition. A trace event is
 * wrapped around each lookup only while tracing is active.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.SpanStyle;

import coreui.CoreUiLocals;
import coreui.CoreUiTypography;

public final class LabelValueConsts {
    /**
     * Holds no fields, so sharing the single instance is harmless; results depend only on the
     * Composer passed in.
     */
    public static final LabelValueConsts INSTANCE = new LabelValueConsts();

    public final SpanStyle getTitleSpanStyleDefault(Composer composer, int $changed) {
        // The start and end trace calls are guarded by the same check, so they pair up around the
        // consume call only when a trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(520938067, $changed, -1, "com.norvezo.ui.primitives.Labels.LabelValueConsts.getTitleSpanStyleDefault (Labels.kt:37)");
        }
        // consume returns the value provided closest to this point in the composition, so a
        // subtree that provides its own typography gets its own spans; the cast expects the local
        // to hold a CoreUiTypography.
        SpanStyle labelTitleSpan = ((CoreUiTypography) composer.consume(CoreUiLocals.getLocalCoreUiTypography())).getLabelTitleSpan();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return labelTitleSpan;
    }

    /**
     * Same lookup as getTitleSpanStyleDefault, but it returns the large title span under its own
     * trace key.
     */
    public final SpanStyle getTitleSpanStyleDefaultLarge(Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1990860518, $changed, -1, "com.norvezo.ui.primitives.Labels.LabelValueConsts.getTitleSpanStyleDefaultLarge (Labels.kt:43)");
        }
        SpanStyle labelTitleLargeSpan = ((CoreUiTypography) composer.consume(CoreUiLocals.getLocalCoreUiTypography())).getLabelTitleLargeSpan();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return labelTitleLargeSpan;
    }

    /**
     * Returns the value span rather than the title span, using the same consume-and-trace steps.
     */
    public final SpanStyle getValueSpanStyleDefault(Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-491485204, $changed, -1, "com.norvezo.ui.primitives.Labels.LabelValueConsts.getValueSpanStyleDefault (Labels.kt:40)");
        }
        SpanStyle labelValueSpan = ((CoreUiTypography) composer.consume(CoreUiLocals.getLocalCoreUiTypography())).getLabelValueSpan();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return labelValueSpan;
    }

    /**
     * Large counterpart of getValueSpanStyleDefault.
     */
    public final SpanStyle getValueSpanStyleDefaultLarge(Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1966943455, $changed, -1, "com.norvezo.ui.primitives.Labels.LabelValueConsts.getValueSpanStyleDefaultLarge (Labels.kt:46)");
        }
        SpanStyle labelValueLargeSpan = ((CoreUiTypography) composer.consume(CoreUiLocals.getLocalCoreUiTypography())).getLabelValueLargeSpan();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return labelValueLargeSpan;
    }
}
