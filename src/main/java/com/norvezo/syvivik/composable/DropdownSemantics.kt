/*
 * Builds a modifier that tags a dropdown in the occupier status section with a semantics id taken
 * from the label passed in, delegating to the lambda after by.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object DropdownSemantics : (SemanticsScope, String) -> Modifier by { semanticsScope, label ->
    semanticsScope.addSemanticsKeyValue(
        SemanticsKeys.AssetSection.OccupierStatus.Dropdown,
        SemanticsId(label)
    )
}
