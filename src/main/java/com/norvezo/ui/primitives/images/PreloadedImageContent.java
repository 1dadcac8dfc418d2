/*
 * Stores the arguments of an Images preloaded-image call so Compose can rerun it with a new
 * Composer. The kind field chooses between PreLoadedImage and PreloadedFilledImage. Both targets
 * take the same parameter list, so one set of fields serves either, and only the method called
 * differs. The boxed count and the callback are passed through untouched.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreloadedImageContent implements Function2 {
    // 0 restarts PreLoadedImage, any other value restarts PreloadedFilledImage
    public final int kind;
    public final Images images;
    public final int resourceId;
    public final Object data;
    public final boolean flag;
    public final PaddingValues padding;
    /**
     * A boxed Integer that is forwarded as is, so null reaches the target method unchanged.
     */
    public final Integer count;
    public final Function0 callback;
    public final int changedFlags;
    public final int defaultFlags;

    public PreloadedImageContent(Images images, int resourceId, Object data, boolean flag, PaddingValues padding, Integer count, Function0 callback, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.images = images;
        this.resourceId = resourceId;
        this.data = data;
        this.flag = flag;
        this.padding = padding;
        this.count = count;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing in 1 marks the rerun as forced, so stored flags of 2 become 3 before
                // updateChangedFlags rewrites them.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                images.PreLoadedImage(resourceId, data, flag, padding, count, callback, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Every kind except 0 goes here, so the filled variant runs for 1 as well as for any
            // other value.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                images.PreloadedFilledImage(resourceId, data, flag, padding, count, callback, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
