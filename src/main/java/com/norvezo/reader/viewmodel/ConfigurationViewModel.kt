/*
 * Works out which configuration step the meter screen shows and publishes it as LiveData. refresh
 * reads the meter's scheduled route purpose, checks for usable profiles through
 * MeterToConfigProfileValidator, and loads the stored configuration results for the meter's mid.
 * onIntention only forwards user intentions to a second LiveData for observers. Both publish
 * through value, so they must be called on the main thread.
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

class ConfigurationViewModel(garsaRelViewModel: GarsaRelViewModel) : GarsaRelSubViewModel(garsaRelViewModel) {
    data class ConfigState(
        val step: ConfigStep,
        val hasValidProfiles: Boolean
    )

    /**
     * Starts Hidden with no valid profiles until refresh runs.
     */
    val liveConfigStepState = MutableLiveData(ConfigState(ConfigStep.Hidden, false))
    val liveConfigIntention = MutableLiveData<ConfigIntention>(ConfigIntention.None)


    fun refresh() {
        /**
         * A missing route purpose counts as not a configuration route, which hides the section.
         */
        val isConfig = meter.scheduledRoutePurpose?.configurationPurpose ?: false
        if(isConfig) {
            var hasValidProfiles = MeterToConfigProfileValidator.getNonProvisioningProfilesFallbackToRoute(meter).size > 0

            val result = Route.getInstance().configurationResultDao.getAllForMid(meter.mid)
            // With no recorded results the prompt depends on profiles: configure if any exist,
            // otherwise add a MIU.
            val step = if(result.isEmpty()) {
                if(hasValidProfiles) {
                    ConfigStep.PromptConfigure
                } else {
                    ConfigStep.PromptAddMiu
                }
            } else {
                // Precedence matters: [failed, success+applied] gives Success, [failed, success
                // without profile] gives WarnConfigurationMissing, and only results with no
                // success give Failed.
                if(result.any { it.success && it.profileApplied }) {
                    ConfigStep.Success
                } else if(result.any { it.success && !it.profileApplied }) {
                    ConfigStep.WarnConfigurationMissing
                } else {
                    ConfigStep.Failed
                }
            }

            log.debug("Refreshing configuration view model. Result: step = $step, has valid profiles = $hasValidProfiles")
            liveConfigStepState.value = ConfigState(step, hasValidProfiles)
        } else {
            liveConfigStepState.value = ConfigState(ConfigStep.Hidden, false)
        }
    }

    fun onIntention(configIntention: ConfigIntention) {
        liveConfigIntention.value = configIntention
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(ConfigurationViewModel::class.java)
    }
}
