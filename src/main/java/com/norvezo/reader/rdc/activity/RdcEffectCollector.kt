package com.norvezo.reader.rdc.activity

import android.app.Activity
import android.content.Intent

import androidx.activity.addCallback

import com.norvezo.reader.rdc.viewmodel.CloseState
import com.norvezo.reader.rdc.viewmodel.DismissState
import com.norvezo.reader.rdc.viewmodel.ViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Effect collector for the RdcActivity ViewModel [ViewState].
 */
class RdcEffectCollector(private val activity: RdcActivity) : FlowCollector<ViewState?> {

    /**
     * Collects view state from the ViewModel flow and updates the UI accordingly:
     *
     * - null: ignored
     * - [ViewState.ContentState]: re-renders the content UI with the current fields
     * - [ViewState.ResultsState]: sets the activity result with the meter results and finishes
     * - [ViewState.ErrorState]: registers a back-press callback that acknowledges the failure and shows error content
     * - [CloseState]: finishes the activity with RESULT_CANCELED
     * - [DismissState]: finishes with result code 4094 to signal cancellation to the caller
     */
    override suspend fun emit(value: ViewState?) {
        // A null state changes nothing: no render, no result and no finish.
        if (value == null) {
            return
        }
        when (value) {
            is ViewState.ContentState -> activity.setSurveyContent(activity.viewModel, value)
            is ViewState.ResultsState -> {
                val intent = Intent().apply {
                    value.taskContext.midIfPresent?.let { mid -> putExtra("meter", mid.toInt()) }
                    putExtra("results", value.results)
                }
                // The "mid" extra is added only for a positive id, while "meter" is added whenever
                // the task context has one.
                val meterId = activity.viewModel.getMid()
                if (meterId != null && meterId > 0) {
                    intent.putExtra("mid", meterId)
                }
                // The isFinishing guard stops a repeated emission from setting the result again or
                // calling finish twice.
                if (!activity.isFinishing) {
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }

            is ViewState.ErrorState -> {
                // Each ErrorState adds another callback tied to the activity lifecycle, and the
                // most recently added enabled callback runs first, so back acknowledges the
                // failure.
                activity.onBackPressedDispatcher
                    .addCallback(activity, onBackPressed = BackPressCallback(activity, 1))
                activity.setInternalErrorContent(value, activity.viewModel)
            }

            is CloseState -> {
                if (!activity.isFinishing) {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }

            is DismissState -> if (!activity.isFinishing) {
                // This custom result code differs from RESULT_OK and RESULT_CANCELED, so the
                // caller can tell a cancel from a plain finish.
                activity.setResult(4094)
                activity.finish()
            }
        }
    }
}
