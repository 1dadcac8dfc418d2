/*
 * Content block of AllPhotosDialog. When the Composer decides to run it, it resolves the title
 * string and remembers two values: a loader built from the photo list, and a selection handler
 * built from the selection callback and that list. It then hands these, with the photos and the
 * dismiss callback, to PhotoGridKt.PhotoGridScreen_au3_HiA. The two remembered values sit in
 * consecutive slots, so their order must stay fixed across compositions.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.screens.replacements.ReplacementsDispatcher;
import com.norvezo.ui.primitives.images.PhotoGridKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AllPhotosDialogLambda implements Function2 {
    public final List $photoList;
    public final Function0 $onDismiss;
    public final Function1 $onPhotoSelected;
    public final List $photos;
    public final int $titleRes;

    public AllPhotosDialogLambda(int titleRes, List photos, List photoList, Function1 onPhotoSelected, Function0 onDismiss) {
        this.$titleRes = titleRes;
        this.$photos = photos;
        this.$photoList = photoList;
        this.$onPhotoSelected = onPhotoSelected;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // When the low two bits of changed equal 2 (parameters unchanged, not forced), the
        // composer may skip and jump to the group end. Any other value of those bits, or the
        // lowest bit set, makes the block run.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-594522073, changed, -1, "com.norvezo.ui.containers.AllPhotosDialog.<anonymous> (ImagePagers.kt:206)");
            }
            String title = R0.f_2.stringResource(this.$titleRes, composer, 0);
            List photoList = this.$photoList;
            boolean photoListChanged = composer.changedInstance(photoList);
            Object rememberedLoader = composer.rememberedValue();
            // The loader is rebuilt only when a different list instance arrives or the slot is
            // empty on first composition; otherwise the same loader object is reused.
            if (photoListChanged || rememberedLoader == Composer.Companion.getEmpty()) {
                rememberedLoader = new ImagePagersKt$AllPhotosDialog$1$1$1(photoList, null);
                composer.updateRememberedValue(rememberedLoader);
            }
            Function2 loader = (Function2) rememberedLoader;
            Function1 onPhotoSelected = this.$onPhotoSelected;
            // The non-short-circuit | makes both change checks run and record their current
            // values, even when the first check already reports a change.
            boolean selectionChanged = composer.changed(onPhotoSelected) | composer.changedInstance(photoList);
            Object rememberedOnSelect = composer.rememberedValue();
            if (selectionChanged || rememberedOnSelect == Composer.Companion.getEmpty()) {
                rememberedOnSelect = new ReplacementsDispatcher(15, onPhotoSelected, photoList);
                composer.updateRememberedValue(rememberedOnSelect);
            }
            Function1 onSelect = (Function1) rememberedOnSelect;
            float itemSize = i1.j_2.constructor_impl(80);
            // The grid receives $photos for display, while the loader and the selection handler
            // were built from $photoList; the modifier argument is null.
            PhotoGridKt.PhotoGridScreen_au3_HiA(title, this.$photos, loader, onSelect, this.$onDismiss, null, itemSize, composer, 1572864, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
