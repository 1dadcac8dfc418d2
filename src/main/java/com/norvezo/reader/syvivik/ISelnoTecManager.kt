/*
 * Declares the meter operations a manager offers: reading, reconfiguring, setting the date and
 * time, resetting alarms and tampers, and cancelling reads. The read, reconfigure and reset calls
 * return Result<Read, ReaderException>, which holds either the resulting read or the failure. The
 * suspend functions must be called from a coroutine. Group reads of a RenviTia instead report
 * through a progress reporter and callbacks, and they are stopped with cancelRenviTiaRead.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.Result
import com.norvezo.common.model.NorriviaConfiguration
import com.norvezo.common.model.RenviTia
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.Transponder
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.domain.wirelessreading.ResetTamperParameters

interface ISelnoTecManager {
    /**
     * Returns a plain Boolean rather than a Result, so a failure carries no exception detail.
     */
    suspend fun configureDateTime(
        meter: Meter,
        progressReporter: ProgressReporter
    ): Boolean

    fun lookUpMeterConfigurationProfiles(meter: Meter): List<IdNamePairDto>

    fun reconfigureWithProcess(
        read: Read,
        meter: Meter,
        progressReporter: ProgressReporter,
        norriviaConfiguration: NorriviaConfiguration
    ): Result<Read, ReaderException>

    /**
     * Unlike reconfigureWithProcess, this takes untyped reconfiguration data rather than an
     * NorriviaConfiguration.
     */
    fun reconfigureWithProgress(
        read: Read,
        meter: Meter,
        progressReporter: ProgressReporter,
        reconfData: Any
    ): Result<Read, ReaderException>

    suspend fun resetAlarms(meter: Meter, progressReporter: ProgressReporter): Result<Read, ReaderException>
    /**
     * The nullable return means a collection method may have no transponder.
     */
    fun getTransponderFor(collectionMethod: CollectionMethod): Transponder?
    suspend fun getRead(
        meter: Meter,
        collectionMethod: CollectionMethod,
        progressReporter: ProgressReporter
    ): Result<Read, ReaderException>

    suspend fun resetTampers(
        progressReporter: ProgressReporter,
        meter: Meter,
        resetTamperParameters: ResetTamperParameters
    ): Result<Read, ReaderException>

    /**
     * Unlike resetTampers, this is synchronous, so it can be checked before a reset is started.
     */
    fun isTamperResettable(meter: Meter): Boolean
    /**
     * Keyed by meter, matching a getRead started for that meter.
     */
    fun cancelGetRead(meter: Meter)

    /** Reads a whole group; progress and reads arrive through the reporter and the callbacks. */
    fun readRenviTia(renviTia: RenviTia, progressReporter: ProgressReporter, getReadsCallbacks: GetReadsCallbacks)
    fun cancelRenviTiaRead(renviTia: RenviTia)
}
