/*
 * Holds the inputs of an index validation wizard for one meter as delegated properties whose
 * setters call notifyChange on the BaseObservable whenever the new value differs from the stored
 * one. Properties delegated to RestartWizardProperty also set mustRestartWizard to true, while
 * onWizardStarting clears that flag and logs the current inputs. Callers are expected to check the
 * flag and call onWizardStarting when the wizard begins again.
 */
package app.telledex.state

import androidx.databinding.BaseObservable
import com.norvezo.common.model.Meter
import com.norvezo.common.model.TroubleCode
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.workflows.LeakLocation
import org.slf4j.LoggerFactory
import kotlin.reflect.KProperty

class TelleDexState(val meter: Meter): BaseObservable(){

    /**
     * Only RestartWizardProperty setters set this to true, and only onWizardStarting sets it back
     * to false.
     */
    var mustRestartWizard = false

    /**
     * Index, consumption, skip code and trouble codes trigger a restart when changed;
     * increasedConsumption on the next line only notifies.
     */
    var enteredIndexL: Long by RestartWizardProperty(0L)
    var consumption: Long? by RestartWizardProperty(null)
    var increasedConsumption: Double? by ObservableProperty(null)
    var skipCode: TroubleCode? by RestartWizardProperty(null)

    var troubleCodes: TroubleCodes? by RestartWizardProperty(null)

    var meterTested: Boolean? by ObservableProperty(null)
    var meterTurning: Boolean? by ObservableProperty(null)

    var stopCockOn: Boolean? by ObservableProperty(null)
    var stopCockSighted: Boolean? by ObservableProperty(null)

    var leakLocation: LeakLocation? by ObservableProperty(null)
    var leakRate: Double? by ObservableProperty(null)

    var abnormalConsumptionReason: TroubleCode? by ObservableProperty(null)
    var replacedMeterSerial: String? by ObservableProperty(null)
    var replacedMeterSize:  String? by ObservableProperty(null)
    var replacedMeterIndex:  String? by ObservableProperty(null)
    var blackRollersCount:  Int? by ObservableProperty(null)
    var otherReason: String by ObservableProperty("")

    var obstructionCardLeft:Boolean? by ObservableProperty(null)

    var numberOfFailedIndexEntry: Int by ObservableProperty(0)
    var comments: String by ObservableProperty("")

    fun onWizardStarting(){
        mustRestartWizard = false
        logger.debug("Starting index validation Wizard. meter:${meter.serial}, enteredIndexL:$enteredIndexL, skipCode:$skipCode," +
                " troubleCodes:${troubleCodes?.asNames()}, consumption:$consumption, increasedConsumption:$increasedConsumption")
    }

    /**
     * Each delegated property gets its own instance holding its value; the != check uses equals,
     * so assigning 5L when 5L is held neither stores nor notifies.
     */
    open class ObservableProperty<T>(var value: T) {
        open operator fun getValue(thisRef: TelleDexState, property: KProperty<*>): T = value
        open operator fun setValue(thisRef: TelleDexState, property: KProperty<*>, newValue: T) {
            if (newValue != value) {
                value = newValue
                onValueChanged(thisRef)
            }
        }
        open fun onValueChanged(thisRef:TelleDexState) {
            thisRef.notifyChange()
        }
    }

    // A change of this value forces the wizard to restart before observers are notified.
    class RestartWizardProperty<T>(value: T) : ObservableProperty<T>(value) {
        /**
         * The flag is set before notifyChange, so observers reacting to the change already read
         * mustRestartWizard as true.
         */
        override fun onValueChanged(thisRef:TelleDexState) {
            thisRef.mustRestartWizard = true
            super.onValueChanged(thisRef)
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(TelleDexState::class.java)
    }
}
