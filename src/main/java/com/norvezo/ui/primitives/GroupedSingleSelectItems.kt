/*
 * Renders one row of a lazy list of groupable options in a single-choice select, called once per
 * index with the lazy item scope and the composer. It reads the option from options, marks it
 * selected when its selectionId equals selectedId, and passes it to itemContent together with a
 * remembered click handler built from onSelect, valueState and focusRequester. A divider follows
 * every row except the one at the last index of allOptions. When the composer reports that neither
 * the scope nor the index changed, the body is skipped.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.n_2
import com.norvezo.domain.IGroupableSelectOption

/** Row content of the `itemsIndexed` list of groupable select options. */
private class GroupedSingleSelectItems(
	private val options: List<IGroupableSelectOption>,
	private val selectedId: String?,
	private val itemContent: Function6<IGroupableSelectOption, Boolean, Boolean, () -> Unit, Composer, Int, Unit>,
	private val onSelect: (IGroupableSelectOption) -> Unit,
	private val valueState: MutableState<IGroupableSelectOption?>,
	private val focusRequester: n_2,
	private val allOptions: List<IGroupableSelectOption>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(
		scope: LazyItemScope,
		index: Int,
		composer: Composer,
		changed: Int,
	) {
		var dirty = changed
		// Bits 0x06 of changed describe scope; when the caller left them at zero, the composer is
		// asked and 4 (changed) or 2 (same) is stored in dirty.
		if ((changed and 0x06) == 0) {
			dirty = (if (composer.changed(scope)) 4 else 2) or changed
		}
		if ((changed and 0x30) == 0) {
			dirty = dirty or (if (composer.changed(index)) 32 else 16)
		}
		// The body is skipped only if dirty and 0x93 equals 146, and bit 0x80 can come only from
		// changed; with changed = 0 and nothing new, dirty is 18, so the row still runs.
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
			composer.startReplaceGroup(-257399344)
			val isSelected = option.selectionId == selectedId
			// The click handler is remembered until one of its captures changes
			val invalid = composer.changed(onSelect) or composer.changed(option) or
				composer.changed(valueState) or composer.changedInstance(focusRequester)
			var onClick = composer.rememberedValue()
			if (invalid || onClick === Composer.Empty) {
				onClick = GroupedSingleSelectOnClick(onSelect, option, valueState, focusRequester)
				composer.updateRememberedValue(onClick)
			}
			itemContent(
				option,
				isSelected,
				true,
				onClick as () -> Unit,
				composer,
				384,
			)
			// Dividers go only between rows: with three options lastIndex is 2, so indexes 0 and 1
			// get one, and the empty group in the else branch keeps the group structure the same
			// on both paths.
			if (index < allOptions.lastIndex) {
				composer.startReplaceGroup(-256957285)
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
				composer.startReplaceGroup(-256858302)
				composer.endReplaceGroup()
			}
			composer.endReplaceGroup()
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			composer.skipToGroupEnd()
		}
	}

}
