/*
 * Cancellation callback for a radio reading job: it logs the meter id, asks the manager to cancel
 * the meter's read, then cancels the deferred coroutine.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import kotlinx.coroutines.Deferred
import org.slf4j.Logger

class EnsureBluetoothCancelAction(
    val log: Logger,
    val mid: Int,
    val selnoTecManager: ISelnoTecManager,
    val meter: Meter,
    val deferred: Deferred<Any?>
): () -> Unit {

    override fun invoke() {
        cancelRead()
    }

    private fun cancelRead() {
        log.debug("Radio read for mid: $mid cancelled")
        selnoTecManager.cancelGetRead(meter)
        deferred.cancel()
    }

}
