/*
 * Replays an Images loaded-image call with the composer given to invoke: classId chooses between
 * FilledLoadedImage and LoadedImage, and every stored field is passed back in the same order, so
 * both targets share one parameter list. The stored change flags get bit 0 set and go through
 * updateChangedFlags, while the default mask is passed unchanged, so arguments that were omitted
 * stay marked as omitted.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart scope for {@link Images}: class id 0 recomposes FilledLoadedImage, any other id LoadedImage.
 */
public final class LoadedImageLambda implements Function2 {
    public final int classId;
    public final Images owner;
    public final int key;
    public final Modifier modifier;
    /**
     * Stored and forwarded as given; nothing in this class invokes it.
     */
    public final kotlin.jvm.functions.Function1 modelLoader;
    public final PaddingValues padding;
    /**
     * Boxed so it can hold null; forwarded without unboxing.
     */
    public final Integer placeholder;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public LoadedImageLambda(Images owner, int key, Modifier modifier, kotlin.jvm.functions.Function1 modelLoader, PaddingValues padding, Integer placeholder, Function0 onClick, int changed, int defaults, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.key = key;
        this.modifier = modifier;
        this.modelLoader = modelLoader;
        this.padding = padding;
        this.placeholder = placeholder;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Both branches build the flags the same way, the stored changed value with
                    // bit 0 set and passed through updateChangedFlags; only the method called
                    // differs.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.FilledLoadedImage(key, modifier, modelLoader, padding, placeholder, onClick, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.LoadedImage(key, modifier, modelLoader, padding, placeholder, onClick, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
