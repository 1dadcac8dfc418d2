/*
 * Builds the slide transition between workflow steps: wentForwards on the target state picks the
 * direction sign and the horizontal flag picks the axis, so new content enters from one side as
 * old content leaves by the other.
 */
package com.norvezo.workflow.activity

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import com.norvezo.workflow.viewmodel.ActiveStepState

class WorkflowTransition(
    private val horizontal: Boolean,
) : (AnimatedContentTransitionScope<ActiveStepState>) -> ContentTransform {
    override fun invoke(transitionInfo: AnimatedContentTransitionScope<ActiveStepState>): ContentTransform {
        val direction = when (transitionInfo.targetState.wentForwards) {
            true -> +1
            false -> -1
        }
        return when (horizontal) {
            // Going forwards with width 400, new content starts at +400 and old content exits to
            // -400; going backwards flips both.
            true -> slideInHorizontally { it * direction } togetherWith slideOutHorizontally { -it * direction }
            false -> slideInVertically { it * direction } togetherWith slideOutVertically { -it * direction }
        }
    }

}
