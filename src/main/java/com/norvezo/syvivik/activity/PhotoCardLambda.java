/*
 * Re-enters one of two photo-detail composables with the captured photo, close callback, content
 * and actions slots, modifier and flags whenever Compose invokes it with a Composer. The
 * constructor used fixes variant. The one taking onClose second yields 0 and restarts
 * PhotoDetailsCard; the one taking onClose fourth yields 1 and restarts LocationPhotoDetailScreen.
 * Each composable receives its arguments in its own parameter order.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvezo.domain.GeotaggedPhoto;
import com.norvezo.ui.primitives.images.LocationPhotoDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhotoCardLambda implements Function2 {
    // Selects which composable invoke restarts
    public final int variant;
    public final GeotaggedPhoto photo;
    public final Function0 onClose;
    public final Function2 content;
    public final Function2 actions;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The two constructors differ only in where the Function0 sits among the parameters, and that
     * position alone decides which composable invoke restarts.
     */
    public PhotoCardLambda(GeotaggedPhoto photo, Function0 onClose, Function2 content, Function2 actions, Modifier modifier, int changed, int defaults) {
        this.variant = 0;
        this.photo = photo;
        this.onClose = onClose;
        this.content = content;
        this.actions = actions;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public PhotoCardLambda(GeotaggedPhoto photo, Function2 content, Function2 actions, Function0 onClose, Modifier modifier, int changed, int defaults) {
        this.variant = 1;
        this.photo = photo;
        this.content = content;
        this.actions = actions;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into changed before updateChangedFlags, while defaults is passed
                // through unchanged.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LocateMeterPhotoCardKt.PhotoDetailsCard(this.photo, this.onClose, this.content, this.actions, this.modifier, composer, iUpdateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This call mirrors the parameter order of the variant-1 constructor, with content
                // and actions placed before onClose.
                LocationPhotoDetailScreenKt.LocationPhotoDetailScreen(this.photo, this.content, this.actions, this.onClose, this.modifier, composer2, iUpdateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
