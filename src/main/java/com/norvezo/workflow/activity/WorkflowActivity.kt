/*
 * Hosts a step-by-step workflow screen whose state and events come from WorkflowViewModel. The
 * activity collects the view model's state once and passes the same State object to the top bar
 * and the body, and every user action, back press and photo result is sent back through dispatch.
 * One-off effects are collected for as long as the content is composed and handed to
 * WorkflowEventCollector. The collector shares the back-dialog flag and the image capture
 * launchers with the UI. Because of this, both must be created in the composition before
 * collection starts.
 */
package com.norvezo.workflow.activity

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.ui.launchers.ImageCaptureLaunchers
import theme.CoreUiTheme
import com.norvezo.workflow.viewmodel.ActiveStepState
import com.norvezo.workflow.viewmodel.IgnoredAction
import com.norvezo.workflow.viewmodel.PhotoCaptureCancelled
import com.norvezo.workflow.viewmodel.Previous
import com.norvezo.workflow.viewmodel.WorkflowViewModel
import com.norvezo.workflow.viewmodel.ConfirmExitAction
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface

@AndroidEntryPoint
class WorkflowActivity : Hilt_WorkflowActivity() {
    /**
     * Resolved lazily through viewModels(), so the instance is scoped to this activity and
     * outlives configuration changes.
     */
    private val viewModel: WorkflowViewModel by viewModels()
    /**
     * Builds "title | subtitle"; when redacted, every subtitle character except the first and last is masked.
     */
    @Composable
    fun rememberEntityTitleState(
        titleState: State<ActiveStepState?>,
        subtitleRedacted: State<Boolean>
    ) =
        remember {
            // derivedStateOf reads both State arguments inside its block. It recomputes only when
            // the step state or the redaction flag changes. The remember call has no keys, so it
            // keeps the State objects passed on the first composition.
            derivedStateOf {
                val entityTitle = titleState.value?.entityTitle ?: ""
                val entitySubtitle = titleState.value?.entitySubtitle ?: ""
                val redacted = subtitleRedacted.value
                val builder = StringBuilder()
                builder.append(titleState.value?.entityTitle ?: "")
                // The separator is added only when both parts are non-blank. A title with no
                // subtitle therefore has no trailing " | ".
                if (entityTitle.isNotBlank() && entitySubtitle.isNotBlank()) {
                    builder.append(" | ")
                }
                // Worked example: with redaction on, the subtitle "abcde" becomes "a***e". A
                // one-character subtitle is copied unchanged, because index 0 is also the last
                // index and is appended once. An empty subtitle adds nothing.
                if (redacted) {
                    val length = entitySubtitle.length
                    for (i in 0 until length) {
                        if (i == 0) {
                            builder.append(entitySubtitle[0])
                        } else if (i == entitySubtitle.length - 1) {
                            builder.append(entitySubtitle[i])
                        } else {
                            builder.append('*')
                        }
                    }
                } else {
                    builder.append(entitySubtitle)
                }
                builder.toString()
            }
        }

    //region Life Cycle

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back press does not finish the activity directly. It is sent to the view model as
        // Previous, which decides whether to step back or do something else.
        onBackPressedDispatcher.addCallback(this) { viewModel.dispatch(Previous) }

