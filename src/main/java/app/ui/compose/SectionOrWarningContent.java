/*
 * Replays either a Section or a WarningText composable with a captured string and A_2 value, then
 * returns Unit. The constructor used fixes the version, and argument order alone decides the
 * target. Passing the modifier first selects WarningText (version 1), and passing the text first
 * selects Section (version 0).
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.screens.progresstracking.ProgressTrackingKt;

public final class SectionOrWarningContent implements t9.p_2 {
    public final int version;
    public final androidx.compose.ui.A_2 modifier;
    public final String text;
    public final int changedFlags;
    public final int extraFlags;

    public SectionOrWarningContent(androidx.compose.ui.A_2 modifier, String text, int changedFlags, int extraFlags) {
        version = 1;
        this.modifier = modifier;
        this.text = text;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    public SectionOrWarningContent(String text, androidx.compose.ui.A_2 modifier, int changedFlags, int extraFlags) {
        version = 0;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int version = this.version;
        // The Composer cast and the Integer unboxing happen before the switch, so a wrong argument
        // type fails the same way on both paths. The unboxed value is discarded.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (version) {
            case 0:
                {
                    // Bit 0 forces the replayed call to run instead of being skipped. extraFlags
                    // pass through untouched on both paths.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    SectionKt.Section(text, modifier, composer, updateChangedFlags, extraFlags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ProgressTrackingKt.WarningText(modifier, text, composer, updateChangedFlags, extraFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
