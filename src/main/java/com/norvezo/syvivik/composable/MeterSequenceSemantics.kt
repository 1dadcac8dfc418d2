package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Semantics lambda for the meter-sequence decimal input — call with a [SemanticsScope] to attach the
 * meter-sequence debug tag modifier.
 */
internal object MeterSequenceSemantics : Function1<SemanticsScope, Modifier> {
    /**
     * Adds the meter-sequence key with no value, unlike keys that carry a survey type or status
     * name.
     */
    override fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKey(SemanticsKeys.AssetSection.MeterSequence)
}
