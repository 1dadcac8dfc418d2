/*
 * Constraint block that places an element 8.dp below divider3, with its start edge aligned to
 * historyIconImage's start edge.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HistoryIconConstraints(
    private val divider3: ConstrainedLayoutReference,
    private val historyIconImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Sharing the start anchor keeps the left edges in one column, whatever width either
        // element has.
        constrainAs.start.linkTo(historyIconImage.start)
        constrainAs.top.linkTo(divider3.bottom, margin = 8.dp)
    }
}
