/*
 * Builds the surface of a photo-detail dialog. The trace labels tie variant 0 to PhotoDetailsCard
 * and every other variant to LocationPhotoDetailScreen. Both branches read the theme's primary
 * color and the localized pinch-to-zoom text, then size a CoreUiSurface from the isWide flag. They
 * fill it with a remembered content lambda that receives the color, a fixed inner lambda, the
 * text, the caller's content, the photo and the zoom state. The branches differ only in the
 * content class and the inner lambda they create.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ids.StringIds;
import com.norvezo.domain.GeotaggedPhoto;
import com.norvezo.reader.bravarix.ui.ComposableSingletonLambda;
import com.norvezo.syvivik.composable.ComposableLambdaDispatcher2;
import com.norvezo.ui.primitives.images.DialogTitleContent;

import coreui.CoreUiComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoDetailSurfaceLambda implements Function2 {
    public final int variant;
    public final Function2 $content;
    public final boolean $isWide;
    public final GeotaggedPhoto $photo;
    /**
     * Zoom state handed on to the dialog content; this lambda itself never reads or writes it.
     */
    public final MutableState $zoomState;

    public PhotoDetailSurfaceLambda(boolean isWide, Function2 content, GeotaggedPhoto photo, MutableState zoomState, int variant) {
        this.variant = variant;
        this.$isWide = isWide;
        this.$content = content;
        this.$photo = photo;
        this.$zoomState = zoomState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        switch (variant) {
            case 0:
                // Skips the whole branch when the low two bits of changed equal 2 and the composer
                // allows skipping.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1709455869, changed, -1, "com.norvezo.syvivik.activity.PhotoDetailsCard.<anonymous> (LocateMeterPhotoCard.kt:56)");
                    }
                    // Only the primary color is kept, carried as a packed long rather than as a
                    // Color object.
                    long primary_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getPrimary_0d7_KjU();
                    String string = StringResources_androidKt.stringResource(StringIds.pinch_to_zoom, composer, 0);
                    // A new inner lambda is allocated on every execution of this branch; it is not
                    // remembered.
                    ComposableSingletonLambda composableSingletonLambda = new ComposableSingletonLambda(21);
                    // the wide layout swaps the width and height fractions
                    Modifier modifierFillMaxHeight = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, this.$isWide ? 0.96f : 0.8f), !this.$isWide ? 0.96f : 0.8f);
                    // The content lambda is remembered per position with its block refreshed each
                    // pass, so the surface sees one stable reference while the captured color,
                    // text and photo stay current.
                    CoreUiComposables.CoreUiSurface(modifierFillMaxHeight, ComposableLambdaKt.rememberComposableLambda(1177995483, true, new PhotoDetailsDialogContent(primary_0d7_KjU, composableSingletonLambda, string, this.$content, this.$photo, this.$zoomState), composer, 54), composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-273050245, changed, -1, "com.norvezo.ui.primitives.images.LocationPhotoDetailScreen.<anonymous> (LocationPhotoDetailScreen.kt:51)");
                    }
                    long primary_0d7_KjU2 = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getPrimary_0d7_KjU();
                    String string2 = StringResources_androidKt.stringResource(StringIds.pinch_to_zoom, composer, 0);
                    // This branch builds its inner lambda from ComposableLambdaDispatcher2 variant
                    // 29 and its content from DialogTitleContent, in place of the variant 0
                    // classes.
                    ComposableLambdaDispatcher2 composableLambdaDispatcher2 = new ComposableLambdaDispatcher2(29);
                    // As in variant 0, isWide true gives width fraction 0.96 and height 0.8, while
                    // false gives width 0.8 and height 0.96.
                    Modifier modifierFillMaxHeight2 = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, this.$isWide ? 0.96f : 0.8f), !this.$isWide ? 0.96f : 0.8f);
                    CoreUiComposables.CoreUiSurface(modifierFillMaxHeight2, ComposableLambdaKt.rememberComposableLambda(1177995483, true, new DialogTitleContent(primary_0d7_KjU2, composableLambdaDispatcher2, string2, this.$content, this.$photo, this.$zoomState), composer, 54), composer, 48, 0);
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
