/*
 * Replays a PhotoDetailContent call: the photo, the Function2 click handler, the modifier,
 * elevation, the isAttached flag and the content lambda held in the fields are passed back
 * unchanged with the composer given to invoke. Unlike the other restart lambdas here it has a
 * single target, so there is no classId switch.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvezo.domain.GeotaggedPhoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart scope that recomposes {@link PhotoDetailContentKt#PhotoDetailContent}.
 */
public final class PhotoDetailLambda implements Function2 {
    public final GeotaggedPhoto photo;
    public final Function2 tileOnClick;
    public final Modifier modifier;
    public final float elevation;
    public final boolean isAttached;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public PhotoDetailLambda(GeotaggedPhoto photo, Function2 tileOnClick, Modifier modifier, float elevation, boolean isAttached, Function2 content, int changed, int defaults) {
        this.photo = photo;
        this.tileOnClick = tileOnClick;
        this.modifier = modifier;
        this.elevation = elevation;
        this.isAttached = isAttached;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, as in the other restart
        // lambdas in this package; the default mask goes through untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PhotoDetailContentKt.PhotoDetailContent(photo, tileOnClick, modifier, elevation, isAttached, content, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
