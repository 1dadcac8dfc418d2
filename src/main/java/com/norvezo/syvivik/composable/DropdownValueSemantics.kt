/*
 * Turns a dropdown value string into a modifier by wrapping it in a SemanticsId under the dropdown
 * property-type semantics key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object DropdownValueSemantics: (SemanticsScope, String) -> Modifier {
   override fun invoke(scope: SemanticsScope, it: String): Modifier {
      return scope.addSemanticsKeyValue(SemanticsKeys.AssetSection.PropertyType.Dropdown, SemanticsId(it))
   }
}
