/*
 * Replays an Images ImageThumbnail_iKREQrQ call: invoke hands the stored angle, Uri, Object image
 * source, long, two drawable ids, PaddingValues and retry callback back in constructor order, with
 * the composer passed to invoke. The stored changed flags get bit 0 set and pass through
 * updateChangedFlags; the default mask is forwarded unchanged.
 */
package com.norvezo.ui.primitives.images;

import android.net.Uri;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart scope that recomposes {@link Images#ImageThumbnail_iKREQrQ}.
 */
public final class ThumbnailImageLambda implements Function2 {
    public final Images owner;
    public final float angle;
    public final Uri imageUri;
    /**
     * Object-typed, forwarded without a cast next to the Uri.
     */
    public final Object imageUrl;
    public final long noRotation;
    public final int drawableThumbnail;
    public final int drawableError;
    /**
     * A PaddingValues, forwarded as the seventh argument.
     */
    public final PaddingValues modifier;
    public final Function0 retryAttempt;
    public final int changed;
    public final int defaults;

    /**
     * Takes $changed and $default and keeps them as changed and defaults for the replay.
     */
    public ThumbnailImageLambda(Images owner, float angle, Uri imageUri, Object imageUrl, long noRotation, int drawableThumbnail, int drawableError, PaddingValues modifier, Function0 retryAttempt, int $changed, int $default) {
        this.owner = owner;
        this.angle = angle;
        this.imageUri = imageUri;
        this.imageUrl = imageUrl;
        this.noRotation = noRotation;
        this.drawableThumbnail = drawableThumbnail;
        this.drawableError = drawableError;
        this.modifier = modifier;
        this.retryAttempt = retryAttempt;
        this.changed = $changed;
        this.defaults = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        owner.ImageThumbnail_iKREQrQ(angle, imageUri, imageUrl, noRotation, drawableThumbnail, drawableError, modifier, retryAttempt, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
