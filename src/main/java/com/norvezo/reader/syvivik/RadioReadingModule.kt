package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.RenviTia
import com.norvezo.common.model.route.Route
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.wirelessreading.ExtendedReadData
import com.norvezo.domain.wirelessreading.GroupRadioReadingChannel
import com.norvezo.domain.wirelessreading.IGroupReadingService
import com.norvezo.domain.wirelessreading.IRadioReadingService
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.domain.wirelessreading.ResetTamperParameters
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The radio reading service of the singleton component: single-meter reads, date-time setup,
 * alarm and tamper resets (IRadioReadingService) and group reads (IGroupReadingService), all over
 * the one reader manager the component provides. provideServiceInternal stores that manager
 * here, so the operation pieces of this package reach it as RadioReadingModule.selnoTecManager.
 */
object RadioReadingModule {
    val logger: Logger = LoggerFactory.getLogger(RadioReadingModule::class.java)

    lateinit var selnoTecManager: ISelnoTecManager

    fun provideServiceInternal(selnoTecManager: ISelnoTecManager): RadioReadingModule {
        this.selnoTecManager = selnoTecManager
        return this
    }

    fun provideService(selnoTecManager: ISelnoTecManager): IRadioReadingService {
        val module = provideServiceInternal(selnoTecManager)
        return object : IRadioReadingService {
            override suspend fun ensureBluetoothIsConnected(mid: Int, radioReadingJob: RadioReadingJob): Boolean =
                module.ensureBluetoothIsConnected(mid, radioReadingJob)

            override suspend fun readMeter(mid: Int, radioReadingJob: RadioReadingJob): RadioOperationResult =
                module.readMeterInternal(mid, radioReadingJob).second

            override suspend fun configureDateTime(mid: Int, radioReadingJob: RadioReadingJob): Boolean {
                val meter = Route.getInstance().meterDao.getMeterById(mid) ?: return false
                val configured = AtomicBoolean(false)
                coroutineScope {
                    ConfigureDateTimeOperation(
                        radioReadingJob, meter, module.selnoTecManager, logger, mid,
                        RadioReadingTemplates.JobProgressReporter(radioReadingJob), configured, meter
                    ).invoke(this)
                }
                return configured.get()
            }

            override suspend fun resetTamperOnTamperResettableMeter(
                mid: Int,
                radioReadingJob: RadioReadingJob,
                resetTamperParameters: ResetTamperParameters,
            ): RadioOperationResult = com.norvezo.reader.syvivik.resetTamperOnTamperResettableMeter(mid, radioReadingJob, resetTamperParameters)

            override suspend fun resetAlarmsOnMeter(mid: Int, radioReadingJob: RadioReadingJob): RadioOperationResult {
                val meter = Route.getInstance().meterDao.getMeterById(mid)
                    ?: return RadioOperationResult.Fatal("No meter found for mid: $mid")
                return coroutineScope {
                    awaitResetAlarmsResult(
                        meter, module.selnoTecManager, logger, mid,
                        RadioReadingTemplates.JobProgressReporter(radioReadingJob), radioReadingJob
                    )
                }.second
            }
        }
    }

    fun provideGroupReadingService(selnoTecManager: ISelnoTecManager): IGroupReadingService {
        val module = provideServiceInternal(selnoTecManager)
        return object : IGroupReadingService {
            override suspend fun readRenviTia(
                gid: Int,
                groupRadioReadingChannel: GroupRadioReadingChannel,
                mainScope: CoroutineScope,
            ) {
                val group = RenviTia(Route.getInstance().renviTiaDao.getById(gid))
                RadioReadingTemplates.radioGroupReadingTemplate(
                    group, groupRadioReadingChannel, mainScope, module.selnoTecManager, logger
                )
            }
        }
    }

    /** Reads the meter; the pair holds the read (null when none came back) and the job's result. */
    suspend fun readMeterInternal(mid: Int, radioReadingJob: RadioReadingJob): Pair<Read?, RadioOperationResult> =
        RadioReadingTemplates.awaitRadioOperationResult(mid, radioReadingJob, selnoTecManager, logger) { pr ->
            val meter = Route.getInstance().meterDao.getMeterById(mid)!!
            selnoTecManager.getRead(meter, meter.collectionMethod, pr)
        }

    /** Opens the reader's connection for the meter without reading it; true once it is connected. */
    suspend fun ensureBluetoothIsConnected(mid: Int, radioReadingJob: RadioReadingJob): Boolean =
        RadioReadingTemplates.awaitRadioOperationResult(mid, radioReadingJob, selnoTecManager, logger) { _ ->
            val meter = Route.getInstance().meterDao.getMeterById(mid)!!
            coroutineScope {
                EnsureBluetoothCoroutine(RadioReadingTemplates.JobProgressReporter(radioReadingJob), meter).invoke(this)
            }
        }.second.isSuccess

    fun loadConfigurationProfilesMatchingMeter(meter: Meter): List<IdNamePairDto> =
        selnoTecManager.lookUpMeterConfigurationProfiles(meter)

    @JvmName("readToSuccessfulResult")
    fun toSuccessfulResult(read: Read): RadioOperationResult.ReadCompleted = read.toSuccessfulResult()

    /** The job result of a successful read, built from the read's own values. */
    fun Read.toSuccessfulResult(): RadioOperationResult.ReadCompleted = RadioOperationResult.ReadCompleted(
        readingInCubes,
        readId,
        ExtendedReadData(
            isTamper = tamper,
            readTypeIdentifier = readType.rtid,
            originalExtended = extended?.toString(Charsets.UTF_8) ?: "",
            overriddenReadTime = if (tags.taggedIgnoringError("override-readtime")) readDate else null,
        ),
        gps,
        gpsAccuracy,
        amrVendorMode,
        amrVendorModeId,
        tags.toString() ?: "",
        comment,
        driveby,
        readDate,
        miu,
    )
}
