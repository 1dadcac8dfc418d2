/*
 * Wraps a no-argument action as a one-argument function. On each call, caseIndex (fixed at
 * construction) decides how the argument is cast and whether the action runs directly or is
 * handed, with the argument, to a field or job handler.
 */
package app.ui.compose

import android.location.Location

import com.norvezo.common.ui.adapter.AssetGpsField
import com.norvezo.common.ui.adapter.AssetSpinnerField
import com.norvezo.common.ui.adapter.AssetTextField
import com.norvezo.domain.wirelessreading.RadioReadingJob

/**
 * Adapts a no-argument callback to a one-argument function.
 */
internal class ActionAdapter(
    private val action: () -> Any?,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The cast only checks the value and then drops it, so a null or non-Boolean
                // argument throws before the action runs.
                arg as Boolean
                action.invoke()
                Unit
            }
            1 -> {
                // Unlike case 0, this case returns the action's own result instead of Unit.
                arg as y2.b_2
                action.invoke()
            }
            2 -> {
                AssetGpsField.invokeOnChange(action, arg as Location?)
            }
            3 -> {
                AssetSpinnerField.invokeOnChange(action, arg as Int?)
            }
            4 -> {
                AssetTextField.invokeOnChange(arg as String?, action)
            }
            5 -> {
                RadioReadingJob.handleCancellation(action, arg as Throwable?)
            }
            else -> {
                // The fallback behaves exactly like case 0.
                arg as Boolean
                action.invoke()
                Unit
            }
        }
    }
}
