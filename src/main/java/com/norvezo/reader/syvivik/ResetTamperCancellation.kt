/*
 * Cancellation callback that logs the cancelled mid, cancels the manager's pending read for the
 * meter and then cancels the given deferred, usable wherever a () -> Unit is expected.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import kotlinx.coroutines.Deferred
import org.slf4j.Logger

class ResetTamperCancellation(
    val log: Logger,
    val mid: Int,
    val selnoTecManager: ISelnoTecManager,
    val meter: Meter,
    val deferred: Deferred<*>,
) : () -> Unit {
    override fun invoke() {
        log.debug("Radio read for mid: $mid cancelled")
        selnoTecManager.cancelGetRead(meter)
        deferred.cancel()
    }
}
