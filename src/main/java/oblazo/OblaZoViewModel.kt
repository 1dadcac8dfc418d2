package oblazo

import androidx.databinding.BaseObservable
import com.norvezo.common.model.Meter
import com.norvezo.common.model.TroubleCode
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.workflows.LeakLocation
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * State machine for index validation.
 */
internal class OblaZoViewModel(
        val meter: Meter
) : BaseObservable() {

    /**
     * A state change has invalidated the current wizard.
     * It must be discarded and a new wizard must be created.
     * Cleared when a new wizard (caused by the state change) starts.
     */
    var mustRestartWizard: Boolean = false

    fun onWizardStarting() {
        // Cleared first, so any restarting property changed after this point flags the new wizard
        // again.
        mustRestartWizard = false
        // Logs the fields that decide which wizard is built, so each restart can be traced to its
        // inputs.
        LOG.debug("Starting index validation Wizard. meter:${meter.serial}," +
                " enteredIndexL:$enteredIndexL, skipCode:$skipCode," +
                " troubleCodes:${troubleCodes?.asNames()}," +
                " consumption:$consumption,"+
                " increasedConsumption:$increasedConsumption")
    }

    // ---------- user entered data ----------

    /**
     * Read index value as entered to the nearest full litre, in litres.
     */
    var enteredIndexL: Long by RestartingProperty<Long>(0)

    /**
     * Changing consumption restarts the wizard, while increasedConsumption below only notifies
     * observers.
     */
    var consumption: Long? by RestartingProperty<Long?>(null)

    /**
     * Not a RestartingProperty, so changing it never sets mustRestartWizard.
     */
    var increasedConsumption: Double? by ObservableProperty<Double?>(null)

    /**
     * If enterIndex was skipped
     */
    var skipCode: TroubleCode? by RestartingProperty<TroubleCode?>(null)

    /**
     * Any of those issues found
     */
    var troubleCodes: TroubleCodes? by RestartingProperty<TroubleCodes?>(null)

    /**
     * If the user opened and inspected the meter
     *  null if question has not been answered yet
     */
    var meterTested: Boolean? by ObservableProperty<Boolean?>(null)

    /**
     * Has the meter been found to be turning when no water is expected to flow?
     * null if question has not been answered yet.
     */
    var meterTurning: Boolean? by ObservableProperty<Boolean?>(null)

    /**
     * If the main stop-cock has been turned on
     * null if question has not been answered yet.
     */
    var stopCockOn: Boolean? by ObservableProperty<Boolean?>(null)

    /**
     * If the main stop-cock was found sighted/not-sighted
     * null if question has not been answered yet.
     */
    var stopCockSighted: Boolean? by ObservableProperty<Boolean?>(null)

    /**
     * If stop-cock on, meter turning and air present then where is the leak, or
     * null if question has not been answered yet.
     */
    var leakLocation: LeakLocation? by ObservableProperty<LeakLocation?>(null)

    /**
     * If stop-cock on, meter turning and no air present then the leak rate,
     * null if question has not been answered yet.
     */
    var leakRate: Double? by ObservableProperty<Double?>(null)

    /**
     * Reason given for abnormal consumption, null if not answered yet.
     */
    var abnormalConsumptionReason: TroubleCode? by ObservableProperty<TroubleCode?>(null)

    var replacedMeterSerial: String? by ObservableProperty<String?>(null)

    var replacedMeterSize: String? by ObservableProperty<String?>(null)

    var replacedMeterIndex: String? by ObservableProperty<String?>(null)

    var blackRollersCount: Int? by ObservableProperty<Int?>(null)

    /**
     * Free-text other reason
     */
    var otherReason: String by ObservableProperty<String>("")

    var obstructionCardLeft: Boolean? by ObservableProperty<Boolean?>(null)

    /**
     * Number of failed index entries
     */
    var numberOfFailedIndexEntry: Int by ObservableProperty<Int>(0)

    var comments: String by ObservableProperty<String>("")

    /**
     * Simple, basic observable property that does not restart the wizard
     */
    internal open class ObservableProperty<T>(
            var value: T
    ) : ReadWriteProperty<OblaZoViewModel, T> {
        // notifyChange() signals every binding on this view model, not just the changed property,
        // so observers re-read all fields.
        open fun onChanged(thisRef: OblaZoViewModel) {
            thisRef.notifyChange()
        }

        override operator fun getValue(
                thisRef: OblaZoViewModel,
                property: KProperty<*>
        ): T {
            // Each delegate instance holds its own value, so every property declared with it has
            // separate storage.
            return value
        }

        override operator fun setValue(
                thisRef: OblaZoViewModel,
                property: KProperty<*>,
                newValue: T
        ) {
            // Equal values are dropped by equals(), so re-assigning the current value never
            // notifies observers and never sets mustRestartWizard.
            if (newValue != value) {
                value = newValue
                onChanged(thisRef)
            }
        }
    }

    /**
     * Observable property that restarts the wizard
     */
    internal class RestartingProperty<T>(
            initialValue: T
    ) : ObservableProperty<T>(initialValue) {
        /**
         * Only properties that shape the wizard use this delegate; any real change to one
         * invalidates the wizard currently shown.
         */
        override fun onChanged(thisRef: OblaZoViewModel) {
            thisRef.mustRestartWizard = true
            super.onChanged(thisRef) // after, so observers know that we have, indeed, restarted
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(OblaZoViewModel::class.java)
    }


}
