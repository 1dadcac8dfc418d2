/*
 * Screen states: an error with an optional cause, a results string with its task, or a survey
 * title with its warning flow and root group.
 */
package com.norvezo.reader.rdc.viewmodel

import kotlinx.coroutines.flow.StateFlow

sealed class ViewState {
    class ErrorState(val t: Throwable?) : ViewState()
    class ResultsState(val results: String, val taskContext: TaskContext) : ViewState()
    class ContentState(val surveyTitle: String, val warning: StateFlow<Boolean>, val root: FieldState.GroupState) : ViewState()
}
