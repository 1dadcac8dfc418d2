/*
 * Coroutine body that checks that the scope is still active, then looks up the singleton manager's
 * reader for the meter's collection method. It has that reader make sure its Bluetooth device is
 * connected, reporting progress as it goes.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.Result
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.reader.syvivik.RadioReadingTemplates.JobProgressReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class EnsureBluetoothCoroutine(
    private val progressReporter: JobProgressReporter,
    val meter: Meter
) {

    suspend operator fun invoke(scope: CoroutineScope): Result<Read, ReaderException> {
        scope.ensureActive()
        // The !! throws a NullPointerException when no reader exists for the collection method.
        val wirelessReader = SelnoTecManager.getInstance().getReader(meter.collectionMethod)!!
        wirelessReader.ensureBluetoothDeviceIsConnected(progressReporter)
        return Result.fromResult<Read, ReaderException>(null)
    }

}
