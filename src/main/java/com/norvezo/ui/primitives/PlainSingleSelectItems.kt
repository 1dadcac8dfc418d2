/*
 * Composes a single row of a plain single-choice option list for a given index. The option at that
 * index is compared with selectedId to set its selected flag, and it is passed to itemContent
 * along with a click handler. That handler, which captures onSelect, the option, valueState and
 * focusRequester, is kept in the composer's slot between recompositions. Rows other than the last
 * one in allOptions are followed by a Select.SelectDivider.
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

/** Row content of the `itemsIndexed` list of plain single-select options. */
private class PlainSingleSelectItems(
	private val options: List<ISelectOption>,
	private val selectedId: String?,
	private val itemContent: Function6<ISelectOption, Boolean, Boolean, () -> Unit, Composer, Int, Unit>,
	private val onSelect: (ISelectOption) -> Unit,
	private val valueState: MutableState<ISelectOption?>,
	private val focusRequester: n_2,
	private val allOptions: List<ISelectOption>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	/**
	 * The remembered value below is cast to () -> Unit without a check, because rememberedValue
	 * returns an untyped slot.
	 */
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
			// Bits 0x30 carry the index in the same way: 32 when it differs from the stored value,
			// 16 when it is equal, and left as passed when the caller already set them.
			dirty = dirty or (if (composer.changed(index)) 32 else 16)
		}
		// If scope and index are both unchanged and changed supplies bit 0x80, then dirty and 0x93
		// is 0x92, which is 146, and shouldExecute may skip the row.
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
			composer.startReplaceGroup(-1408061609)
			val isSelected = option.selectionId == selectedId
			// The click handler is remembered until one of its captures changes
			val invalid = composer.changed(onSelect) or composer.changed(option) or
				composer.changed(valueState) or composer.changedInstance(focusRequester)
			var onClick = composer.rememberedValue()
			if (invalid || onClick === Composer.Empty) {
				onClick = PlainSingleSelectOnClick(onSelect, option, valueState, focusRequester)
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
			// The row at allOptions.lastIndex gets no divider, so a list with a single option
			// draws none.
			if (index < allOptions.lastIndex) {
				composer.startReplaceGroup(-1407670483)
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
				composer.startReplaceGroup(-1407586876)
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
