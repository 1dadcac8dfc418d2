/*
 * Turns a radio read of an installed MIU into the next configuration screen state. A failed read
 * ends the flow with an error state. A successful read is stored first, and only then does the
 * code choose between profile selection and completion.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.syvivik.state.garralin.HardwareChangeForm
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationState
import com.norvezo.syvivik.viewmodel.configuration.MiuReadComplete
import com.norvezo.syvivik.viewmodel.configuration.MiuReadError
import com.norvezo.syvivik.viewmodel.configuration.SelectConfigurationProfile
import hardwarechange.HardwareChange
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import radioreading.ReadingChannel

/**
 * Reads the MIU the meter was installed on, saves that read and, when the meter may be
 * configured, offers the configuration profiles matching the meter.
 */
internal suspend fun GarraLinModule.continueAssetOperationWithMiuReading(
    miuOperations: MiuOperations,
    rensaNor: RensaNor,
    radioReadingChannel: ReadingChannel,
    lifecycleScope: CoroutineScope,
    meter: Meter,
    canConfigureMeter: Boolean,
    hardwareChange: HardwareChange,
    submittedNewMeterForm: HardwareChangeForm,
): ConfigurationState {
    // The read targets rensaNor.midMiuWasInstalledOn, the same id carried by both success states;
    // readResult is a pair whose first element is the read and whose second is handed unchanged to
    // SelectConfigurationProfile.
    val readResult = miuOperations.radioReadingModule.readMeterInternal(
        rensaNor.midMiuWasInstalledOn,
        radioReadingChannel,
        lifecycleScope
    )
    // A null read returns MiuReadError at once, so nothing is saved and no profiles are loaded.
    val miuRead = readResult.first
        ?: return MiuReadError(ResourceUtils.getString(2131821117))

    val readId = miuRead.saveReadAndUpdateRouteItem()
    // The read is fetched back by the id the save returned, and onFinalReadSuccess runs only if
    // that lookup finds a row; a missing row is skipped without error and the flow still
    // continues.
    val savedRead = Route.getInstance().readDao.getRead(readId)
    if (savedRead != null) {
        hardwareAssetOperations.onFinalReadSuccess(
            savedRead,
            hardwareChange.garraLinType,
            submittedNewMeterForm
        )
    }

    // Profiles are loaded before canConfigureMeter is checked, so when it is false the list is
    // simply discarded and MiuReadComplete is returned.
    val configurationProfiles = miuOperations.radioReadingModule.loadConfigurationProfilesMatchingMeter(meter)
    if (canConfigureMeter) {
        return SelectConfigurationProfile(
            readId,
            rensaNor.midMiuWasInstalledOn,
            readResult.second,
            meter.serial,
            configurationProfiles.toImmutableList()
        )
    }
    return MiuReadComplete(rensaNor.midMiuWasInstalledOn)
}
