/*
 * Replays an Images.LoadedImage call for Compose. The constructor stores the arguments, and invoke
 * sends them back unchanged with the Composer it receives. Only the changed flags differ between
 * the original call and the replay, and the two default flags stay as given.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for LoadedImage. It holds the same values as the call, including the Function1 and
 * Function0 callbacks, and replays them in that order.
 */
public final class LoadedImageContent implements Function2 {
    public final Images images;
    public final int resId;
    public final Modifier modifier;
    public final Function1 onLoad;
    public final PaddingValues padding;
    /**
     * Kept boxed and passed on as an Integer, so a null count reaches LoadedImage without being
     * unboxed in this class.
     */
    public final Integer count;
    public final Function0 callback;
    public final int changedFlags;
    public final int defaultFlags;

    public LoadedImageContent(Images images, int resId, Modifier modifier, Function1 onLoad, PaddingValues padding, Integer count, Function0 callback, int changedFlags, int defaultFlags) {
        this.images = images;
        this.resId = resId;
        this.modifier = modifier;
        this.onLoad = onLoad;
        this.padding = padding;
        this.count = count;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is set to force recomposition, so stored flags of 8 become 9.
        // updateChangedFlags then converts them for the restarted call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        images.LoadedImage(resId, modifier, onLoad, padding, count, callback, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
