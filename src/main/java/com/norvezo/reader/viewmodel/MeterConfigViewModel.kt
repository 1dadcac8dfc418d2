/*
 * Decides which configuration step to show for the meter and publishes it through live data,
 * together with whether usable profiles exist. refresh reads the meter's scheduled route purpose,
 * the profile validator and the stored configuration results for the meter's mid. onIntention only
 * records the user's chosen intention for observers. The values start as Hidden and None until
 * these are called.
 */
package com.norvezo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.MeterToConfigProfileValidator
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelSubViewModel
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel
import com.norvezo.reader.ui.views.ConfigIntention
import com.norvezo.reader.ui.views.ConfigStep
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MeterConfigViewModel(garsaRelViewModel: GarsaRelViewModel) : GarsaRelSubViewModel(garsaRelViewModel) {
    companion object {
        val logger: Logger = LoggerFactory.getLogger(MeterConfigViewModel::class.java)
    }

    private val configStepState = MutableLiveData(ConfigState(ConfigStep.Hidden, false))
    private val configIntention = MutableLiveData(ConfigIntention.None)

    /**
     * Both accessors return the mutable instances, so observers can also write to them.
     */
    fun getLiveConfigIntention(): MutableLiveData<ConfigIntention> = configIntention
    fun getLiveConfigStepState(): MutableLiveData<ConfigState> = configStepState

    fun onIntention(configIntention: ConfigIntention) {
        this.configIntention.value = configIntention
    }

    data class ConfigState(val step: ConfigStep, val hasValidProfiles: Boolean)

    fun refresh() {
        val scheduledRoutePurpose = meter.scheduledRoutePurpose

        /**
         * A null purpose or a configurationPurpose that is not true, including null, hides the
         * step and skips the database lookups.
         */
        if (scheduledRoutePurpose == null || scheduledRoutePurpose.configurationPurpose != true) {
            configStepState.value = ConfigState(ConfigStep.Hidden, false)
            return
        }

        /**
         * True when the validator returns at least one profile for the meter.
         */
        val minimumViableProfiles = MeterToConfigProfileValidator.getNonProvisioningProfilesFallbackToRoute(meter).getSize() > 0
        val configurationResultDao = Route.getInstance().configurationResultDao
        val results = configurationResultDao.getAllForMid(meter.mid)

        /**
         * Order decides the step. With no results, the prompt depends on whether profiles exist.
         * Otherwise a success with an applied profile beats a success without one, and Failed
         * remains only when no result succeeded. For example, one failed result plus one unapplied
         * success gives WarnConfigurationMissing.
         */
        val configStepValue = when {
            results.isEmpty() -> {
                if (minimumViableProfiles) {
                    ConfigStep.PromptConfigure
                } else {
                    ConfigStep.PromptAddMiu
                }
            }
            results.any { it.success && it.profileApplied } -> ConfigStep.Success
            results.any { it.success && !it.profileApplied } -> ConfigStep.WarnConfigurationMissing
            else -> ConfigStep.Failed
        }

        logger.debug("Refreshing configuration view model. Result: step = $configStepValue, has valid profiles = $minimumViableProfiles")

        configStepState.value = ConfigState(configStepValue, minimumViableProfiles)
    }
}
