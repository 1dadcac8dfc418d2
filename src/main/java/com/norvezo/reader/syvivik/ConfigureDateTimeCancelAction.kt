/*
 * Cancellation callback handed to a radio reading job: when invoked it logs the meter id, asks the
 * manager to cancel its read for the meter, then cancels the deferred.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import kotlinx.coroutines.Deferred
import org.slf4j.Logger

class ConfigureDateTimeCancelAction (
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
