/*
 * Produces the content for each index of a single-select lazy list. It reads the option at that
 * index and marks it selected if its selectionId matches selectedId. It then calls itemContent
 * with a click handler that is created once and rebuilt only when one of its captured values
 * changes. It adds a divider below every row except the last entry of allOptions, and leaves
 * recomposition to the composer's change bits in dirty.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.n_2
import com.norvezo.domain.ISelectOption

/** Row content of the `itemsIndexed` list of single-select options. */
private class SingleSelectItems(
	private val options: List<ISelectOption>,
	private val selectedId: String?,
	private val itemContent: Function6<ISelectOption, Boolean, Boolean, () -> Unit, Composer, Int, Unit>,
	private val onSelect: (ISelectOption) -> Unit,
	private val valueState: MutableState<ISelectOption?>,
	private val focusRequester: n_2,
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
		if ((changed and 0x06) == 0) {
			dirty = (if (composer.changed(scope)) 4 else 2) or changed
		}
		if ((changed and 0x30) == 0) {
			dirty = dirty or (if (composer.changed(index)) 32 else 16)
		}
		if (composer.shouldExecute(
				(dirty and 0x93) != 146,
				dirty and 1,
			)
		) {
			// The trace start here and the traceEventEnd at the end of the body both depend on
			// isTraceInProgress, which keeps them paired.
			if (isTraceInProgress()) {
				traceEventStart(
					2039820996,
					dirty,
					-1,
					"androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)",
				)
			}
			val option = options[index]
			composer.startReplaceGroup(1654589191)
			val isSelected = option.selectionId == selectedId
			// The click handler is remembered until one of its captures changes
			val invalid = composer.changed(onSelect) or composer.changed(option) or
				// focusRequester is checked with changedInstance, which compares by identity,
				// while the other captures go through changed.
				composer.changed(valueState) or composer.changedInstance(focusRequester)
			var onClick = composer.rememberedValue()
			// On first composition the slot holds Composer.Empty, so a handler is created even if
			// no capture is reported as changed.
			if (invalid || onClick === Composer.Empty) {
				onClick = SingleSelectOnClick(onSelect, option, valueState, focusRequester)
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
			if (index < allOptions.lastIndex) {
				composer.startReplaceGroup(1655003381)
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
				// This empty group has its own key, distinct from the divider group, so the
				// composer can tell the two branches apart when a row stops or starts being the
				// last one.
				composer.startReplaceGroup(1655094676)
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
