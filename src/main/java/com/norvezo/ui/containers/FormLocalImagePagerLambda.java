/*
 * Restart block for ImagePagersKt.FormLocalImagePager_AFY4PWA. It holds the list, two booleans, a
 * float, an optional start page, the page-change and image-click callbacks, and the change and
 * default masks of one call, and it replays that call when invoked.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class FormLocalImagePagerLambda implements Function2 {
    public final Function4 $onImageClick;
    public final Function1 $pageChanged;
    /**
     * The start page is a boxed Integer, so it may be null here and is passed on as is.
     */
    public final Integer $startPage;
    public final boolean $state;
    public final boolean $state2;
    public final List $state3;
    public final float $state4;
    public final int $$changed;
    public final int $$default;

    public FormLocalImagePagerLambda(List state3, boolean state, float state4, boolean state2, Integer startPage, Function1 pageChanged, Function4 onImageClick, int changed, int defaults) {
        this.$state3 = state3;
        this.$state = state;
        this.$state4 = state4;
        this.$state2 = state2;
        this.$startPage = startPage;
        this.$pageChanged = pageChanged;
        this.$onImageClick = onImageClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // This order must match the constructor's: $state and $state2 are both booleans, so
        // swapping them would still compile but would pass the wrong values.
        ImagePagersKt.FormLocalImagePager_AFY4PWA(this.$state3, this.$state, this.$state4, this.$state2, this.$startPage, this.$pageChanged, this.$onImageClick, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
