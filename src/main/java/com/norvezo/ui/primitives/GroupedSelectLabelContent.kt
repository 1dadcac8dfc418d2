/*
 * Lazy-list item body that shows one label by passing it to a content lambda. The untyped invoke
 * casts the item scope, composer and change flags, then dispatches on kind. Both item functions do
 * the same work and differ only in the trace key and name they report.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

// Label items of the grouped select list; kind picks which of the two items this is.
class GroupedSelectLabelContent(
    @JvmField val label: String,
    @JvmField val kind: Int,
    @JvmField val content: Function3<Any?, Any?, Any?, Any?>
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any {
        return when (kind) {
            // Only kind 0 selects the first item; every other value, negatives included, selects
            // the second.
            0 -> firstLabelItem((item as LazyItemScope), (composer as Composer), (changed as Int))
            else -> secondLabelItem((item as LazyItemScope), (composer as Composer), (changed as Int))
        }
    }

    fun firstLabelItem(item: LazyItemScope, composer: Composer, changed: Int) {
        // The body runs unless the flags report unchanged inputs and the composer allows skipping;
        // a skip keeps the previously composed output through skipToGroupEnd.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1499381082, changed, -1, "com.norvezo.ui.primitives.Select.GroupedSelect.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Select.kt:433)")
            }
            // Passing 0 as the changed flags gives content no stability hints, so it compares its
            // own inputs.
            content.invoke(label, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    fun secondLabelItem(item: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2090024559, changed, -1, "com.norvezo.ui.primitives.Select.GroupedSelect.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Select.kt:459)")
            }
            content.invoke(label, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
