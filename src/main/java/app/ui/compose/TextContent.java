/*
 * Provides text lambdas for several screens, chosen by version and built around the single
 * captured string. The composable versions share one pattern: they read the changed int from the
 * second argument and ask the composer whether to execute. They wrap the body in trace events
 * while tracing runs, and otherwise skip to the group end. Version 1 is the exception: it treats
 * the two arguments as a JsonObject and a property name and returns the serializer's result
 * instead of Unit. Versions 3, 6 and 7 substitute a value when the string is null.
 */
package app.ui.compose;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.google.android.gms.internal.mlkit_vision_barcode.W0_2;
import com.google.gson.JsonObject;
import com.norvezo.common.reading.core.AssetDataSerializer;
import com.norvezo.reader.spy.SpyActivity;

import app.ui.primitives.RdcLabels;

/**
 * Text content lambdas; {@code version} selects which one is rendered.
 */
public final class TextContent implements t9.p_2 {
    /**
     * Versions 0 to 9 have their own branches. Any other value renders plain text through the
     * default branch.
     */
    public final int version;
    public final String text;

    public TextContent(String text, int version) {
        this.version = version;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Versions 6 and 7 use fallback in place of a null text, so Text never receives null
        // there.
        String fallback = "";
        // label is a working copy of text. Only version 3 reassigns it, so the field keeps its
        // value across calls.
        String label = this.text;
        // This flag is never set to true, so each skip test reduces to whether the low two bits of
        // the changed int differ from 2.
        boolean defaultExecute = false;
        switch (version) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Worked example: for intValue 2, (2 & 3) equals 2, so the first argument is
                    // false and intValue & 1 is 0, which lets the composer skip. For intValue 3, 3
                    // differs from 2, so the body must run.
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultExecute, intValue & 1)) {
                        // traceEventStart and traceEventEnd are guarded by the same check and must
                        // stay paired. The integer key and the label identify this group in
                        // traces.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1825440956, intValue, -1,
                                    "com.norvezo.reader.ui.compose.RouteNameSelectableMenuItem.<anonymous> (SelectableMenuItem.kt:157)");
                        }
                        // Only the font weight is set, to medium. The remaining arguments and the
                        // trailing mask leave every other style property at its default.
                        TextStyle style = new TextStyle(0L, 0L, FontWeight.Companion.getMedium(), null, null,
                                null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0,
                                0, null, 16777211, null);
                        // The style goes in near the end of the argument list. The trailing ints
                        // are the composer flags and the default mask for the omitted arguments.
                        TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, style, composer, 0, 12582912, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Reached when the composer allows skipping. skipToGroupEnd moves past
                        // this group's stored content, so the earlier output stays in place.
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                // Not a composable path: p1 must be a JsonObject and p2 a String. The serializer's
                // return value goes back to the caller in place of Unit.
                return AssetDataSerializer.serializeProperty(label, (JsonObject) p1, (String) p2);
            case 2:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultExecute, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(759676275, intValue, -1,
                                    "com.norvezo.reader.rdc.activity.composable.fields.RdcPhotoField.<anonymous>.<anonymous> (RenderMultiplePhotoField.kt:148)");
                        }
                        // Renders label through the shared RdcLabels ErrorText, passing the fixed
                        // flag value 48 as is.
                        RdcLabels.INSTANCE.ErrorText(label, composer, 48);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultExecute, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1636886319, intValue, -1,
                                    "com.norvezo.reader.screens.progresstracking.ErrorDialog.<anonymous> (ProgressTracking.kt:413)");
                        }
                        // Without a message, fall back to a string resource
                        if (label == null) {
                            // This call and the empty group below use different group keys, so the
                            // composer can tell which path ran when the message switches between
                            // null and present.
                            label = W0_2.n(composer, 1089723773, 2131822253, composer, 6);
                        } else {
                            // Opens and closes an empty replaceable group, so the non-null path
                            // also leaves a group at this position in the slot table.
                            composer.startReplaceGroup(1089723401);
                            composer.endReplaceGroup();
                        }
                        // The text color is read from the theme's error color through
                        // MaterialTheme during composition.
                        TextKt.Text_Nvy7gAk(label, null, MaterialTheme.INSTANCE.getColorScheme(composer, 6).getError_0d7_KjU(), null, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    SpyActivity.Companion companion = SpyActivity.Companion;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultExecute, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(105349709, intValue, -1,
                                    "com.norvezo.reader.spy.SpyActivity.SpyTabs.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpyActivity.kt:261)");
                        }
                        // This branch uses the Material Text rather than the Material3 one. Its
                        // parameter list differs, so the argument positions do not line up with
                        // the other branches.
                        androidx.compose.material.TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultExecute, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(770465501, intValue, -1,
                                    "com.norvezo.reader.bravarix.ui.RouteItemFilter.RouteNameFilterSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RouteItemFilter.kt:697)");
                        }
                        // Versions 5, 8 and 9 and the default branch render the captured text with
                        // default styling and no null substitution. They differ only in trace key
                        // and label.
                        TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultExecute, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-318187264, intValue, -1,
                                    "com.norvezo.ui.primitives.FormInput.TransformableTextField.<anonymous>.<anonymous> (FormInput.kt:676)");
                        }
                        // Versions 6 and 7 render the same way and differ only in trace key and
                        // label. Both replace a null text with fallback before calling Text.
                        TextKt.Text_Nvy7gAk(label != null ? label : fallback, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultExecute, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1154982207, intValue, -1,
                                    "com.norvezo.ui.primitives.FormInput.TransformableTextField.<anonymous>.<anonymous> (FormInput.kt:679)");
                        }
                        TextKt.Text_Nvy7gAk(label != null ? label : fallback, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultExecute, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1955259403, intValue, -1,
                                    "com.norvezo.ui.primitives.FormInput.DecimalInput.<anonymous>.<anonymous> (FormInput.kt:285)");
                        }
                        TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultExecute, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(41916002, intValue, -1,
                                    "com.norvezo.ui.primitives.FormInput.DecimalInput.<anonymous>.<anonymous> (FormInput.kt:306)");
                        }
                        TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : defaultExecute, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1708409469, intValue, -1,
                                    "com.norvezo.ui.primitives.FormInput.TextInput.<anonymous>.<anonymous> (FormInput.kt:383)");
                        }
                        TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
