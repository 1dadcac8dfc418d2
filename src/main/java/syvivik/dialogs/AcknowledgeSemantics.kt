/*
 * Maps a SemanticsScope to a Modifier tagged with the AcknowledgeSpecialInstruction semantics key.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object AcknowledgeSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(semanticsScope: SemanticsScope): Modifier = with(semanticsScope) {
        // with makes the scope the receiver, so the Modifier that addSemanticsKey returns is the
        // result.
        addSemanticsKey(SemanticsKeys.AcknowledgeSpecialInstruction)
    }
}
