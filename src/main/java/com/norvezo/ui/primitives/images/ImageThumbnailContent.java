/*
 * Keeps every argument of an Images.ImageThumbnail_iKREQrQ call so that Compose can rerun it later
 * with a fresh Composer. The rerun passes back the same alpha, uri, data, offset, width, height,
 * padding and callback that the first call used.
 */
package com.norvezo.ui.primitives.images;

import android.net.Uri;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageThumbnailContent implements Function2 {
    public final Images images;
    public final float alpha;
    public final Uri uri;
    public final Object data;
    public final long offset;
    public final int width;
    public final int height;
    public final PaddingValues padding;
    public final Function0 callback;
    public final int changedFlags;
    public final int defaultFlags;

    public ImageThumbnailContent(Images images, float alpha, Uri uri, Object data, long offset, int width, int height, PaddingValues padding, Function0 callback, int changedFlags, int defaultFlags) {
        this.images = images;
        this.alpha = alpha;
        this.uri = uri;
        this.data = data;
        this.offset = offset;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit forces the rerun, so stored flags of 0 become 1 before
        // updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        images.ImageThumbnail_iKREQrQ(alpha, uri, data, offset, width, height, padding, callback, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
