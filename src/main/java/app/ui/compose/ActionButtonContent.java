/*
 * Holds the arguments of one composable call so the call can be replayed when its recompose scope
 * restarts. A constructor captures up to three arguments, a boolean and two flag ints, and invoke
 * casts them back to the types the selected composable expects. The version field picks the
 * target: callers set it, except the first constructor, which fixes it to the DeleteButton path.
 * Each path ORs bit 0 into the saved changed flags, passes them through updateChangedFlags, and
 * returns Unit.
 */
package app.ui.compose;

import androidx.compose.material3.nb;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

import com.norvezo.syvivik.composable.WirelessReadingButtonKt;
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.ui.primitives.Buttons;

import app.ui.primitives.RdcLabels;

/**
 * Recomposition callback shared by several composables; {@code version} selects which one is invoked again.
 */
public final class ActionButtonContent implements t9.p_2 {
    /**
     * Selects the branch in invoke. 0 calls AppBarButton, 1 calls Icon on an nb receiver, 2 calls
     * WirelessReadingButton and 3 calls DeleteButton. Any other value, for example 4, falls to
     * FormLabel.
     */
    public final int version;
    /**
     * The three Object slots are untyped so that one class can serve every target. A constructor
     * must store values whose runtime types match the casts in the branch its version selects, or
     * invoke throws ClassCastException on replay.
     */
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    /**
     * changedFlags are the flags of the original call and are adjusted before reuse. extraFlags
     * are passed to the target unchanged as its last argument.
     */
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The parameter types match the DeleteButton branch: first is the receiver, second the A_2
     * value and third the t9.a_2 callback.
     */
    public ActionButtonContent(Buttons first, androidx.compose.ui.A_2 second, boolean enabled, t9.a_2 third, int changedFlags, int extraFlags) {
        version = 3;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The general overloads differ only in parameter order, so the caller chooses a version whose
     * casts fit the objects it passes.
     */
    public ActionButtonContent(Object first, Object second, Object third, boolean enabled, int changedFlags, int extraFlags, int version) {
        this.version = version;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    public ActionButtonContent(Object first, boolean enabled, Object second, kotlin.h_2 third, int changedFlags, int extraFlags, int version) {
        this.version = version;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (version) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // Setting bit 0 forces the restarted call to run instead of being skipped. The
                    // Integer in p2 is unboxed only as a type check and its value is discarded, so
                    // a null p2 throws NullPointerException.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AppBarButtonKt.AppBarButton((Painter) first, enabled, (androidx.compose.ui.A_2) second, (t9.a_2) third, composer, updateChangedFlags, extraFlags);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ((nb) first).Icon(enabled, (t9.p_2) second, (t9.p_2) third, composer, updateChangedFlags, extraFlags);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // On this path enabled comes fourth, after the three captured objects, while
                    // the other branches pass it earlier.
                    WirelessReadingButtonKt.WirelessReadingButton((androidx.compose.foundation.layout.T_2) first,
                            (SyviVikDispatcher) second, (A2_2) third, enabled, composer, updateChangedFlags, extraFlags);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ((Buttons) first).DeleteButton((androidx.compose.ui.A_2) second, enabled, (t9.a_2) third, composer, updateChangedFlags, extraFlags);
                    return kotlin.Unit.INSTANCE;
                }
            // Reached for any version outside 0 to 3. On this path third must be a String or null.
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ((RdcLabels) first).FormLabel((androidx.compose.ui.A_2) second, (String) third, enabled, composer, updateChangedFlags, extraFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
