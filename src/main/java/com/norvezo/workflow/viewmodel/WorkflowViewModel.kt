/*
 * A Hilt view model that runs a multi-step workflow screen. It decodes a JSON list of workflow
 * arguments and an mid from saved state, builds a WorkflowNavigator over them, and publishes the
 * current step as an ActiveStepState in state. UI events arrive through dispatch, which moves the
 * navigator forward or back and rebuilds the state. One-off outcomes such as cancel, the
 * completion JSON, photo requests and image edits leave through workflowEffects. Photo capture
 * events are passed on to PhotoCaptureSessionCoordinator, and photo saves, edits and deletes go
 * through the workflows service before the navigator hears of them.
 */
package com.norvezo.workflow.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.domain.IRouteSettingsService
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowResults
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import com.norvezo.workflow.api.IWorkflowsService

/**
 * The lint warning is suppressed for the context property, which Hilt injects with the
 * application-context qualifier.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
internal class WorkflowViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val workflowsService: IWorkflowsService,
    routeSettingsService: IRouteSettingsService,
    private val photoCaptureSessionCoordinator: PhotoCaptureSessionCoordinator,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ActionDispatcher {
    /**
     * Assigned once in init; reading it before then throws. It goes with every photo save, edit
     * and photo request.
     */
    var mid by Delegates.notNull<Int>()

    /**
     * Stays null if the navigator has no current step at construction.
     */
    val state = MutableStateFlow<ActiveStepState?>(null)
    /**
     * With no replay, only active collectors see an effect. The one-slot buffer lets tryEmit in
     * the non-suspending branches succeed, but a tryEmit made while that slot is still full
     * returns false and the effect is dropped.
     */
    val workflowEffects = MutableSharedFlow<WorkflowAction>(replay = 0, extraBufferCapacity = 1)

    private val useInAppCamera: Boolean

    private val taskWorkflows: WorkflowNavigator

    init {
        // The list is decoded before the mid check, so a malformed list throws first.
        val workflowParams = savedStateHandle.get<String>("workflowParameters") ?: ""
        val workflows = Json.decodeFromString(
            ListSerializer(WorkflowArgs.serializer()),
            workflowParams
        )
        // A missing mid throws IllegalStateException, so the view model cannot be created.
        mid = savedStateHandle.get<Int>("mid") ?: error(
            "Currently all workflow activities must receive an mid parameter"
        )

        // Needs both mid and the decoded list, so it must come after them.
        taskWorkflows = WorkflowNavigator.build(mid, workflowsService, workflows)
        // Read once, so every ActiveStepState built later carries the same flag.
        useInAppCamera = routeSettingsService.useInAppCameraActivity()

        // The first step counts as a forward move.
        taskWorkflows.currentWorkflowStepState()?.let { nextStep ->
            state.value = ActiveStepState(
                wentForwards = true,
                stepState = nextStep,
                isAtEnd = taskWorkflows.isCompleted,
                title = taskWorkflows.workflowTitle,
                entitySubtitle = taskWorkflows.workflowSubtitle,
                entityTitle = taskWorkflows.entityTitle,
                subtitleRedacted = taskWorkflows.shouldRedactEntitySubtitle,
                useInAppCamera = useInAppCamera
            )
        }
    }

    override fun dispatch(workflowAction: IgnoredAction) {
        when (workflowAction) {
            Save -> {
                // requestSave returns the next step, or null when there is none. If it returns
                // null and the workflow is not completed, state is left unchanged.
                val action = taskWorkflows.requestSave(context)
                if (action != null) {
                    state.value = ActiveStepState(
                        wentForwards = true,
                        stepState = action,
                        isAtEnd = taskWorkflows.isCompleted,
                        title = taskWorkflows.workflowTitle,
                        entitySubtitle = taskWorkflows.workflowSubtitle,
                        entityTitle = taskWorkflows.entityTitle,
                        subtitleRedacted = taskWorkflows.shouldRedactEntitySubtitle,
                        useInAppCamera = useInAppCamera
                    )
                } else if (taskWorkflows.isCompleted) {
                    // copy keeps the current stepState and camera flag and only marks the end. If
                    // state is null, it stays null.
                    state.value = state.value?.copy(
                        wentForwards = true,
                        isAtEnd = true,
                        title = taskWorkflows.workflowTitle,
                        entitySubtitle = taskWorkflows.workflowSubtitle,
                        entityTitle = taskWorkflows.entityTitle,
                        subtitleRedacted = taskWorkflows.shouldRedactEntitySubtitle
                    )
                }
            }

            Previous -> {
                // On the first step, Previous is handled as ExitAction through a recursive
                // dispatch.
                if (taskWorkflows.isAtFirst) {
                    dispatch(ExitAction)
                    return
                }

                // A null result leaves the shown step unchanged.
                val action = taskWorkflows.previous()
                if (action != null) {
                    state.value = ActiveStepState(
                        wentForwards = false,
                        stepState = action,
                        isAtEnd = taskWorkflows.isCompleted,
                        title = taskWorkflows.workflowTitle,
                        entitySubtitle = taskWorkflows.workflowSubtitle,
                        entityTitle = taskWorkflows.entityTitle,
                        subtitleRedacted = taskWorkflows.shouldRedactEntitySubtitle,
                        useInAppCamera = useInAppCamera
                    )
                }
            }

            ConfirmExitAction -> {
                // emit runs in a coroutine so a cancel is not dropped while the buffer is full.
                viewModelScope.launch {
                    workflowEffects.emit(WorkflowCancel)
                }
            }

            ExitAction -> {
                // Cancel without asking only when the user never moved forward and the current
                // step has no data. A missing current step also counts, since null != true.
                // Otherwise ShowCompletedState is emitted so the UI can confirm.
                val noResponsesWereMade =
                    !taskWorkflows.hasEverProceeded && taskWorkflows.currentWorkflowStepState()?.hasData != true
                if (noResponsesWereMade) {
                    viewModelScope.launch {
                        workflowEffects.emit(WorkflowCancel)
                    }
                } else {
                    workflowEffects.tryEmit(ShowCompletedState)
                }
            }

            SubmitResultsAction -> {
                viewModelScope.launch {
                    // Network attributes are fetched first, then bundled with the navigator's
                    // results and serialized to JSON for the Completed effect.
                    val networkAttributes = workflowsService.getNetworkWorkflowsAttributes()
                    val workflowResults = WorkflowResults(taskWorkflows.workflowResults(), networkAttributes)
                    val json = Json.encodeToString(WorkflowResults.serializer(), workflowResults)
                    viewModelScope.launch {
                        workflowEffects.emit(WorkflowAction.Completed(json, ""))
                    }
                }
            }

            is IgnoredAction.PhotoCompletedAction -> {
                // The coordinator is told the capture finished before the photo is saved.
                photoCaptureSessionCoordinator.onCaptureCompleted()
                viewModelScope.launch {
                    // The save runs on the IO dispatcher. The navigator is updated only when the
                    // returned identifier is a WorkflowPhotoIdentifier.
                    val newPhoto = withContext(Dispatchers.IO) {
                        workflowsService.savePhoto(mid, workflowAction.reviewNewPhotoResult)
                    }
                    val photoId = newPhoto.identifier
                    if (photoId is WorkflowPhotoIdentifier) {
                        taskWorkflows.onStepPhotoAdded(photoId, newPhoto)
                    }
                }
            }

            is IgnoredAction.EditPhotoResultAction -> {
                val photoEdit = workflowAction.editPhotoResult
                val photoId = photoEdit.identifier
                // Results with any other identifier type are ignored.
                if (photoId is WorkflowPhotoIdentifier) {
                    viewModelScope.launch {
                        if (photoEdit.deleted) {
                            // The navigator drops the photo only if the service reports the delete
                            // succeeded. A null edit result leaves the step unchanged.
                            val deleted = workflowsService.deletePhoto(photoEdit.photoId)
                            if (deleted) {
                                taskWorkflows.onStepPhotoDeleted(photoId, photoEdit.photoId)
                            }
                        } else {
                            val newPhoto = workflowsService.editPhoto(mid, photoEdit)
                            if (newPhoto != null) {
                                taskWorkflows.onStepPhotoEdited(photoId, newPhoto)
                            }
                        }
                    }
                }
            }

            is PhotoCaptureCancelled -> {
                // Only the coordinator is notified; no effect is emitted.
                photoCaptureSessionCoordinator.onCaptureCancelled()
            }

            is IgnoredAction.PhotoRequestAction -> {
                // The identifier ties the photo to the current workflow, the requesting step and
                // the navigator's entity key and value, so the result can be routed back to that
                // step.
                photoCaptureSessionCoordinator.onCaptureRequested()
                workflowEffects.tryEmit(
                    WorkflowAction.PhotoRequest(
                        mid,
                        WorkflowPhotoIdentifier(
                            taskWorkflows.currentWorkflowId(),
                            workflowAction.stepId,
                            taskWorkflows.entityIdKey,
                            taskWorkflows.entityIdValue
                        ),
                        false
                    )
                )
            }

            is IgnoredAction.EditImageAction -> {
                // Passed straight through to the UI with the local image reference.
                workflowEffects.tryEmit(WorkflowAction.EditImage(workflowAction.localImageReference))
            }
        }
    }
}
