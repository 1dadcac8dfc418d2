/*
 * Renders one workflow screen whose layout depends on the height left after padding: the step
 * content and the navigation buttons are stacked when it is taller than 600dp, and placed side by
 * side otherwise. Both panes read the same observable step state. One pane animates between steps,
 * or shows the completed view once the state reports the end. The other pane turns taps into Save,
 * SubmitResultsAction or Previous actions on the shared dispatcher. The three previews feed a
 * fixed sample state through the same entry point to exercise both layouts.
 */
package com.norvezo.workflow.activity

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norvezo.ui.theme.semantics.debugSemantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.domain.workflows.WorkflowStep
import com.norvezo.ui.containers.CollapsingVerticalTwoPaneLayoutScope
import com.norvezo.ui.primitives.Buttons
import com.norvezo.workflow.viewmodel.ActiveStepState
import com.norvezo.workflow.viewmodel.StepState
import com.norvezo.workflow.viewmodel.ActionDispatcher
import com.norvezo.workflow.viewmodel.Previous
import com.norvezo.workflow.viewmodel.Save
import com.norvezo.workflow.viewmodel.SubmitResultsAction
import com.norvezo.workflow.viewmodel.WorkflowPhotoIdentifier
import theme.CoreUiSurface
import kotlinx.coroutines.flow.MutableStateFlow

// Sample step state shown by the previews.
internal val previewState = ActiveStepState(
    true,
    StepState.PhotoState(
        MutableStateFlow(null),
        WorkflowStep.AddPhoto("sdfsdfsdf", "sdfsdf"),
        MutableStateFlow(""),
        WorkflowPhotoIdentifier(1, "", "", 1)
    ),
    false,
    "Add photo",
    "Entity subtitle",
    "Entity title",
    false,
    false,
)

/**
 * A portrait 411 by 891 dp device gives well over 600dp of height, so this preview exercises the
 * stacked branch.
 */
@Composable
@Preview(showBackground = true, device = "spec:width=411dp,height=891dp")
fun Preview_WorkflowActivityContent_Phone() {
    CoreUiSurface {
        // The remembered state is never written again, so the preview shows only the sample step
        // and no transition ever runs.
        WorkflowActivityContent(PaddingValues(), IgnoringDispatcher(0), remember { mutableStateOf<ActiveStepState?>(previewState) })
    }
}

/**
 * Rotating the 411 by 891 device leaves about 411dp of height, below the 600dp threshold, so the
 * side-by-side branch is drawn.
 */
@Composable
@Preview(showBackground = true, device = "spec:width=411dp,height=891dp,orientation=landscape")
fun Preview_WorkflowActivityContent_Landscape() {
    CoreUiSurface {
        WorkflowActivityContent(PaddingValues(), IgnoringDispatcher(0), remember { mutableStateOf<ActiveStepState?>(previewState) })
    }
}


/**
 * Which branch this preview takes depends only on the resulting height and the same 600dp test.
 */
@Composable
@Preview(showBackground = true, device = "spec:width=891dp,height=411dp,orientation=landscape")
fun Preview_WorkflowActivityContent_Tablet() {
    CoreUiSurface {
        WorkflowActivityContent(PaddingValues(), IgnoringDispatcher(0), remember { mutableStateOf<ActiveStepState?>(previewState) })
    }
}


/**
 * Reads activeStepState.value separately in each pane, so a state change recomposes both. A null
 * state leaves the content pane empty but still shows Next and Previous, because a null isAtEnd is
 * not treated as true.
 */
