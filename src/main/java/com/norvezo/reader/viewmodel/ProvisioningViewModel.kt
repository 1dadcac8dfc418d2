/*
 * Decides what the provisioning panel of a meter screen shows. populate reads the meter's
 * scheduled route purpose, checks whether any provisioning profile fits the meter, picks a
 * ProvisioningState from the meter's stored configuration results and then notifies bound views.
 * The header text, color and icon and the body text all come from that state, and the three button
 * flags combine it with hasValidProfiles. The launch methods publish one of the companion's event
 * codes on navigationEvent for the screen to act on.
 */
package com.norvezo.reader.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.db.ScheduledRoutePurpose
import com.norvezo.common.model.dao.ConfigurationResultDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.MeterToConfigProfileValidator
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ProvisionningMode
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelSubViewModel
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel

class ProvisioningViewModel(garsaRelViewModel: GarsaRelViewModel) :
    GarsaRelSubViewModel(garsaRelViewModel) {
    @get:DrawableRes
    val iconSource: Int
        get() {
            return state.iconSource
        }

    @StringRes
    fun getHeaderMessage(): Int {
        return state.headerMessage
    }

    @get:ColorRes
    val headerColor: Int
        get() {
            return state.headerColor
        }

    val messageBody: Int
        get() = when (state) {
            // Only the REQUIRES_PROVISION text depends on whether profiles exist; NONE falls to
            // the else branch and gets the has-valid-profiles text.
            ProvisioningState.REQUIRES_PROVISION -> if (hasValidProfiles) R.string.provisioning_message_body_requires_provision_has_valid_profiles else R.string.provisioning_message_body_requires_provision_no_valid_profiles
            ProvisioningState.SUCCESS_PROVISION -> R.string.provisioning_message_body_success
            ProvisioningState.FAILED_PROVISION -> R.string.provisioning_message_body_failed_provision
            ProvisioningState.PROFILE_NOT_APPLIED -> R.string.provisioning_message_body_required_profile_not_applied
            ProvisioningState.SUPPRESS_PROVISIONING -> R.string.provisioning_message_body_suppressed_from_provisioning
            else -> R.string.provisioning_message_body_requires_provision_has_valid_profiles
        }
    var shouldShowBlock: Boolean = false
    var schedulePurpose: ScheduledRoutePurpose? = null
    lateinit var configurationResultDao: ConfigurationResultDao
    var hasValidProfiles: Boolean = false
    var state: ProvisioningState = ProvisioningState.NONE
    private val _navigationEvent = MutableLiveData<Int>()
    val navigationEvent: LiveData<Int>
        get() = _navigationEvent

    fun populate() {

        schedulePurpose = this.meter.scheduledRoutePurpose
        // With no purpose nothing is computed and no change is notified, so state keeps its
        // previous value, which is NONE at first.
        if (schedulePurpose == null) return

        configurationResultDao = Route.getInstance().configurationResultDao

        hasValidProfiles =
            MeterToConfigProfileValidator.getProvisionningProfilesForMeter(
                schedulePurpose!!,
                this.meter
            ).getSize() > 0

        // The purpose is non-null at this point, so this is true for every mode except None.
        shouldShowBlock =
            (schedulePurpose?.provisionningMode != ProvisionningMode.None)

        val configResults = configurationResultDao.getAllForMid(this.meter.id)

        when {
            // The checks run in priority order: any applied profile wins, then any failure, then
            // any success without an applied profile. Together these cover every possible result,
            // so a non-empty list always sets a state. Example: one result with success but no
            // applied profile plus one failed result gives FAILED_PROVISION.
            configResults.any() -> configResults.firstOrNull { r -> r.profileApplied }?.let {
                state = ProvisioningState.SUCCESS_PROVISION
            } ?: configResults.firstOrNull { r -> !r.success }?.let {
                state = ProvisioningState.FAILED_PROVISION
            } ?: configResults.firstOrNull { r -> r.success && !r.profileApplied }?.let {
                state = ProvisioningState.PROFILE_NOT_APPLIED
            }
            // Suppression is checked only when the meter has no configuration results at all.
            this.meter.isSuppressedFromProvisioning -> {
                state = ProvisioningState.SUPPRESS_PROVISIONING
            }
            else -> {
                state = ProvisioningState.REQUIRES_PROVISION
            }
        }

        // Needed because the getters above are computed from state and not stored.
        notifyChange()
    }

    fun showReplaceMiuButton(): Boolean {
        // In the success and suppressed states the replace buttons are hidden; otherwise they
        // appear only when no profile fits the meter, so FAILED_PROVISION with no valid profiles
        // shows them.
        return if (state == ProvisioningState.SUCCESS_PROVISION || state == ProvisioningState.SUPPRESS_PROVISIONING) {
            false
        } else {
            !hasValidProfiles
        }
    }

    fun showReplaceMeterButton(): Boolean {
        return if (state == ProvisioningState.SUCCESS_PROVISION || state == ProvisioningState.SUPPRESS_PROVISIONING) {
            false
        } else {
            !hasValidProfiles
        }
    }

    /**
     * The counterpart of the replace buttons: outside the success and suppressed states it shows
     * exactly when a fitting profile exists.
     */
    fun showConfigureButton(): Boolean {
        return if (state == ProvisioningState.SUCCESS_PROVISION || state == ProvisioningState.SUPPRESS_PROVISIONING) {
            false
        } else {
            hasValidProfiles
        }
    }

    fun launchConfigureWithRfct() {
        // The value must be set on the main thread; observers receive the code 1, 2 or 3 defined
        // in the companion.
        _navigationEvent.value = NAV_EVENT_CONFIGURE_WITH_RFCT
    }

    fun launchReplaceMeter() {
        _navigationEvent.value = NAV_EVENT_REPLACE_MTR
    }

    fun launchAddMiu() {
        _navigationEvent.value = NAV_EVENT_MANUAL_ADD_MIU
    }

    /**
     * Each state carries its header string, header color and icon resource, which the getters at
     * the top return directly.
     */
    enum class ProvisioningState(
        @param:StringRes @field:StringRes val headerMessage: Int,
        @param:ColorRes @field:ColorRes val headerColor: Int,
        @param:DrawableRes @field:DrawableRes val iconSource: Int
    ) {
        REQUIRES_PROVISION(
            R.string.provisioning_header_message_requires_provision,
            R.color.norvezo_orange,
            R.drawable.pdr_ic_important_24
        ),
        SUCCESS_PROVISION(
            R.string.provisioning_header_message_success,
            R.color.norvezo_green,
            R.drawable.pdr_ic_check_24
        ),
        FAILED_PROVISION(
            R.string.provisioning_header_message_failed_provision,
            R.color.norvezo_red,
            R.drawable.pdr_ic_clear_24
        ),
        PROFILE_NOT_APPLIED(
            2131821796,
            R.color.norvezo_amber4,
            R.drawable.pdr_ic_error_24
        ),
        SUPPRESS_PROVISIONING(
            R.string.provisioning_header_message_suppressed_from_provisioning,
            R.color.norvezo_green,
            R.drawable.pdr_ic_check_24
        ),
        NONE(
            2131821795,
            R.color.norvezo_amber4,
            R.drawable.pdr_ic_check_24
        );
    }

    companion object {
        const val NAV_EVENT_CONFIGURE_WITH_RFCT: Int = 1
        const val NAV_EVENT_REPLACE_MTR: Int = 2
        const val NAV_EVENT_MANUAL_ADD_MIU: Int = 3
    }
}
