package com.norvezo.reader.syvivik

import com.norvezo.common.Result
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.NorriviaConfiguration
import com.norvezo.common.model.Read
import com.norvezo.common.model.RenviTia
import com.norvezo.common.model.Transponder
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.BravaRixReadingStatus
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.readerInterfaces.IGroupReader
import com.norvezo.common.reading.core.readerInterfaces.IReconfigure
import com.norvezo.common.reading.core.readerInterfaces.ITamperResetter
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadType
import com.norvezo.domain.wirelessreading.ResetTamperParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ISelnoTecManager over the app's radio readers: each call finds the meter's WirelessReader in
 * [manager] and runs the reader capability it needs (IReconfigure, IAlarmResetter, ITamperResetter,
 * IGroupReader), connecting the Bluetooth transponder first. Reader failures come back in the Result.
 */
class SelnoTecManagerImpl(private val manager: SelnoTecManager) : ISelnoTecManager {

    private fun readerFor(collectionMethod: CollectionMethod): WirelessReader =
        manager.readerFor(collectionMethod) ?: throw ReaderException("No radio reader for $collectionMethod")

    /** Connects the reader, runs [action] with a fresh reading status and fails when the status failed. */
    private fun runOnReader(
        meter: Meter,
        progressReporter: ProgressReporter?,
        action: (WirelessReader, BravaRixReadingStatus) -> Read
    ): Result<Read, ReaderException> = try {
        val reader = readerFor(meter.collectionMethod)
        reader.ensureBluetoothDeviceIsConnected(progressReporter)
        val readingStatus = BravaRixReadingStatus(reader, true)
        val read = action(reader, readingStatus)
        readingStatus.throwIfReadingFailed()
        Result.fromResult(read)
    } catch (e: ReaderException) {
        Result.fromException(e)
    }

    private inline fun <reified C> capability(reader: WirelessReader): C =
        reader.underlyingReader as? C
            ?: throw ReaderException(reader.messageTag + " cannot do " + C::class.java.simpleName)

    override suspend fun configureDateTime(meter: Meter, progressReporter: ProgressReporter): Boolean =
        withContext(Dispatchers.IO) {
            val reader = manager.readerFor(meter.collectionMethod) ?: return@withContext false
            reader.configureDateTime(meter, progressReporter)
        }

    /** The route's configuration profiles for the meter's radio type, as id (cpid) and name. */
    override fun lookUpMeterConfigurationProfiles(meter: Meter): List<IdNamePairDto> {
        val route = Route.getInstanceOrNullWhenLoading() ?: return emptyList()
        return route.configurationProfiles.filterByCollectionMethod(meter.collectionMethod).profiles
            .map { IdNamePairDto(it.cpid, it.norvezoName) }
    }

    override fun reconfigureWithProcess(
        read: Read,
        meter: Meter,
        progressReporter: ProgressReporter,
        norriviaConfiguration: NorriviaConfiguration
    ): Result<Read, ReaderException> = reconfigureWithProgress(read, meter, progressReporter, norriviaConfiguration)

    override fun reconfigureWithProgress(
        read: Read,
        meter: Meter,
        progressReporter: ProgressReporter,
        reconfData: Any
    ): Result<Read, ReaderException> = runOnReader(meter, progressReporter) { reader, status ->
        capability<IReconfigure>(reader).reconfigure(status, meter, read, reconfData, progressReporter)
    }

    override suspend fun resetAlarms(meter: Meter, progressReporter: ProgressReporter): Result<Read, ReaderException> =
        withContext(Dispatchers.IO) {
            try {
                readerFor(meter.collectionMethod).resetAlarms(meter, progressReporter)
            } catch (e: ReaderException) {
                Result.fromException(e)
            }
        }

    override fun getTransponderFor(collectionMethod: CollectionMethod): Transponder? =
        manager.getTransponderFor(collectionMethod)

    override suspend fun getRead(
        meter: Meter,
        collectionMethod: CollectionMethod,
        progressReporter: ProgressReporter
    ): Result<Read, ReaderException> = withContext(Dispatchers.IO) {
        try {
            val reader = readerFor(collectionMethod)
            Result.fromResult<Read, ReaderException>(reader.getRead(progressReporter, meter, collectionMethod, meter.amrMode))
        } catch (e: ReaderException) {
            Result.fromException(e)
        }
    }

    override suspend fun resetTampers(
        progressReporter: ProgressReporter,
        meter: Meter,
        resetTamperParameters: ResetTamperParameters
    ): Result<Read, ReaderException> = withContext(Dispatchers.IO) {
        runOnReader(meter, progressReporter) { reader, status ->
            capability<ITamperResetter>(reader).resetTamper(
                meter,
                resetTamperParameters.extendedString.toByteArray(),
                resetTamperParameters.resetHistory,
                resetTamperParameters.indexLCorrected,
                ReadType.fromRtid(resetTamperParameters.readTypeIdentifier),
                progressReporter,
                status
            )
        }
    }

    override fun isTamperResettable(meter: Meter): Boolean = manager.canLorsaRel(meter)

    override fun cancelGetRead(meter: Meter) = manager.cancelGetRead(meter)

    /** Runs the group read on the first reader that reads groups, in the manager's background pool. */
    override fun readRenviTia(renviTia: RenviTia, progressReporter: ProgressReporter, getReadsCallbacks: GetReadsCallbacks) {
        val reader = manager.readers.firstOrNull { it.underlyingReader is IGroupReader }
            ?: throw ReaderException("No radio reader reads groups")
        manager.submitTask {
            reader.ensureBluetoothDeviceIsConnected(progressReporter)
            val status = BravaRixReadingStatus(reader, true)
            (reader.underlyingReader as IGroupReader).readRenviTia(status, renviTia, getReadsCallbacks, progressReporter)
        }
    }

    override fun cancelRenviTiaRead(renviTia: RenviTia) {
        manager.readers.filter { it.underlyingReader is IGroupReader }.forEach { it.cancelRead() }
    }
}
