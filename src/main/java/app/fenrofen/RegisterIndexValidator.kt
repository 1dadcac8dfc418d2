package app.fenrofen

import com.norvezo.common.flow.IndexFlowResult
import com.norvezo.common.model.ExtendedRegisters
import com.norvezo.common.model.Meter
import com.norvezo.common.bravarix.FlowDeviationController
import registers.MeterRegister

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RegisterIndexValidator(
    register: MeterRegister,
    data: ExtendedRegisters.ExtRegisterData?,
    meter: Meter
) {

    val registerId = register.registerid

    /**
     * Built lazily so a validator does no work until its first validation; NONE mode skips
     * synchronisation, so one validator should stay on one thread.
     */
    private val dataHolder = lazy(LazyThreadSafetyMode.NONE) {
        RegisterDataHolder(
            register,
            data,
            meter,
            meter.route
        )
    }

    /**
     * Created from the same holder, so both objects are built once, on the first validation.
     */
    private val deviationController =
        lazy(LazyThreadSafetyMode.NONE) { FlowDeviationController(dataHolder.value) }

    /**
     * Method will provide a validation result of the given value as written on the meter dial.
     * @param enteredValue: String value of register reading as presented on the meter counter.
     * @return type [IndexFlowResult].
     */
    fun validateRegisterIndex(enteredValue: String): IndexFlowResult {

        // Every call reuses the same controller and its data.
        return deviationController.value.calculateDeviationForIndex(enteredValue)
    }

    companion object {

        val log: Logger = LoggerFactory.getLogger(RegisterIndexValidator::class.java)

    }
}
