/*
 * Restart callback for two photo-detail composables. It stores every argument of the original call
 * together with its changed and default bit masks. When the scope is re-run, it calls the same
 * composable again with those stored values. The two constructors differ only in parameter order,
 * matching each target's signature, and each one fixes the variant.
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

public final class PhotoDetailRecomposeLambda implements Function2 {
    public final int variant;
    /**
     * Changed mask from the original call. Before re-running, invoke sets its lowest bit and
     * passes it through updateChangedFlags.
     */
    public final int $$changed;
    public final Function2 $content$inlined;
    public final Function2 $content$inlined2;
    /**
     * Default mask from the original call, passed on unchanged so that parameters omitted
     * originally still take their defaults.
     */
    public final int $$default;
    public final GeotaggedPhoto $photo;
    public final Function0 $onBack;
    public final Modifier $modifier;

    public PhotoDetailRecomposeLambda(GeotaggedPhoto photo, Function0 onBack, Function2 content, Function2 content2, Modifier modifier, int changed, int defaults) {
        this.variant = 0;
        this.$photo = photo;
        this.$onBack = onBack;
        this.$content$inlined = content;
        this.$content$inlined2 = content2;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Variant 1 takes onBack after the two content lambdas, matching the parameter order of
     * LocationPhotoDetailScreen.
     */
    public PhotoDetailRecomposeLambda(GeotaggedPhoto photo, Function2 content, Function2 content2, Function0 onBack, Modifier modifier, int changed, int defaults) {
        this.variant = 1;
        this.$photo = photo;
        this.$content$inlined = content;
        this.$content$inlined2 = content2;
        this.$onBack = onBack;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    // restarts PhotoDetailsCard (variant 0) or LocationPhotoDetailScreen on recomposition
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming changed value from the second argument is read and discarded; only
                // the stored mask, with bit 1 set, is used.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LocateMeterPhotoCardKt.PhotoDetailsCard(this.$photo, this.$onBack, this.$content$inlined, this.$content$inlined2, this.$modifier, composer, updatedFlags, this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LocationPhotoDetailScreenKt.LocationPhotoDetailScreen(this.$photo, this.$content$inlined, this.$content$inlined2, this.$onBack, this.$modifier, composer2, updatedFlags2, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
