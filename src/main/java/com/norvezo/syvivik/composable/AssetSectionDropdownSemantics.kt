/*
 * Tags an element with the meter-format dropdown semantics key, identified by a caller-supplied
 * name.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * The name is wrapped in SemanticsId and paired with the key as its value.
 */
val AssetSectionDropdownSemantics: SemanticsScope.(String) -> Modifier =
    { name ->
        addSemanticsKeyValue(
            SemanticsKeys.AssetSection.MeterFormat.Dropdown,
            SemanticsId(name)
        )
    }
