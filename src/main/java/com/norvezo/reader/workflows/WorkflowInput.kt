package com.norvezo.reader.workflows

import androidx.databinding.BaseObservable
import com.norvezo.common.model.Meter
import com.norvezo.common.model.TroubleCode
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.workflows.LeakLocation
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.slf4j.LoggerFactory

class WorkflowInput(val meter: Meter) : BaseObservable()
{
    companion object { private val log = LoggerFactory.getLogger(WorkflowInput::class.java) }

    /**
     * A plain field: setting it notifies no listeners.
     */
    var mustRestartWizard: Boolean = false  // set this to true when wizard must restart

    /**
     * Clearing here means only changes made after the wizard starts mark it for restart.
     */
    fun onWizardStarting() { mustRestartWizard = false; log.debug("Starting index validation Wizard. meter:${meter.serial}, "+
            "enteredIndexL:$enteredIndexL, skipCode:$skipCode, troubleCodes:${troubleCodes?.asNames()}, consumption:$consumption, increasedConsumption:$increasedConsumption") }

    // delegates that tell the observable instance to notify listeners when their value changes
    open class Member<T>(value: T) : ReadWriteProperty<WorkflowInput, T> {
        var value: T = value
        /**
         * Listeners are notified, and a restart flagged, only when the new value differs by
         * equals(), so writing back the same value does nothing.
         */
        override fun setValue(thisRef: WorkflowInput, property: KProperty<*>, value: T) { if (value != this.value) { this.value = value; notifyChange(thisRef) } }
        /**
         * BaseObservable.notifyChange() reports every property as changed, not just the one
         * written.
         */
        protected open fun notifyChange(thisRef: WorkflowInput) = thisRef.notifyChange()
        override fun getValue(thisRef: WorkflowInput, property: KProperty<*>): T = value
    }

    /**
     * Any change to enteredIndexL, consumption, skipCode or troubleCodes marks the wizard for
     * restart.
     */
    class MemberOnChangeRestartWizard<T>(value: T) : Member<T>(value)
    {
        /**
         * The flag is set before listeners are notified, so a listener reacting to the change
         * already sees mustRestartWizard as true.
         */
        override fun notifyChange(thisRef: WorkflowInput) { thisRef.mustRestartWizard = true; super.notifyChange(thisRef) }
    }

    var enteredIndexL : Long by MemberOnChangeRestartWizard(0)      // 0 means not set
    var consumption : Long? by MemberOnChangeRestartWizard(null)    // null means not computed yet

    // Applicable when consumption was altered by the User
    var increasedConsumption : Double? by Member(null)

    // Values entered manually
    var skipCode                        : TroubleCode? by MemberOnChangeRestartWizard(null)
    var troubleCodes                    : TroubleCodes? by MemberOnChangeRestartWizard(null)
    var meterTested                     : Boolean? by Member(null)

    // leak details
    var meterTurning                    : Boolean? by Member(null)
    var stopCockOn                      : Boolean? by Member(null)
    var stopCockSighted                 : Boolean? by Member(null)
    var leakLocation                    : LeakLocation? by Member(null)
    var leakRate                        : Double? by Member(null)

    // reason for abnormal consumption
    var abnormalConsumptionReason       : TroubleCode? by Member(null)

    // replaced meter details
    var replacedMeterSerial             : String? by Member(null)
    var replacedMeterSize               : String? by Member(null)
    var replacedMeterIndex              : String? by Member(null)
    var blackRollersCount               : Int? by Member(null)  // number of black rollers or null

    // others
    var otherReason                     : String by Member("")
    var obstructionCardLeft             : Boolean? by Member(null)

    // counter of failed index entry attempts
    var numberOfFailedIndexEntry        : Int by Member(0)

    // generic comments entered by user
    var comments                        : String by Member("")
}
