/*
 * Same pattern for the save control: returns a modifier tagging its node with the WorkflowSave
 * semantics key.
 */
package com.norvezo.workflow.activity

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object WorkflowSaveSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(debugSemantics: SemanticsScope): Modifier =
        debugSemantics.addSemanticsKey(SemanticsKeys.WorkflowSave)
}
