/*
 * Collects RdcResult values from a flow and turns each one into the activity's next step. That
 * step is finishing with a result code and extras, showing survey content, or showing an internal
 * error screen with its own back handling.
 */
package com.norvezo.reader.rdc.activity

import android.content.Intent
import androidx.activity.addCallback
import com.norvezo.reader.rdc.viewmodel.RdcAlternateExit
import com.norvezo.reader.rdc.viewmodel.RdcCancelled
import com.norvezo.reader.rdc.viewmodel.RdcResult
import kotlinx.coroutines.flow.FlowCollector

class RdcStateCollector(private val activity: RdcActivity) :
    FlowCollector<RdcResult?> {
    public override suspend fun emit(value: RdcResult?) {
        // Null emissions are ignored, and the activity keeps its current state.
        if (value == null) {
            return
        }
        val z = value is RdcCancelled
        val activity = this.activity
        if (z) {
            // The isFinishing guards turn any terminal result that arrives after finish into a
            // no-op, so the first result is not overwritten.
            if (!activity.isFinishing) {
                // 0 is RESULT_CANCELED.
                activity.setResult(0)
                activity.finish()
            }
        } else if (value is RdcResult.Completed) {
            val intent = Intent()
            val mid = value.taskContext.midIfPresent
            if (mid != null) {
                intent.putExtra("meter", mid.toInt())
            }
            intent.putExtra("results", value.results)
            val mid2 = activity.viewModel.mid
            // The mid extra is added only when positive, so a mid of 0 or less is left out.
            if (mid2 != null && mid2 > 0) {
                intent.putExtra("mid", mid2)
            }
            if (!activity.isFinishing) {
                // -1 is RESULT_OK, delivered with the meter, results and mid extras that were set.
                activity.setResult(-1, intent)
                activity.finish()
            }
        } else if (value is RdcAlternateExit) {
            if (!activity.isFinishing) {
                activity.setResult(4094)
                activity.finish()
            }
        } else if (value is RdcResult.Survey) {
            activity.setSurveyContent(activity.viewModel, value)
        } else {
            if (value !is RdcResult.InternalError) {
                throw NoWhenBranchMatchedException()
            }
            // Tag 1 makes back presses broadcast RdcBackPressedEvent to the view model while the
            // error content is shown.
            activity.onBackPressedDispatcher.addCallback(
                activity,
                onBackPressed = RdcBackPressCallback(activity, 1)
            )
            activity.setInternalErrorContent(value, activity.viewModel)
        }
    }
}
