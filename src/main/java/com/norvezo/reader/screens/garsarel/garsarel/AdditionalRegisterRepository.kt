/*
 * Holds the live state of a meter's registers for the reading screen and checks
 * additional-register indexes on multi-register meters. The companion builds one
 * RegisterIndexValidator per meter register. checkRegisterIndexAgainstBounds finds a validator in
 * validatorsByRegisterId by register id and delegates to it. That map starts empty, so every check
 * returns null until it is filled. Building the repository attaches an AdditionalRegisterListener
 * to the ReadingViewModel. Lock status comes straight from the lockStatusViewModel reached through
 * garsaRelViewModel.
 */
package com.norvezo.reader.screens.garsarel.garsarel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.flow.IndexFlowResult
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.bravarix.ReadBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.norvezo.reader.screens.garsarel.garsarel.multireg.RegisterValidationErrors
import app.reader.registererrors.RegisterIndexValidator
import kotlin.coroutines.CoroutineContext

class AdditionalRegisterRepository(
    val readingViewModel: ReadingViewModel,
): CoroutineScope {
    companion object {
        val log: Logger = LoggerFactory.getLogger(AdditionalRegisterRepository::class.java)

        // Builds one validator per register of a multi-register meter
        internal fun createRegisterValidators(meter: Meter?): List<RegisterIndexValidator> {
            if (meter == null) {
                log.warn("Meter is null skipping register validator initialisation")
                return emptyList()
            }
            log.info("Creating register validators for meter mid: ${meter.mid}")
            val meterAttributes = meter.meterAttributes
            if (meterAttributes == null) {
                log.warn("Meter has no meter attributes - skipping creation of validators, on mid: ${meter.mid}")
            } else if (!meterAttributes.multireg) {
                log.info("Meter mid: ${meter.mid} is not multi-reg, no validators to create")
                return emptyList()
            }
            val meterRegisters = meterAttributes?.meterRegisters ?: emptyList()
            val extendedRegisters = meter.extendedMeterData.extendedRegisters
            if (meterRegisters.isEmpty()) {
                log.warn("Meter attributes was flagged as multireg but no registers found on mid: ${meter.mid}")
            }
            // The order follows meterRegisters. Each validator is paired with the extended
            // register whose id matches registerid converted to Int; for example, registerid 3L
            // looks up forRegisterId(3).
            return meterRegisters.map { register ->
                RegisterIndexValidator(register, extendedRegisters.forRegisterId(register.registerid.toInt()), meter)
            }
        }
    }

    val hideFlowAsYouType = Route.getInstance().hideFlowAsYouType()

    val liveReadBuilder = MutableLiveData<ReadBuilder?>(null)
    val mainRegisterError = MutableLiveData<String?>()
    val mainRegisterCommentError = MutableLiveData<String?>(null)

    /**
     * Validation errors of the additional registers.
     */
    val registerValidationErrors = MutableLiveData(RegisterValidationErrors())

    // Validators keyed by register id
    internal var validatorsByRegisterId: Map<Long?, RegisterIndexValidator> = emptyMap()

    /**
     * The listener is attached in the constructor, so each repository instance receives property
     * changes from readingViewModel from the moment it exists.
     */
    init {
        readingViewModel.addOnPropertyChangedCallback(AdditionalRegisterListener(this))
    }

    fun postGarsaRelEvent(garsaRelEvent: GarsaRelEvent) {
        readingViewModel.garsaRelViewModel.postGarsaRelEvent(garsaRelEvent)
    }

    fun postMainRegisterErrorMessage(message: String?) {
        mainRegisterError.value = message
    }

    /**
     * Returns false when the meter, its attributes or the flag is missing.
     */
    fun currentlyMultireg() = readingViewModel.meter?.meterAttributes?.multireg ?: false

    fun clearMainRegisterComment() {
        mainRegisterCommentError.value = null
    }

    fun checkRegisterIndexAgainstBounds(
        registerId: Long,
        enteredIndex: String,
    ): IndexFlowResult? {
        // Returns null when no validator exists for the id, for example on a meter that is not
        // multi-reg or before the map is filled.
        return validatorsByRegisterId[registerId]?.run {
            validateRegisterIndex(enteredIndex)
        }
    }

    /**
     * Coroutines launched in this scope run on the Android main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    // Lifecycle based accessors to the underlying view model's lock status.
    fun observeLockStatusChanges(lifecycleOwner: LifecycleOwner, observer: (LockStatus?) -> Unit) {
        readingViewModel.garsaRelViewModel.lockStatusViewModel.liveLockStatus.observe(lifecycleOwner, observer)
    }

    fun liveLockStatus(): LiveData<LockStatus> =
        readingViewModel.garsaRelViewModel.lockStatusViewModel.liveLockStatus
}
