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
    public final int preview;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onLoaded;
    public final PaddingValues painterFactory;
    public final Integer title;
    public final Function0 content;
    public final int changed;
    public final int defaults;

    /**
     * Field order mirrors the callees' parameters. FilledLoadedImage and LoadedImage take the same
     * list, so one class serves both.
     */
    public LoadedImageLambda(Images owner, int preview, Modifier modifier, kotlin.jvm.functions.Function1 onLoaded, PaddingValues painterFactory, Integer title, Function0 content, int $changed, int $default, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.preview = preview;
        this.modifier = modifier;
        this.onLoaded = onLoaded;
        this.painterFactory = painterFactory;
        this.title = title;
        this.content = content;
        this.changed = $changed;
        this.defaults = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Id 0 goes to FilledLoadedImage and any other id to LoadedImage, so a new target needs
        // its own case rather than just a new id.
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Bit 1 forces the rerun, and the original default bits are passed through
                    // unchanged.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.FilledLoadedImage(preview, modifier, onLoaded, painterFactory, title, content, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    owner.LoadedImage(preview, modifier, onLoaded, painterFactory, title, content, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
