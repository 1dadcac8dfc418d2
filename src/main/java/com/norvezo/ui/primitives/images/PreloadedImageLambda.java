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
    public final int urlListenerFlag;
    public final Object previewId;
    public final boolean preview;
    public final PaddingValues modifier;
    public final Integer retryAttempt;
    public final Function0 painterFactory;
    public final int changed;
    public final int defaults;

    /**
     * Arguments are stored in the callees' parameter order and replayed unchanged. PreLoadedImage
     * and PreloadedFilledImage take the same list, so one class serves both, and any reordering
     * must match both methods.
     */
    public PreloadedImageLambda(Images owner, int urlListenerFlag, Object previewId, boolean preview, PaddingValues modifier, Integer retryAttempt, Function0 painterFactory, int $changed, int $default, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.urlListenerFlag = urlListenerFlag;
        this.previewId = previewId;
        this.preview = preview;
        this.modifier = modifier;
        this.retryAttempt = retryAttempt;
        this.painterFactory = painterFactory;
        this.changed = $changed;
        this.defaults = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Id 0 goes to PreLoadedImage, and every other id goes to PreloadedFilledImage, so a third
        // target needs its own case.
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Bit 1 forces the callee to rerun even when the captured arguments compare
                    // equal. The original default bits are passed unchanged.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.PreLoadedImage(urlListenerFlag, previewId, preview, modifier, retryAttempt, painterFactory, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.PreloadedFilledImage(urlListenerFlag, previewId, preview, modifier, retryAttempt, painterFactory, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
