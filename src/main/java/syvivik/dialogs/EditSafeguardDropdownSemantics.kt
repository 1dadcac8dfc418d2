/*
 * Holds an optional selected option and, when invoked, tags the given semantics scope with the
 * safeguard notice dropdown key and the option's title, or empty text if absent.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier

import com.norvezo.domain.ISelectOption
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class EditSafeguardDropdownSemantics(
    val selectOption: ISelectOption?
) : (SemanticsScope) -> Modifier {

    override fun invoke(dropdownSelect: SemanticsScope) = dropdownSelect
        .addSemanticsKeyValue(SemanticsKeys.EditSafeguardNoticeDropdown, selectOption?.title.orEmpty())
}
