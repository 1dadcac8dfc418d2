package app.callbacks

import android.os.CancellationSignal
import kotlinx.coroutines.Job

/**
 * Cancels [target] when the signal is cancelled; [type] tells what kind of target it is.
 */
class ForwardingCancelListener(
    val target: Any,
    val type: Int,
) : CancellationSignal.OnCancelListener {
    /**
     * Type 0 expects a MeterListItemProvider, and every other type is treated as a Job. A target
     * of the wrong class throws ClassCastException only when cancel fires.
     */
    override fun onCancel() {
        when (type) {
            0 -> (target as MeterListItemProvider).cancel()
            else -> (target as Job).cancel()
        }
    }
}
