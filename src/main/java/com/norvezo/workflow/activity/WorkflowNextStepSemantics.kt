/*
 * Supplies a modifier that tags its node with the WorkflowNextStep semantics key through the given
 * SemanticsScope.
 */
package com.norvezo.workflow.activity

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object WorkflowNextStepSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(debugSemantics: SemanticsScope): Modifier =
        debugSemantics.addSemanticsKey(SemanticsKeys.WorkflowNextStep)
}
