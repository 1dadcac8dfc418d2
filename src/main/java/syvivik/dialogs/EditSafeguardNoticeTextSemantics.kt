package syvivik.dialogs

import androidx.compose.ui.Modifier

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Semantic property applied to the edit safeguard notice text component.
 */
object EditSafeguardNoticeTextSemantics : (SemanticsScope) -> Modifier {

    /**
     * Tags the notice text with a key only, carrying no value.
     */
    override fun invoke(textInput: SemanticsScope) = textInput
        .addSemanticsKey(SemanticsKeys.EditSafeguardNoticeText)
}
