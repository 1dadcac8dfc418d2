/*
 * Sealed set of states: an error, produced results with their task context, or a ready survey with
 * title, warning flag and root group.
 */
package com.norvezo.reader.rdc.viewmodel

import androidx.lifecycle.LiveData

sealed class RdcState {
    /**
     * The cause may be null, so consumers must handle an error without a Throwable.
     */
    class ErrorState(val t: Throwable?) : RdcState()
    class ResultsState(val results: String, val taskContext: TaskContext) : RdcState()
    class ReadyState(val surveyTitle: String, val warning: LiveData<Boolean>, val root: FieldState.GroupFieldState) : RdcState()
}
