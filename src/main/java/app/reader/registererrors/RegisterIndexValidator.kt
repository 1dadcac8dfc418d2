/*
 * Checks an entered index for one register against its expected deviation. The index context and
 * the deviation controller are built only on the first check and reused after.
 */
package app.reader.registererrors

import app.db.FenroFenEntity
import com.norvezo.common.flow.IndexFlowResult
import com.norvezo.common.model.ExtendedRegisters
import com.norvezo.common.model.Meter
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.common.flow.PhotoRequirement
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class RegisterIndexValidator(
    register: FenroFenEntity,
    data: ExtendedRegisters.ExtRegisterData?,
    meter: Meter
) {
    val registerId: Long = register.registerid

    /**
     * LazyThreadSafetyMode.NONE uses no locking, so the first check must not run on two threads at
     * once.
     */
    private val fenroFenContext: Lazy<IIndexContext> = lazy(LazyThreadSafetyMode.NONE) {
        IIndexContext.buildForManualIndex(
            meter,
            register,
            data,
            PhotoRequirement.getPhotoRequirement(meter, false)
        )
    }

    private val flowDeviationController: Lazy<FlowDeviationController> = lazy(LazyThreadSafetyMode.NONE) {
        FlowDeviationController(fenroFenContext.value)
    }

    fun validateRegisterIndex(enteredValue: String): IndexFlowResult {
        // The first call builds the context, then the controller from it; later calls reuse both.
        return flowDeviationController.value.calculateDeviationForIndex(enteredValue)
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(RegisterIndexValidator::class.java)
    }
}
