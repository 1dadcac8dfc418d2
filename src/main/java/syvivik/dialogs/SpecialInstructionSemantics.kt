/*
 * Maps a SemanticsScope to a Modifier tagged with the SpecialInstructionText semantics key.
 */
package syvivik.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * As an object, one shared instance can be passed wherever a (SemanticsScope) -> Modifier is
 * accepted.
 */
object SpecialInstructionSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(semanticsScope: SemanticsScope): Modifier = with(semanticsScope) {
        addSemanticsKey(SemanticsKeys.SpecialInstructionText)
    }
}
