/*
 * Tags a modifier with the meter model dropdown semantics key plus the caller's instance id, so
 * each dropdown instance can be told apart.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object MeterModelDropdownSemantics : (SemanticsScope, String) -> Modifier {
   override fun invoke(scope: SemanticsScope, instanceId: String): Modifier =
      scope.addSemanticsKeyValue(SemanticsKeys.AssetSection.MeterModel.Dropdown, SemanticsId(instanceId))
}
