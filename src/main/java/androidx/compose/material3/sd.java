/*
 * Re-runs one of two composables with the arguments kept from construction: case 0 calls
 * SwipeToDismissBox, and case 1, reached through default, calls ReaderCodeRow. The boolean slots
 * b, c and d keep the flags unboxed for both calls. The Object slots g, h and j and the function
 * slot i are cast back to each call's own parameter types.
 */
package androidx.compose.material3;

import com.norvezo.syvivik.activity.ChildCodeSelectionKt;
import com.norvezo.syvivik.domain.formdata.ReaderCodeData;

public final class sd implements t9.p_2 {
    // Selects which composable this restart lambda calls again.
    public final int a;
    public final Object g;
    public final Object h;
    public final Object j;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    /**
     * Holds content (a t9.q_2) in case 0 but onChange (a t9.l_2) in case 1, so its type is the
     * common kotlin.Function and each case casts it.
     */
    public final kotlin.Function i;
    /**
     * The changed mask, sent with its low bit set through updateChangedFlags; f is the defaults
     * mask, sent as it is.
     */
    public final int e;
    public final int f;

    public sd(ud state, t9.q_2 backgroundContent, androidx.compose.ui.A_2 modifier, boolean dismissFromStart, boolean dismissFromEnd, boolean gesturesEnabled, t9.q_2 content, int changed, int defaults) {
        this.a = 0;
        this.g = state;
        this.h = backgroundContent;
        this.j = modifier;
        this.b = dismissFromStart;
        this.c = dismissFromEnd;
        this.d = gesturesEnabled;
        this.i = content;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Case 1: h holds a String here, where case 0 stores a t9.q_2, and j holds the action callback
     * instead of a modifier.
     */
    public sd(boolean selected, ReaderCodeData codeData, boolean enabled, boolean highlighted, String text, t9.l_2 onChange, t9.a_2 onAction, int changed, int defaults) {
        this.a = 1;
        this.b = selected;
        this.g = codeData;
        this.c = enabled;
        this.d = highlighted;
        this.h = text;
        this.i = onChange;
        this.j = onAction;
        this.e = changed;
        this.f = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                SwipeToDismissBoxKt.SwipeToDismissBox((ud) this.g, (t9.q_2) this.h, (androidx.compose.ui.A_2) this.j, this.b, this.c, this.d, (t9.q_2) this.i, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.e | 1), this.f);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The booleans go out in b, c, d order: selected before the code data, then
                // enabled and highlighted after it.
                ChildCodeSelectionKt.ReaderCodeRow(this.b, (ReaderCodeData) this.g, this.c, this.d, (String) this.h, (t9.l_2) this.i, (t9.a_2) this.j, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.e | 1), this.f);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
