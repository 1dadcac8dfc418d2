/*
 * Wraps a semantics scope and an item id into a Modifier tagged with the safeguard notice dropdown
 * item key, carrying that id as its value.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object EditSafeguardDropdownItemSemantics : (SemanticsScope, String) -> Modifier {

    override fun invoke(dropdownSelect: SemanticsScope, id: String) = dropdownSelect
        .addSemanticsKeyValue(SemanticsKeys.EditSafeguardNoticeDropdownItem, id)
}
