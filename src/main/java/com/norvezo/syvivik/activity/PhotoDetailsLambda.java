/*
 * Builds the surface of a photo-detail view in one of two forms chosen by variant. Each form reads
 * the theme's primary colour and the pinch_to_zoom string. It then draws a CoreUiSurface sized
 * according to wideLayout, whose content is a remembered lambda given the colour, a dispatcher,
 * the string, the content slot, the photo and the shared state. Variant 0 uses
 * LocateMeterPhotoCardKt's surface content with a ComposableLambdaDispatcher; any other variant
 * uses LocationPhotoDetailScreenKt's with an ImagesLambdaDispatcher. Each body runs only when the
 * changed flags permit, and otherwise skips to the end of its group.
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

import com.norvezo.domain.GeotaggedPhoto;
import com.norvezo.reader.bravarix.ui.ComposableLambdaDispatcher;
import com.norvezo.ui.primitives.images.ImagesLambdaDispatcher;
import com.norvezo.ui.primitives.images.LocationPhotoDetailScreenKt$SurfaceContent;

import coreui.CoreUiThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ids.StringIds;

public final class PhotoDetailsLambda implements Function2 {
    // Selects which lambda body invoke runs
    public final int variant;
    // Swaps the surface's width and height fractions
    public final boolean wideLayout;
    public final Function2 content;
    public final GeotaggedPhoto photo;
    public final MutableState state;

    public PhotoDetailsLambda(boolean wideLayout, Function2 content, GeotaggedPhoto photo, MutableState state, int variant) {
        this.variant = variant;
        this.wideLayout = wideLayout;
        this.content = content;
        this.photo = photo;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The flags are unboxed once, before the switch, and both branches test the same value.
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // For example, flags 2 give 2 & 3 = 2 and allow skipping, while flags 0 make the
                // first argument true and the surface is drawn.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1709455869, iIntValue, -1, "com.norvezo.syvivik.activity.PhotoDetailsCard.<anonymous> (LocateMeterPhotoCard.kt:56)");
                    }
                    // Reading the colour scheme through the composer ties the colour to the
                    // MaterialTheme in effect at this point.
                    long primary = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getPrimary_0d7_KjU();
                    String strStringResource = StringResources_androidKt.stringResource(StringIds.pinch_to_zoom, composer, 0);
                    // A new dispatcher is constructed on each run of this body; it is passed into
                    // the content lambda rather than remembered.
                    ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(25);
                    Modifier.Companion companion = Modifier.Companion;
                    boolean wide = this.wideLayout;
                    // Width is applied first, then height. With wideLayout true the surface fills
                    // 96% of the width and 80% of the height; with it false, 80% of the width and
                    // 96% of the height.
                    CoreUiThemeKt.CoreUiSurface(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion, wide ? 0.96f : 0.8f), wide ? 0.8f : 0.96f), ComposableLambdaKt.rememberComposableLambda(1177995483, true, new LocateMeterPhotoCardKt$SurfaceContent(primary, dispatcher, strStringResource, this.content, this.photo, this.state), composer, 54), composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant other than 0 takes this branch.
            default:
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-273050245, iIntValue, -1, "com.norvezo.ui.primitives.images.LocationPhotoDetailScreen.<anonymous> (LocationPhotoDetailScreen.kt:51)");
                    }
                    long primary2 = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getPrimary_0d7_KjU();
                    String strStringResource2 = StringResources_androidKt.stringResource(StringIds.pinch_to_zoom, composer, 0);
                    ImagesLambdaDispatcher dispatcher2 = new ImagesLambdaDispatcher(3);
                    Modifier.Companion companion2 = Modifier.Companion;
                    boolean wide2 = this.wideLayout;
                    // This branch uses the same sizing rule and the same remember key as variant
                    // 0; only the surface-content class and the dispatcher type differ.
                    CoreUiThemeKt.CoreUiSurface(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion2, wide2 ? 0.96f : 0.8f), wide2 ? 0.8f : 0.96f), ComposableLambdaKt.rememberComposableLambda(1177995483, true, new LocationPhotoDetailScreenKt$SurfaceContent(primary2, dispatcher2, strStringResource2, this.content, this.photo, this.state), composer, 54), composer, 48, 0);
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
