/*
 * Draws resource-backed pictures in Jetpack Compose: IconAny and IconVector hand a painter and a
 * tint to the Material 3 Icon, while ImageAny and ImageVector hand an image and an optional
 * ColorFilter to foundation Image. Every method takes the same path: open a restart group, fold
 * each parameter's change state into a $dirty bit set, let the composer decide whether the body
 * may be skipped, resolve defaults, draw, then close the group and register an IconRestartLambda
 * or ImageRestartLambda that calls the same method again with the resolved arguments. The "Any"
 * methods load through painterResource and register restart id 1, the "Vector" ones load an
 * ImageVector and register id 0.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

public final class CoreIcons {
    public static final CoreIcons INSTANCE = new CoreIcons();

    public final void IconAny_FNF3uiM(Modifier modifier, int drawableResId, long tint, Composer composer, int changed, int $default) {
        // startRestartGroup returns the composer that the rest of the method must use, hence the
        // reassignment; endRestartGroup closes the group on both the drawn and the skipped path.
        composer = composer.startRestartGroup(-1104554657);
        // Only bits 0 and 2 of $default are read: value 1 means modifier was omitted, value 4 that
        // tint was; the resource id has no default.
        int modifierDefault = $default & 1;
        int $dirty;
        Modifier modifier3;
        // Each parameter owns two bits in $dirty: modifier uses 2 for unchanged and 4 for changed,
        // the resource id 16 and 32, tint 128 and 256. If the caller already filled a parameter's
        // bits in changed, no comparison is made; an omitted modifier is marked 6 and an omitted
        // tint 128, so neither counts as changed.
        if (modifierDefault != 0) {
            $dirty = changed | 6;
            modifier3 = modifier;
        } else if ((changed & 6) == 0) {
            modifier3 = modifier;
            $dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier3 = modifier;
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= composer.changed(drawableResId) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= ($default & 4) == 0 && composer.changed(tint) ? 256 : 128;
        }
        // The first argument is false only when bit 0 is clear and the low bit of every pair is
        // set. Example: changed 0, modifier omitted (6), same resource id (16), same tint (128)
        // gives $dirty 150, and 150 & 147 = 146, so the composer may skip; a new resource id gives
        // 6|32|128 = 166, 166 & 147 = 130, and the body runs.
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            // Defaults get their own group so a restart can keep them: when bit 0 of changed is
            // set and the composer reports stored defaults still valid, the group is skipped and
            // the tint handed back by IconRestartLambda, already resolved, is used as is.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    // Clearing mask 896 leaves tint's slot at zero, so a defaulted tint, taken
                    // from the composition rather than from the caller, is not reported to Icon as
                    // unchanged.
                    $dirty &= -897;
                }
            } else {
                modifier3 = modifierDefault != 0 ? Modifier.Companion : modifier3;
                if (($default & 4) != 0) {
                    tint = ((Color) composer.consume(ContentColorKt.getLocalContentColor())).unbox_impl();
                    $dirty &= -897;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1104554657, $dirty, -1, "com.norvezo.ui.primitives.images.CoreIcons.IconAny (CoreIcons.kt:44)");
            }
            // Child flags are rebuilt from $dirty. Resource bits shifted right 3 and masked with
            // 14 become painterResource's first slot (16 to 2, 32 to 4). For Icon, modifier bits
            // shifted left 6 land in its third slot (mask 896), tint bits shifted left 3 in its
            // fourth (mask 7168), and 48 marks the constant "Icon" description as static.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(drawableResId, composer, $dirty >> 3 & 14), "Icon", modifier3, tint, composer,
                    Painter.$stable | 48 | $dirty << 6 & 896 | $dirty << 3 & 7168, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope was kept for this group; otherwise
        // the scope gets a lambda that calls IconAny again with restart id 1, carrying modifier3
        // and tint as resolved above.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconRestartLambda(this, modifier3, drawableResId, tint, changed, $default, 1));
        }
    }

    public final void IconVector_FNF3uiM(Modifier modifier, int vectorResId, long tint, Composer composer, int changed, int $default) {
        composer = composer.startRestartGroup(1591438522);
        int modifierDefault = $default & 1;
        int $dirty;
        Modifier modifier3;
        if (modifierDefault != 0) {
            $dirty = changed | 6;
            modifier3 = modifier;
        } else if ((changed & 6) == 0) {
            modifier3 = modifier;
            $dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier3 = modifier;
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= composer.changed(vectorResId) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= ($default & 4) == 0 && composer.changed(tint) ? 256 : 128;
        }
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    $dirty &= -897;
                }
            } else {
                modifier3 = modifierDefault != 0 ? Modifier.Companion : modifier3;
                if (($default & 4) != 0) {
                    tint = ((Color) composer.consume(ContentColorKt.getLocalContentColor())).unbox_impl();
                    $dirty &= -897;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1591438522, $dirty, -1, "com.norvezo.ui.primitives.images.CoreIcons.IconVector (CoreIcons.kt:33)");
            }
            // vectorResource takes the id as its second argument, so $dirty & 112 keeps the id
            // bits in place while 6 marks the ImageVector.Companion receiver static;
            // rememberVectorPainter keeps one painter across recompositions of the same vector.
            IconKt.Icon_ww6aTOc_3(VectorPainterKt.rememberVectorPainter(VectorResources_androidKt.vectorResource(ImageVector.Companion,
                    vectorResId, composer, $dirty & 112 | 6), composer, 0), "Icon", modifier3, tint, composer,
                    VectorPainter.$stable | 48 | $dirty << 6 & 896 | $dirty << 3 & 7168, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconRestartLambda(this, modifier3, vectorResId, tint, changed, $default, 0));
        }
    }

    /**
     * Unlike the icon methods there is no defaults group: the defaults are constants,
     * Modifier.Companion and a null ColorFilter, applied only inside the branch that draws.
     */
    public final void ImageAny(Modifier modifier, int drawableResId, ColorFilter colorFilter, Composer composer, int changed, int $default) {
        composer = composer.startRestartGroup(538392381);
        int modifierDefault = $default & 1;
        int $dirty;
        Modifier modifier3;
        if (modifierDefault != 0) {
            $dirty = changed | 6;
            modifier3 = modifier;
        } else if ((changed & 6) == 0) {
            modifier3 = modifier;
            $dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier3 = modifier;
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= composer.changed(drawableResId) ? 32 : 16;
        }
        int colorFilterDefault = $default & 4;
        ColorFilter colorFilter2;
        if (colorFilterDefault != 0) {
            // An omitted colorFilter is marked 384 without any comparison; its low bit 128 is set,
            // so it never by itself makes the body run.
            $dirty |= 384;
            colorFilter2 = colorFilter;
        } else if ((changed & 384) == 0) {
            colorFilter2 = colorFilter;
            $dirty |= composer.changed(colorFilter) ? 256 : 128;
        } else {
            colorFilter2 = colorFilter;
        }
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier3 = Modifier.Companion;
            }
            if (colorFilterDefault != 0) {
                colorFilter2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(538392381, $dirty, -1, "com.norvezo.ui.primitives.images.CoreIcons.ImageAny (CoreIcons.kt:23)");
            }
            // Image's last argument 56 (8+16+32) requests defaults for its fourth to sixth
            // parameters, alignment, content scale and alpha, so the null, null and 0.0F passed
            // there are not used; colorFilter bits shifted left 12 land in the seventh slot (mask
            // 3670016, 128 becomes 524288).
            ImageKt.Image(PainterResources_androidKt.painterResource(drawableResId, composer, $dirty >> 3 & 14), "Icon", modifier3, null, null, 0.0F, colorFilter2, composer,
                    Painter.$stable | 48 | $dirty << 6 & 896 | $dirty << 12 & 3670016, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ImageRestartLambda(this, modifier3, drawableResId, colorFilter2, changed, $default, 1));
        }
    }

    public final void ImageVector(Modifier modifier, int vectorResId, ColorFilter colorFilter, Composer composer, int changed, int $default) {
        composer = composer.startRestartGroup(438756876);
        int modifierDefault = $default & 1;
        int $dirty;
        Modifier modifier3;
        if (modifierDefault != 0) {
            $dirty = changed | 6;
            modifier3 = modifier;
        } else if ((changed & 6) == 0) {
            modifier3 = modifier;
            $dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier3 = modifier;
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= composer.changed(vectorResId) ? 32 : 16;
        }
        int colorFilterDefault = $default & 4;
        ColorFilter colorFilter2;
        if (colorFilterDefault != 0) {
            $dirty |= 384;
            colorFilter2 = colorFilter;
        } else if ((changed & 384) == 0) {
            colorFilter2 = colorFilter;
            $dirty |= composer.changed(colorFilter) ? 256 : 128;
        } else {
            colorFilter2 = colorFilter;
        }
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier3 = Modifier.Companion;
            }
            if (colorFilterDefault != 0) {
                colorFilter2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(438756876, $dirty, -1, "com.norvezo.ui.primitives.images.CoreIcons.ImageVector (CoreIcons.kt:18)");
            }
            // The ImageVector overload of Image keeps the same slot layout, but the first slot
            // gets no stability bits, and the content description here is empty rather than
            // "Icon".
            ImageKt.Image(VectorResources_androidKt.vectorResource(ImageVector.Companion, vectorResId, composer, $dirty & 112 | 6),
                    "", modifier3, null, null, 0.0F, colorFilter2, composer, $dirty << 6 & 896 | 48 | $dirty << 12 & 3670016, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ImageRestartLambda(this, modifier3, vectorResId, colorFilter2, changed, $default, 0));
        }
    }
}
