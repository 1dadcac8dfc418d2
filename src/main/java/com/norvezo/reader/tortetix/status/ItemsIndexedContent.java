/*
 * Draws one entry of a lazy indexed list of terminal failures. Compose calls the boxed
 * four-argument invoke, which unboxes the index and flags and forwards to the typed overload. That
 * overload merges the caller's change flags with its own checks on the scope and the index, then
 * either draws TerminalFailureRow for the row at that index or skips the whole group.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ItemsIndexedContent implements Function4 {
    public final boolean $suppressFailures$inlined;
    public final List $this_itemsIndexed;

    public ItemsIndexedContent(List list, boolean z) {
        this.$this_itemsIndexed = list;
        this.$suppressFailures$inlined = z;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        int dirty;
        // When the caller left the scope bits (mask 6) empty, the composer is asked: 4 means the
        // scope changed, 2 means it is the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index gets the same check in mask 0x30: 32 means changed, 16 means the same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // An index outside the list throws from List.get, and an element of another type
            // throws ClassCastException.
            TerminalFailureDisplayRow row = (TerminalFailureDisplayRow) this.$this_itemsIndexed.get(index);
            composer.startReplaceGroup(-1992955483);
            // Moves the index flags down into the callee's first slot: dirty 0x32 gives (0x32 &
            // 0x7e) >> 3 = 6, and & 0xe keeps 6.
            TorteTixStatusActivityKt.TerminalFailureRow(index, row, this.$suppressFailures$inlined, composer, (dirty & 0x7e) >> 3 & 0xe);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
