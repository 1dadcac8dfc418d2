/*
 * Replays an Images preloaded-image call on restart: invoke picks PreLoadedImage for classId 0 and
 * PreloadedFilledImage otherwise, and gives either one the same stored key, model, enabled flag,
 * padding, placeholder and click callback. Only the composer comes from the caller; the flags are
 * the stored changed value with bit 0 set and run through updateChangedFlags, plus the stored
 * default mask.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart scope for {@link Images}: class id 0 recomposes PreLoadedImage, any other id PreloadedFilledImage.
 */
public final class PreloadedImageLambda implements Function2 {
    public final int classId;
    public final Images owner;
    public final int key;
    /**
     * Typed as Object, so whatever model the target accepts is carried through with no cast in
     * this class.
     */
    public final Object model;
    public final boolean enabled;
    public final PaddingValues padding;
    /**
     * Boxed Integer, so null can be stored and forwarded.
     */
    public final Integer placeholder;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public PreloadedImageLambda(Images owner, int key, Object model, boolean enabled, PaddingValues padding, Integer placeholder, Function0 onClick, int changed, int defaults, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.key = key;
        this.model = model;
        this.enabled = enabled;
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
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The default mask is forwarded as stored, so the target sees the same
                    // parameters marked omitted as on the call that created this object.
                    owner.PreLoadedImage(key, model, enabled, padding, placeholder, onClick, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.PreloadedFilledImage(key, model, enabled, padding, placeholder, onClick, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