        setContent {
            // This one State object feeds the top bar and the body, so they all recompose from the
            // same snapshot of the step state.
            val state = viewModel.state.collectAsState()
            // Held in the composition and passed to both the dialog and the effect collector, so
            // either one can change whether the exit dialog is shown.
            val showBackDialog = remember { mutableStateOf(false) }

            CoreUiTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
                        ),
                    color = MaterialTheme.colorScheme.background.copy(alpha = 0.4f)
                ) {
                    Scaffold(topBar = {
                        // Large app bar when there is enough vertical room, regular one otherwise
                        BoxWithConstraints(
                            modifier = Modifier.padding(PaddingValues(0.dp))
                        ) {
                            // For example, a bar area taller than 600 dp gets the large bar, with
                            // the workflow title and action content. At 600 dp or less, the
                            // compact bar shows the entity and step titles in one row.
                            if (this.maxHeight > 600.dp) {
                                LargeTopAppBar(
                                    colors = TopAppBarDefaults.largeTopAppBarColors(
                                        containerColor = MaterialTheme.colorScheme.primary,
                                        scrolledContainerColor = MaterialTheme.colorScheme.primary,
                                        titleContentColor = MaterialTheme.colorScheme.onPrimary,
                                        actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
                                    ),
                                    title = { WorkflowTitleText(titleState = state) },
                                    actions = { WorkflowTitleContent(activity = this@WorkflowActivity, titleState = state) },
                                )
                            } else {
                                TopAppBar(
                                    colors = TopAppBarDefaults.largeTopAppBarColors(
                                        containerColor = MaterialTheme.colorScheme.primary,
                                        scrolledContainerColor = MaterialTheme.colorScheme.primary,
                                        titleContentColor = MaterialTheme.colorScheme.onPrimary,
                                    ),
                                    title = { WorkflowHeaderContent(activity = this@WorkflowActivity, subtitleRedacted = state) },
                                )
                            }
                        }
                    }, content = { innerPadding ->
                        WorkflowActivityContent(
                            paddingValues = innerPadding,
                            workflowsDispatcher = viewModel,
                            activeStepState = state
                        )
                    })
                }
            }

            // The dialog is composed only while the flag is true. Confirming it dispatches
            // ConfirmExitAction, so the view model handles the exit.
            if (showBackDialog.value) {
                BackButtonDialog(
                    showUnsavedWorkWarning = showBackDialog,
                    onConfirm = { viewModel.dispatch(ConfirmExitAction) }
                )
            }

            // The launchers are created here so their activity result registrations belong to this
            // composition. They are then handed to the effect collector, which can start photo
            // capture or editing.
            val launchers = ImageCaptureLaunchers.rememberImageCaptureLaunchers(
                onReviewPhotoResult = { reviewResult ->
                    // A cancelled review comes back as null.
                    if (reviewResult != null) viewModel.dispatch(IgnoredAction.PhotoCompletedAction(reviewResult))
                    else viewModel.dispatch(PhotoCaptureCancelled)
                },
                onEditPhotoResult = { editPhotoResult ->
                    viewModel.dispatch(IgnoredAction.EditPhotoResultAction(editPhotoResult))
                }
            )

            // With the Unit key, collection starts once when the content enters the composition.
            // It suspends for as long as the content stays composed and is cancelled when the
            // content leaves.
            LaunchedEffect(Unit) {
                viewModel.workflowEffects.collect(WorkflowEventCollector(this@WorkflowActivity, showBackDialog, launchers))
            }
        }
    }

    //endregion
}

/**
 * The large top bar's title: the workflow title in headlineMedium, at most two lines, cut off
 * with an ellipsis. A missing step state gives an empty title.
 */
@Composable
private fun WorkflowTitleText(titleState: State<ActiveStepState?>) {
    androidx.compose.material3.Text(
        titleState.value?.title ?: "",
        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.headlineMedium,
    )
}

/**
 * The small top bar's title row: the entity title (light headlineSmall, one line, ellipsis) and,
 * 18 dp after it, the step title. A missing step state gives empty text.
 */
@Composable
private fun WorkflowHeaderContent(activity: WorkflowActivity, subtitleRedacted: State<ActiveStepState?>) {
    androidx.compose.foundation.layout.Row(
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(18.dp, androidx.compose.ui.Alignment.Start),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // Derived, so readers are notified only when the redaction flag itself changes.
        val redacted = remember { derivedStateOf { subtitleRedacted.value?.subtitleRedacted ?: false } }
        // The whole step state is passed together with the derived flag. The entity title updates
        // when the titles change or when redaction is switched.
        val entityTitle = activity.rememberEntityTitleState(subtitleRedacted, redacted)
        androidx.compose.material3.Text(
            entityTitle.value,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Light,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineSmall,
        )
        // This shows the step's title next to the entity title, without size limits or overflow
        // handling.
        androidx.compose.material3.Text(subtitleRedacted.value?.title ?: "")
    }
}
