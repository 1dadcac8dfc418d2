/*
 * Builds the slide animation between two step states, horizontal or vertical as set at
 * construction, moving in the direction the workflow went.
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

class WorkflowContentTransition(private val horizontal: Boolean) :
    (AnimatedContentTransitionScope<ActiveStepState>) -> ContentTransform {
    override fun invoke(animatedContent: AnimatedContentTransitionScope<ActiveStepState>): ContentTransform {
        // Forward gives 1: with a 1080 px width the new step starts at +1080 and the old one
        // leaves to -1080; going back mirrors both.
        val direction = if (animatedContent.targetState.wentForwards) 1 else -1
        return if (horizontal) {
            slideInHorizontally { it * direction } togetherWith slideOutHorizontally { -it * direction }
        } else {
            slideInVertically { it * direction } togetherWith slideOutVertically { -it * direction }
        }
    }
}
