/*
 * Draws one row of a lazy multi-select list for each index: it looks up the option, checks whether
 * its selectionId is in selectedIds, and renders it through Select.LargeMultiSelectMenuItem with
 * the shared content lambda and a remembered toggle handler. Dividers separate the rows, measured
 * against allOptions, and the row is skipped when the composer sees no change in scope or index.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norvezo.domain.ISelectOption

/** Row content of the `itemsIndexed` list of large multi-select options. */
private class LargeMultiSelectItems(
	private val options: List<ISelectOption>,
	private val selectedIds: Set<String>,
	private val content: Function2<Composer?, Int, Unit>,
	private val onToggle: (ISelectOption, Boolean) -> Unit,
	private val allOptions: List<ISelectOption>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(
		scope: LazyItemScope,
		index: Int,
		composer: Composer,
		changed: Int,
	) {
		var dirty = changed
		// When the caller passes zero in bits 0x06, nothing is known about scope, so the composer
		// compares it and records 4 if it changed or 2 if it did not.
		if ((changed and 0x06) == 0) {
			dirty = changed or (if (composer.changed(scope)) 4 else 2)
		}
		if ((changed and 0x30) == 0) {
			dirty = dirty or (if (composer.changed(index)) 32 else 16)
		}
		if (composer.shouldExecute(
				(dirty and 0x93) != 146,
				dirty and 1,
			)
		) {
			if (isTraceInProgress()) {
				traceEventStart(
					2039820996,
					dirty,
					-1,
					"androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)",
				)
			}
			val option = options[index]
			composer.startReplaceGroup(42833908)
			// This is a membership test in a set, so any number of rows can be selected at once,
			// and an empty set leaves every row unselected.
			val isSelected = option.selectionId in selectedIds
			// The click handler is remembered until one of its captures changes
			val invalid = composer.changed(onToggle) or composer.changed(option) or
				// isSelected is also a capture, so when a row's selection flips it gets a new
				// handler that carries the new value.
				composer.changed(isSelected)
			var onClick = composer.rememberedValue()
			if (invalid || onClick === Composer.Empty) {
				onClick = LargeMultiSelectOnClick(onToggle, option, isSelected)
				composer.updateRememberedValue(onClick)
			}
			Select.LargeMultiSelectMenuItem(
				option.selectionId,
				option.title,
				isSelected,
				true,
				content,
				onClick as () -> Unit,
				composer,
				1575936,
				0,
			)
			if (index < allOptions.lastIndex) {
				composer.startReplaceGroup(43492192)
				Select.SelectDivider(
					0f,
					0f,
					0f,
					composer,
					3072,
					7,
				)
				composer.endReplaceGroup()
			} else {
				composer.startReplaceGroup(43575799)
				composer.endReplaceGroup()
			}
			composer.endReplaceGroup()
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			// When nothing has changed, the composer keeps the row's previous output, and neither
			// the body nor the trace calls run.
			composer.skipToGroupEnd()
		}
	}

}
