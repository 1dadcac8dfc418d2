/*
 * Three-argument composable content callback that shares one MutableState, held as menuOpen,
 * between the activity's scaffold body and its menu content. Which body runs depends only on which
 * constructor was used, since the two constructors differ only in argument order.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;

public final class SyviVikActivityLayoutContent implements Function3 {
    // Selects which of the merged composable bodies runs.
    public final int variant;
    public final MutableState $menuOpen$delegate;
    public final SyviVikActivity this$0;

    /**
     * The (state, activity) order sets variant 0, the scaffold body.
     */
    public SyviVikActivityLayoutContent(MutableState mutableState, SyviVikActivity syviVikActivity) {
        this.variant = 0;
        this.$menuOpen$delegate = mutableState;
        this.this$0 = syviVikActivity;
    }

    /**
     * The (activity, state) order sets variant 1, the menu content, so swapping the arguments at a
     * call site switches the rendered body.
     */
    public SyviVikActivityLayoutContent(SyviVikActivity syviVikActivity, MutableState mutableState) {
        this.variant = 1;
        this.this$0 = syviVikActivity;
        this.$menuOpen$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.variant) {
            case 0: {
                // Variant 0 casts the first argument to a2_2 and passes the state ahead of the
                // activity, while the other variant casts it to Z_2 and passes the activity first;
                // both unbox the third argument to int.
                androidx.compose.foundation.layout.a2_2 innerPadding = (androidx.compose.foundation.layout.a2_2) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                SyviVikActivity activity = this.this$0;
                return SyviVikActivity.layoutScaffoldContent(this.$menuOpen$delegate, activity, innerPadding, composer, changed);
            }
            default: {
                androidx.compose.foundation.layout.Z_2 scope = (androidx.compose.foundation.layout.Z_2) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                MutableState menuOpen = this.$menuOpen$delegate;
                return SyviVikActivity.layoutMenuContent(this.this$0, menuOpen, scope, composer, changed);
            }
        }
    }
}