@Composable
fun WorkflowActivityContent(
    paddingValues: PaddingValues,
    workflowsDispatcher: ActionDispatcher,
    activeStepState: State<ActiveStepState?>
) {
    // The constraints are measured inside the padding, so maxHeight and maxWidth describe the area
    // left after paddingValues is applied.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // Tall layouts stack the panes vertically, short ones place them side by side.
        val isLarge = maxHeight > 600.dp
        // The test is strictly greater than, so a height of exactly 600dp falls into the
        // side-by-side branch.
        if (isLarge) {
            // Rebuilt on each recomposition from the measured size. Its first argument comes back
            // as isVertical, which keys the transition below.
            val ctx = CollapsingVerticalTwoPaneLayoutScope(true, maxHeight, maxWidth)
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Weights split the height two to one. For example, 891dp gives the step area
                // about 594dp and the buttons about 297dp.
                Column(
                    modifier = Modifier
                        .weight(2f).fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // When the state is null nothing is emitted here, and the weighted column
                    // stays as blank space.
                    activeStepState.value?.let { state ->
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,

                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Keyed on isVertical, so the transition spec is built once and reused
                            // until that flag changes.
                            remember(ctx.isVertical) {
                                WorkflowTransition(ctx.isVertical)
                            }.let { transition ->
                                AnimatedContent(state, transitionSpec = transition,
                                    label = ""
                                ) { targetState ->
                                    // Once at the end the completed view replaces the step.
                                    if (targetState.isAtEnd) RenderCompletedState()
                                    else RenderStep(targetState.stepState, workflowsDispatcher, ctx)
                                }
                            }
                        }
                    }
                }
                // The button pane takes the remaining third of the height and reads the state
                // again on its own.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 18dp spacing is kept between buttons while the group stays centred
                    // vertically in its pane.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(end = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(18.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The end flag chooses the primary button: Finish submits the results, and
                        // any other case, null included, shows Next.
                        if (activeStepState.value?.isAtEnd == true) {
                            // The click handler is remembered, and it is
                            // recreated only when workflowsDispatcher changes.
                            Buttons.BlockTextButtonPrimary(
                                text = stringResource(StringIds.finish),
                                containerColor = Color(0xFF388E3C),
                                modifier = Modifier.debugSemantics(WorkflowSaveSemantics),
                                onClick = remember(workflowsDispatcher) { { workflowsDispatcher.dispatch(SubmitResultsAction) } }
                            )
                        } else {
                            // Next dispatches Save. No step is advanced here, so any move forward
                            // must come from whatever handles Save.
                            Buttons.BlockTextButtonPrimary(
                                text = stringResource(StringIds.go_next_plain),
                                modifier = Modifier.debugSemantics(WorkflowNextStepSemantics),
                                onClick = remember(workflowsDispatcher) { { workflowsDispatcher.dispatch(Save) } }
                            )
                        }

                        // Previous stays visible in every state, including the end state and a
                        // null state.
                        Buttons.BlockTextButtonPrimary(
                            text = stringResource(StringIds.previous_plain),
                            containerColor = MaterialTheme.colorScheme.secondary,
                            onClick = remember(workflowsDispatcher) { { workflowsDispatcher.dispatch(Previous) } }
                        )
                    }
                }
            }
        } else {
            // Passes false, so the transition remembered below is keyed on a horizontal layout.
            val ctx = CollapsingVerticalTwoPaneLayoutScope(false, maxHeight, maxWidth)
            Row(
                modifier = Modifier.fillMaxSize()
            ) {
                // Here the weights split the width instead. For example, 891dp gives the step area
                // about 594dp and the buttons about 297dp.
                Column(
                    modifier = Modifier
                        .weight(2f).fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Same null handling as the stacked branch: no step content, only empty space.
                    activeStepState.value?.let { state ->
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,

                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Remembered in this branch's own composition, so switching layouts
                            // builds a new transition with the horizontal flag.
                            remember(ctx.isVertical) {
                                WorkflowTransition(ctx.isVertical)
                            }.let { transition ->
                                AnimatedContent(state, transitionSpec = transition,
                                    label = ""
                                ) { targetState ->
                                    // Once at the end the completed view replaces the step.
                                    if (targetState.isAtEnd) RenderCompletedState()
                                    else RenderStep(targetState.stepState, workflowsDispatcher, ctx)
                                }
                            }
                        }
                    }
                }
                // The button column is start-aligned within its column, but the inner column below
                // fills it and centres the buttons.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The end padding keeps the buttons 16dp away from the screen's trailing edge.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(end = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(18.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Same Finish or Next choice as the stacked layout, based on a fresh read
                        // of the end flag.
                        if (activeStepState.value?.isAtEnd == true) {
                            Buttons.BlockTextButtonPrimary(
                                text = stringResource(StringIds.finish),
                                containerColor = Color(0xFF388E3C),
                                modifier = Modifier.debugSemantics(WorkflowSaveSemantics),
                                onClick = remember(workflowsDispatcher) { { workflowsDispatcher.dispatch(SubmitResultsAction) } }
                            )
                        } else {
                            // The click lambda is remembered against the dispatcher, so it is not
                            // reallocated on each recomposition.
                            Buttons.BlockTextButtonPrimary(
                                text = stringResource(StringIds.go_next_plain),
                                modifier = Modifier.debugSemantics(WorkflowNextStepSemantics),
                                onClick = remember(workflowsDispatcher) { { workflowsDispatcher.dispatch(Save) } }
                            )
                        }

                        // Uses the theme's secondary colour to set it apart from the primary
                        // action above.
                        Buttons.BlockTextButtonPrimary(
                            text = stringResource(StringIds.previous_plain),
                            containerColor = MaterialTheme.colorScheme.secondary,
                            onClick = remember(workflowsDispatcher) { { workflowsDispatcher.dispatch(Previous) } }
                        )
                    }
                }
            }
        }
    }
}
