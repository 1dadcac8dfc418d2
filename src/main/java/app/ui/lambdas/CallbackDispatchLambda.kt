/*
 * Adapts a captured no-argument callback to a one-argument function type by checking the
 * argument's type, then running the callback directly or handing both to a field or job handler,
 * with caseIndex choosing which.
 */
package app.ui.lambdas

import android.location.Location
import app.sqlite.DbConnection
import com.norvezo.common.ui.adapter.AssetGpsField
import com.norvezo.common.ui.adapter.AssetSpinnerField
import com.norvezo.common.ui.adapter.AssetTextField
import com.norvezo.domain.wirelessreading.RadioReadingJob

// Several one-argument lambdas that capture a no-argument callback share this class; caseIndex picks the body.
class CallbackDispatchLambda(
    val callback: () -> Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any caseIndex outside 0 to 5 takes the else branch, which behaves exactly like case 0.
        when (caseIndex) {
            0 -> {
                // The cast only checks the type, and its value is unused; an argument that is not
                // a Boolean throws ClassCastException before the callback runs.
                p1 as Boolean
                callback.invoke()
                // Unit is returned whatever the callback produced, whereas case 1 returns the
                // callback's own result.
                return Unit
            }
            1 -> {
                p1 as DbConnection
                return callback.invoke()
            }
            2 -> {
                val location = p1 as Location
                return AssetGpsField.onLocationChanged(callback, location)
            }
            3 -> {
                // The nullable cast lets a null index reach onValueSelected instead of failing.
                val idx = p1 as Int?
                return AssetSpinnerField.onValueSelected(callback, idx)
            }
            4 -> {
                val txt = p1 as String
                return AssetTextField.onTextChanged(txt, callback)
            }
            5 -> {
                val err = p1 as Throwable
                return RadioReadingJob.onError(callback, err)
            }
            else -> {
                p1 as Boolean
                callback.invoke()
                return Unit
            }
        }
    }

}
