/*
 * Tags a modifier with the selection id of the chosen meter size option, under the meter size
 * selected key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class MeterSizeSelectedSemantics(private val selectedOptionState: State<IGroupableSelectOption?>) :
   (SemanticsScope) -> Modifier {
   override fun invoke(scope: SemanticsScope): Modifier {
      // Read at each call, so the tag follows the latest selection; with nothing selected,
      // SemanticsId receives null.
      val selectOption = selectedOptionState.value
      return scope.addSemanticsKeyValue(
         SemanticsKeys.AssetSection.MeterSize.Selected,
         SemanticsId(selectOption?.selectionId)
      )
   }
}
