/*
 * Constraint block for a full-width element 7.dp below one of two barriers. The scheduleName in
 * ScheduleDetailsData decides which barrier is used.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.norvezo.syvivik.domain.formdata.ScheduleDetailsData

internal class ScheduleNameConstraints(
    private val scheduleDetailsData: ScheduleDetailsData,
    private val scheduleBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val meterBarrier: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // isNotBlank is false for both empty and whitespace-only names. A name of "   " therefore
        // anchors to meterBarrier, while "Weekly" anchors to scheduleBarrier.
        val anchor =
            if (scheduleDetailsData.scheduleName.isNotBlank()) scheduleBarrier else meterBarrier

        constrainAs.top.linkTo(anchor, margin = 7.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // With both horizontal edges linked to the parent, fillToConstraints makes the width equal
        // to the parent width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
