/*
 * Restart lambda for FormLocalImagePager. It stores the image list, enabled flag, height,
 * indicator flag, optional initial page, click and page-change callbacks and both flag words from
 * one call, and it repeats that call when the composer invokes it. The list field points to the
 * same list object that was passed in, so later changes to that object show up on the repeat.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormLocalImagePagerContent implements Function2 {
    public final List $images;
    public final boolean $enabled;
    public final float $imagesHeight;
    public final boolean $showIndicator;
    /**
     * Boxed so that null can be captured and passed on unchanged.
     */
    public final Integer $initialPage;
    public final kotlin.jvm.functions.Function1 $onImageClick;
    public final kotlin.jvm.functions.Function4 $onPageChange;
    public final int $$changed;
    public final int $$default;

    public FormLocalImagePagerContent(List images, boolean enabled, float imagesHeight, boolean showIndicator, Integer initialPage, kotlin.jvm.functions.Function1 onImageClick, kotlin.jvm.functions.Function4 onPageChange, int changed, int defaults) {
        this.$images = images;
        this.$enabled = enabled;
        this.$imagesHeight = imagesHeight;
        this.$showIndicator = showIndicator;
        this.$initialPage = initialPage;
        this.$onImageClick = onImageClick;
        this.$onPageChange = onPageChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The composer's own flag argument is unboxed only to be dropped; a null value throws
        // NullPointerException and a non-Integer value throws ClassCastException.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ImagePagersKt.FormLocalImagePager_AFY4PWA(this.$images, this.$enabled, this.$imagesHeight, this.$showIndicator, this.$initialPage, this.$onImageClick, this.$onPageChange, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
