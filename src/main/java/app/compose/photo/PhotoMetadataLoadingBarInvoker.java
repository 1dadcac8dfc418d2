/*
 * Records the arguments of one PhotoMetadataLoadingBar call so that a later two-argument invoke
 * can replay it with a Composer and return Unit.
 */
package app.compose.photo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.A_2;

import kotlin.Unit;

import t9.p_2;

public final class PhotoMetadataLoadingBarInvoker implements p_2
{
    public final int progress;
    public final A_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public PhotoMetadataLoadingBarInvoker(int progress, A_2 modifier, int changedFlags, int defaultFlags)
    {
        this.progress = progress;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composer, Object p2)
    {
        ((Integer) p2).intValue();
        // Sets the lowest bit before adjusting the flags; for example 6 becomes 7.
        int new_changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AssetJsonBuilder.PhotoMetadataLoadingBar(progress, modifier, (Composer) composer, new_changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
